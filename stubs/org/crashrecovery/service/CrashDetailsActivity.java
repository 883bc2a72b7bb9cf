package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the maker's crash-details screen (not served): the crash dialog opens it with the crash's name;
 * it shows the intent's extras as text.
 */
public class CrashDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        StringBuilder details = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                details.append(extras.get(key)).append('\n');
            }
        }
        text.setText(details);
        setContentView(text);
    }
}
