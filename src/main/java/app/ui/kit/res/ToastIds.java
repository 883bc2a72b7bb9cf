/*
 * Holds view ids as int constants; the first group are fixed literal values, while the last five
 * are read from the generated app.R.id class and follow it.
 */
package app.ui.kit.res;

public final class ToastIds {

    public static final int idFooter = 2131296570;

    /**
     * The gravity and offset names here are plain view ids like the rest; nothing in this class
     * ties them to Gravity constants or pixel values.
     */
    public static final int idGravityTop = 2131296347;

    public static final int idRowOne = 2131296724;

    public static final int idIcon = 2131296718;

    public static final int idHeader = 2131297772;

    public static final int idTitle = 2131296359;

    public static final int idMessage = 2131296373;

    public static final int idDetail = 2131296282;

    public static final int idAction = 2131296572;

    public static final int idBadge = 2131296571;
    /**
     * The literal values in this class are all distinct, so each of these names maps to its own
     * id.
     */
    public static final int idGravityStart = 2131296376;
    public static final int idSubtitle = 2131297649;
    public static final int idBase = 2131297573;
    public static final int idSpace = 2131296702;
    public static final int idRoot = 2131296693;
    public static final int idWrapper = 2131297806;
    public static final int idCounter = 2131296523;
    public static final int idDivider = 2131296715;
    public static final int idProgress = 2131297775;

    public static final int idImage = 2131297574;

    public static final int idActionSecondary = 2131296525;
    public static final int idTextEnd = 2131296621;
    public static final int idHolder = 2131296727;
    public static final int idTextStart = 2131297827;
    public static final int idTextView = 2131296345;
    public static final int idSpacer = 2131297754;
    public static final int idOffsetX = 2131297814;
    public static final int idOffsetY = 2131297674;
    public static final int idGravityCenter = 2131297859;
    public static final int idContainer = 2131296346;
    public static final int idRowTwo = 2131296472;
    public static final int idBody = 2131296342;

    public static final int idTrailing = 2131296748;
    public static final int idLabel = 2131297797;
    public static final int idBackground = 2131296592;
    public static final int idFrame = 2131297313;
    // Views of the measuring tools' screens and dialogs (resources of area tools).
    public static final int idCancel = app.R.id.helpCancel;
    /**
     * These reference app.R.id fields by name, so renaming helpCancel, helpConfirm, titleBar,
     * averageText or dialView in the resources stops this class from compiling.
     */
    public static final int idConfirm = app.R.id.helpConfirm;
    public static final int idTitleBar = app.R.id.titleBar;
    public static final int idAverage = app.R.id.averageText;
    public static final int idDial = app.R.id.dialView;
}
