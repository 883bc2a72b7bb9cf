package com.weldeza.stepcount.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.base.support.AppInfo
import app.network.upload.AppResourceIds
import app.core.base.support.CacheLogger
import app.network.upload.LayoutRes2
import app.ui.dialog.SharedPrefs
import app.core.base.ui.support.BaseFragment
import app.analytics.params.keys.StringDecoder
import app.core.common.AccessibilityAppScanner
import app.ads.controller.AdCallback
import app.ads.controller.AdService
import app.camera.result.config.CameraConfigFactory
import app.core.common.tools.CameraItem
import app.camera.result.config.ResultTitles
import app.ads.di.DialogType
import app.core.common.vip.VipManager
import app.tools.common.FileDao
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager
import org.trade.template.tools.ToolsBoxManage
import app.widget.CameraActivity
import app.widget.MenuGridView

class HomeFragment : BaseFragment() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks a view up by id once and keeps it until the view hierarchy is destroyed.
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        AccessibilityAppScanner.scanPage(StringDecoder.decode(""))
        initViews()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun layoutId(): Int = LayoutRes2.home

    fun showWelfareDialog() {
        if (!PasteManager.isShowAd()) return
        context?.apply {
            DialogType.get<AdService>().hideAds()
            DialogType.get<VipManager>().showDialog(this, {
                DialogType.get<AdService>().showAd(activity, object : AdCallback() {

                    override fun onClose() {
                        super.onClose()
                    }
                })
            }, {
                DialogType.get<AdService>().showFullScreenAd(activity, object : AdCallback() {

                    override fun onClose() {
                        super.onClose()
                    }
                })
            })
            CacheLogger.flush()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        if (!DialogType.get<VipManager>().isVip()) {
            showWelfareDialog()
        }
    }

    fun startResult(t: ResultType?, next: (() -> Unit)?) {
        val isVip = DialogType.get<VipManager>().isVip()
        val c = DialogType.get<VipManager>().getTarget()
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
        val per1 = AppInfo(action)
        val request = FileDao.get(this)
        request.request(*per)
        request.request(per1)
    }

    fun initViews() {
        findCachedView(AppResourceIds.iconFirst)?.setOnClickListener { onSpiritClick(it) }
        findCachedView(AppResourceIds.iconSecond)?.setOnClickListener { onProtractorClick(this, it) }
        findCachedView(AppResourceIds.iconThird)?.setOnClickListener { onDecibelClick(this, it) }
        findCachedView(AppResourceIds.iconFourth)?.setOnClickListener { onGuaHuaClick(this, it) }
        findCachedView(AppResourceIds.iconFifth)?.setOnClickListener { onCommonClick(it) }
        arrayListOf<CameraItem>().apply {
            (findCachedView(AppResourceIds.listFirst) as MenuGridView?)?.setNewDataList(this)
            //点击
            (findCachedView(AppResourceIds.listFirst) as MenuGridView?)?.setOnItemClickListener {
                val ct = it.resultPage.type
                openResult(this@HomeFragment, ct) {
                    if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return@openResult
                    AccessibilityAppScanner.scan(StringDecoder.decode("HVovVipFI1QQ") ,
                        psi = ResultTitles.get(it.resultPage)
                    )
                    CameraActivity.launch(
                        requireActivity(),
                        CameraConfigFactory.create(it.resultPage.type),
                        StringDecoder.decode("nJPU2tSA")
                    )
                    SharedPrefs.put(requireContext(), StringDecoder.decode("E0ctXjhQLEY="), ResultTitles.get(it.resultPage))
                }
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
        arrayListOf<CameraItem>().apply {
            (findCachedView(AppResourceIds.listSecond) as MenuGridView?)?.setNewDataList(this)
            //点击
            (findCachedView(AppResourceIds.listSecond) as MenuGridView?)?.setOnItemClickListener {
                if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return@setOnItemClickListener
                AccessibilityAppScanner.scan(StringDecoder.decode("") , psi = ResultTitles.get(it.resultPage))
                CameraActivity.launch(requireActivity(),CameraConfigFactory.create(it.resultPage.type), StringDecoder.decode(""))
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), ResultTitles.get(it.resultPage))
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""))
                val weightValue = if (ResultTitles.get(it.resultPage) == StringDecoder.decode("")) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
                SharedPrefs.put(requireContext(), StringDecoder.decode(""), weightValue)
            }
        }
    }

    companion object {
        fun onSpiritClick(view:View){
            AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
            ToolsBoxManage.goSpiritActivity(view.context)
        }

        fun onProtractorClick(home:HomeFragment,view:View){
            home.apply {
                AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
                runAction{
                    ToolsBoxManage.goProtractorActivity(view.context)
                }
            }
        }

        fun openResult(home:HomeFragment,t: ResultType, next: () -> Unit){
            home.startResult(t,next)
        }

        fun runIf(next: () -> Unit,grantedList: List<Any>?,allGranted: Boolean) {
            if (allGranted) next()
        }

        fun onGuaHuaClick(home:HomeFragment,view:View){
            home.apply {
                AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
                runAction{
                    ToolsBoxManage.goGuaHuaActivity(view.context)
                }
            }
        }

        fun onCommonClick(view:View){
            CameraActivity.launch(view.context,CameraConfigFactory.create(ResultType.TYPE_COMMON), StringDecoder.decode(""))
        }

        fun onDecibelClick(home:HomeFragment,view:View){
            home.apply {
                AccessibilityAppScanner.scan(StringDecoder.decode(""), psi = StringDecoder.decode(""))
                runAction{
                    ToolsBoxManage.goDecibelActivity(view.context)
                }
            }
        }
    }
}
