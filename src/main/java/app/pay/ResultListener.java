/*
 * Outcome callback whose failure case carries no detail.
 */
package app.pay;

public interface ResultListener {
    void onSuccess();

    void onFailure();
}
