package app.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.R
import app.ads.di.AbstractConverter
import app.ads.di.ServiceRegistry
import app.analytics.params.keys.StringDecoder
import app.camera.result.config.ImageCache
import app.ui.popup.analysis.ImageAnalyzer
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.camera.CameraFragment

/**
 * 相机: takes a photo or picks one from the album (CameraFragment), then hands it to ImageCropActivity with the
 * camera config it was opened with. In QR mode (config.isScanQrCodeMode) the camera's frames go through ImageAnalyzer
 * and the first code found opens the config's result page, which shows its value (ImageCache's caption).
 */
class CameraActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, config: CameraConfig, src: String) {
            val intent = Intent(context, CameraActivity::class.java)
            // Source and config share one key (a blanked hidden string); the config goes last, as it is read back.
            intent.putExtra(StringDecoder.decode(""), src)
            intent.putExtra(StringDecoder.decode(""), config)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    val cameraConfig: CameraConfig?
        get() = intent.getSerializableExtra(StringDecoder.decode("")) as? CameraConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (cameraConfig?.isScanQrCodeMode == true) {
            setContentView(R.layout.activity_camera_qr)
            qrAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), qrAnalyzer)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                bindCamera()
            } else {
                cameraPermission.launch(Manifest.permission.CAMERA)
            }
            return
        }
        setContentView(R.layout.activity_camera)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.camera_container, CameraFragment()).commit()
        }
    }

    // The photo goes into the recognition history; the crop screen reads it from the intent's data and the config from the extra.
    fun openCrop(uri: Uri) {
        ServiceRegistry.INSTANCE.get(AbstractConverter::class.java).isAddDataByRoom(this, uri.toString())
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.data = uri
        intent.putExtra(StringDecoder.decode(""), cameraConfig)
        startActivity(intent)
        finish()
    }

    val qrAnalysis: ImageAnalysis by lazy {
        ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
    }

    // The scanner closes itself after its first result, so only the first code opens the result page.
    val qrAnalyzer by lazy { ImageAnalyzer { barcodes, _, _ -> openQrResult(barcodes.first().rawValue ?: "") } }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) bindCamera() else finish()
    }

    private fun bindCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            // No usable camera (or CameraX failing to start) leaves the scan screen without frames.
            runCatching {
                val preview = Preview.Builder().build()
                preview.surfaceProvider = findViewById<PreviewView>(R.id.qr_preview)!!.surfaceProvider
                future.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, qrAnalysis)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    fun openQrResult(value: String) {
        ImageCache.INSTANCE.setCaption(value)
        val intent = Intent(this, cameraConfig!!.resultPage.resultAct!!)
        intent.putExtra(StringDecoder.decode(""), cameraConfig)
        startActivity(intent)
        finish()
    }
}
