package app.network.upload;

/**
 * Resource id values of the app, named after their hexadecimal value.
 */
public final class AppResourceIds {

    public static final int ID_7F0901D7 = 2131296727;
    public static final int ID_7F0900A2 = 2131296418;
    public static final int ID_7F090062 = 2131296354;
    public static final int ID_7F0905D5 = 2131297749;
    public static final int ID_7F09057D = 2131297661;
    public static final int ID_7F090158 = 2131296600;
    public static final int ID_7F090116 = 2131296534;
    public static final int ID_7F09065C = 2131297884;
    public static final int ID_7F0901B8 = 2131296696;

    public static final int ID_7F090063 = 2131296355;
    public static final int ID_7F090064 = 2131296356;
    public static final int ID_7F09005C = 2131296348;
    public static final int ID_7F0905F6 = 2131297782;
    public static final int ID_7F0900E5 = 2131296485;
    public static final int ID_7F0900A3 = 2131296419;
    public static final int ID_7F09006C = 2131296364;
    public static final int ID_7F090606 = 2131297798;
    public static final int ID_7F090656 = 2131297878;
    public static final int ID_7F0901B4 = 2131296692;

    public static final int ID_7F090436 = 2131297334;
    public static final int ID_7F0904E4 = 2131297508;
    public static final int ID_7F090166 = 2131296614;
    public static final int ID_7F090104 = 2131296516;
    public static final int ID_7F0905F0 = 2131297776;
    public static final int ID_7F0905D7 = 2131297751;
    public static final int ID_7F090613 = 2131297811;
    public static final int ID_7F090611 = 2131297809;
    public static final int ID_7F090103 = 2131296515;
    public static final int ID_7F0901BE = 2131296702;

    public static final int ID_7F0901EA = 2131296746;
    public static final int ID_7F090098 = 2131296408;
    public static final int ID_7F09010C = 2131296524;
    public static final int ID_7F0901B9 = 2131296697;
    public static final int ID_7F090612 = 2131297810;
    public static final int ID_7F0901DC = 2131296732;
    public static final int ID_7F090178 = 2131296632;
    public static final int ID_7F0905D8 = 2131297752;
    public static final int ID_7F09009C = 2131296412;
    public static final int ID_7F09042C = 2131297324;

    public static final int ID_7F090102 = 2131296514;
    public static final int ID_7F090159 = 2131296601;
    public static final int ID_7F09050C = 2131297548;
    public static final int ID_7F0901C3 = 2131296707;
    public static final int ID_7F0901D0 = 2131296720;
    public static final int ID_7F0905D1 = 2131297745;
    public static final int ID_7F0901D4 = 2131296724;
    public static final int ID_7F090060 = 2131296352;
    public static final int ID_7F0905E7 = 2131297767;
    public static final int ID_7F0901B7 = 2131296695;

    public static final int ID_7F0901C2 = 2131296706;
    public static final int ID_7F0901B5 = 2131296693;
    public static final int ID_7F0901CF = 2131296719;
    public static final int ID_7F090061 = 2131296353;
    public static final int ID_7F0905C5 = 2131297733;
    public static final int ID_7F09006F = 2131296367;
    public static final int ID_7F09005F = 2131296351;
    public static final int ID_7F0905E5 = 2131297765;
    public static final int ID_7F0901D6 = 2131296726;
    public static final int ID_7F0905D9 = 2131297753;

    public static final int ID_7F09015A = 2131296602;
    public static final int ID_7F0901BD = 2131296701;
    public static final int ID_7F0905EA = 2131297770;
    public static final int ID_7F090101 = 2131296513;
    public static final int ID_7F0905D6 = 2131297750;
    public static final int ID_7F0905F5 = 2131297781;
    public static final int ID_7F090614 = 2131297812;
    public static final int ID_7F090165 = 2131296613;
    public static final int ID_7F0901EC = 2131296748;
    public static final int ID_7F090623 = 2131297827;

    // main screen (area start)
    public static final int containerId = app.R.id.main_container;
    public static final int tabBarId = app.R.id.main_tab_bar;
    // Views of the photo flow's layouts, under the names the code reads
    public static final int lottieView = app.R.id.crop_lottie;
    public static final int hintGroup = app.R.id.crop_hint_group;
    public static final int cancelButton = app.R.id.crop_cancel;
    public static final int rotateButton = app.R.id.crop_rotate;
    public static final int confirmButton = app.R.id.crop_confirm;
    public static final int cropView = app.R.id.crop_view;
    public static final int titleText = app.R.id.title_text;
    public static final int typeLayout = app.R.id.crop_type_layout;
    public static final int listViewId = app.R.id.popup_list;
    public static final int resourceId05 = app.R.id.item_title;
    public static final int titleId = app.R.id.item_title;
    public static final int scoreId = app.R.id.item_score;
    public static final int iconId = app.R.id.item_icon;
    public static final int imageId = app.R.id.item_image;
    public static final int resultList = app.R.id.result_list;
    public static final int previewImage = app.R.id.result_preview;
    public static final int retakeButton = app.R.id.result_retake;
    public static final int backLayout = app.R.id.result_back_layout;
    public static final int captionText = app.R.id.result_caption;
    public static final int emptyResult = app.R.id.result_empty;
    public static final int resultTitle = app.R.id.preview_title;
    public static final int resultView = app.R.id.preview_count;
    public static final int actionButton = app.R.id.preview_action;
    public static final int resultImage = app.R.id.preview_image;
    public static final int backButton = app.R.id.back_button;
    public static final int nextLayout = app.R.id.preview_next;
    public static final int copyButton = app.R.id.copy_action;
    public static final int IMAGE = app.R.id.guide_image;
    public static final int CLOSE = app.R.id.guide_close;
    // home tab (area home)
    public static final int iconFirst = app.R.id.home_icon_first;
    public static final int iconSecond = app.R.id.home_icon_second;
    public static final int iconThird = app.R.id.home_icon_third;
    public static final int iconFourth = app.R.id.home_icon_fourth;
    public static final int iconFifth = app.R.id.home_icon_fifth;
    public static final int listFirst = app.R.id.home_list_first;
    public static final int listSecond = app.R.id.home_list_second;
    // distance by tilt (area tools)
    public static final int previewContainerId = app.R.id.distancePreview;
    public static final int backButtonId = app.R.id.distanceBack;
    public static final int heightValueId = app.R.id.distanceHeight;
    public static final int infoViewId = app.R.id.distanceInfo;
    public static final int angleTextId = app.R.id.distanceAngle;
    public static final int resultViewId = app.R.id.distanceResult;
    public static final int hintViewId = app.R.id.distanceHint;
    public static final int actionButtonId = app.R.id.distanceAction;
    public static final int heightTextViewId = app.R.id.dataHeight;
    public static final int firstAngleViewId = app.R.id.dataFirstAngle;
    public static final int secondAngleTextId = app.R.id.dataSecondAngle;
    public static final int secondAngleViewId = app.R.id.dataResult;
    public static final int resultValueId = app.R.id.dataDistance;
    public static final int confirmButtonId = app.R.id.dataConfirm;
    public static final int INPUT_FIELD = app.R.id.inputHeight;
    public static final int CONFIRM_BUTTON = app.R.id.inputConfirm;
    public static final int CANCEL_BUTTON = app.R.id.inputCancel;
    public static final int OK_BUTTON = app.R.id.helpOk;
    public static final int CLOSE_BUTTON = app.R.id.helpClose;
}
