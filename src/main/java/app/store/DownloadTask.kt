/*
 * Downloads one file entry to a temporary file in the background, retrying up to three times, then
 * checks the result and moves it into the entry's final location. run drives the attempts and
 * switches between http and https based on the previous failure, setState publishes SUCCESS or
 * FAILED to the entry and the listener, and recordLog reports timing and retry counts. The task
 * removes itself from TaskManager's task map when done, and compareTo orders tasks by priority.
 */
package app.store

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import app.io.AbstractRequest.Closing.IoUtils
import app.device.id.StringCodec
import java.io.FileOutputStream
import store.TaskManager
import java.io.InputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs once per entry; the shared atomic state lets another thread stop a transfer between buffer
 * reads.
 */
class DownloadTask(@JvmField val job: DownloadEntry, @JvmField val listener: DownloadListener?) : Comparable<DownloadTask>,
    Runnable {
    @JvmField
    val state: AtomicInteger = AtomicInteger(STATE_INIT)

    @JvmField
    var preferHttps: Boolean = false
    @JvmField
    var httpFallback: Boolean = false

    /**
     * Reversed comparison, so a higher priority sorts first: priority 5 against 3 returns -1.
     */
    override fun compareTo(other: DownloadTask): Int {
        return if (this.job.fileEntry.priority < other.job.fileEntry.priority) 1
        else if (this.job.fileEntry.priority > other.job.fileEntry.priority) -1
        else 0
    }

    override fun run() {
        val file = job.file
        val beginMills = SystemClock.elapsedRealtime()
        var success = false
        var retryCount = 0
        // At most three attempts with a five-second pause between them; retryCount ends at 0 after
        // a first-try success and at 3 after three failures.
        while (retryCount < 3) {
            if (state.get() == STATE_STOP) break
            setState(STATE_DOWN)

            // Each attempt starts from an empty file, so bytes from an earlier failed attempt are
            // not appended to.
            if (file.exists()) {
                file.delete()
            } else {
                val temp = file.parentFile ?: break
                temp.mkdirs()
            }

            var finalUrl = job.fileEntry.url

            // Switch the scheme according to the failure of the previous attempt
            if (preferHttps && finalUrl.contains("http://")) {
                finalUrl = finalUrl.replace("http://", "https://")
            } else if (httpFallback && finalUrl.contains("https://")) {
                httpFallback = false
                finalUrl = finalUrl.replace("https://", "http://")
            }

            var input: InputStream? = null
            var out: FileOutputStream? = null

            try {
                val connection = URL(finalUrl).openConnection()
                connection.apply {
                    connectTimeout = 10000
                    readTimeout = 20000
                    connect()
                }
                input = connection.getInputStream()
                out = FileOutputStream(file)

                val buffer = ByteArray(1024)

                var len: Int
                while (input!!.read(buffer).also { len = it } > 0) {
                    if (state.get() == STATE_STOP) break
                    out.write(buffer, 0, len)
                }
                // Success counts only if the state is still DOWN, so a stop during the read loop
                // leaves success false.
                if (state.get() == STATE_DOWN) {
                    success = true
                }
            } catch (e: Exception) {
                val message = e.message
                // A cleartext refusal makes later attempts use https; any other error on an https
                // URL, unless https was forced, makes the next attempt try http.
                if (message != null && (message.contains("Cleartext HTTP traffic")
                            && message.contains("not permitted"))
                ) {
                    preferHttps = true
                } else if (!preferHttps && finalUrl.contains("https://")) {
                    httpFallback = true
                }
            } finally {
                IoUtils.closeQuietly(input)
                IoUtils.closeQuietly(out)
            }

            if (success) {
                break
            } else {
                if (++retryCount >= 3) {
                    setState(STATE_FAILED)
                    break
                } else {
                    SystemClock.sleep(5000L)
                }
            }
        }
        recordLog(beginMills, retryCount, success)
        if (success) {
            var state = STATE_SUCCESS
            val realMimeType = StringCodec.encode(file.readBytes())
            // The download is accepted only when the encoded file contents equal the entry's
            // mimeType; otherwise the task is marked FAILED.
            if (TextUtils.equals(job.fileEntry.mimeType, realMimeType)) {
                val directFile = job.fileEntry.file()
                if (directFile.exists()) directFile.delete()
                file.renameTo(directFile)
                state = STATE_SUCCESS
            } else state = STATE_FAILED
            setState(state)
        }

        // Removes the temporary file after a failed or stopped run; after a successful rename,
        // nothing is left at that path.
        file.delete()

        val manager = TaskManager.Factory.getInstance()
        // Locks on TaskManager.detectorOptions while removing this entry's name from the task map.
        synchronized(TaskManager.detectorOptions) {
            manager.tasks.remove(job.fileEntry.name)
        }
    }

    fun setState(value: Int) {
        // Ignores repeated values, so onComplete or onFailed fires at most once for each change of
        // state.
        if (value == state.get()) return

        state.set(value)

        when (value) {
            STATE_SUCCESS -> {
                job.fileEntry.status = STATE_SUCCESS
                val fileEntry = job.fileEntry
                fileEntry.path = fileEntry.file().absolutePath
                listener?.onComplete()
            }

            STATE_FAILED -> {
                job.fileEntry.status = STATE_FAILED
                listener?.onFailed()
            }
        }
    }

    private fun recordLog(
        beginMills: Long, retryCount: Int, success: Boolean
    ) {
        val taskName = job.fileEntry.name
        // The entry's mimeType is reported under the id key.
        val taskId = job.fileEntry.mimeType
        val costTime = SystemClock.elapsedRealtime() - beginMills
        val bundle = Bundle()
        bundle.putString("action_s", "FD")
        bundle.putString("name_s", taskName)
        bundle.putInt("number_l", if (success) 1 else 0)
        bundle.putString("id_s", taskId)
        bundle.putInt("count_l", retryCount)
        bundle.putLong("duration_l", costTime)
        EventLogger.report(bundle, true)
    }

    companion object {
        const val STATE_INIT: Int = 0x01
        const val STATE_DOWN: Int = 0x02
        const val STATE_SUCCESS: Int = 0x40
        const val STATE_FAILED: Int = 0x80

        private const val STATE_STOP: Int = 0x10
    }
}
