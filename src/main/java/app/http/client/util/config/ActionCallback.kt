package app.http.client.util.config

import android.annotation.SuppressLint
import android.webkit.WebView

/** Readies a WebView for the app's H5 pages: scripts and DOM storage on. */
object ActionCallback {
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun attach(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
