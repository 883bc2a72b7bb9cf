/*
 * Drives a home screen: once the view exists, it wires five icon buttons and two MenuGridView
 * lists to handlers that open tool activities or a camera screen. Views are fetched through a
 * per-id cache that onDestroyView empties, so a lookup never returns a view from an earlier
 * hierarchy. Tools that need hardware go through runAction, which hands the action to an
 * XXPermissions request as its callback. Items of the first list pass through startResult, which
 * runs the camera launch only for VIP users and otherwise opens VipManager's target activity.
 * Non-VIP users also get the welfare dialog each time the page becomes visible.
 */
package com.weldeza.stepcount.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.network.upload.AppResourceIds
import app.core.base.support.CacheLogger
import app.network.upload.LayoutRes2
import app.ui.dialog.SharedPrefs
import app.ui.lazy.LazyFragment
import app.analytics.params.keys.StringDecoder
import app.core.common.AccessibilityAppScanner
import app.ads.controller.AdCallback
import app.ads.controller.AdService
import app.camera.result.config.CameraConfigFactory
import app.camera.result.config.CameraRequest
import app.camera.result.config.ResultTitles
import app.ads.di.ServiceRegistry
import app.core.common.vip.VipManager
import com.hjq.permissions.XXPermissions
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager
import org.trade.template.tools.ToolsBoxManage
import app.widget.CameraActivity
import app.widget.MenuGridView

class HomeFragment : LazyFragment() {

    // Looks a view up by id once and keeps it until the view hierarchy is destroyed.
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // If the fragment has no view or the id isn't found, null is returned and nothing is
            // stored, so a later call tries again.
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        AccessibilityAppScanner.scanPage(StringDecoder.decode(""))
        // initViews runs here because findCachedView depends on view, which is only set once the
        // hierarchy has been created.
        initViews()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here stops findCachedView from handing out views of the destroyed
        // hierarchy after the view is recreated.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getApplication(): Int = LayoutRes2.home

    fun showWelfareDialog() {
        // Returns early unless PasteManager reports that ads are shown; context?.apply then skips
        // everything if the fragment is detached.
        if (!PasteManager.INSTANCE.isShowAd()) return
        context?.apply {
            // Visible ads are hidden before the VIP dialog opens; the first lambda given to
            // showDialog plays a reward video and the second an interstitial, both on the hosting
            // activity.
            ServiceRegistry.INSTANCE.get(AdService::class.java).hideAds()
            ServiceRegistry.INSTANCE.get(VipManager::class.java).showDialog(this, {
                ServiceRegistry.INSTANCE.get(AdService::class.java).showRewardVideo(activity, object : AdCallback() {

                    override fun onClose() {
                        super.onClose()
                    }
                })
            }, {
                ServiceRegistry.INSTANCE.get(AdService::class.java).showInterstitial(activity, object : AdCallback() {

                    override fun onClose() {
                        super.onClose()
                    }
                })
            })
            // The flush runs right after showDialog returns, not after either ad closes.
            CacheLogger.flush()
        }
    }

    // on resume too, as when the tab is shown again (LazyFragment calls onVisible only then)
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) onVisible()
    }

    override fun onVisible() {
        super.onVisible()
        // VIP users never see the welfare dialog; for everyone else it is shown on every onVisible
        // call, including the ones from onResume.
        if (!ServiceRegistry.INSTANCE.get(VipManager::class.java).isVip()) {
            showWelfareDialog()
        }
    }

    fun startResult(t: ResultType?, next: (() -> Unit)?) {
        // Both the VIP flag and the target class come from VipManager. For a non-VIP tap an Intent
        // to that class carries t as an extra and next is never invoked, so the caller's follow-up
        // runs only for VIP users.
        val isVip = ServiceRegistry.INSTANCE.get(VipManager::class.java).isVip()
        val c = ServiceRegistry.INSTANCE.get(VipManager::class.java).getTarget()
        if (isVip) {
            next?.invoke()
        } else {
            val intent = Intent(context, c).apply {
                putExtra(StringDecoder.decode(""), t)
            }
            context?.startActivity(intent)
        }

    }

    fun runAction(vararg per: String, action: () -> Unit) {
        // The vararg array is spread so that every permission joins the same request, with the
        // wrapped action as its callback.
        val per1 = LazyFragment.PermissionAction(action)
        val request = XXPermissions.with(this)
        request.permission(*per)
        request.request(per1)
    }

    fun initViews() {
        findCachedView(AppResourceIds.iconFirst)?.setOnClickListener { onSpiritClick(it) }
        findCachedView(AppResourceIds.iconSecond)?.setOnClickListener { onProtractorClick(this, it) }
        findCachedView(AppResourceIds.iconThird)?.setOnClickListener { onDecibelClick(this, it) }
        findCachedView(AppResourceIds.iconFourth)?.setOnClickListener { onGuaHuaClick(this, it) }
        findCachedView(AppResourceIds.iconFifth)?.setOnClickListener { onCommonClick(it) }
        // An empty ArrayList is given to setNewDataList, and the same list's click listener is
        // installed right after.
        arrayListOf<CameraRequest>().apply {
            (findCachedView(AppResourceIds.listFirst) as MenuGridView?)?.setNewDataList(this)
            //点击
            (findCachedView(AppResourceIds.listFirst) as MenuGridView?)?.setOnItemClickListener {
                val ct = it.resultPage.type
                openResult(this@HomeFragment, ct) {
                    // Returns from the lambda if the host activity is gone or finishing, because
                    // requireActivity and requireContext would throw once the fragment is
                    // detached.
                    if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return@openResult
                    AccessibilityAppScanner.scan(StringDecoder.decode("HVovVipFI1QQ") ,
                        psi = ResultTitles.getTitle(it.resultPage)
                    )
                    CameraActivity.launch(
                        requireActivity(),
                        CameraConfigFactory.create(it.resultPage.type),
                        StringDecoder.decode("nJPU2tSA")
                    )
                    SharedPrefs.put(requireContext(), StringDecoder.decode("E0ctXjhQLEY="), ResultTitles.getTitle(it.resultPage))
                }
                // This put sits outside the openResult lambda, so it runs on every tap, VIP or
                // not.
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
        arrayListOf<CameraRequest>().apply {
            (findCachedView(AppResourceIds.listSecond) as MenuGridView?)?.setNewDataList(this)
            //点击
            (findCachedView(AppResourceIds.listSecond) as MenuGridView?)?.setOnItemClickListener {
                // Unlike the first list, items here skip the VIP gate and launch the camera
                // directly, after the same activity check.
                if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return@setOnItemClickListener
                AccessibilityAppScanner.scan(StringDecoder.decode("") , psi = ResultTitles.getTitle(it.resultPage))
                CameraActivity.launch(requireActivity(),CameraConfigFactory.create(it.resultPage.type), StringDecoder.decode(""))
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), ResultTitles.getTitle(it.resultPage))
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""))
                // The value stored by the last of three prefs writes depends on whether the page
                // title equals a decoded string.
                val weightValue = if (ResultTitles.getTitle(it.resultPage) == StringDecoder.decode("")) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), weightValue)
            }
        }
    }

    /**
     * Handlers take the fragment as a parameter so they can call its runAction; onSpiritClick and
     * onCommonClick ask for no permission and open their screen at once.
     */
    companion object {
        fun onSpiritClick(view:View){
            AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
            ToolsBoxManage.goSpiritActivity(view.context)
        }

        fun onProtractorClick(home:HomeFragment,view:View){
            home.apply {
                AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
                // The protractor tool needs CAMERA, so its launch is put into runAction's
                // permission callback.
                runAction(Manifest.permission.CAMERA) {
                    ToolsBoxManage.goProtractorActivity(view.context)
                }
            }
        }

        fun openResult(home:HomeFragment,t: ResultType, next: () -> Unit){
            home.startResult(t,next)
        }

        fun runIf(next: () -> Unit,grantedList: List<Any>?,allGranted: Boolean) {
            // grantedList is ignored; next runs only when allGranted is true.
            if (allGranted) next()
        }

        fun onGuaHuaClick(home:HomeFragment,view:View){
            home.apply {
                AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
                runAction(Manifest.permission.CAMERA) {
                    ToolsBoxManage.goGuaHuaActivity(view.context)
                }
            }
        }

        fun onCommonClick(view:View){
            // Opens the camera with a config built for ResultType.TYPE_COMMON, with no permission
            // request and no VIP gate.
            CameraActivity.launch(view.context,CameraConfigFactory.create(ResultType.TYPE_COMMON), StringDecoder.decode(""))
        }

        fun onDecibelClick(home:HomeFragment,view:View){
            home.apply {
                AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
                // RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are asked for together in one request
                // before the decibel screen opens.
                runAction(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    ToolsBoxManage.goDecibelActivity(view.context)
                }
            }
        }
    }
}
