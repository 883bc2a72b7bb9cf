/*
 * Builds the scan home screen: once its view exists, it binds click handlers to layout entries,
 * and each handler opens either a recognition result screen for one ResultType or a tool screen.
 * Result screens are started through a ResultActivityProvider fetched from ServiceLocator, with a
 * camera config built by CameraConfigFactory for that type. The protractor and GuaHua entries
 * first request the camera permission through checkPermissions, and open only when
 * onPermissionResult sees every permission granted.
 */
package com.weldeza.stepcount.wp

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.res2.IdRes2
import app.res2.ResourceIds
import app.ui.lazy.PreloadFragment
import app.camera.result.config.CameraConfigFactory
import app.camera.result.config.ResultActivityProvider
import app.ads.di.ServiceLocator
import app.analytics.params.keys.StringDecoder
import com.weldeza.bridge.home.ResultType
import com.hjq.permissions.XXPermissions
import org.trade.template.tools.ToolsBoxManage

/**
 * 扫描首页：各入口分别打开对应类型的识别结果页或工具页面。
 */
class ScanHomeFragment : PreloadFragment() {

    /**
     * The handlers keep no state and take their Context from the clicked view, so the ones that
     * need the fragment receive it as a host argument.
     */
    private companion object {

        /**
         * Every scan handler has the same shape: fetch the provider, build a config for a single
         * ResultType, and launch. A new type means copying this shape and binding it in
         * setupClickListeners.
         */
        fun scanRedWine(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_RED_WINE), StringDecoder.decode(""))
        }

        fun scanQrCode(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_QR_CODE), StringDecoder.decode(""))
        }

        fun scanCar(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_CAR), StringDecoder.decode(""))
        }

        fun openSpirit(view: View) {
            ToolsBoxManage.goSpiritActivity(view.context)
        }

        /**
         * The camera permission is requested on the host fragment before the protractor screen
         * opens; if it is denied, the click does nothing.
         */
        fun openProtractor(host: ScanHomeFragment, view: View) {
            host.checkPermissions(arrayOf(Manifest.permission.CAMERA)) {
                ToolsBoxManage.goProtractorActivity(view.context)
            }
        }

        fun scanLogo(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_LOGO), StringDecoder.decode(""))
        }

        // 仅在全部权限都已授予时执行回调
        fun onPermissionResult(onGranted: () -> Unit, granted: List<String>, all: Boolean) {
            if (all) onGranted()
        }

        fun scanCommon(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_COMMON), StringDecoder.decode(""))
        }

        fun scanVegetables(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_VEGETABLES), StringDecoder.decode(""))
        }

        fun scanMultipleBody(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_MULTIPLE_BODY), StringDecoder.decode(""))
        }

        fun scanAnimal(view: View) {
            ServiceLocator.INSTANCE.get(ResultActivityProvider::class.java)
                .launch(view.context, CameraConfigFactory.create(ResultType.TYPE_ANIMAL), StringDecoder.decode(""))
        }

        fun openGuaHua(host: ScanHomeFragment, view: View) {
            host.checkPermissions(arrayOf(Manifest.permission.CAMERA)) {
                ToolsBoxManage.goGuaHuaActivity(view.context)
            }
        }
    }

    override fun getApplication() = IdRes2.scanHome

    override fun initView(bundle: Bundle?) {
    }

    /**
     * setupClickListeners uses requireView(), which throws while the fragment has no view, so
     * binding happens here after super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * The result of the XXPermissions request goes to onPermissionResult, which decides whether
     * callback runs.
     */
    fun checkPermissions(permissions: Array<String>, callback: () -> Unit) {
        val request = XXPermissions.with(this)
        request.permission(*permissions)
        request.request { granted, all -> onPermissionResult(callback, granted, all) }
    }

    /**
     * Each lookup uses a safe call, so a layout that lacks one of these ids leaves that entry
     * unbound instead of failing.
     */
    fun setupClickListeners() {
        requireView().findViewById<LinearLayout>(ResourceIds.spiritId)?.setOnClickListener { openSpirit(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.protractorId)?.setOnClickListener { openProtractor(this, it) }
        requireView().findViewById<LinearLayout>(ResourceIds.guaHuaId)?.setOnClickListener { openGuaHua(this, it) }

        // This container is a ConstraintLayout, unlike the LinearLayout entries, and it opens the
        // common recognition type.
        requireView().findViewById<ConstraintLayout>(ResourceIds.firstLaunchId)?.setOnClickListener { scanCommon(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.vegetablesId)?.setOnClickListener { scanVegetables(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.redWineId)?.setOnClickListener { scanRedWine(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.qrCodeId)?.setOnClickListener { scanQrCode(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.channelId)?.setOnClickListener { scanCar(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.backupHostId)?.setOnClickListener { scanLogo(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.multipleBodyId)?.setOnClickListener { scanMultipleBody(it) }
        requireView().findViewById<LinearLayout>(ResourceIds.animalId)?.setOnClickListener { scanAnimal(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
