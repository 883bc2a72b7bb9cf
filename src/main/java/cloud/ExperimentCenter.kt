/*
 * Keeps an in-memory set of experiment entries loaded from AssetIndex, decides which ones start,
 * update or finish, and reports each start and finish as an event. State changes travel as
 * package-restricted broadcasts that the nested receiver turns back into calls on this object, so
 * any process that has called init receives them. Readers copy the shared set under its lock and
 * then work on the copy, but the entries themselves are shared objects whose active and pending
 * flags change without the lock. The pending flag marks an entry whose current state has been
 * written by saveAlarms: a state change clears it and a successful save sets it again. init must
 * run first so the receiver, the JSON provider and the initial load are in place.
 */
package cloud

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.config.legacy.AppContext
import app.config.legacy.ServiceRegistry
import app.store.AssetIndex
import app.store.CacheEntry2
import app.store.CloudDispatchers
import app.store.EventLogger
import app.store.PropertyCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object ExperimentCenter {
    /**
     * Shared set of all known entries; every read and write here is done inside synchronized on
     * this set. Membership and the set operations below depend on CacheEntry2's equals and
     * hashCode.
     */
    val experiments = HashSet<CacheEntry2>()

    /**
     * The load is asynchronous, so calls made right after init may still see an empty set.
     */
    fun init() {
        val app = AppContext.getContext()
        val receiver = ExperimentMainProcessReceiver()
        val filter = IntentFilter("action_experiment_begin")
        filter.addAction("act_exper_data_reload")
        filter.addAction("action_experiment_finish")
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }

        ServiceRegistry.register(object : ServiceRegistry.AccountManager2 {
            override fun getExperimentJson(): String? {
                return ExperimentCenter.getExperimentJson()
            }
        })

        // 读取所有实验数据准备使用
        GlobalScope.launch(CloudDispatchers.getDispatcher()) {
            val allExperiments = AssetIndex.getAlarms()
            synchronized(experiments) {
                // addAll merges rather than replaces, so an entry already present and equal to a
                // loaded one is kept as it is.
                experiments.addAll(allExperiments)
            }
        }
    }

    /**
     * 根据事件标识开启实验，[tag]表示事件标识名称
     */
    fun beginExperimentsByTag(tag: String?) {
        // Only inactive, unexpired entries carrying the tag are picked; each one is actually
        // started by onExperimentStart when its broadcast comes back through the receiver.
        val experiments = HashSet<CacheEntry2>()
        synchronized(this.experiments) {
            experiments.addAll(this.experiments)
        }
        val needBegins = experiments.filter {
            it.active.not()
                    && it.tags.contains(tag)
                    && it.isExpired().not()
        }
        // Clearing pending marks these entries as not yet saved before any broadcast goes out.
        for (it in needBegins) {
            // 清除保存标记
            it.pending = false
        }

        for (it in needBegins) {
            // 发出广播通知开启实验组
            val intent = Intent("action_experiment_begin")
            intent.setPackage(AppContext.getContext().packageName)
            intent.putExtra("ext_fid", it.fid)
            intent.putExtra("ext_lid", it.lid)
            intent.putExtra("ext_vid", it.vid)
            // Send failures are swallowed, so one failed broadcast does not stop the rest.
            try {
                AppContext.getContext().sendBroadcast(intent)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 开启与参数匹配的实验
     * @param fid 对应[CacheEntry2.fid]
     * @param lid 对应[CacheEntry2.lid]
     * @param vid 对应[CacheEntry2.vid]
     */
    fun onExperimentStart(fid: String?, lid: String?, vid: String?) {
        // All three ids are needed to identify an entry; a missing extra ends the call with
        // nothing changed.
        if (fid == null || lid == null || vid == null) {
            return
        }

        val experiments = HashSet<CacheEntry2>()
        synchronized(this.experiments) {
            experiments.addAll(this.experiments)
        }

        // 标记为实验中
        val experiment = experiments.firstOrNull {
            it.active.not()
                    && it.fid == fid
                    && it.lid == lid
                    && it.vid == vid
        }
        // If nothing matches, for example because the entry is already active, no flags change,
        // but the save and the begin event below still run when the context is initialized.
        if (experiment != null) {
            experiment.pending = false
            experiment.active = true
        }

        if (AppContext.isInitialized()) {
            // Selects every active entry not yet saved, including the one just started; a
            // successful save sets pending so later calls skip them.
            val actives = experiments.filter {
                it.active && it.pending.not()
            }

            GlobalScope.launch(CloudDispatchers.getDispatcher()) {
                // 标记为正使用中的实验数据
                val ok = AssetIndex.saveAlarms(actives, true)
                if (ok) {
                    actives.forEach {
                        it.pending = true
                    }
                }
            }
            // 上报实验开启的埋点
            logExperiment(fid, lid, vid, "begin")
        }
    }

    fun logExperiment(fid: String, lid: String, vid: String, action: String) {
        val kv = Bundle()
        kv.putString("action_s", action)
        kv.putString("fid_s", fid)
        kv.putString("lid_s", lid)
        kv.putString("vid_s", vid)
        // Sends the event under EventLogger.eventName with a fixed id and four string fields; at
        // the call sites here, action is either begin or finish.
        AppContext.sendEvent(EventLogger.eventName, 84017269, kv)
    }

    /**
     * 更新本地的实验数据,
     */
    fun updateExperiments(experiments: ArrayList<CacheEntry2>) {
        // oldExperiments keeps the full previous snapshot for finding entries to end later;
        // needUpdates becomes the merged result.
        val oldExperiments = HashSet<CacheEntry2>()
        val needUpdates = HashSet<CacheEntry2>()
        synchronized(this.experiments) {
            oldExperiments.addAll(this.experiments)
            needUpdates.addAll(this.experiments)
        }

        val sizeChanged = needUpdates.size != experiments.size
        // 已不存在于新数据中的实验
        val removed = needUpdates.subtract(experiments)
        val alreadyActive = removed.filter { it.active }

        var needSave = needUpdates.removeAll(removed) || sizeChanged

        // Every entry left in needUpdates equals some element of the new list, so indexOf finds
        // it. The old object is kept so its active and pending flags survive, and only expiresAt
        // and tags are copied over.
        needUpdates.forEach { oldEx ->
            val matchEx = experiments[experiments.indexOf(oldEx)]

            var needSaveMatched = false
            // 比较两个实验的过期时间
            if (oldEx.expiresAt != matchEx.expiresAt) {
                needSaveMatched = true
                oldEx.expiresAt = matchEx.expiresAt
            }
            // 比较两个实验的事件标识
            if (oldEx.tags != matchEx.tags) {
                needSaveMatched = true
                oldEx.tags = matchEx.tags
            }

            needSave = needSaveMatched || needSave
        }

        // What remains of the caller's list are entries not seen before, D in the example; those
        // with priority 1 start at once and log a begin event without any broadcast.
        experiments.removeAll(needUpdates)
        experiments.forEach {
            if (it.priority == 1) {
                it.active = true
                logExperiment(it.fid, it.lid, it.vid, "begin")
            }
        }
        // True when new entries were added or anything changed above; in the example needUpdates
        // becomes {B, C, D}.
        val needUpdateExperimentProvider = needUpdates.addAll(experiments) || needSave

        experiments.clear()
        // The caller's list is overwritten with the merged entries.
        experiments.addAll(needUpdates)

        // 保存最新的实验数据
        val ok = AssetIndex.saveAlarms(experiments)
        // pending is set only after a successful save.
        if (ok) {
            experiments.forEach {
                it.pending = true
            }
        }

        if (needUpdateExperimentProvider) {
            // 通知所有的进程更新实验数据
            val intent = Intent("act_exper_data_reload")
            intent.setPackage(AppContext.getContext().packageName)
            try {
                AppContext.getContext().sendBroadcast(intent)
            } catch (e: Throwable) {
            }
            // 结束已移除的生效实验
            val needEnds = oldExperiments
                .subtract(needUpdates)
                .filter { it.active }
            // In the example, A is ended here if it was active; entries are ended only when the
            // reload was broadcast.
            needEnds.forEach {
                finishExperiment(it)
            }
        }

        // The shared set is replaced last, after the save and the broadcasts.
        synchronized(this.experiments) {
            this.experiments.clear()
            this.experiments.addAll(needUpdates)
        }
    }

    fun finishExperiment(oldEx: CacheEntry2) {
        // Clearing both flags marks the entry stopped and unsaved; this method neither saves nor
        // removes it, while the receiver's finish branch does both.
        oldEx.active = false
        oldEx.pending = false
        logExperiment(oldEx.fid, oldEx.lid, oldEx.vid, "finish")
        // 广播通知实验结束
        val intent = Intent("action_experiment_finish")
        intent.setPackage(AppContext.getContext().packageName)
        intent.putExtra("ext_fid", oldEx.fid)
        intent.putExtra("ext_lid", oldEx.lid)
        intent.putExtra("ext_vid", oldEx.vid)
        try {
            AppContext.getContext().sendBroadcast(intent)
        } catch (e: Throwable) {
        }
    }

    fun getExperimentJson(): String? {
        return buildActiveJson()
    }


    fun buildActiveJson(): String? {
        val experiments = HashSet<CacheEntry2>()
        synchronized(this.experiments) {
            experiments.addAll(this.experiments)
        }
        // Building the JSON also ends active entries that have expired, so this call can log
        // finish events and send broadcasts.
        val expired = experiments.filter {
            it.active && it.isExpired()
        }
        expired.forEach {
            // 已过期但仍生效的实验
            finishExperiment(it)
        }
        val alive = experiments.filter {
            it.active && !it.isExpired()
        }
        if (alive.isEmpty()) {
            // Returns null rather than an empty array when nothing is active.
            return null
        }
        var jsonArray = JSONArray()
        alive.forEach {
            val jsonObj = JSONObject()
            jsonObj.put("fid", it.fid)
            jsonObj.put("lid", it.lid)
            // put returns the same object, so each array element holds fid, lid and vid.
            jsonArray.put(jsonObj.put("vid", it.vid))
        }
        val json = jsonArray.toString()
        return json
    }

    fun reloadExperimentDataFromLocal() {
        // Reloads only while AppContext is not initialized; otherwise the call does nothing.
        if (AppContext.isInitialized()) {
            return
        }
        GlobalScope.launch(CloudDispatchers.getDispatcher()) {
            // 读取实验数据准备使用
            synchronized(experiments) {
                // getAlarms runs inside the lock, so readers wait for the load instead of seeing
                // the cleared set.
                experiments.clear()
                experiments.addAll(AssetIndex.getAlarms())
            }
        }
    }

    /**
     * 检测是否存在基于[tag]且已过期的实验；[tag]对应[CacheEntry2.tags]
     */
    fun hasExperiment(tag: String?): Boolean {
        val experiments = HashSet<CacheEntry2>()
        synchronized(this.experiments) {
            experiments.addAll(this.experiments)
        }
        // Matches entries carrying the tag that are expired, whatever their active flag.
        val ok = experiments.firstOrNull {
            it.tags.contains(tag) && it.isExpired()
        }
        return ok != null
    }

    class ExperimentMainProcessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if ("action_experiment_begin" == intent.action) {
                // 开启指定的实验
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                onExperimentStart(fid, lid, vid)
            } else if ("act_exper_data_reload" == intent.action) {
                // 从缓存中更新实验数据
                ExperimentCenter.reloadExperimentDataFromLocal()
            } else if ("action_experiment_finish" == intent.action) {
                // 结束实验组
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                val experiments = HashSet<CacheEntry2>()
                // Matching compares all three ids, which may be null, and does not check the
                // active flag.
                synchronized(ExperimentCenter.experiments) {
                    experiments.addAll(ExperimentCenter.experiments)
                }
                val ex = experiments.firstOrNull {
                    it.fid == fid && it.lid == lid && it.vid == vid
                }
                if (ex != null) {
                    ex.pending = false
                    ex.active = false
                    // Cached values under the entry's tags are evicted at once; stored keys are
                    // removed only in the background step below.
                    PropertyCache.evict(ex.tags)
                }
                if (ex != null && AppContext.isInitialized()) {
                    GlobalScope.launch(CloudDispatchers.getDispatcher()) {
                        // Saves just this entry with the flag false, then deletes the keys for its
                        // tags.
                        AssetIndex.saveAlarms(listOf(ex), false)
                        AssetIndex.removeKeys(ex.tags)
                    }
                }
            }
        }
    }
}
