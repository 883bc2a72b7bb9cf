package com.weldeza.stepcount.wp

import android.content.Intent
import android.os.Bundle
import app.lib.base.config.FeatureFlags
import app.lib.base.res.LayoutIds
import app.res2.PrefsHolder
import app.res2.ResourceIds
import app.lib.base.res.StringIds
import app.res2.TabController
import app.res2.TabControllerImpl
import app.util.ResourceToast
import app.lib.base.ui.metrics.DisplayUtils
import app.ui.SecureActivity
import app.ui.pager.switcher.FragmentSwitcher
import app.analytics.params.keys.StringDecoder
import app.lib.common.AccessibilityAppScanner
import app.page.activity.ActivityStack
import app.page.observer.PageState
import app.lib.common.util.ServiceLocator
import com.dalreto.core.impl.DeviceIdUtils
import app.widget.TabBarView

abstract class BaseHomeWPAct : SecureActivity(), TabBarView.OnTabSelectedListener {

    lateinit var switcher: FragmentSwitcher
    var tabBarView: TabBarView? = null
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
        setContentView(LayoutIds.activityLayout)
        initBottomBar()
        PrefsHolder.store.setFlag(false)
        val pageState = ServiceLocator.get(PageState::class.java)
        val source = StringDecoder.decode(
            if (pageState.isEmpty()) ""
            else if (FeatureFlags.isEnabled()) ""
            else if (!pageState.isReady()) "" else ""
        )
        val label = if (pageState.isActive()) {
            StringDecoder.decode("")
        } else if (!pageState.isPaused()) {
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
        setIntent(intent)
        handleIntent(getIntent())
    }

    override fun onBackPressed() {
        ActivityStack.getInstance().schedule {
            ResourceToast.show(this, StringIds.exitHint, 0)
        }
    }

    override fun onTabSelected(index: Int) {
        switcher.selectTab(index)
        config?.onTabSelected(tabBarView, index)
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
            if (tabBarView != null && tabBarView?.getCurrentItem() == targetTab) {
                return
            }

            switcher.selectTab(targetTab)
            tabBarView?.currentItem = targetTab
        }
    }
    fun handleIntent(intent: Intent) {
        val extras = intent.extras
        val tab = extras?.getInt(StringDecoder.decode(""), -1) ?: -1
        val target = extras?.getInt(StringDecoder.decode(""), -1) ?: -1
        val flags = extras?.getInt(StringDecoder.decode(""), 16)
            ?: 16
        selectTab(tab, target, flags)
    }

    fun initBottomBar() {
        val controller: TabController = config ?: TabControllerImpl().also { config = it }

        switcher = FragmentSwitcher(
            activity = this,
            containerViewId = ResourceIds.containerId,
            tabs = controller.getTabs()
        ).apply {
            setFragmentProvider { index -> controller.getFragment(index) }
            selectTab(0)
        }

        tabBarView = (findViewById<TabBarView>(ResourceIds.tabBarId))?.apply {
            if (controller.hasText()) {
                setItems(controller.getItems())
            } else {
                setItemsNoText(controller.getItems())
            }
            setSelectedTabListener(this@BaseHomeWPAct)
            currentItem = 0
        }

        if (!controller.hasText()) {
            tabBarView?.getLayoutParams()?.let { params ->
                params.height = DisplayUtils.dpToPx(this, 64f)
            }
        }

        controller.bind(tabBarView)
    }

}
