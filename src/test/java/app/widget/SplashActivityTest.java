package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.adapter.AdConfigManager;
import app.core.common.launcher.PrivacyState;
import app.core.common.launcher.R;
import app.session.main.ui.dialog.ConsentDialog;
import app.core.common.launcher.dialog.PrivacyRetainDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartAsksForTheAgreementAndAgreeingStoresItStartsTheAdSdkAndOpensTheMainScreen() {
        AdConfigManager.initialized = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConsentDialog);
        assertFalse(PrivacyState.isAgreed());
        assertFalse(AdConfigManager.initialized);

        click(dialog, R.id.consent_confirm);
        assertTrue(PrivacyState.isAgreed());
        assertTrue(AdConfigManager.initialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSecondStartSkipsTheAgreement() {
        PrivacyState.setAgreed(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTwiceLeavesTheAppWithoutAgreeing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.consent_cancel);
        Dialog retain = ShadowDialog.getLatestDialog();
        assertTrue(retain instanceof PrivacyRetainDialog);
        assertFalse(splash.isFinishing());

        click(retain, R.id.btn_privacy_refuse);
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyState.isAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theAgreementsPrivacyLinkOpensThePrivacyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(app.R.id.consent_message);
        ((Spanned) message.getText()).getSpans(3, 9, ClickableSpan.class)[0].onClick(message);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(splash.getString(app.R.string.privacy_agreement_url), page.getStringExtra(""));
    }
}
