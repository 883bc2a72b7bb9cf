/*
 * Base activity for a tabbed home screen. onCreate builds the bottom bar through initBottomBar,
 * which takes a TabController (the overridable config, or a new TabControllerImpl saved back into
 * config) and links a FragmentSwitcher to the TabBarView. Taps on the bar reach onTabSelected,
 * which swaps the fragment and lets the controller restyle the bar. Intents delivered later pass
 * through handleIntent to selectTab. Because switcher is lateinit, no tab method may run before
 * initBottomBar.
 */
package com.weldeza.stepcount.wp

import android.content.Intent
import android.os.Bundle
import app.lib.base.res.LayoutIds
import app.res2.PrefsHolder
import app.res2.ResourceIds
import app.res2.TabController
import app.res2.TabControllerImpl
import app.util.ResourceToast
import app.util.ToastCompat
import app.ui.SecureActivity
import app.ui.pager.switcher.FragmentSwitcher
import app.analytics.params.keys.StringDecoder
import app.core.common.AccessibilityAppScanner
import app.page.activity.ActivityStack
import app.page.observer.PageState
import app.ads.di.ServiceLocator
import app.network.upload.DbWrapper
import com.dalreto.core.impl.DeviceIdUtils
import app.widget.TabBarView

abstract class BaseHomeWPAct : SecureActivity(), TabBarView.OnTabSelectedListener {

    /**
     * Assigned only in initBottomBar; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var switcher: FragmentSwitcher
    var tabBarView: TabBarView? = null
    /**
     * Open so a subclass can supply its own controller before onCreate; if it is still null,
     * initBottomBar creates a default and keeps it here.
     */
    open var config: TabController? = null

    override fun onStart() {
        super.onStart()
        DeviceIdUtils.initDeviceId()
        DeviceIdUtils.refreshDeviceId()
        DeviceIdUtils.reportDeviceId()
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        state.putParcelable(StringDecoder.decode(""), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initBottomBar, which looks up the tab bar by id and leaves
        // tabBarView null if it is not found.
        setContentView(LayoutIds.activityLayout)
        initBottomBar()
        PrefsHolder.prefs.setAgreed(false)
        val pageState = ServiceLocator.INSTANCE.get(PageState::class.java)
        val source = StringDecoder.decode(
            if (pageState.needsAgreement()) ""
            else if (pageState.isDebugSettingsEnabled()) ""
            else if (!pageState.isReady()) "" else ""
        )
        // isActive takes precedence; a page that is neither active nor stopped is scanned with a
        // null label.
        val label = if (pageState.isActive()) {
            StringDecoder.decode("")
        } else if (!pageState.isStopped()) {
            null
        } else {
            StringDecoder.decode("")
        }
        AccessibilityAppScanner.scan(
            StringDecoder.decode(""),
            source,
            label = label
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent)
        handleIntent(getIntent())
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling does not run here; a back press only
        // goes through the throttle and the hint toast.
        ActivityStack.getInstance().throttle(3000L) {
            ResourceToast.show(this, DbWrapper.backPressHint, 0)
        }
    }

    override fun onTabSelected(index: Int) {
        switcher.onTabSelected(index)
        // With a null config, the fragment still switches but the background is not restyled.
        config?.setBackground(tabBarView, index)
    }

    fun selectTab(
        tabType: Int,
        targetActivityHint: Int,
        categoryHint: Int,
    ) {
        // Only tab types 0..4 map to a bar position; anything else is ignored.
        val targetTab = when (tabType) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> -1
        }

        if (targetTab != -1) {
            // Re-selecting the current tab returns early; if tabBarView is null, the switcher
            // still changes the fragment.
            if (tabBarView != null && tabBarView?.getCurrentItem() == targetTab) {
                return
            }

            switcher.onTabSelected(targetTab)
            tabBarView?.currentItem = targetTab
        }
    }
    fun handleIntent(intent: Intent) {
        val extras = intent.extras
        // Missing extras or a missing key give -1, which selectTab ignores; the third value
        // defaults to 16.
        val tab = extras?.getInt(StringDecoder.decode(""), -1) ?: -1
        val target = extras?.getInt(StringDecoder.decode(""), -1) ?: -1
        val flags = extras?.getInt(StringDecoder.decode(""), 16)
            ?: 16
        selectTab(tab, target, flags)
    }

    fun initBottomBar() {
        // The also block stores the default controller in config, so later calls reuse it.
        val controller: TabController = config ?: TabControllerImpl().also { config = it }

        switcher = FragmentSwitcher(this, ResourceIds.containerId, controller.getTabCount()).apply {
            setFactory { index: Int -> controller.getFragment(index) }
            // Tab 0 is shown at once, matching currentItem = 0 below.
            onTabSelected(0)
        }

        tabBarView = (findViewById<TabBarView>(ResourceIds.tabBarId))?.apply {
            // When swiping is disabled, the items are shown without text and the bar height is
            // fixed at 64 dp below.
            if (controller.isSwipeEnabled()) {
                setItems(controller.getTabItems())
            } else {
                setItemsNoText(controller.getTabItems())
            }
            setSelectedTabListener(this@BaseHomeWPAct)
            currentItem = 0
        }

        if (!controller.isSwipeEnabled()) {
            tabBarView?.getLayoutParams()?.let { params ->
                params.height = ToastCompat.dpToPx(this, 64f)
            }
        }

        // The background is first set without a tab index; onTabSelected later passes the selected
        // index.
        controller.setBackground(tabBarView)
    }

}
