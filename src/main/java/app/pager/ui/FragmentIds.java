/*
 * Holds integer resource ids for fragment views as compile-time constants.
 */
package app.pager.ui;

/** Resource ids held as constants. */
public final class FragmentIds {
	/**
	 * Java inlines static final int values into the classes that use them, so changing one here
	 * means recompiling every class that reads it.
	 */
	public static final int logoId = 2131231532;

	public static final int containerId = 2131231525;

	public static final int rulesDetailId = 2131231555;

	public static final int conId = 2131231526;

	public static final int conAfterFirstId = 2131231527;

	public static final int bannerConId = 2131231521;

	public static final int titleViewId = 2131231534;

	public static final int subtitleViewId = 2131231533;

	public static final int conAfterSecondId = 2131231528;

	public static final int textBoxId = 2131231538;

	public static final int textSwitcherId = 2131231537;

	public static final int conAfterButtonId = 2131231530;

	public static final int readMeOrangeId = 2131231554;

	public static final int conAfterDoId = 2131231531;

	public static final int prevId = 2131231536;

	public static final int backId = 2131231523;

	public static final int closeButtonId = 2131231524;

	public static final int conAgreeButtonId = 2131231529;

	public static final int bannerId = 2131231522;

	/**
	 * The fields are not in numeric order; each id stands alone, so reordering the declarations
	 * changes nothing.
	 */
	public static final int nextId = 2131231535;
}
