/*
 * Runs the launch screen. It shows a consent dialog, and a retention dialog if that is refused,
 * until privacy is accepted. It then chooses an ad wait timeout and, for uni-business builds,
 * polls cloud status in a coroutine. Next it requests permissions and starts a progress bar; when
 * the bar completes, ads are preloaded and control passes to a SplashCallback or the next
 * activity. Flags such as cloudEnabled, initCompleted, permissionHandled and proceeded are shared
 * by the main thread, the coroutine and the permission callbacks, and they decide which step fires
 * next.
 */
package com.weldeza.stepcount.splash

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.core.common.config.RemoteConfig
import app.core.common.launcher.PermissionState
import app.core.common.launcher.PrivacyState
import app.core.common.launcher.R
import app.core.common.launcher.SplashCallback
import app.core.common.launcher.SplashHelper
import app.core.common.launcher.dialog.PrivacyRetainDialog
import app.session.main.ui.dialog.ConsentDialog
import app.core.common.launcher.dialog.SplashEvents
import app.core.common.launcher.state.SplashState
import app.util.NetworkUtils
import app.core.common.prefs.Prefs
import app.analytics.params.keys.StringDecoder
import androidx.appcompat.app.AppCompatActivity
import app.core.feature.AppScopes
import app.core.feature.EventReporter
import app.core.feature.ad.SplashAdManager
import app.core.feature.business.BusinessModule
import app.ads.analytics.LinkOpener
import app.core.feature.main.MainModule
import app.ads.di.ServiceLocator
import app.core.feature.state.AppState
import app.permission.request.PermissionCallback
import app.permission.request.PermissionRequest
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.cloud.config.CloudConfig
import sdk.privacy.core.PermissionPolicy
import sdk.privacy.core.init.PrivacySdk
import ui.GuideActivity
import ui.SplashProgressBar

/**
 * Open so that subclasses can change the hooks: isQuickLaunch, shouldShowAgreement,
 * skipConsentOnFirstLaunch, getSplashCallback and the agreement callbacks. The defaults here are
 * false, null or no-op.
 */
open class BaseSplashAct : AppCompatActivity() {

    companion object {
        /**
         * Runs once when the class is initialized, before the first instance exists; the returned
         * string is discarded.
         */
        init {
            StringDecoder.decode("")
        }
    }

    /**
     * Backs findCachedViewById, keyed by view id. Only non-null lookups are stored, so an id
     * missing from the layout is searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var agreeTextView: TextView? = null
    private var hasPreloaded = false
    /**
     * Becomes true once the permission step ends, whether by grant, denial, an earlier grant or no
     * request at all. The cloud coroutine delivers its result only after this is set.
     */
    private var permissionHandled = false
    /**
     * Set on the main thread when the cloud wait ends, or at once on the non-uni path;
     * showProgress checks it.
     */
    private var initCompleted = false
    /**
     * Chooses whether onCloudResult receives cloudEnabled or plain false.
     */
    private var useCloudResult = false
    /**
     * Set in agreeAgreement; every elapsed time reported during the cloud wait is measured from
     * here.
     */
    private var startTime = 0L
    private var privacyShowTime = 0L

    /**
     * Volatile because the polling loop reads it on a Dispatchers.Default thread.
     */
    @Volatile
    private var cloudHandled = false
    private var callback: SplashCallback? = null
    private var skipPreload = false
    private var splashHelper: SplashHelper? = null

    @Volatile
    private var proceeded = false // 防止重复执行
    private var networkHintGroup: Group? = null
    private var progressBar: SplashProgressBar? = null
    private var isFirstLaunch = false
    private var loadingGroup: Group? = null
    /**
     * Checked in onProgressEnd; while false, a completed progress bar leads on to finishSplash.
     */
    private var hasNavigated = false
    private var launchSource: String = StringDecoder.decode("")

    /**
     * Starts true. It is assigned inside the launched coroutine and read on the main thread, so it
     * is volatile.
     */
    @Volatile
    private var cloudEnabled = true
    /**
     * In milliseconds. agreeAgreement replaces it, and the bar then runs for adTimeout + 1000, so
     * 8000 gives 9000 ms.
     */
    private var adTimeout = 8000L

    /**
     * Back is also consumed in onKeyDown and onKeyUp, so no back path leaves this screen.
     */
    override fun onBackPressed() {
        // 设置空逻辑，禁用返回键
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the first layout pass already uses the full-screen
        // window.
        setFullScreen()
        splashHelper = SplashHelper(this)
        // Reads a stored boolean that defaults to true and stores false when it was true, so
        // isFirstLaunch holds only for the first creation with empty prefs.
        isFirstLaunch = Prefs.getBoolean(StringDecoder.decode(""), true)
        if (isFirstLaunch) {
            Prefs.putBoolean(StringDecoder.decode(""), false)
        }
        setContentView(R.layout.activity_splash)
        // Must run before initView, which reports launchSource.
        launchSource = StringDecoder.decode(if (AppState.getInstance().isHotStart) "" else "")
        initView()
        // Without stored consent the dialog drives the flow; otherwise the agreement sequence
        // starts at once.
        if (!PrivacyState.isAgreed) {
            showPrivacyAgreementDialog()
        } else {
            agreeAgreement(true)
        }
    }

    /**
     * Also called from onWindowFocusChanged, because the non-sticky immersive flags are cleared
     * when the system bars are revealed.
     */
    fun setFullScreen() {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )  //隐藏状态栏
        val decorView: View? = window?.decorView
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView?.systemUiVisibility = option
    }

    /**
     * Accepting marks consent, runs agreeAgreement and informs the privacy SDK. Refusing opens
     * PrivacyRetainDialog, where a second refusal clears consent, calls AppState exit and informs
     * the SDK of the refusal.
     */
    fun showPrivacyAgreementDialog() {
        val middleAlertDialog =
            ConsentDialog(this) { agreed ->
                if (agreed) {
                    PrivacyState.isAgreed = true
                    agreeAgreement()
                    PrivacySdk.onAgree()
                    EventReporter.trackDetail(StringDecoder.decode(""))
                    EventReporter.trackDetail(
                        StringDecoder.decode(""), null, null, StringDecoder.decode(""),
                        null, null, StringDecoder.decode(""),
                        null, null, StringDecoder.decode("")
                    )
                } else {
                    EventReporter.trackDetail(StringDecoder.decode(""))
                    // 不同意时再弹一次挽留弹窗
                    PrivacyRetainDialog(this) { agreedAgain ->
                        val eventName: String
                        val firstParam: String
                        val secondParam: String
                        if (agreedAgain) {
                            PrivacyState.isAgreed = true
                            agreeAgreement()
                            PrivacySdk.onAgree()
                            EventReporter.trackDetail(StringDecoder.decode(""))
                            eventName = StringDecoder.decode("")
                            firstParam = StringDecoder.decode("")
                            secondParam = StringDecoder.decode("")
                        } else {
                            PrivacyState.isAgreed = false
                            AppState.getInstance().exit()
                            PrivacySdk.onDisagree()
                            EventReporter.trackDetail(StringDecoder.decode(""))
                            eventName = StringDecoder.decode("")
                            firstParam = StringDecoder.decode("")
                            secondParam = StringDecoder.decode("")
                        }
                        EventReporter.trackDetail(
                            eventName, null, null, firstParam, null, null, secondParam, null, null,
                            StringDecoder.decode(if (agreedAgain) "" else "")
                        )
                    }.show()
                    EventReporter.track(StringDecoder.decode(""))
                }
            }
        // These calls run as soon as the dialog is shown, before the user answers.
        middleAlertDialog.show()
        PrivacySdk.onDialogShown()
        EventReporter.track(StringDecoder.decode(""))
    }

    /**
     * On a hot start the activity only finishes. Otherwise the target is chosen in order: the
     * LinkOpener endpoint when cloud is enabled, then GuideActivity if the guide is unfinished,
     * else the main activity.
     */
    fun navigateNext() {
        if (AppState.getInstance().isHotStart) {
            finish()
            return
        }

        if (!cloudEnabled) {
            // Reported only when cloud is disabled; the duration is measured from privacyShowTime.
            val last = System.currentTimeMillis() - privacyShowTime
            val thirdErrorCode = StringDecoder.decode(if (hasNavigated) "" else "")
            EventReporter.trackTimed(
                StringDecoder.decode(""),
                null, null, null, null, null, thirdErrorCode, null, null, null,
                StringDecoder.decode(""), null, null,
                null, last
            )
        }

        val intent = Intent()
        val clazz: Class<*> = when {
            cloudEnabled -> {
                ServiceLocator.INSTANCE.get(LinkOpener::class.java).getEndpointClass()
            }

            !ServiceLocator.INSTANCE.get(MainModule::class.java).isGuideFinished() -> {
                GuideActivity::class.java
            }

            else -> {
                ServiceLocator.INSTANCE.get(MainModule::class.java).getMainActivity()
            }
        }
        // Builds an explicit component inside this app's own package.
        intent.component = ComponentName(packageName, clazz.name)

        // If nothing resolves, no activity starts and the splash stays open.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            finish()
        }
    }

    /**
     * Returning true sets a 5000 ms timeout and lets the polling loop call onCloudResult early.
     */
    open fun isQuickLaunch(): Boolean {
        return false
    }

    open fun shouldShowAgreement(): Boolean = false

    fun isAgreed(): Boolean = PrivacyState.isAgreed

    open fun onAgreementChanged() {}

    open fun onAgreementAccepted() {}

    /**
     * With no network it shows the loading group, shows the network hint after 5 s and resets the
     * bar without starting it, so no navigation follows from that call. With a network the bar
     * runs for adTimeout + 1000 ms and then calls onProgressEnd.
     */
    fun onShowProgress() {
        loadingGroup?.visibility = View.VISIBLE
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // 无网络时延迟显示提示
            runDelayed(5000L) {
                networkHintGroup?.visibility = View.VISIBLE
            }
            progressBar?.reset()
            return
        }
        networkHintGroup?.visibility = View.GONE
        splashHelper?.hide()
        EventReporter.track(StringDecoder.decode(""))
        progressBar?.start(adTimeout + 1000L) {
            onProgressEnd()
        }
    }

    /**
     * The shared entry after consent, reached from onCreate or either dialog. It sets the timeout,
     * optionally starts the cloud wait, then either requests permissions or starts progress.
     */
    fun agreeAgreement(alreadyAgreed: Boolean = false) {
        SplashEvents.notifyObservers(0)
        onAgreementAccepted()
        val isUniBusiness =
            ServiceLocator.INSTANCE.get(BusinessModule::class.java).isUniBusiness()
        startTime = System.currentTimeMillis()
        // For example, a non-quick launch takes the remote value, while a quick launch fixes it at
        // 5000 ms.
        adTimeout =
            if (isQuickLaunch()) {
                5000L
            } else {
                RemoteConfig.getSplashTimeout()
            }
        if (isFirstLaunch) {
            EventReporter.track(StringDecoder.decode(""), null, null, null, null, null, adTimeout)
            EventReporter.track(StringDecoder.decode(""), null, null, null, null, null, adTimeout)
        }

        if (isUniBusiness) {
            beforeCloudWait()
            AppScopes.scope(StringDecoder.decode("")).launch {
                cloudEnabled = waitWPCloud(adTimeout)
                // A subclass can force cloud off after a positive wait.
                if (cloudEnabled && skipConsentOnFirstLaunch()) {
                    cloudEnabled = false
                }
                val elapsed = System.currentTimeMillis() - startTime
                // Skipped when waitWPCloud already reported, which it does once a status of 0 or 1
                // is reached.
                if (SplashState.cloudReported != true) {
                    val source = StringDecoder.decode(if (isFirstLaunch) "" else "")
                    EventReporter.trackTimed(
                        StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, source,
                        StringDecoder.decode(""), null, null,
                        null, elapsed
                    )
                }
                ServiceLocator.INSTANCE.get(SplashAdManager::class.java).onCloudReady()
                // Flag changes and UI-side calls move to the main thread.
                withContext(Dispatchers.Main) {
                    initCompleted = true
                    if (!cloudEnabled) {
                        Prefs.putBoolean(StringDecoder.decode("HlA7bBxGHVUHUCc="), true)
                        SplashEvents.notifyObservers(1)
                    }
                    // If permissions finished first, the result is delivered here; otherwise the
                    // permission path runs progress on its own.
                    if (permissionHandled) {
                        onCloudResult(if (useCloudResult) cloudEnabled else false)
                    }
                }
            }
        } else {
            Prefs.putBoolean(StringDecoder.decode(""), true)
            EventReporter.trackTimed(
                StringDecoder.decode(""),
                null, null, null, null, null, null, null,
                StringDecoder.decode(""), null,
                StringDecoder.decode("")
            )
            // isUniBusiness is false in this branch, so cloud is disabled.
            cloudEnabled = isUniBusiness
            initCompleted = true
            SplashEvents.notifyObservers(1)
        }

        // On the uni path this runs right after launch returns, so cloudEnabled may not yet have
        // been assigned by the coroutine.
        if (PermissionPolicy.shouldRequest() && !cloudEnabled) {
            requestPermissions()
        } else {
            permissionHandled = true
            showProgress()
        }
    }

    private fun onCloudResult(granted: Boolean = false) {}

    /**
     * A callback, if one exists, takes priority and receives cloudEnabled; otherwise navigation
     * happens here.
     */
    fun finishSplash() {
        if (getSplashCallback() != null) {
            getSplashCallback()?.onSplashFinished(cloudEnabled)
        } else {
            navigateNext()
        }
    }

    /**
     * Reached from agreeAgreement, from proceed and from a tap on tv_agree.
     */
    fun showProgress() {
        if (initCompleted) {
            onCloudResult()
        }
        onShowProgress()
    }

    /**
     * 进度走满后执行跳转
     */
    private fun onProgressEnd() {
        // A missing bar counts as progress 0, so nothing happens unless the bar reports at least
        // 100.
        val bar: ProgressBar? = progressBar
        if ((bar?.progress ?: 0) < 100) {
            return
        }
        progressBar?.complete()
        if (!hasNavigated) {
            // Ads are preloaded before leaving, and preloadAds itself skips hot starts and
            // cloud-enabled runs.
            if (!skipPreload) {
                preloadAds()
            }
            finishSplash()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallowing both the down and the up events keeps back from reaching the framework.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Recomputes launchSource for the new intent without reporting it again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        launchSource = StringDecoder.decode(if (AppState.getInstance().isHotStart) "" else "")
    }

    override fun onDestroy() {
        super.onDestroy()
        splashHelper?.release()
        (findCachedViewById(R.id.ad_container) as FrameLayout?)?.removeAllViews()
        // Cleared here so that the next splash instance starts with a cold-start value.
        AppState.getInstance().isHotStart = false
        ServiceLocator.INSTANCE.get(SplashAdManager::class.java).release()
    }

    override fun onResume() {
        super.onResume()
        // Resumes and pauses the bar together with the activity lifecycle.
        progressBar?.resume()
    }

    override fun onPause() {
        super.onPause()
        progressBar?.pause()
    }

    /**
     * For example, the first lookup of R.id.ad_container calls findViewById and caches the view,
     * and later lookups read it from the map.
     */
    open fun findCachedViewById(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }
        return view
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setFullScreen()
        }
    }

    /**
     * Passes a stored boolean that defaults to true, together with the hot-start flag.
     */
    override fun onStop() {
        super.onStop()
        splashHelper?.onActivityStop(
            Prefs.getBoolean(StringDecoder.decode(""), true),
            AppState.getInstance().isHotStart
        )
    }

    fun beforeCloudWait() {}

    /**
     * 轮询云端状态，状态为 0 或 1 时结束等待
     * @param delayMillis 最长等待时间
     */
    private suspend fun waitWPCloud(delayMillis: Long): Boolean {
        var result = true
        val loopInterval = 500L
        withContext(Dispatchers.Default) {
            var remaining = delayMillis
            var status: Int
            while (true) {
                if (!result || remaining <= 0L) {
                    // Leaves only the withContext block; the function then returns the current
                    // result.
                    return@withContext
                }
                result = ServiceLocator.INSTANCE.get(BusinessModule::class.java).isUniBusiness()
                status = CloudConfig.getStatus()
                if (status == 0 || status == 1) {
                    break
                }
                delay(loopInterval)
                remaining -= loopInterval
                // With the 5000 ms quick timeout, remaining is 4500 after the first delay, so this
                // check passes from the first iteration onward.
                if (remaining <= 5000L && !cloudHandled && isQuickLaunch()) {
                    withContext(Dispatchers.Main) {
                        if (permissionHandled) {
                            onCloudResult(if (useCloudResult) cloudEnabled else false)
                        }
                    }
                }
            }
            result = status == 1
            SplashState.cloudReported = true
            val source = StringDecoder.decode(if (isFirstLaunch) "" else "")
            val statusText = status.toString()
            val elapsed = System.currentTimeMillis() - startTime
            EventReporter.trackTimed(
                StringDecoder.decode(""),
                null, null, null, null, null, statusText, null, null, source,
                StringDecoder.decode(""), null, null, null,
                elapsed
            )
        }
        return result
    }

    /**
     * Reports launchSource, binds the views and makes a tap on tv_agree start progress.
     */
    fun initView() {
        EventReporter.track(
            StringDecoder.decode(""),
            null, null, null, null, null, null, null, launchSource
        )
        loadingGroup = findViewById(R.id.group_loading)
        networkHintGroup = findViewById(R.id.group_network)
        progressBar = findViewById(R.id.progress_bar)
        agreeTextView = findViewById<TextView>(R.id.tv_agree)
        val adContainer = findViewById<FrameLayout>(R.id.ad_container)
        agreeTextView?.setOnClickListener { showProgress() }
    }

    /**
     * Returns the callback field; a subclass that returns a callback makes finishSplash hand off
     * instead of navigating.
     */
    open fun getSplashCallback(): SplashCallback? {
        return callback
    }

    fun requestPermissions() {
        // An earlier grant skips the request entirely.
        if (PermissionState.hasGranted()) {
            permissionHandled = true
            proceed()
            return
        }

        val permission = PermissionRequest.with(this)
        // On API 28 or lower, with either manufacturer match, one extra permission is added before
        // the groups.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && (isVendorMatched() || isAltVendorMatched())) {
            permission.addPermission(StringDecoder.decode(""))
            permission.addPermissionGroups()
        } else {
            permission.addPermissionGroups()
        }
        permission.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                PermissionState.markGranted()
                permissionHandled = true
                proceed()
            }

            // A denial still moves on, so refusing permissions never blocks the splash.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                permissionHandled = true
                proceed()
            }
        })
    }

    /**
     * Synchronized and guarded by proceeded, so showProgress runs at most once through this
     * method, whichever path arrives first.
     */
    @Synchronized
    private fun proceed() {
        if (proceeded) {
            return
        }
        proceeded = true
        showProgress()
    }

    /**
     * Returning true forces cloudEnabled to false after the wait.
     */
    open fun skipConsentOnFirstLaunch(): Boolean {
        return false
    }

    /**
     * Runs at most once per instance, and only for a cold start with cloud disabled, calling
     * prepare, then preload, then warmUp.
     */
    fun preloadAds() {
        if (!hasPreloaded && !cloudEnabled && !AppState.getInstance().isHotStart) {
            hasPreloaded = true
            ServiceLocator.INSTANCE.get(SplashAdManager::class.java).prepare()
            ServiceLocator.INSTANCE.get(SplashAdManager::class.java).preload()
            ServiceLocator.INSTANCE.get(SplashAdManager::class.java).warmUp()
        }
    }

    fun isVendorMatched(): Boolean {
        // Locale.ROOT keeps lowercasing independent of the device locale.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return manufacturer == StringDecoder.decode("")
    }

    fun isAltVendorMatched(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return manufacturer == StringDecoder.decode("")
    }

    /**
     * Returns true when the lowercased manufacturer equals either of the two decoded values.
     */
    fun isAnyVendorMatched(): Boolean {
        if (Build.MANUFACTURER.lowercase(Locale.ROOT) != StringDecoder.decode("")) {
            if (Build.MANUFACTURER.lowercase(Locale.ROOT) != StringDecoder.decode("")) {
                return false
            }
        }
        return true
    }
}
