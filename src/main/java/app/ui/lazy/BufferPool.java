/*
 * Holds two fixed int constants plus two dimension ids taken from app.R.
 */
package app.ui.lazy;

public final class BufferPool {
    public static final int id1 = 2131165781;
    public static final int id2 = 2131165782;
    public static final int popupWidth = app.R.dimen.uikit_popup_width;
    public static final int dropDownOffset = app.R.dimen.uikit_popup_offset;
}
