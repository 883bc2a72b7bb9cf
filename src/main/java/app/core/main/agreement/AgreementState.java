package app.core.main.agreement;

import app.core.common.launcher.PrivacyState;

/** The privacy agreement's state, as the splash stores it. */
public final class AgreementState {
    public static final AgreementState instance = new AgreementState();

    public boolean isAgreementAccepted() {
        return PrivacyState.isAgreed();
    }

    /** The agreement still has to be shown while it is not accepted. */
    public boolean shouldShowAgreement() {
        return !isAgreementAccepted();
    }
}
