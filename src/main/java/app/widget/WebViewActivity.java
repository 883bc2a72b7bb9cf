/*
 * Shows one web page in a WebView, with a progress bar, a title and a back button. onCreate reads
 * a URL and a title from intent extras and configures and loads the WebView only when the URL is
 * non-empty; configureWebView runs before loadUrl so settings and clients are in place first.
 * Views are fetched through findCachedView, which memoizes findViewById results in viewCache. Page
 * events drive the progress bar, JavaScript alert and confirm become native dialogs, and onDestroy
 * stops and destroys the WebView.
 */
package app.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.params.keys.StringDecoder;
import app.analytics.params.res2.LayoutIds;
import app.res2.ResourceIds;
import app.res2.ViewIds;
import app.ui.SecureActivity;

public final class WebViewActivity extends SecureActivity {
    /**
     * Filled lazily by findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache;
    /**
     * Kept non-null so onCreate can test its length; an empty value means no page is loaded.
     */
    public String url = "";

    public WebViewActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Static, so the click listener in onCreate can pass the activity in explicitly.
     */
    public static final void onBackClicked(WebViewActivity activity, View v) {
        activity.onBackPressed();
    }

    // Looks up a view by id, caching the result
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        // On a miss it falls back to findViewById, and only non-null results are stored, so a view
        // that is absent now is searched for again on the next call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void configureWebView() {
        WebSettings settings = ((WebView) findCachedView(ResourceIds.webViewId)).getSettings();
        // -1 is WebSettings.LOAD_DEFAULT, so cache use follows the normal HTTP cache rules.
        settings.setCacheMode(-1);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        ((WebView) findCachedView(ResourceIds.webViewId)).setScrollBarStyle(0);
        ((WebView) findCachedView(ResourceIds.webViewId)).setOnCreateContextMenuListener(this);
        ((WebView) findCachedView(ResourceIds.webViewId)).setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, so that page does not load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL different from the decoded value is loaded into this same WebView; both
                // branches return false, which leaves the navigation to the WebView.
                if (!Objects.equals(url, StringDecoder.decode(""))) {
                    ((WebView) WebViewActivity.this.findCachedView(ResourceIds.webViewId)).loadUrl(url);
                    return false;
                }
                return false;
            }

            // The progress bar is shown (0 is View.VISIBLE) when a page starts and hidden (8 is
            // View.GONE) when it finishes, so it is visible only while loading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                ((ProgressBar) WebViewActivity.this.findCachedView(ResourceIds.progressBarId)).setVisibility(0);
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ((ProgressBar) WebViewActivity.this.findCachedView(ResourceIds.progressBarId)).setVisibility(8);
                super.onPageFinished(view, url);
            }
        });
        ((WebView) findCachedView(ResourceIds.webViewId)).setWebChromeClient(new WebChromeClient() {
            // The dialog buttons call these helpers to settle the pending JsResult; the page's
            // script waits until confirm or cancel is called.
            public static final void alertConfirm(JsResult result, DialogInterface dialog, int i) {
                result.confirm();
            }

            public static final void confirmCancel(JsResult result, DialogInterface dialog, int i) {
                result.cancel();
            }

            public static final void confirmOk(JsResult result, DialogInterface dialog, int i) {
                result.confirm();
            }

            // Returning true tells the WebView this alert is handled here, and because the dialog
            // can't be cancelled, OK is the only way to confirm the result.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle(ViewIds.textDialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        alertConfirm(result, dialogInterface, i);
                    }
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            // OK confirms, so the script's confirm() returns true, and Cancel cancels, so it
            // returns false; the dialog can't be dismissed, so one of the two buttons must settle
            // the result.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle(ViewIds.textDialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        confirmOk(result, dialogInterface, i);
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        confirmCancel(result, dialogInterface, i);
                    }
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            // Prompts are cancelled at once with no dialog, so the script gets null instead of
            // input.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.cancel();
                return true;
            }

            // Passes the 0–100 load progress straight to the progress bar.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ((ProgressBar) WebViewActivity.this.findCachedView(ResourceIds.progressBarId)).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String str;
        String stringExtra;
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.labelFooter);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The null check lets a layout without this image still work; when it is present, tapping
        // it closes the screen through onBackPressed.
        ImageView imageView = (ImageView) findCachedView(ResourceIds.equityNameId);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WebViewActivity.onBackClicked(WebViewActivity.this, view);
                }
            });
        }
        // A missing intent or a missing extra both give an empty URL, which skips the WebView
        // setup below.
        Intent intent = getIntent();
        if (intent != null) {
            str = intent.getStringExtra(StringDecoder.decode(""));
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        this.url = str;
        // The title extra may stay null, and setText(null) then shows no text.
        Intent intent2 = getIntent();
        if (intent2 != null) {
            stringExtra = intent2.getStringExtra(StringDecoder.decode(""));
        } else {
            stringExtra = null;
        }
        TextView titleView = (TextView) findCachedView(ResourceIds.titleId);
        if (titleView != null) {
            titleView.setText(stringExtra);
        }
        // With an empty URL the WebView is neither configured nor loaded, so it stays blank.
        if (this.url.length() > 0) {
            configureWebView();
            ((WebView) findCachedView(ResourceIds.webViewId)).loadUrl(this.url);
        }
    }

    /**
     * Stops any load and destroys the WebView before the superclass teardown; this also runs when
     * onCreate skipped configuration.
     */
    @Override
    public void onDestroy() {
        ((WebView) findCachedView(ResourceIds.webViewId)).stopLoading();
        ((WebView) findCachedView(ResourceIds.webViewId)).destroy();
        super.onDestroy();
    }
}
