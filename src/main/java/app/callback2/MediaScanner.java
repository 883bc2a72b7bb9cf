/*
 * Queues downloaded files for the platform media scanner and records each scan's outcome against
 * the matching download row. requestScan stores a request keyed by file path and either scans it
 * at once or opens the connection. onMediaScannerConnected then scans every queued request.
 * onScanCompleted takes the request back out of the map on a background thread and updates or
 * cleans up the provider row. The connection object doubles as the lock for the request map.
 */
package app.callback2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import app.analytics.params.keys.StringDecoder;

import com.syrenor.downloadlibrary.DownloadInfo;
import com.didiglobal.booster.instrument.ShadowThread;

import java.util.HashMap;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final Context context;
    public final MediaScannerConnection connection;
    /**
     * Keyed by file path and guarded by the connection lock; a second request for the same path
     * replaces the first, so only the later id gets the result.
     */
    public HashMap<String, ScanRequest> pendingRequests = new HashMap<String, ScanRequest>();

    public MediaScanner(Context context) {
        this.context = context;
        this.connection = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {

        // Requests are not removed here, so a request already scanned before the connection
        // dropped is scanned again; each one leaves the map only when its completion arrives.
        synchronized (connection) {

            for (ScanRequest req : pendingRequests.values()) {

                req.scan(connection);

            }

        }

    }

    @Override
    public void onScanCompleted(final String path, final Uri scannedUri) {

        // The provider update and delete run on a new thread rather than inside the scanner
        // callback.
        Thread t = new ShadowThread(new Runnable() {

            @Override
            public void run() {

                ScanRequest req;

                synchronized (connection) {

                    // Removing under the lock pairs each completion with at most one request, even
                    // if the same path completes twice.
                    req = pendingRequests.remove(path);

                }

                // A completion for a path with no pending request is logged with that path and
                // otherwise ignored.
                if (req == null) {

                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + path);

                    return;

                }

                ContentValues values = new ContentValues();

                values.put(StringDecoder.decode(""), 1);

                // The scanned Uri is stored only when the scanner returned one; the first value is
                // always written.
                if (scannedUri != null)
                    values.put(StringDecoder.decode(""), scannedUri.toString());

                ContentResolver resolver = context.getContentResolver();

                // Targets the single row whose id is the request's download id, by appending that
                // id to the provider's content Uri.
                int rowsAffected = resolver.update(
                        ContentUris.withAppendedId(ProviderContract.getContentUri(context), req.id), 
                        values, null, null);

                // No matching download row any more: remove the scanned media entry
                if (rowsAffected == 0) {

                    // When the scanner returned no Uri there is no media entry to remove, so
                    // nothing further happens.
                    if (scannedUri != null) {

                        resolver.delete(scannedUri, null, null);

                    }

                }

            }

        }, StringDecoder.decode(""));

        ShadowThread.setThreadName(t, StringDecoder.decode(""));

        t.start();

    }

    public void disconnect() {

        connection.disconnect();

    }

    /**
     * If the connection is already open the file is scanned at once; otherwise connect() is called
     * and the scan happens later in onMediaScannerConnected, which walks the whole map, including
     * this request.
     */
    public void requestScan(DownloadInfo conn) {

        synchronized (connection) {

            ScanRequest req = new ScanRequest(conn.id, conn.filePath,
                    conn.mimeType);

            pendingRequests.put(req.path, req);

            if (connection.isConnected()) {

                req.scan(connection);

            } else {

                connection.connect();

            }

        }

    }

    /**
     * Immutable record of one scan: the download row id, the file path that keys the pending map,
     * and the MIME type handed to the scanner.
     */
    public static class ScanRequest {

        public final long id;
        public final String path;
        public final String mimeType;

        public ScanRequest(long id, String path, String mimeType) {

            this.id = id;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();

        }

        public void scan(MediaScannerConnection connection) {

                connection.scanFile(path, mimeType);

            }

    }

}
