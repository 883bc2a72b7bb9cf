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
}
