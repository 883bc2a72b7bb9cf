/*
 * Holds layout resource identifiers as integer constants for the ad feed code.
 */
package app.module.ads.feed;

public final class ResourceIds {
    public static final int AD_LAYOUT_ID = 2131492898;
    // PlainResultActivity (area camera)
    public static final int resultLayout = app.R.layout.activity_result;

}
