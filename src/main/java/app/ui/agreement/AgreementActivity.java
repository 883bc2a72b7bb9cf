/*
 * Shows the agreement screen. It displays the app version, closes on the close button, and
 * underlines the privacy and user agreement labels. Clicking either label passes a localized title
 * and a value from PasteManager to the LinkOpener obtained from ServiceLocator. Every view lookup
 * goes through findCachedViewById, which stores found views in the views map so each id reaches
 * findViewById only once after a successful lookup.
 */
package app.ui.agreement;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.SecureActivity;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.ads.di.ServiceLocator;
import app.ads.analytics.LinkOpener;
import app.common.net.AppInfo;

public class AgreementActivity extends SecureActivity {
    /**
     * Cache of views keyed by resource id, filled lazily by findCachedViewById.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * Static handlers take the activity explicitly; the lambdas in onCreate forward this and the
     * clicked view.
     */
    public static final void onCloseClick(AgreementActivity agreementActivity, View view) {
        agreementActivity.finish();
    }

    public static final void onUserAgreementClick(AgreementActivity agreementActivity, View view) {
        // The opener is fetched on every click rather than kept in a field.
        LinkOpener linkOpener = ServiceLocator.INSTANCE.get(LinkOpener.class);
        Context context = view.getContext();
        String string = agreementActivity.getString(StringIds.userAgreementTitle);
        linkOpener.open(context, string, PasteManager.INSTANCE.getUserAgreement());
    }

    public static final void onPrivacyAgreementClick(AgreementActivity agreementActivity, View view) {
        LinkOpener linkOpener = ServiceLocator.INSTANCE.get(LinkOpener.class);
        Context context = view.getContext();
        String string = agreementActivity.getString(StringIds.privacyAgreementTitle);
        linkOpener.open(context, string, PasteManager.INSTANCE.getPrivacyAgreement());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findCachedViewById call, since findViewById finds nothing until the
        // layout is set.
        setContentView(LayoutIds.layoutAgreement);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        ((TextView) findCachedViewById(ViewIds.appVersion)).setText(AppInfo.getVersionName());
        ((ImageView) findCachedViewById(ViewIds.closeButton)).setOnClickListener((v) -> {
            onCloseClick(this, v);
        });


        SpannableString spannableString = new SpannableString(((TextView) findCachedViewById(ViewIds.privacyAgreementLink)).getText().toString());
        // Underlines the first four characters only; a label shorter than four characters makes
        // setSpan throw.
        spannableString.setSpan(new UnderlineSpan(), 0, 4, 33);
        ((TextView) findCachedViewById(ViewIds.privacyAgreementLink)).setText(spannableString);
        ((TextView) findCachedViewById(ViewIds.privacyAgreementLink)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedViewById(ViewIds.privacyAgreementLink)).setOnClickListener((v) -> {
            onPrivacyAgreementClick(this, v);
        });

        SpannableString userAgreementString = new SpannableString(((TextView) findCachedViewById(ViewIds.userAgreementLink)).getText().toString());
        // Same treatment as the privacy label, with the same four-character minimum.
        userAgreementString.setSpan(new UnderlineSpan(), 0, 4, 33);
        ((TextView) findCachedViewById(ViewIds.userAgreementLink)).setText(userAgreementString);
        ((TextView) findCachedViewById(ViewIds.userAgreementLink)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedViewById(ViewIds.userAgreementLink)).setOnClickListener((v) -> {
            onUserAgreementClick(this, v);
        });
    }

    /**
     * Returns the cached view if present; otherwise looks it up and caches it. A null result is
     * not cached, so a missing id is searched again on every call.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.views;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
