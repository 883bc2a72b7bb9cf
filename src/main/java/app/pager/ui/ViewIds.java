package app.pager.ui;

/** View ids used by the pager screen and its items. */
public final class ViewIds {
	/** Pager item view: image. */
	public static final int imageId = 2131296667;

	/** Pager item view: text. */
	public static final int textId = 2131297776;

	/** Pager view: button. */
	public static final int buttonId = 2131297784;

	/** Pager view: recycler. */
	public static final int recyclerId = 2131297541;
}
