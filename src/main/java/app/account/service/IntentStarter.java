package app.account.service;

import android.content.Intent;

import app.account.client.callbacks.ActivityLauncher;

public final class IntentStarter extends DownloadListener2 {
    public final Intent intent;
    public final ActivityLauncher launcher;

    public IntentStarter(Intent intent, ActivityLauncher launcher, int i) {
        super();
        this.intent = intent;
        this.launcher = launcher;
    }

    /**
     * Does nothing when the intent is null. Otherwise the result comes back tagged with request
     * code 2.
     */
    @Override
    public final void start() {
        Intent intent = this.intent;
        if (intent != null) {
            launcher.startActivityForResult(intent, 2);
        }
    }
}
