package app.widget

import app.network.upload.core.http.AppContext
import com.weldeza.stepcount.home.data.SignResultEntity

/**
 * 地标识别结果: the landmark the photo shows, which can be copied like recognised text.
 */
class SignResultActivity : WordResultActivity() {
    override fun textOf(json: String): String? =
        AppContext.fromJson(json, SignResultEntity::class.java).result?.landmark?.ifEmpty { null }
}
