package app.analytics.params.upload;

/**
 * Colour resources of the scan screen's views.
 */
public final class ColorIds {
    public static final int qrCodeTipsColor = app.R.color.uikit_qr_tips;
}
