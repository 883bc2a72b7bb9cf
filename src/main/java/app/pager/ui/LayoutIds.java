package app.pager.ui;

/** Layout ids used by the pager screen. */
public final class LayoutIds {
	/** Pager root layout. */
	public static final int pagerLayout = 2131493176;

	/** Recycler item layout. */
	public static final int itemLayout = 2131493177;
}
