package app.auth.signin.result;

import android.os.IInterface;

/**
 * Implemented by SignInCallbacksStub, which calls onResult only for transaction code 8.
 */
public interface StringDecryptor extends IInterface {
  /**
   * Invoked with the result of a request made through {@link LoginListener#signIn}.
   */
  void onResult(ActionCallback response);
}
