package app.session.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.widget.AgreementActivity;
import app.widget.WebViewActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest {
    @Test
    public void privacyLinkOpensThePrivacyPageThroughTheAppsLinkOpenerAndAgreeAnswersTrue() {
        AgreementActivity host = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        ConsentDialog dialog = new ConsentDialog(host, agreed -> {
            answers.add(agreed);
            return Unit.INSTANCE;
        });
        dialog.show();

        TextView message = dialog.findViewById(R.id.consent_message);
        ClickableSpan[] privacy = ((Spanned) message.getText()).getSpans(3, 9, ClickableSpan.class);
        assertEquals(1, privacy.length);
        privacy[0].onClick(message);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(host.getString(R.string.privacy_agreement_url), page.getStringExtra(""));

        dialog.findViewById(R.id.consent_confirm).performClick();
        assertEquals(List.of(true), answers);
        assertFalse(dialog.isShowing());
    }
}
