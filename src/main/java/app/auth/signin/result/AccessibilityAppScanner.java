package app.auth.signin.result;

/**
 * Sign-in callbacks that ignore the result; subclasses override onResult to act on it.
 */
public class AccessibilityAppScanner extends SignInCallbacksStub {


    public AccessibilityAppScanner() {

    }

    @Override
    public void onResult(ActionCallback response) {
    }
}
