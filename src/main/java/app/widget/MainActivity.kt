/*
 * Hosts the main tab screen. setupTabs builds a three-item tab bar and a FragmentSwitcher that
 * gets its pages from TabFragmentFactory, and both selectTab and onTabSelected send the chosen
 * index to that switcher. Incoming intents are read for tab, page and sub extras and passed to
 * selectTab. After layout, a floating button is attached whose clicks go to NavClickListener. A
 * local broadcast receiver and a main-thread Handler share lastResumeTime and message 65539: one
 * action stamps the time, another schedules the message once enough time has passed, and the
 * handler then sets transitionDone and the foreground flag.
 */
package app.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.events.Logger
import app.analytics.params.keys.StringDecoder
import app.config2.AppConfig
import com.petterp.floatingx.assist.helper.FxScopeHelper
import app.network.upload.ActionCallback
import app.network.upload.AppResourceIds
import app.network.upload.CacheLogger
import app.network.upload.DbWrapper
import app.network.upload.DrawableRes2
import app.network.upload.LayoutRes2
import app.page.activity.ActivityStack
import app.ui.SecureActivity
import app.ui.pager.switcher.FragmentSwitcher
import app.util.ResourceToast
import com.dalreto.core.impl.DeviceIdUtils
import com.petterp.floatingx.assist.FxGravity

class MainActivity : SecureActivity(), TabBarView.OnTabSelectedListener {

    companion object {
        /**
         * These are the extra keys read by handleIntent; a missing tab extra becomes -1, which
         * selectTab treats as having no target.
         */
        val EXTRA_TAB   = StringDecoder.decode("")
        val EXTRA_PAGE  = StringDecoder.decode("")
        val EXTRA_SUB   = StringDecoder.decode("")
    }

    private var tabBar: TabBarView? = null
    private lateinit var fragmentSwitcher: FragmentSwitcher
    /**
     * Only the handler sets this, when it processes message 65539; nothing in this class resets
     * it.
     */
    private var transitionDone = false

    // ==================== 悬浮按钮 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activityMain)

        setupTabs()

        CacheLogger.setEnabled(false)
        registerSyncReceiver()

        // Posting defers the floating menu setup to a later main-thread pass, after setContentView
        // and setupTabs have finished.
        findViewById<FrameLayout>(AppResourceIds.containerId)?.post {
            showFloatingMenu()
        }
    }


    /**
     * This is built once, on first access, with no locking, so it must only be touched from the
     * main thread; a 1080-pixel-wide screen gives a start X of 880.
     */
    private val floatingMenu by lazy(LazyThreadSafetyMode.NONE) {
        val builder = FxScopeHelper.Builder()
        val offsetShift = resources.displayMetrics.widthPixels - 200F
        builder.setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setMargin(0F, 300F, 0F, 0F)
            .setEnable(true)
            .setStartX(offsetShift)
            .setLayout(LayoutRes2.floatingLayout)
            .apply { setOnClickListener(listener = NavClickListener(this@MainActivity)) }

        // attach(this) binds the menu to this activity, and the returned value is what show() acts
        // on.
        builder.build().attach(this)
    }

    fun showFloatingMenu() {
        floatingMenu.show()
    }

    /**
     * Back presses never finish the activity here; they only pass a hint toast through
     * ActivityStack.throttle with a 3000 ms window.
     */
    override fun onBackPressed() {
        ActivityStack.getInstance().throttle(3000L) {
            ResourceToast.show(this, DbWrapper.backPressHint, 0)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering the receiver and clearing the handler keeps a delayed 65539 from running
        // after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navReceiver)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored first so that getIntent returns it, and the tab is then chosen
        // from its extras.
        setIntent(intent)
        handleIntent(getIntent())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Overwrite the saved entry under this key with null
        outState.putParcelable(StringDecoder.decode(""), null)
    }



    override fun onStart() {
        super.onStart()
        DeviceIdUtils.refresh()
        DeviceIdUtils.persist()
        DeviceIdUtils.report()
    }

    /**
     * This holds the time in ms of the last stamping broadcast; while it is 0, elapsed equals the
     * current epoch time, so the delay check passes.
     */
    private var lastResumeTime = 0L

    private val navReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            when (intent?.action) {
                // Stamps the time and cancels any pending 65539 message.
                StringDecoder.decode("") -> {
                    lastResumeTime = System.currentTimeMillis()
                    handler.removeCallbacksAndMessages(null)
                }
                StringDecoder.decode("") -> {
                    handler.removeCallbacksAndMessages(null)
                    // Any pending message is cancelled first, and 65539 is then scheduled 100 ms
                    // later only if the configured delay has passed; for example, a delay of 5000
                    // with a stamp from 3000 ms ago schedules nothing.
                    val delay = AppConfig.getRetryDelay()
                    val elapsed = System.currentTimeMillis() - lastResumeTime
                    if (elapsed >= delay) {
                        handler.sendEmptyMessageDelayed(65539, 100L)
                    }
                }
                StringDecoder.decode("") -> {
                    // Result is evaluated but not used
                    ActivityStack.getInstance().getTopActivity() is MainActivity
                }
            }
        }
    }

    fun registerSyncReceiver() {
        // One receiver handles all three actions, and because it is registered through
        // LocalBroadcastManager, only in-process broadcasts reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(navReceiver, IntentFilter().apply {
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
        })
    }

    /**
     * This handler is bound to the main looper, so handleMessage runs on the UI thread, and any
     * message other than 65539 is ignored.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 65539) {
                transitionDone = true
                ActivityStack.getInstance().setForeground(true)
                // Passing zero for both animations means no pending transition animation is shown.
                overridePendingTransition(0, 0)
            }
        }
    }

    // ==================== Tab 切换 ====================

    override fun onTabSelected(index: Int) {
        // Taps on the tab bar go straight to the switcher, without the event logging that
        // selectTab does.
        fragmentSwitcher.onTabSelected(index)
    }

    // ==================== Tab 选择 ====================

    fun selectTab(tab: Int, page: Int = -1, sub: Int = 16) {
        // Tabs 0 to 3 map to the same index, with an event logged for 0, 1 and 3; any other value
        // gives -1.
        val targetIndex = when (tab) {
            0 -> { Logger.logEvent(StringDecoder.decode(""), null); 0 }
            1 -> { Logger.logEvent(StringDecoder.decode(""), null); 1 }
            2 -> 2
            3 -> { Logger.logEvent(StringDecoder.decode(""), null); 3 }
            else -> -1
        }
        // Both the switcher and the bar are reset to index 0 first. For example, tab 2 switches to
        // 0 and then to 2, while tab -1 stays at 0.
        fragmentSwitcher.onTabSelected(0)
        tabBar?.setCurrentItem(0)

        if (targetIndex != -1 && (tabBar?.getCurrentItem() != targetIndex)) {
            fragmentSwitcher.onTabSelected(targetIndex)
            tabBar?.setCurrentItem(targetIndex)
        }
    }

    // ==================== Intent Extra 解析 ====================

    fun handleIntent(intent: Intent) {
        val extras = intent.extras
        // If the bundle is null or an extra is missing, the values fall back to -1, -1 and 16, the
        // same defaults selectTab declares.
        val tab   = extras?.getInt(EXTRA_TAB,  -1) ?: -1
        val page  = extras?.getInt(EXTRA_PAGE, -1) ?: -1
        val sub   = extras?.getInt(EXTRA_SUB,  16) ?: 16
        selectTab(tab, page, sub)
    }

    fun setupTabs() {
        tabBar = findViewById(AppResourceIds.tabBarId)
        tabBar?.setItems(
            arrayOf(
                TabBarView.TabItem(
                    DrawableRes2.iconHome, DrawableRes2.iconHomeSelected,
                    ActionCallback.colorNormal, ActionCallback.colorSelected,
                    DbWrapper.titleHome
                ),
                TabBarView.TabItem(
                    DrawableRes2.iconCategory, DrawableRes2.iconCategorySelected,
                    ActionCallback.colorNormal, ActionCallback.colorSelected,
                    DbWrapper.titleCategory
                ),
                TabBarView.TabItem(
                    DrawableRes2.iconProfile, DrawableRes2.iconProfileSelected,
                    ActionCallback.colorNormal, ActionCallback.colorSelected,
                    DbWrapper.titleProfile
                )
            )
        )
        // The switcher is given 4 as its count and asks TabFragmentFactory for the fragment at
        // each index it shows.
        fragmentSwitcher = FragmentSwitcher(this, AppResourceIds.containerId, 4)
        fragmentSwitcher.setFactory(TabFragmentFactory)

        // The listener is attached before the first selection so that later taps reach
        // onTabSelected; selectTab(0) then shows the first page.
        tabBar?.setSelectedTabListener(this)
        tabBar?.setCurrentItem(0)
        selectTab(0)
    }
}
