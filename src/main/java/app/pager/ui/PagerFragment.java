/*
 * Shows a snapping horizontal pager of image-and-title pages and a button that writes a preference
 * and then opens the result activity for a common sign. onViewCreated builds the adapter from
 * pages and titles, attaches the snap helper and touch listener, and sets the button's click
 * handler. Every view is fetched through findView, whose cache is emptied when the view is
 * destroyed.
 */
package app.pager.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.bridge.home.ResultType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.di.ServiceRegistry;
import app.camera.result.config.CameraConfigFactory;
import app.camera.result.config.ResultActivityProvider;
import app.startup.prefs.Prefs;
import app.ui.lazy.PreloadFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.params.keys.StringDecoder;

/** Pager screen; its button stores a preference and opens the landmark scan. */
public final class PagerFragment extends PreloadFragment {
	/**
	 * Both lists start empty, so no pages show until they are filled; titles must match pages by
	 * index, since the adapter looks titles up by position.
	 */
	public ArrayList<Integer> pages = CollectionsKt.arrayListOf(
		new Integer[] {
		}
	);
	public ArrayList<String> titles = CollectionsKt.arrayListOf(
		new String[] {
		}
	);
	/**
	 * Maps a view id to the view found for it in the current view hierarchy.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap();

	public PagerFragment() {
		super();
	}

	public static final void onCloseClicked(PagerFragment pagerFragment, View view) {
		Intrinsics.checkNotNullParameter(pagerFragment, StringDecoder.decode(""));
		// requireContext throws if the fragment is not attached, so the preference write needs an
		// attached fragment.
		Prefs.put(pagerFragment.requireContext(), StringDecoder.decode(""), StringDecoder.decode(""));
		Context context = pagerFragment.getContext();
		// The launcher comes from ServiceRegistry by class, and the launch is skipped when there
		// is no context.
		if (context != null) {
			ServiceRegistry.INSTANCE
				.get(ResultActivityProvider.class)
				.launch(
					context,
					CameraConfigFactory.create(ResultType.TYPE_COMMON_SIGN),
					StringDecoder.decode("")
				);
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the cached views so that a recreated view is looked up afresh instead of returning
		// views from the destroyed hierarchy.
		clearViews();
	}

	@Override
	public void initView(Bundle state) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
		super.onViewCreated(view, savedInstanceState);
		PageAdapter pageAdapter = new PageAdapter(titles);
		// The adapter shares the fragment's titles list rather than a copy.
		pageAdapter.setList(pages);
		((RecyclerView) findView(ViewIds.recyclerId)).setAdapter(pageAdapter);
		// The snap helper makes each fling settle on a single page.
		new PagerSnapHelper().attachToRecyclerView((RecyclerView) findView(ViewIds.recyclerId));
		((RecyclerView) findView(ViewIds.recyclerId))
			.setOnTouchListener(
				new PagerTouchListener()
			);
		((ImageView) findView(ViewIds.buttonId))
			.setOnClickListener(
				clicked -> onCloseClicked(this, clicked)
			);
	}

	/** Finds a view in the fragment's root and caches it once found. */
	public View findView(int id) {
		Map cache = viewCache;
		Object cached = cache.get(id);
		// Only views that are found get cached. A lookup made before the view exists, or for an
		// absent id, returns null and is tried again on the next call.
		if (cached == null) {
			View root = getView();
			Object view;
			if (root == null || (view = root.findViewById(id)) == null) {
				view = null;
			} else {
				cache.put(id, view);
			}

			cached = view;
		}
		return (View) cached;
	}

	@Override
	public int getApplication() {
		// This method returns the pager's layout id, not an application object.
		return LayoutIds.pagerLayout;
	}

	// 重写清理视图引用方法 
	public void clearViews() {
		viewCache.clear();
	}

}
