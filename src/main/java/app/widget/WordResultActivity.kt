package app.widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.camera.result.config.ImageCache
import app.network.upload.AppResourceIds
import app.network.upload.core.http.AppContext
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.WordResultEntity

/**
 * 文字识别结果: the recognised lines of the photo; copy opens CopyTextActivity with them.
 */
open class WordResultActivity : CommonResultActivity() {

    override fun getLayoutId(): Int = R.layout.activity_word_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(AppResourceIds.titleText).text = cameraConfigs?.title
        findViewById<ImageView>(AppResourceIds.previewImage).setImageBitmap(ImageCache.getBitmap())
        findViewById<View>(AppResourceIds.backButton).setOnClickListener { finish() }
        findViewById<View>(AppResourceIds.copyButton).setOnClickListener {
            startActivity(Intent(this, CopyTextActivity::class.java))
        }
    }

    // The text shown for the server's answer, or null when it holds none.
    open fun textOf(json: String): String? =
        AppContext.fromJson(json, WordResultEntity::class.java).words_result
            ?.mapNotNull { it.words }?.joinToString("\n")?.ifEmpty { null }

    override fun showOcr(result: String?) {
        super.showOcr(result)
        if (isFinishing || isDestroyed) return
        val text = result?.let { runCatching { textOf(it) }.getOrNull() }
        ImageCache.INSTANCE.setCaption(text ?: "")
        findViewById<TextView>(R.id.word_text).text = text
        findViewById<View>(AppResourceIds.emptyResult).visibility = if (text == null) View.VISIBLE else View.GONE
        findViewById<View>(AppResourceIds.copyButton).visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
