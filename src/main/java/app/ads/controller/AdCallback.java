/*
 * Listener for ad lifecycle events in which every method is an empty no-op, so callers subclass it
 * and override only the events they need.
 */
package app.ads.controller;

public class AdCallback {
    public void getChannel() {
    }

    public void onClose() {
    }

    public void onShow() {
    }

    public void getUserId() {
    }

    public void onDismiss() {
    }

    public void onLoad() {
    }

    public void onClick() {
    }

    public void onEvent(String first, String second) {
    }

    public void onFinish() {
    }

    public void onReward() {
    }
    /**
     * This overload carries load details as strings and is separate from the no-argument onLoad,
     * so overriding one does not catch calls to the other.
     */
    public void onLoad(String ecpm, String adSource) {
    }

    public void onLoadSuccess() {
    }

    public void onLoadFail() {
    }

    public void onLoadError() {
    }

    public void onCache() {
    }

    public void onShowError() {
    }

    public void onShowFail() {
    }

    public void onComplete() {
    }

    public void onEnd() {
    }

    public void onAdClose(String first, String second) {
    }

    public void onError(String first, String second) {
    }
}
