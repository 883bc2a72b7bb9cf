/*
 * Home screen fragment that turns rows of its layout into entry points: camera result flows for
 * several ResultType values, a scan screen, web pages for privacy and user agreement, app sharing
 * and a help page. onViewCreated looks up each row through findView and attaches a lambda that
 * forwards to a static handler taking the fragment and the clicked view. Handlers that need the
 * fragment's Context return quietly when it is null. Found views are cached in viewCache, which
 * onDestroyView empties so a recreated view hierarchy is looked up afresh.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.AgreementActivity;

import com.weldeza.bridge.home.ResultType;
import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.resources.ShareUtil;
import app.camera.result.config.CameraConfigFactory;
import app.camera.result.config.ResultActivityProvider;
import app.ui.lazy.PreloadFragment;
import app.ads.di.ServiceLocator;
import app.analytics.params.keys.StringDecoder;
import app.ads.analytics.LinkOpener;
import app.main.service.scan.ScanLauncher;
import app.res2.IdRes2;
import app.res2.ResourceIds;
import app.res2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment2 extends PreloadFragment {
    /**
     * Maps a view id to the view found under getView(). It holds only non-null lookups from the
     * current view hierarchy, which is why it is cleared when that hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * getContext() is null once the fragment is detached, and the click is then ignored rather
     * than starting AgreementActivity without a context.
     */
    public static final void openHelpPage(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        Context context = homeFragment2.getContext();
        if (context == null) {
            return;
        }
        homeFragment2.startActivity(new Intent(context, AgreementActivity.class));
    }

    public static final void openCommonResult(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        Context context = homeFragment2.getContext();
        if (context == null) {
            return;
        }
        // Gets the registered ResultActivityProvider and launches it with a camera config for the
        // common result type. The 4 sets bit 2 of the Kotlin default-argument mask, so the third
        // argument takes its declared default instead of the null passed in that slot.
        ResultActivityProvider.DefaultImpls.launch(ServiceLocator.INSTANCE.get(ResultActivityProvider.class), context,
                CameraConfigFactory.INSTANCE.create(ResultType.TYPE_COMMON), null, 4, null);
    }

    /**
     * Same flow as openCommonResult, with the config built for TYPE_WORD_WRITE_PHOTO.
     */
    public static final void openWordWritePhoto(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        Context context = homeFragment2.getContext();
        if (context == null) {
            return;
        }
        ResultActivityProvider.DefaultImpls.launch(ServiceLocator.INSTANCE.get(ResultActivityProvider.class), context,
                CameraConfigFactory.INSTANCE.create(ResultType.TYPE_WORD_WRITE_PHOTO), null, 4, null);
    }

    /**
     * Hands the context to the registered ScanLauncher instead of building a camera config.
     */
    public static final void openDefaultScan(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        Context context = homeFragment2.getContext();
        if (context == null) {
            return;
        }
        ServiceLocator.INSTANCE.get(ScanLauncher.class).show(context);
    }

    /**
     * Same launch pattern with TYPE_CAR; only the ResultType differs among these camera handlers.
     */
    public static final void openCar(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        Context context = homeFragment2.getContext();
        if (context == null) {
            return;
        }
        ResultActivityProvider.DefaultImpls.launch(ServiceLocator.INSTANCE.get(ResultActivityProvider.class), context,
                CameraConfigFactory.INSTANCE.create(ResultType.TYPE_CAR), null, 4, null);
    }

    /**
     * Uses the clicked view's context rather than the fragment's, so no null check happens here.
     * LinkOpener receives the localized title string and the value PasteManager returns for the
     * user agreement.
     */
    public static final void openUserAgreement(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        LinkOpener linkOpener = ServiceLocator.INSTANCE.get(LinkOpener.class);
        Context context = view.getContext();
        String string = homeFragment2.getString(ViewIds.userAgreementString);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        linkOpener.open(context, string, PasteManager.INSTANCE.getUserAgreement());
    }

    /**
     * Sharing depends only on whether the fragment reports itself debuggable, so no context is
     * read.
     */
    public static final void shareApp(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        ShareUtil.share(homeFragment2.isDebuggable());
    }

    /**
     * Launches the result flow for TYPE_COMMON_SIGN, with the same context check and default mask
     * as openCommonResult.
     */
    public static final void openCommonSign(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        Context context = homeFragment2.getContext();
        if (context == null) {
            return;
        }
        ResultActivityProvider.DefaultImpls.launch(ServiceLocator.INSTANCE.get(ResultActivityProvider.class), context,
                CameraConfigFactory.INSTANCE.create(ResultType.TYPE_COMMON_SIGN), null, 4, null);
    }

    /**
     * Mirrors openUserAgreement, with the privacy title string and PasteManager's privacy value.
     */
    public static final void openPrivacy(HomeFragment2 homeFragment2, View view) {
        Intrinsics.checkNotNullParameter(homeFragment2, StringDecoder.decode(""));
        LinkOpener linkOpener = ServiceLocator.INSTANCE.get(LinkOpener.class);
        Context context = view.getContext();
        String string = homeFragment2.getString(ViewIds.privacyAgreementString);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        linkOpener.open(context, string, PasteManager.INSTANCE.getPrivacyAgreement());
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getApplication() {
        return IdRes2.itemTitle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown so that cached views of the destroyed hierarchy are not
        // returned once the fragment creates a new view.
        clearViewCache();
    }

    /**
     * Empty; view setup for this fragment is done in onViewCreated instead.
     */
    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        // Each row is optional: a missing id makes findView return null, and that row simply gets
        // no listener.
        RelativeLayout relativeLayout = (RelativeLayout) findView(ResourceIds.scanLayoutId);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(view2 -> HomeFragment2.openDefaultScan(HomeFragment2.this, view2));
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) findView(ResourceIds.commonResultLayoutId);
        if (relativeLayout2 != null) {
            relativeLayout2.setOnClickListener(view22 -> HomeFragment2.openCommonResult(HomeFragment2.this, view22));
        }
        RelativeLayout relativeLayout3 = (RelativeLayout) findView(ResourceIds.wordPhotoLayoutId);
        if (relativeLayout3 != null) {
            relativeLayout3.setOnClickListener(view23 -> HomeFragment2.openWordWritePhoto(HomeFragment2.this, view23));
        }
        RelativeLayout relativeLayout4 = (RelativeLayout) findView(ResourceIds.carLayoutId);
        if (relativeLayout4 != null) {
            relativeLayout4.setOnClickListener(view24 -> HomeFragment2.openCar(HomeFragment2.this, view24));
        }
        RelativeLayout relativeLayout5 = (RelativeLayout) findView(ResourceIds.commonSignLayoutId);
        if (relativeLayout5 != null) {
            relativeLayout5.setOnClickListener(view25 -> HomeFragment2.openCommonSign(HomeFragment2.this, view25));
        }
        RelativeLayout relativeLayout6 = (RelativeLayout) findView(ResourceIds.privacyLayoutId);
        if (relativeLayout6 != null) {
            relativeLayout6.setOnClickListener(view26 -> HomeFragment2.openPrivacy(HomeFragment2.this, view26));
        }
        RelativeLayout relativeLayout7 = (RelativeLayout) findView(ResourceIds.userAgreementLayoutId);
        if (relativeLayout7 != null) {
            relativeLayout7.setOnClickListener(view27 -> HomeFragment2.openUserAgreement(HomeFragment2.this, view27));
        }
        RelativeLayout relativeLayout8 = (RelativeLayout) findView(ResourceIds.shareLayoutId);
        if (relativeLayout8 != null) {
            relativeLayout8.setOnClickListener(view28 -> HomeFragment2.shareApp(HomeFragment2.this, view28));
        }
        ((RelativeLayout) findView(ResourceIds.helpLayoutId)).setOnClickListener(view29 -> HomeFragment2.openHelpPage(HomeFragment2.this, view29));
        // The app name shown comes from PasteManager's equity name, not from a string resource.
        TextView textView = (TextView) findView(ResourceIds.appNameTextId);
        if (textView != null) {
            textView.setText(PasteManager.INSTANCE.getEquityName());
        }
    }

    // Looks up a view in the fragment's root and caches it by id
    public View findView(int i) {
        // A cache hit returns at once without walking the view tree.
        View view = this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // getView() is null before the view is created or after it is destroyed, and the lookup
        // then yields null.
        View view2 = getView();
        View findViewById = view2 == null? null: view2.findViewById(i);
        // Only found views are stored, so an absent id is searched for again on each call instead
        // of being remembered as missing.
        if (findViewById != null) {
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
