package com.weldeza.stepcount.wp

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.common.FileDao
import app.res2.IdRes2
import app.res2.ResourceIds
import app.core.base.ui.fragment.BaseFragment
import app.camera.result.config.CameraConfigFactory
import app.camera.result.config.ResultActivityProvider
import app.core.common.util.AppContext
import com.weldeza.bridge.home.ResultType
import org.trade.template.tools.ToolsBoxManage

/**
 * 扫描首页：各入口分别打开对应类型的识别结果页或工具页面。
 */
class ScanHomeFragment : BaseFragment() {

    private companion object {

        fun scanRedWine(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_RED_WINE))
        }

        fun scanQrCode(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_QR_CODE))
        }

        fun scanCar(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_CAR))
        }

        fun openSpirit(view: View) {
            ToolsBoxManage.goSpiritActivity(view.context)
        }

        fun openProtractor(host: ScanHomeFragment, view: View) {
            host.checkPermissions(emptyArray()) {
                ToolsBoxManage.goProtractorActivity(view.context)
            }
        }

        fun scanLogo(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_LOGO))
        }

        // 仅在全部权限都已授予时执行回调
        fun onPermissionResult(onGranted: () -> Unit, granted: List<String>, all: Boolean) {
            if (all) onGranted()
        }

        fun scanCommon(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_COMMON))
        }

        fun scanVegetables(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_VEGETABLES))
        }

        fun scanMultipleBody(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_MULTIPLE_BODY))
        }

        fun scanAnimal(view: View) {
            AppContext.getInstance(ResultActivityProvider::class.java)
                .openResult(view.context, CameraConfigFactory.create(ResultType.TYPE_ANIMAL))
        }

        fun openGuaHua(host: ScanHomeFragment, view: View) {
            host.checkPermissions(emptyArray()) {
                ToolsBoxManage.goGuaHuaActivity(view.context)
            }
        }
    }

    override fun getApplication() = IdRes2.scanHome

    override fun initData(bundle: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    fun checkPermissions(permissions: Array<String>, callback: () -> Unit) {
        val request = FileDao.of(this)
        request.withPermissions(*emptyArray<Array<String>>())
        request.withListener { granted, all -> onPermissionResult(callback, granted, all) }
    }

    fun setupClickListeners() {
        requireView().findViewById<LinearLayout>(ResourceIds.spiritId).setOnClickListener { openSpirit(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.protractorId).setOnClickListener { openProtractor(this, it) }
        requireView().findViewById<LinearLayout>(ResourceIds.guaHuaId).setOnClickListener { openGuaHua(this, it) }

        requireView().findViewById<ConstraintLayout>(ResourceIds.firstLaunchId).setOnClickListener { scanCommon(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.vegetablesId).setOnClickListener { scanVegetables(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.redWineId).setOnClickListener { scanRedWine(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.qrCodeId).setOnClickListener { scanQrCode(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.channelId).setOnClickListener { scanCar(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.backupHostId).setOnClickListener { scanLogo(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.multipleBodyId).setOnClickListener { scanMultipleBody(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.animalId).setOnClickListener { scanAnimal(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
