/*
 * Shows an agreement screen whose layout id comes from getApplication and whose title text comes
 * from PasteManager, then wires four tappable rows. The rows open a disclaimer dialog, an
 * agreement activity, and user and privacy links through LinkOpener. Every view lookup goes
 * through findView's id-keyed cache, which onDestroyView empties.
 */
package app.res2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.service.dialog.DisclaimerDialog;
import app.ads.analytics.LinkOpener;
import app.ads.di.ServiceLocator;

import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.lazy.PreloadFragment;
import app.widget.AgreementActivity;

public final class AgreementFragment extends PreloadFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getApplication() {
        return IdRes2.layoutAgreement;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        ((TextView) findView(ResourceIds.titleText)).setText(PasteManager.INSTANCE.getEquityName());
        
        // Listeners are attached after super.onViewCreated, so the root view already exists for
        // findView.
        setClickListeners();
    }

    // 带缓存的视图查找
    public View findView(int id) {
        // A hit returns at once, while a miss searches the root view and stores what it finds,
        // e.g. the first titleText lookup calls findViewById and the second returns the stored
        // view. With no view, null is returned, and views that are not found are not cached, so
        // they are retried next time.
        View view = viewCache.get(id);
        if (view == null) {
            View v = getView();
            if (v == null) return null;
            view = v.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Must run while the view exists, since a null from findView would make the setOnClickListener
     * call throw.
     */
    public final void setClickListeners() {
        ((ConstraintLayout) findView(ResourceIds.disclaimerLayout)).setOnClickListener(this::showDisclaimer);
        ((ConstraintLayout) findView(ResourceIds.agreementEntryLayout)).setOnClickListener(this::openAgreementActivity);
        ((ConstraintLayout) findView(ResourceIds.userAgreementLayout)).setOnClickListener(this::openUserAgreement);
        ((ConstraintLayout) findView(ResourceIds.privacyAgreementLayout)).setOnClickListener(this::openPrivacyAgreement);
    }

    private void showDisclaimer(View v) {
        // Context is null when the fragment is detached, so the dialog is not shown then.
        Context ctx = getContext();
        if (ctx != null) {
            DisclaimerDialog dialog = ServiceLocator.INSTANCE.get(DisclaimerDialog.class);
            dialog.show(ctx);
        }
    }

    private void openUserAgreement(View v) {
        // The title comes from a string resource and the address from PasteManager, with the
        // clicked view supplying the context.
        LinkOpener opener = ServiceLocator.INSTANCE.get(LinkOpener.class);
        opener.open(
            v.getContext(),
            getString(ViewIds.userAgreementString),
            PasteManager.INSTANCE.getUserAgreement()
        );
    }

    private void openPrivacyAgreement(View v) {
        LinkOpener opener = ServiceLocator.INSTANCE.get(LinkOpener.class);
        opener.open(
            v.getContext(),
            getString(ViewIds.privacyAgreementString),
            PasteManager.INSTANCE.getPrivacyAgreement()
        );
    }

    private void openAgreementActivity(View v) {
        Context ctx = getContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, AgreementActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, and clearing stops findView from
        // returning them after the view is recreated.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void initView(Bundle bundle) {
    }
}
