/*
 * Drives a profile screen: it attaches click handlers to views in its layout, fills a menu grid
 * and redraws a user header from AccountManager state. Views are found through a cache that is
 * emptied in onDestroyView. refreshUi runs when the view is created, on every resume, when the
 * view model's wechatBound value becomes true, and after a logout succeeds. The click handlers sit
 * in the companion object and take the fragment as self. Menu items go through openResult, which
 * runs the action for VIP users and otherwise opens a target activity.
 */
package com.weldeza.stepcount.mine.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import pages.LoginActivity
import app.widget.MenuGridView
import app.widget.MineRecordActivity
import app.widget.VipActivity
import app.widget.VipWebActivity

import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.config.legacy.AppContext as AppInfo
import core.base.lifecycle.livedata.observe
import core.base.lifecycle.viewmodel.DaoHolder
import app.analytics.events.Logger
import app.core.common.vip.VipManager
import app.ads.di.ServiceRegistry
import app.ads.di.ServiceLocator
import app.camera.result.config.CameraRequest
import app.camera.result.config.ResultActivityProvider
import core.base.service.result.ResultPageEvents
import app.camera.result.config.ResultTitles
import app.ads.analytics.LinkOpener
import app.ui.lazy.PreloadFragment
import app.http.client.util.ColorIds
import app.http.client.util.LayoutIds
import app.http.client.util.PrefsHolder
import app.http.client.util.StringIds
import app.http.client.util.ViewIds
import core.base.ui.main.account.AccountManager
import core.base.ui.main.account.RequestCallback
import core.base.ui.main.dialog.InfoDialog
import app.util.ToastDisplay
import app.analytics.params.keys.StringDecoder
import app.resources.ShareUtil

class MineFragment : PreloadFragment() {

    /**
     * Holds views by id for getViewFromId. Entries are only valid for the current view hierarchy,
     * so the map is cleared when that hierarchy is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Built lazily through the DaoHolder factory. The first access must come after attach, because
     * requireContext throws when the fragment has no context.
     */
    private val viewModel: MineViewModel by viewModels {
        DaoHolder.factory(requireContext())
    }

    /**
     * Decoded once per fragment instance. It is the first argument of every Logger call in this
     * class and is also what viewModelTarget returns.
     */
    private val dummy = StringDecoder.decode("")

    // Looks a view up under the fragment's root view and caches what it finds
    fun getViewFromId(id: Int): View? {
        // A cache hit skips the hierarchy search. A failed lookup is not cached, so a missing id
        // is searched for again on each call.
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        // Gives null when the fragment has no view yet or no longer has one, or when the id is
        // absent from the layout.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views here means a recreated view never receives views from the
        // destroyed hierarchy.
        clearFindViewByIdCache()
    }

    override fun onResume() {
        super.onResume()
        // Redrawing on each resume shows login or VIP changes made while other activities were in
        // front.
        refreshUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log(dummy)

        (getViewFromId(ViewIds.tvRecord) as TextView).setOnClickListener { onRecordClick(this, it) }
        (getViewFromId(ViewIds.rlVip) as RelativeLayout?)?.setOnClickListener { onAboutClick(this, it) }
        (getViewFromId(ViewIds.ivLogin) as ImageView?)?.setOnClickListener { onLoginClick(it) }
        (getViewFromId(ViewIds.tvUserName) as TextView?)?.setOnClickListener { onOpenTest(this, it) }
        (getViewFromId(ViewIds.rlPrivacy) as RelativeLayout?)?.setOnClickListener { onPrivacyClick(this, it) }
        (getViewFromId(ViewIds.rlAgreement) as RelativeLayout?)?.setOnClickListener { onAgreementClick(this, it) }
        (getViewFromId(ViewIds.rlShare) as RelativeLayout?)?.setOnClickListener { onShareClick(this, it) }
        (getViewFromId(ViewIds.rlVipWeb) as RelativeLayout).setOnClickListener { onVipClick(this, it) }
        (getViewFromId(ViewIds.tvAppInfo) as TextView?)?.setText(
            AppInfo.getFreeMemory().toString()
        )
        (getViewFromId(ViewIds.tvInfo) as TextView?)?.setOnClickListener { onInfoClick(this, it) }
        // The grid is given an empty list, so it starts with no items, but the item click listener
        // is still registered.
        val ads = arrayListOf<CameraRequest>()
        (getViewFromId(ViewIds.menuGrid) as MenuGridView?)?.setNewDataList(ads)
        (getViewFromId(ViewIds.menuGrid) as MenuGridView?)?.setOnItemClickListener { config ->
            openResult(config.resultPage.type) {
                // Skips the work when the fragment has no activity or the activity is going away.
                // requireActivity below would throw on a detached fragment.
                if (activity != null && activity?.isDestroyed != true && activity?.isFinishing != true) {
                    Logger.logClick(viewModelTarget(), ResultPageEvents.eventName(config.resultPage))
                    // The provider is looked up at click time and launches the result screen for
                    // the tapped config.
                    val provider = ServiceRegistry.INSTANCE.get(ResultActivityProvider::class.java)
                    val activity = requireActivity()
                    provider.launch(activity,
                        config,
                        StringDecoder.decode("k73T1O+x"))
                }
            }
        }
        (getViewFromId(ViewIds.tvLogout) as TextView?)?.setOnClickListener {
            onRefreshClick(this, it)
        }

        // Draws the header once before observeData subscribes, so the screen is filled even if
        // wechatBound never changes.
        refreshUi()

        observeData()
    }

    private fun viewModelTarget(): String {
        return dummy
    }

    fun observeData() {
        // Only a true value refreshes the header. False values are ignored.
        observe(viewModel.wechatBound) { loaded ->
            if (loaded) {
                onLoaded(this)
            }
        }
    }

    /**
     * Chooses by VipManager.isVip: when true, onSuccess runs at once, and a null callback means
     * nothing happens; when false, the class from getTarget is started with resultType as an
     * extra. The local isDebuggable holds the isVip result.
     */
    fun openResult(resultType: ResultType, onSuccess: (() -> Unit)?) {
        val isDebuggable = ServiceRegistry.INSTANCE.get(VipManager::class.java).isVip()
        val clazz = ServiceRegistry.INSTANCE.get(VipManager::class.java).getTarget()
        if (isDebuggable) {
            onSuccess?.invoke()
        } else {
            val intent = Intent(context, clazz)
            intent.putExtra(StringDecoder.decode(""), resultType)
            context?.startActivity(intent)
        }
    }

    fun refreshUi() {
        // Branch order matters. The VIP branch is checked only when the user is not logged in, and
        // the last branch handles everyone else.
        if (AccountManager.isLogin()) {
            (getViewFromId(ViewIds.tvUserName) as TextView?)?.setText(StringDecoder.decode(""))
            (getViewFromId(ViewIds.tvUserName) as TextView?)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.colorId
                )
            )
            (getViewFromId(ViewIds.tvUserDesc) as TextView?)?.setText(StringDecoder.decode(""))
            (getViewFromId(ViewIds.ivLogin) as ImageView?)?.visibility = View.GONE
            (getViewFromId(ViewIds.tvUserDesc) as TextView).visibility = View.GONE
        } else if (AccountManager.isVip()) {
            // A stored value of 0 means there is no expiry to show. In that case the name and
            // description keep their text, but the description and login icon are still hidden.
            val expireTime = PrefsHolder.prefs.getPrimary()
            if (expireTime != 0L) {
                // The stored value is treated as epoch milliseconds for Date and formatted with
                // the fixed Locale.CHINA rather than the device locale.
                val expTime = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(
                    Date(expireTime)
                )
                (getViewFromId(ViewIds.tvUserName) as TextView?)?.setText(StringDecoder.decode("") + expTime)
                (getViewFromId(ViewIds.tvUserDesc) as TextView?)?.setText(StringDecoder.decode(""))
                (getViewFromId(ViewIds.tvUserName) as TextView?)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.colorId
                    )
                )
            }
            (getViewFromId(ViewIds.tvUserDesc) as TextView).visibility = View.GONE
            (getViewFromId(ViewIds.ivLogin) as ImageView?)?.visibility = View.GONE
        } else {
            (getViewFromId(ViewIds.tvUserName) as TextView).setText("")
            (getViewFromId(ViewIds.tvUserDesc) as TextView?)?.setText(StringDecoder.decode(""))
        }
    }

    /**
     * Supplies the layout resource id as the result of the base class's getApplication override.
     */
    override fun getApplication(): Int {
        return LayoutIds.fragmentMine
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Left empty; all view setup happens in onViewCreated.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun onRecordClick(self: MineFragment, view: View) {
            val context = self.context
            // Starting the activity needs an attached context, but the click is logged either way.
            if (context != null) {
                self.startActivity(Intent(context, MineRecordActivity::class.java))
            }
            Logger.logClick(self.dummy, StringDecoder.decode(""))
        }

        @JvmStatic
        fun onAboutClick(self: MineFragment, view: View) {
            val context = self.context
            if (context != null) {
                val intent = VipActivity.getIntent(context)
                self.startActivity(intent)
            }
        }

        @JvmStatic
        fun onLoginClick(view: View) {
            // Taps are ignored while the user is logged in.
            if (!AccountManager.isLogin()) {
                LoginActivity.start(view.context, StringDecoder.decode(""))
            }
        }

        @JvmStatic
        fun onOpenTest(self: MineFragment, view: View) {
            val activity = self.activity
            // The bind result arrives through wechatBound, which observeData watches to refresh
            // the header.
            if (activity != null && !AccountManager.isSignedIn()) {
                self.viewModel.bindWechat(activity)
            }
        }

        @JvmStatic
        fun onPrivacyClick(self: MineFragment, view: View) {
            // LinkOpener comes from ServiceLocator, not ServiceRegistry. The title is a string
            // resource and the link comes from PasteManager.
            ServiceLocator.INSTANCE.get(LinkOpener::class.java).open(
                view.context,
                self.getString(StringIds.privacyPolicy),
                PasteManager.INSTANCE.privacyAgreement
            )
        }

        @JvmStatic
        fun onAgreementClick(self: MineFragment, view: View) {
            ServiceLocator.INSTANCE.get(LinkOpener::class.java).open(
                view.context,
                self.getString(StringIds.userAgreement),
                PasteManager.INSTANCE.userAgreement
            )
        }

        @JvmStatic
        fun onShareClick(self: MineFragment, view: View) {
            // requireActivity throws if the fragment is detached when the click arrives.
            ShareUtil.share(self.requireActivity())
        }

        @JvmStatic
        fun onInfoClick(self: MineFragment, view: View) {
            val context = self.context
            if (context != null) {
                InfoDialog(context).show()
            }
            Logger.logClick(self.dummy, StringDecoder.decode(""))
        }

        @JvmStatic
        fun onRefreshClick(self: MineFragment, view: View) {
            // Only onSuccess does anything. Start, finish and error callbacks are empty, so a
            // failed logout leaves the header unchanged.
            val callback: RequestCallback = object : RequestCallback {
                override fun onSuccess(message: String?) {
                    // The context is checked again because the callback can run after the fragment
                    // has been detached.
                    val context = self.context
                    if (context != null) {
                        ToastDisplay.show(context, StringDecoder.decode(""))
                        onLoaded(self)
                    }
                }

                override fun onStart() {

                }

                override fun onFinish() {

                }

                override fun onError(code: Int?, message: String?) {

                }
            }
            // The logout uses the tapped view's context. The click is logged straight after the
            // call, without waiting for the result.
            AccountManager.logout(view.context, callback)
            Logger.logClick(self.dummy, StringDecoder.decode(""))
        }

        @JvmStatic
        fun onLoaded(self: MineFragment) {
            // Shared by the wechatBound observer and the logout callback.
            self.refreshUi()
        }

        @JvmStatic
        fun onVipClick(self: MineFragment, view: View) {
            val context = self.context
            if (context != null) {
                // Opens VipWebActivity directly with a plain Intent, whereas onAboutClick builds
                // its intent through VipActivity.getIntent.
                val intent = Intent(context, VipWebActivity::class.java)
                self.startActivity(intent)
            }
        }
    }
}
