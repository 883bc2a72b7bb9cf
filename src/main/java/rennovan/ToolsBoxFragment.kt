package rennovan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.soundmeter.ScrollLayoutBinding
import org.trade.template.tools.ToolsBoxManage
import app.ui.kit.base.BindingFragment
import app.ui.kit.res.ToastCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Fragment that maps five image tiles in its inflated layout to tool screens. The camera and audio
 * tools are gated behind a runtime permission request before navigating.
 */
class ToolsBoxFragment : BindingFragment<ViewBinding>() {

    /**
     * Needs CAMERA. Navigation happens inside the permission callback, so it runs later and only
     * if the grant succeeds.
     */
    fun onGuaHuaClick(view: View) {
        // If the fragment is detached and context is null, the click does nothing.
        context?.let {
            requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                { ToolsBoxManage.goGuaHuaActivity(it) }
            )
        }
    }

    fun onProtractorClick(view: View) {
        context?.let {
            requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                { ToolsBoxManage.goProtractorActivity(it) }
            )
        }
    }

    /**
     * The spirit and ruler tools launch directly, with no permission request.
     */
    fun onSpiritClick(view: View) {
        context?.let { ToolsBoxManage.goSpiritActivity(it) }
    }

    /**
     * Asks for audio recording and external storage in one request, and both must be granted
     * because the callback checks allGranted.
     */
    fun onDecibelClick(view: View) {
        context?.let {
            requestPermission(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                { ToolsBoxManage.goDecibelActivity(it) }
            )
        }
    }

    fun onRulerClick(view: View) {
        context?.let { ToolsBoxManage.goRulerActivity(it) }
    }

    // Runs the callback only when every requested permission was granted; otherwise shows a toast.
    fun requestPermission(permissions: Array<String>, callback: () -> Unit) {
        // Captured once here, so the denial toast gets a non-null context even though the result
        // callback arrives asynchronously.
        val context = context ?: return
        XXPermissions.with(this).apply {
            permission(*permissions)
            request(object : OnPermissionCallback {
                override fun onGranted(list: List<String>, allGranted: Boolean) {
                    // On a partial grant, allGranted is false and nothing runs here.
                    if (allGranted)
                        callback()
                }

                override fun onDenied(list: List<String>, permanently: Boolean) {
                    // Keeps the library's default denial handling before showing the toast.
                    super.onDenied(list, permanently)
                    ToastCompat.show(context, "您需要该权限,否则您将无法使用该功能", 1)
                }
            })
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewBinding = ScrollLayoutBinding.inflate(inflater, group, false)

    override fun bindBinding(binding: ViewBinding, bundle: Bundle?) {
        // This cast holds because inflateBinding always returns a ScrollLayoutBinding.
        binding as ScrollLayoutBinding
        binding.apply {
            // Tile-to-tool mapping: first is spirit, second decibel, third GuaHua, fourth
            // protractor and fifth ruler.
            fourthImage.setOnClickListener { onProtractorClick(it) }
            fifthImage.setOnClickListener { onRulerClick(it) }
            firstImage.setOnClickListener { onSpiritClick(it) }
            secondImage.setOnClickListener { onDecibelClick(it) }
            thirdImage.setOnClickListener { onGuaHuaClick(it) }
        }
    }
}
