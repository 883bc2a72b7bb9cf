/*
 * Holds int constants: seven get fixed values in the static block, while layout and dialogLayout
 * are copied from app.R when the class initializes.
 */
package app.config;

public final class ResIds {
    static {
        // Java allows assigning a static final field in a static block above its declaration, but
        // reading it there would not compile.
        resId7f0c013e = 2131493182;
        resId7f0c013f = 2131493183;
        resId7f0c0140 = 2131493184;
        resId7f0c013a = 2131493178;
        resId7f0c013c = 2131493180;
        resId7f0c013d = 2131493181;
        resId7f0c013b = 2131493179;
    }

    public static final int resId7f0c013e;
    public static final int resId7f0c013f;
    public static final int resId7f0c0140;
    public static final int resId7f0c013a;
    public static final int resId7f0c013c;
    public static final int resId7f0c013d;

    public static final int resId7f0c013b;

    public static final int layout = app.R.layout.activity_animated_splash;

    // area pages: the consent dialog (app.session.main.ui.dialog.ConsentDialog)
    public static final int dialogLayout = app.R.layout.pages_consent_dialog;
}
