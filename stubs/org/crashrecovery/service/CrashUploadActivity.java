package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.analytics.params.keys.StringDecoder;
import app.patch.CrashDialogFragment;
import app.patch.DialogInfo;

/**
 * Stand-in for the maker's crash-upload screen (not served): the crash handler opens it with the crash's DialogInfo
 * (under the key CrashHandler.putInfo uses) when its config asks for a screen; it offers the app's crash-recovery
 * dialog (app.patch.CrashDialogFragment), or closes when the intent holds no DialogInfo.
 */
public class CrashUploadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogInfo info = getIntent().getParcelableExtra(StringDecoder.decode(""));
        if (info == null) {
            finish();
        } else if (savedInstanceState == null) {
            CrashDialogFragment.show(this, info);
        }
    }
}
