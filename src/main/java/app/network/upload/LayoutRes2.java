package app.network.upload;

import app.R;

/** Layout ids the screens read. */
public final class LayoutRes2 {
    public static final int activityMain = R.layout.activity_main;
    public static final int floatingLayout = R.layout.main_floating_button;
    // photo flow (area camera)
    public static final int LAYOUT_ID = R.layout.activity_image_crop;
    public static final int popupLayout = R.layout.popup_list;
    public static final int itemLayout = R.layout.item_result;
    public static final int activityResult = R.layout.activity_result;
    public static final int resultLayout = R.layout.activity_result_preview;
    public static final int customLayout = R.layout.activity_copy_text;
    public static final int PHOTO_GUIDE = R.layout.dialog_photo_guide;
    public static final int home = R.layout.fragment_home;
    // distance by tilt (area tools)
    public static final int activityDistance = R.layout.activity_distance;
    public static final int activityDistanceData = R.layout.activity_distance_data;
    public static final int DIALOG_LAYOUT = R.layout.dialog_number_input;
    public static final int CONFIRM_LAYOUT = R.layout.dialog_distance_help;
}
