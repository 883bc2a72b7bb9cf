/*
 * Before the activity is created, it asks the ServiceLocator's PageState whether an agreement is
 * needed. When none is needed and the build is debuggable, it marks the window secure, which
 * blocks screenshots of its content.
 */
package app.ui;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.page.observer.PageState;
import app.ads.di.ServiceLocator;
import app.common.net.AppInfo;

public class SecureActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        final boolean agreementRequired = ServiceLocator.INSTANCE.get(PageState.class).needsAgreement();
        if (!agreementRequired && AppInfo.isDebuggable()) {
            final Window window = getWindow();
            // WindowManager.LayoutParams.FLAG_SECURE
            window.addFlags(8192);
        }
        super.onCreate(savedInstanceState);
    }
}
