/*
 * Takes the photo held in ImageCache, sends it for recognition and passes the outcome to hooks
 * that subclasses fill in. onCreate sets the subclass layout, then initData reads the intent,
 * stores the cached bitmap as an encoded string path, logs the visit and starts loadData. loadData
 * picks one of two paths by result type. On the AI path the presenter returns a list of regions,
 * and numbered markers are drawn on a copy of the detect bitmap. On the other path the stored path
 * is posted to a built address on an IO thread and text comes back.
 */
package com.weldeza.stepcount.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.analytics.core.base.activity.AbstractConverter
import app.network.upload.core.callback.AbstractConverter as PresenterCallback
import app.device.id.CryptoUtil
import app.result.model.ResultTypeMapper
import app.core.common.detect.bitmap.AbstractConverter as BitmapSaver
import app.network.upload.core.http.AccessibilityAppScanner
import app.network.upload.core.http.HttpClient
import app.analytics.core.tools.BitmapFiles
import app.util.ToastDisplay
import app.analytics.params.keys.StringDecoder
import app.analytics.events.Logger
import app.analytics.events.media.BaseAppInfo
import app.camera.result.config.ImageCache
import app.camera.result.config.ResultTitles
import app.ads.di.ServiceRegistry as ServiceManager
import app.ui.popup.AppInfo
import app.ui.popup.PermissionRequester
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.bridge.paster.PasteManager
import com.weldeza.stepcount.home.data.AiResult
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Collections
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CommonResultActivity : AbstractConverter() {
    /**
     * Created in initData only after onPreInit returns, so getPresenter gives null while onPreInit
     * runs.
     */
    private var presenter: BitmapSaver? = null
    private var cameraConfig: CameraConfig? = null
    /**
     * Read from the intent in initData and attached to every log event; a decoded default stands
     * in when the extra is absent.
     */
    var sourceTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initData, so views already exist when onPreInit runs.
        setContentView(getLayoutId())
        initData()
    }

    abstract fun getLayoutId(): Int

    open fun onPreInit() {}

    private fun initData() {
        onPreInit()
        presenter = BitmapSaver()

        // The cached bitmap is JPEG-compressed at quality 100 and the bytes go through
        // CryptoUtil.toBase64. ImageCache.setPath keeps the resulting string, and the request path
        // later posts that same string.
        val bitmap = ImageCache.getBitmap()
        if (bitmap != null) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val byte = baos.toByteArray()
            val path = CryptoUtil.toBase64(byte)
            // Recycling comes after compress has read the pixels; the other way round would encode
            // a released bitmap.
            ImageCache.recycle(bitmap)
            ImageCache.setPath(path)
        }

        // The cast uses as?, so a missing or differently typed extra leaves cameraConfig null, and
        // every later type lookup then sees null.
        cameraConfig = intent.getSerializableExtra(StringDecoder.decode("")) as? CameraConfig
        sourceTag = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")

        Logger.log(
            StringDecoder.decode(""),
            sourceTag,
            cameraConfig?.resultPage?.type?.let { ResultTitles.getTitle(it) },
            System.currentTimeMillis()
        )


        loadData()
    }

    // Asks the server for the result of the cached photo; the result screens call it again to retry.
    fun loadData() {
        lifecycleScope.launch {
            val type = cameraConfigs?.resultPage?.type
            if (ResultTypeMapper.instance.isAi(type)) {
                // With no detect bitmap the AI path stops here without calling onStartLoading or
                // onFinishLoading.
                if (ImageCache.getDetectBitmap() == null) return@launch

                // runCatching covers only the saveAsync call itself; exceptions thrown later
                // inside the callback methods are not caught by it.
                val result: Result<Unit?> = runCatching {
                    val bitmap: Bitmap? = ImageCache.getDetectBitmap()
                    getPresenter()?.saveAsync(bitmap, ResultTypeMapper.instance.scanType(cameraConfigs?.resultPage?.type), object : PresenterCallback {
                        override fun onStart() { onStartLoading() }
                        override fun onResult(list: ArrayList<AiResult>?) {
                            // A null list means no result: a toast is shown, loading ends and the
                            // plain cached bitmap goes to onBitmap instead of a marked one.
                            if (list == null) {
                                ToastDisplay.show(
                                    applicationContext,
                                    StringDecoder.decode("kK781Pyyp5fx0tK1kJHz28GQrY/53e2Ek5bC1eqQpY7k0vmvkIz018mVp7bQ0u6VkKXK1tqMp4nh0vOIkKvJ1u6Lpbry3MW+nZrX")
                                )
                                onFinishLoading()
                                val bit= ImageCache.getBitmap()
                                if (bit!=null){
                                    onBitmap(bit)
                                }
                            } else {
                                val b = ImageCache.getDetectBitmap()
                                var mBitmap: Bitmap?  = null
                                if(b!=null){
                                    // The bitmap is copied because Canvas needs a mutable bitmap;
                                    // drawing on the copy leaves the cached detect bitmap
                                    // unchanged.
                                    mBitmap = b.copy(Bitmap.Config.ARGB_8888, true)
                                }
                                // The hidden mark colour is no colour while encoded: the area's mark colour stands in
                                drawMarkers(mBitmap,list,String.format("#%08X", getColor(app.R.color.camera_mark)), 0)
                                showResult(mBitmap,list.size)
                                onFinishLoading()
                            }

                        }
                    })
                }
                // A failed saveAsync call still ends loading, so a loading state started by the
                // subclass does not stay on screen.
                if (result.isFailure) { onFinishLoading() }
            } else {
                onStartLoading()
                // Only a non-empty reply replaces the stored value, so after an empty or failed
                // reply the previous last result is what gets posted below.
                val s = withContext(Dispatchers.IO) {
                    HttpClient.INSTANCE.request(HttpClient.INSTANCE.getKeyName(), HttpClient.INSTANCE.getKeyValue())
                }
                if (!s.isNullOrEmpty()) {
                    HttpClient.INSTANCE.setLastResult(s)
                }
                val result = withContext(Dispatchers.IO) {
                    AccessibilityAppScanner.INSTANCE.postEncoded(HttpClient.INSTANCE.getLastResult(), ImageCache.getPath(), resolveUrl())
                }
                // The result is handed over before onFinishLoading, and both run back on the
                // coroutine's original context after the IO blocks.
                showOcr(result)
                onFinishLoading()
            }
        }

    }

    open fun onStartLoading() {

    }

    open fun onBitmap(bitmap: Bitmap) {

    }

    open fun onFinishLoading() {

    }

    open fun showResult(b : Bitmap?, count: Int) {
        // Results arrive asynchronously, so this guard skips the result logging once the activity
        // is closing or gone.
        if (isFinishing || isDestroyed) return
        Logger.logResult(
            StringDecoder.decode(""),
            sourceTag,
            cameraConfig?.resultPage?.type?.let { ResultTitles.getTitle(it) },
            System.currentTimeMillis()
        )
    }

    open fun showOcr(result: String?) {
        if (isFinishing || isDestroyed) return
        Logger.logResult(
            StringDecoder.decode(""),
            sourceTag,
            cameraConfig?.resultPage?.type?.let { ResultTitles.getTitle(it) },
            System.currentTimeMillis()
        )
    }

    // The type's recognition address on the server the app.host setting names
    private fun resolveUrl(): String =
        PasteManager.INSTANCE.getHostName() + "/" + (cameraConfig?.resultPage?.type?.name ?: "") + (cameraConfig?.resultPage?.url ?: "")

    fun drawMarkers(
        bitmap: Bitmap?, list: ArrayList<AiResult>,
        colorStr: String, drawType: Int
    ) {
        // Sorting by top edge makes the labels count from the top of the image down. Tops are
        // subtracted and truncated to Int, so tops of 10.4 and 10.9 compare equal and keep their
        // order because the sort is stable.
        Collections.sort(list) { o1, o2 -> (o1.rect.top - o2.rect.top).toInt() }
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        val color = Color.parseColor(colorStr)
        // Both colours keep the parsed RGB and replace its alpha: the border is fully opaque and
        // the fill uses alpha 100 of 255.
        val borderColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
        val fillColor = Color.argb(100, Color.red(color), Color.green(color), Color.blue(color))
        var textSize = 0f
        for (item in list) {
            // The label size is the mean of half of each region's shorter side. For regions 40x60
            // and 20x100 that is (20 + 10) / 2 = 15.
            textSize += min(item.rect.width(), item.rect.height()) * 0.5f
        }
        textSize /= list.size
        var num = 1
        for (item in list) {
            val rect = item.rect
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            // drawType 0 draws ovals and any other value draws rectangles; each shape is filled
            // first and then outlined with a 2 px stroke.
            if (drawType == 0) {
                canvas.drawOval(rect, paint)
            } else {
                canvas.drawRect(rect, paint)
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2f
            paint.color = borderColor
            if (drawType == 0) {
                canvas.drawOval(rect, paint)
            } else {
                canvas.drawRect(rect, paint)
            }
            paint.textSize = textSize
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            val text = num.toString() + ""
            val width = paint.measureText(text)
            // The text is centred horizontally by its measured width. Its baseline is placed at
            // top + (height - descent - ascent) / 2, where ascent is negative. With top 0, height
            // 40, ascent -12 and descent 3 that gives 24.5.
            canvas.drawText(
                text, rect.left + (rect.width() - width) / 2,
                rect.top + (rect.height() - paint.descent() - paint.ascent()) / 2, paint
            )
            num++
        }
    }

    val cameraConfigs: CameraConfig?
        get() = cameraConfig

    fun getPresenter(): BitmapSaver? {
        return presenter
    }

    fun saveImage(bitmap: Bitmap?) {
        val requester = PermissionRequester.get(this)
        requester.permissions()
        requester.callback(object : AppInfo {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (bitmap != null) {
                    try {
                        // The name joins the current millis and a random double from 0 up to 100
                        // with "_", so two saves in the same millisecond are unlikely to collide.
                        val bitmapName = (System.currentTimeMillis().toString() + "_" + Math.random() * 100).toString()
                        val imgUrl =  BitmapFiles.save(bitmap, applicationContext, bitmapName).toString()
                        // The saved file's location is passed to the BaseAppInfo service so the
                        // gallery can pick up the new image.
                        val notifier = ServiceManager.INSTANCE.get(BaseAppInfo::class.java)
                        val c =  applicationContext
                        notifier.notifyGallery(c,imgUrl)
                    }catch (e: Throwable) {
                        // Saving failures are ignored.
                    }
                }
            }

            // On denial nothing is saved and only a toast is shown.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                ToastDisplay.show(
                    this@CommonResultActivity,
                    StringDecoder.decode("kYrf1titp6jL0su0nKnC29O0pLHd0NK/k7HN2/uCp7zj0O+rkLfq1ei2q6rl")
                )
            }
        })
    }
}
