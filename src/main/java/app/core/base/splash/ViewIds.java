/*
 * Collects the generated resource ids of the animated splash's skip control, logo, title and
 * subtitle as constants for other code.
 */
package app.core.base.splash;

import app.R;

/** View ids of the animated splash. */
public final class ViewIds {
    public static final int skipId = R.id.animated_splash_skip;
    public static final int logoId = R.id.animated_splash_logo;
    public static final int titleId = R.id.animated_splash_title;
    public static final int subtitleId = R.id.animated_splash_subtitle;
}
