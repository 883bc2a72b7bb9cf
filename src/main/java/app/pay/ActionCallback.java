/*
 * Reports an action's outcome, with a message string on failure.
 */
package app.pay;

public interface ActionCallback {
    void onSuccess();

    void onFailure(String message);
}
