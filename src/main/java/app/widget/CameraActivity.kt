package app.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.analytics.params.keys.StringDecoder
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.camera.CameraFragment

/**
 * 相机: takes a photo or picks one from the album (CameraFragment), then hands it to ImageCropActivity with the
 * camera config it was opened with.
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
        setContentView(R.layout.activity_camera)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.camera_container, CameraFragment()).commit()
        }
    }

    // The crop screen reads the photo from the intent's data and the config from the extra.
    fun openCrop(uri: Uri) {
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.data = uri
        intent.putExtra(StringDecoder.decode(""), cameraConfig)
        startActivity(intent)
        finish()
    }
}
