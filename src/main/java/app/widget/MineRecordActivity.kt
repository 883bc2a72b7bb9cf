/*
 * Shows a list built from a map returned by the registered AbstractConverter. onCreate sets the
 * layout, makes the back button finish the activity, then loads the map on the IO dispatcher
 * inside lifecycleScope. A non-empty map's keys are copied into resultKeys in iteration order. The
 * map is wrapped in a CacheRecord, which also receives those keys and is set as the RecyclerView's
 * adapter.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.di.ServiceRegistry
import app.ads.di.AbstractConverter
import app.ui.SecureActivity
import app.http.client.util.LayoutIds
import app.http.client.util.ViewIds
import app.ui.popup2.CategoryAdapter as CacheRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineRecordActivity : SecureActivity() {

    private var resultRecord: CacheRecord? = null
    /**
     * Appended to on each successful load and never cleared.
     */
    private val resultKeys = arrayListOf<String>()

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MineRecordActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.mineRecord)
        findViewById<ImageView?>(ViewIds.backButton)?.setOnClickListener { onBackClicked(it) }
        // lifecycleScope cancels this load if the activity is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A failed lookup leaves the record list empty
                try {
                    ServiceRegistry.INSTANCE.get(AbstractConverter::class.java).getChannelMap(this@MineRecordActivity)
                } catch (e: Exception) {
                    null
                }
            }?.let {
                // An empty map returns before any adapter is attached, so the list stays blank.
                if (it.isEmpty()) {
                    return@launch
                }
                for (entry in it.entries) {
                    resultKeys.add(entry.key)
                }
                resultRecord = CacheRecord(it)
                resultRecord?.setList(resultKeys)
                // This runs back on the main thread after withContext, so touching views here is
                // allowed.
                val recyclerView: RecyclerView = findViewById(ViewIds.recyclerView)!!
                recyclerView.setAdapter(resultRecord)
            }
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }
}
