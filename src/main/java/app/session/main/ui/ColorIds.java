package app.session.main.ui;

/** Colours of the consent dialog's links. */
public final class ColorIds {
    public static final int colorLink = app.R.color.consent_link;
    public static final int colorText = app.R.color.consent_link_text;
}
