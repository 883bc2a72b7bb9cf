package app.callback2;

import android.content.Context;

import com.syrenor.downloadlibrary.DownloadEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads waiting for a free slot of the service; update() starts as many as the concurrency allows.
 */
public class PendingTaskRegistry {
    public static final PendingTaskRegistry instance = new PendingTaskRegistry();
    public final List<DownloadEntry> pending = new ArrayList<>();

    public static PendingTaskRegistry get() {
        return instance;
    }

    public synchronized void add(DownloadEntry entry) {
        pending.add(entry);
    }

    public synchronized DownloadEntry poll() {
        return pending.isEmpty() ? null : pending.remove(0);
    }

    public synchronized boolean isEmpty() {
        return pending.isEmpty();
    }

    public void update(Context context) {
        JobFinisher.get(context).start(context);
    }
}
