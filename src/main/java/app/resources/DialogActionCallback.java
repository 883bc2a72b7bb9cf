/*
 * Declares nine void callbacks that take no arguments; an implementer must supply every one.
 */
package app.resources;

public interface DialogActionCallback {

    void onClick();

    void onConfirm();

    void onCancel();

    void onShow();

    void onHide();

    void onDetach();

    void onDismiss();

    void onRetry();

    void onResume();
}
