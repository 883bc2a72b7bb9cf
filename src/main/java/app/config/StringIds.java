package app.config;

public final class StringIds {
    static {
        string7f11011a = 2131820826;
        string7f11011d = 2131820829;
        string7f11011f = 2131820831;
        string7f11011b = 2131820827;
    }

    public static final int string7f11011a;
    public static final int string7f11011d;
    public static final int string7f11011f;
    public static final int string7f11011b;

    // area pages: the consent dialog's message and the titles of the pages its links open
    public static final int messageId = app.R.string.consent_message;
    public static final int termsId = app.R.string.consent_terms_title;
    public static final int privacyId = app.R.string.consent_privacy_title;
}
