/*
 * Hosts a WebView that loads one fixed, encoded address when created. onCreate configures the
 * WebView's settings (JavaScript, DOM storage, caching in the app cache directory, zoom, multiple
 * windows, geolocation and file access), turns on hardware layering and then loads the page. A key
 * listener on the WebView turns the back key into page-history navigation while history exists;
 * otherwise it leaves the key to the activity. Views are fetched through the same per-instance id
 * cache as the other screens.
 */
package app.widget;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.params.keys.StringDecoder;
import app.ui.SecureActivity;
import app.http.client.util.LayoutIds;
import app.http.client.util.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity2 extends SecureActivity {
  public Map<Integer, View> _$_findViewCache =
                                                new LinkedHashMap<>();

  static {
    new Companion(null);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must contain the ViewIds.webView view, because the lookups below cast and
    // dereference it directly.
    this.setContentView(LayoutIds.webPage);

    // Decoded at runtime and loaded only after all of the settings below are applied.
    String url = (StringDecoder.decode("HUE2QwYPbRwCX2xCBBshXBgaMQFaBHMCTQFxCkIaegEXAm0="));

    // 设置Web的属性，比如支持js
    WebSettings webSettings = ((WebView)
      this._$_findCachedView(ViewIds.webView)).getSettings();
    Intrinsics.checkNotNullExpressionValue(
      webSettings, StringDecoder.decode("AlAgZRxQNR0GUDZHHFslQA=="));
    // 支持js
    webSettings.setJavaScriptEnabled(true);
    // 设置web缓存
    webSettings.setAppCacheEnabled(true);
    // 使用默认缓存模式
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    //设置缓存路径
    webSettings.setAppCachePath(
      this.getCacheDir().getPath());
    // 不阻止加载网络图片
    webSettings.setBlockNetworkImage(false);
    // 混合内容只允许图片等被动内容，不允许脚本
    webSettings.setMixedContentMode(
      WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    // 设置 缩放
    webSettings.setSupportZoom(true);
    // 启用内置缩放控件
    webSettings.setBuiltInZoomControls(true);
    //设置显示缩放按钮
    webSettings.setDisplayZoomControls(true);
    webSettings.setBlockNetworkImage(false);
    // 自动加载图片
    webSettings.setLoadsImagesAutomatically(true);
    // setSafeBrowsingEnabled exists only from API level 26, so older devices skip it.
    if (Build.VERSION.SDK_INT >= 26) {
      // 启用安全浏览
      webSettings.setSafeBrowsingEnabled(true);
    }
    // Lets pages open windows from script, keep DOM storage, fit wide layouts to the screen, and
    // use file access and geolocation.
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setSupportMultipleWindows(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setGeolocationEnabled(true);

    ((WebView) this._$_findCachedView(ViewIds.webView)).setFitsSystemWindows(true);
    // 设置硬件加速
    ((WebView) this._$_findCachedView(ViewIds.webView)).
      setLayerType(View.LAYER_TYPE_HARDWARE, null);



    ((WebView)this._$_findCachedView(ViewIds.webView)).loadUrl(url);
    ((WebView)this._$_findCachedView(ViewIds.webView)).setOnKeyListener((v, keyCode, event) -> {
      return onKey(this, v, keyCode, event);
    });
  }

  /**
   * Static handler that receives the activity explicitly; the lambda passes it the listener's
   * arguments unchanged.
   */
  public static final boolean onKey(WebViewActivity2 webViewActivity, View view, int keyCode, KeyEvent event) {
    Intrinsics.checkNotNullParameter(webViewActivity,
      StringDecoder.decode("AV0rQFEF"));

    // Only the key-down of back is handled; the matching key-up and every other key return false
    // and get normal handling.
    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

      // While history exists, goBack consumes the key so the activity stays; on the first page,
      // false lets the back key close the activity as usual.
      if (((WebView) webViewActivity._$_findCachedView(ViewIds.webView)).canGoBack()) {
        ((WebView) webViewActivity._$_findCachedView(ViewIds.webView)).goBack();
        return true;
      }
    }
    return false;
  }

  /**
   * Caches only non-null findViewById results, so each onCreate lookup of the WebView after the
   * first is a map hit.
   */
  public View _$_findCachedView(int resId) {
    Map<Integer, View> viewCache = this._$_findViewCache;

    View t = viewCache.get(resId);
    if (t == null) {
      t = this.findViewById(resId);

      if (t != null) {
        viewCache.put(resId, t);
      }
    }
    return t;
  }


  /**
   * Holds only constructors; the marker overload delegates to the no-argument one, and the static
   * block above builds one instance at class load.
   */
  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
