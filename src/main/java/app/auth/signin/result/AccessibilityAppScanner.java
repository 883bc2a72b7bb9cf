package app.auth.signin.result;

/**
 * No methods are overridden, so every callback keeps the behavior of SignInCallbacksStub.
 */
public class AccessibilityAppScanner extends SignInCallbacksStub {


    public AccessibilityAppScanner() {

    }
}
