/*
 * Shows the recognition results for a captured image as a list, filled from a JSON string that the
 * base class hands to showOcr. The result page type in cameraConfigs decides which data class the
 * JSON is parsed into and which field becomes each row's score. Parsed lists are sorted in place
 * before they reach the shared adapter. onStartLoading and onFinishLoading open and close a
 * LoadingDialog around each load, while a click on the caption either shows the cached bitmap
 * again or calls loadData, up to a retry limit. Leaving through back or the retake button starts a
 * screen picked by whether BusinessModule reports itself available.
 */
package app.widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.params.keys.StringDecoder
import app.network.upload.LayoutRes2
import app.home.adapter.CommonResultAdapter
import app.network.upload.AppResourceIds
import app.ui.dialog.SharedPrefs
import app.network.upload.core.http.AppContext
import app.util.ToastDisplay
import app.ads.di.ServiceLocator
import app.core.feature.business.BusinessModule
import app.camera.result.config.ImageCache
import app.ads.analytics.LinkOpener
import com.weldeza.bridge.home.ResultType
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.Common
import com.weldeza.stepcount.home.data.ImageResult
import com.weldeza.stepcount.home.data.MultiResult
import com.weldeza.stepcount.home.data.WineResult

class ResultActivity : CommonResultActivity() {
    /**
     * Built on first use, which is in onCreate or showOcr. The flag passed to CommonResultAdapter
     * is true only when the stored preference reads exactly 1.
     */
    val adapter: CommonResultAdapter by lazy {
        val status = SharedPrefs.get(this, StringDecoder.decode(""), StringDecoder.decode("")) == 1
        return@lazy CommonResultAdapter(status)
    }

    override fun getLayoutId(): Int = LayoutRes2.activityResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is looked up with a nullable check, so the layout manager and adapter are
        // attached only when the view exists.
        val recyclerView = findViewById<RecyclerView>(AppResourceIds.resultList)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }
        // When cameraConfigs is null the title is set to null, and the TextView then shows no
        // text.
        findViewById<TextView>(AppResourceIds.titleText).text = cameraConfigs?.title
        // Shows whatever ImageCache holds now; a null bitmap leaves the ImageView empty.
        findViewById<ImageView>(AppResourceIds.previewImage)?.setImageBitmap(ImageCache.getBitmap())
        findViewById<ImageView>(AppResourceIds.retakeButton)?.setOnClickListener {
            // The target is the LinkOpener endpoint class when BusinessModule is available,
            // otherwise MainActivity. Unlike back, this does not finish the current activity.
            startActivity(
                if (ServiceLocator.INSTANCE.get(BusinessModule::class.java).isAvailable()) {
                    Intent(this, ServiceLocator.INSTANCE.get(LinkOpener::class.java).getEndpointClass())
                } else {
                    Intent(this, MainActivity::class.java)
                }
            )
        }
        findViewById<LinearLayout>(AppResourceIds.backLayout)?.setOnClickListener {
            finish()
        }
        findViewById<TextView>(AppResourceIds.captionText).setOnClickListener {
            // Depending on the caption, either show the cached preview again or retry loading (at most three times)
            if (findViewById<TextView>(AppResourceIds.captionText).text.toString() == StringDecoder.decode("")) {
                // Takes the bitmap from ImageCache and passes it to onBitmap, and does nothing
                // when the cache is empty.
                val bitmap = ImageCache.getBitmap()
                if (bitmap != null) {
                    onBitmap(bitmap)
                }
            } else {
                // retryCount starts at 0, so loadData runs on counts 0, 1 and 2. On the fourth
                // such click the count is 3 and only the toast appears.
                if (retryCount > 2) {
                    ToastDisplay.show(this, StringDecoder.decode(""))
                    return@setOnClickListener
                }
                retryCount++
                loadData()
            }
        }
    }

    /**
     * After the default back handling, the next screen is chosen the same way as for the retake
     * button, and finish is then called explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(
            if (ServiceLocator.INSTANCE.get(BusinessModule::class.java).isAvailable()) {
                Intent(this, ServiceLocator.INSTANCE.get(LinkOpener::class.java).getEndpointClass())
            } else {
                Intent(this, MainActivity::class.java)
            }
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not outlive the activity window; clearing the field
        // drops the reference.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Set only in onStartLoading and cleared in onFinishLoading and onDestroy.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Counts the reloads started from the caption. It is never reset while the activity lives.
     */
    var retryCount = 0

    override fun onFinishLoading() {
        super.onFinishLoading()
        // Once the activity is finishing or destroyed the dialog is left alone, and onDestroy
        // dismisses it instead.
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onStartLoading() {
        super.onStartLoading()
        if (!isFinishing && !isDestroyed) {
            // A fresh dialog is created for each load start, and only while the activity is still
            // alive.
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    /**
     * Sorts the parsed list in place with ImageComparator, so the same list object is then handed
     * to the adapter.
     */
    fun sortResult(result: ImageResult) {
        result.result.sortWith(ImageComparator())
    }

    /**
     * Same in-place sort for multi-item results, using MultiComparator.
     */
    fun sortResult(result: MultiResult) {
        result.result.sortWith(MultiComparator())
    }

    override fun showOcr(type: String?) {
        super.showOcr(type)
        // A result can arrive after the activity starts closing, so view updates stop here.
        if (isFinishing || isDestroyed) {
            return
        }
        // A null payload means there is no result: the caption is hidden, the empty view is shown
        // and the list is hidden.
        if (type == null) {
            findViewById<TextView>(AppResourceIds.captionText)?.visibility = View.GONE
            findViewById<TextView>(AppResourceIds.emptyResult).visibility = View.VISIBLE
            findViewById<RecyclerView>(AppResourceIds.resultList).visibility = View.GONE
            findViewById<TextView>(AppResourceIds.captionText).text = StringDecoder.decode("")
            return
        }
        // Any parse or mapping error is caught and printed, and the adapter keeps its previous
        // rows.
        runCatching {
            when (cameraConfigs?.resultPage?.type) {
                ResultType.TYPE_COMMON -> {
                    val result = AppContext.fromJson(type, ImageResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result)
                }

                ResultType.TYPE_MULTIPLE_BODY -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    // The empty view is shown here, but sorting and setNewInstance still run
                    // afterwards.
                    if (result.result.isNullOrEmpty()) {
                        findViewById<TextView>(AppResourceIds.emptyResult).visibility = View.VISIBLE
                        findViewById<RecyclerView>(AppResourceIds.resultList).visibility = View.GONE
                        findViewById<TextView>(AppResourceIds.captionText).text = StringDecoder.decode("")
                    }
                    sortResult(result)
                    // Each item becomes a Common row with the item's score as its value and its
                    // name as the keyword.
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.score,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                ResultType.TYPE_CAR -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.score,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                // Logo and food results fill the row value from probability, while the other
                // multi-item types use score.
                ResultType.TYPE_LOGO -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.probability,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                ResultType.TYPE_FRUIT -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.score,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                ResultType.TYPE_VEGETABLES -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.score,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                // A wine result is a single record, so it yields one row holding wineNameCn with a
                // fixed 0.8 value.
                ResultType.TYPE_RED_WINE -> {
                    val result = AppContext.fromJson(type, WineResult::class.java)
                    val list = mutableListOf(
                        Common(
                            0.8f,
                            keyword = result.result.wineNameCn
                        )
                    )
                    adapter.setNewInstance(list)
                }

                ResultType.TYPE_FOOD -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.probability,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                ResultType.TYPE_ANIMAL -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.score,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                ResultType.TYPE_PLANT -> {
                    val result = AppContext.fromJson(type, MultiResult::class.java)
                    sortResult(result)
                    adapter.setNewInstance(result.result.map {
                        Common(
                            it.score,
                            keyword = it.name
                        )
                    }.toMutableList())
                }

                else -> {

                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    companion object {
        private val EMPTY =
            StringDecoder.decode("")
    }
}
