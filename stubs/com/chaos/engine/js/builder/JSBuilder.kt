package com.chaos.engine.js.builder

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.chaos.library.CallbackContext
import com.chaos.library.ChaosPlugin
import org.json.JSONObject

/**
 * Stand-in for the maker's JS bridge builder (com.chaos, not served). It sets up a WebView for the page: the page
 * calls `chaos.customAction(action, json, callbackId)`; the answer is handed to
 * `window.chaosCallback(callbackId, status, message)`. The app sends events to the page with [callJsCustomAction],
 * which calls `window.onCustomAction(action, json)`. Plugins are not kept (their actions are known nowhere).
 */
class JSBuilder {
    fun interface CustomActionListener {
        fun onAction(action: String, data: JSONObject, context: CallbackContext?): String?
    }

    private var webView: WebView? = null
    private var client: WebViewClient? = null
    private var chrome: WebChromeClient? = null
    private val listeners = mutableListOf<CustomActionListener>()
    private val main = Handler(Looper.getMainLooper())

    fun setWebViewClient(client: WebViewClient): JSBuilder = apply { this.client = client }

    fun setWebViewChrome(chrome: WebChromeClient): JSBuilder = apply { this.chrome = chrome }

    fun setWebView(webView: WebView): JSBuilder = apply { this.webView = webView }

    fun setActivity(activity: Activity): JSBuilder = this

    fun registerChaosPlugIn(name: String, plugin: Class<out ChaosPlugin>): JSBuilder = this

    fun addCustomActionListener(listener: CustomActionListener): JSBuilder = apply { listeners.add(listener) }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun buider(): JSBuilder = apply {
        val view = webView ?: return@apply
        view.settings.javaScriptEnabled = true
        client?.let { view.webViewClient = it }
        chrome?.let { view.webChromeClient = it }
        view.addJavascriptInterface(Bridge(), "chaos")
    }

    fun callJsCustomAction(action: String, data: JSONObject, callback: (String?) -> Unit) {
        val js = "window.onCustomAction && window.onCustomAction(" + JSONObject.quote(action) + "," + data + ")"
        main.post { webView?.evaluateJavascript(js) { callback(it) } }
    }

    /** Handles one call from the page. */
    fun customAction(action: String, data: JSONObject, callbackId: String) {
        val ctx = CallbackContext { r -> answer(callbackId, r.status.name, r.message) }
        for (l in listeners) l.onAction(action, data, ctx)
    }

    private fun answer(callbackId: String, status: String, message: String) {
        val js = "window.chaosCallback && window.chaosCallback(" + JSONObject.quote(callbackId) + "," +
            JSONObject.quote(status) + "," + JSONObject.quote(message) + ")"
        main.post { webView?.evaluateJavascript(js, null) }
    }

    inner class Bridge {
        @JavascriptInterface
        fun customAction(action: String, json: String, callbackId: String) {
            customAction(action, if (json.isEmpty()) JSONObject() else JSONObject(json), callbackId)
        }
    }
}
