package app.account.service;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

/**
 * Launches a stored Intent from a LifecycleFragment when zaa runs, using request code 2.
 */
public final class IntentStarter extends zag {
    public final Intent intent;
    public final LifecycleFragment launcher;

    public IntentStarter(Intent intent, LifecycleFragment launcher, int i) {
        super();
        this.intent = intent;
        this.launcher = launcher;
    }

    @Override
    public final void zaa() {
        Intent intent = this.intent;
        // A null intent makes zaa do nothing, so no activity is started.
        if (intent != null) {
            launcher.startActivityForResult(intent, 2);
        }
    }
}
