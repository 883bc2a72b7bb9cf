package app.res;

import app.R;

public final class StringIds {
    public static final int userAgreementTitle = R.string.uikit_user_agreement;
    public static final int privacyAgreementTitle = R.string.uikit_privacy_policy;
}
