/*
 * Sets up the agreement screen: it hides the action bar title, shows the app name, lets the back
 * view close the screen, and turns the privacy and user-agreement text views into tappable links.
 * Each link view has its first four characters underlined. Tapping it fetches a LinkOpener from
 * the service registry and opens a titled page whose address comes from PasteManager. All view
 * lookups go through findCachedView, so each id reaches findViewById only until it is first found.
 */
package app.widget;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.res2.IdRes2;
import app.res2.ResourceIds;
import app.res.StringIds;
import app.ui.SecureActivity;
import app.ads.di.ServiceRegistry;
import app.ads.analytics.LinkOpener;

import app.config.legacy.AppContext;

public final class AgreementActivity extends SecureActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdRes2.layout);

        // The action bar can be absent, so the title is hidden only when one exists.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        TextView appName = (TextView) findCachedView(ResourceIds.appNameId);
        if (appName != null) {
            appName.setText(AppContext.getAppName());
        }
        View back = findCachedView(ResourceIds.backId);
        if (back != null) {
            back.setOnClickListener(view -> finish());
        }

        // Unlike the later lookups, this read has no null guard, so the layout must contain the
        // privacy view. Copying its text into a SpannableString lets a span be added to it.
        SpannableString privacyText = new SpannableString(((TextView) findCachedView(ResourceIds.privacyId))
                .getText().toString());
        // Underlines characters 0 to 3, so the text must be at least four characters long or
        // setSpan throws.
        privacyText.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView privacyView = (TextView) findCachedView(ResourceIds.privacyId);
        if (privacyView != null) {
            privacyView.setText(privacyText);
        }
        TextView privacyLinkView = (TextView) findCachedView(ResourceIds.privacyId);
        if (privacyLinkView != null) {
            // LinkMovementMethod makes the view pass touch events to link spans in its text.
            privacyLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView privacyClickView = (TextView) findCachedView(ResourceIds.privacyId);
        if (privacyClickView != null) {
            privacyClickView.setOnClickListener(view -> {
                // The opener and the address are read on each tap, not at creation, so the page
                // opened is whatever PasteManager returns at that moment.
                LinkOpener linkOpener = ServiceRegistry.INSTANCE.get(LinkOpener.class);
                String title = getString(StringIds.privacyAgreementTitle);
                linkOpener.open(this, title, PasteManager.INSTANCE.getPrivacyAgreement());
            });
        }

        // Repeats the privacy steps for the user-agreement view, with the same rules: the view
        // must exist and its text needs at least four characters.
        SpannableString agreementText = new SpannableString(((TextView) findCachedView(ResourceIds.userAgreementId))
                .getText().toString());
        agreementText.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView agreementView = (TextView) findCachedView(ResourceIds.userAgreementId);
        if (agreementView != null) {
            agreementView.setText(agreementText);
        }
        TextView agreementLinkView = (TextView) findCachedView(ResourceIds.userAgreementId);
        if (agreementLinkView != null) {
            agreementLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView agreementClickView = (TextView) findCachedView(ResourceIds.userAgreementId);
        if (agreementClickView != null) {
            agreementClickView.setOnClickListener(view -> {
                LinkOpener linkOpener = ServiceRegistry.INSTANCE.get(LinkOpener.class);
                String title = getString(StringIds.userAgreementTitle);
                linkOpener.open(this, title, PasteManager.INSTANCE.getUserAgreement());
            });
        }
    }

    /**
     * Returns the view for id and stores it in viewCache on the first hit. A null result is not
     * stored, so a missing id is searched again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
