package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the maker's crash-upload screen (not served): the crash handler opens it with the crash's DialogInfo
 * when its config asks for a screen; it closes at once.
 */
public class CrashUploadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
