/*
 * Routes broadcasts for downloads. Two actions start a background ServiceLocator refresh, the
 * second only when its attached NetworkInfo reports a connection. Any other action carrying a
 * DownloadInfo extra is dispatched first to the global listeners and then to the listeners stored
 * under that download's id. getIntentFilter builds a filter of ten actions for registering this
 * receiver.
 */
package app.callback2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.Iterator;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import app.download.model.DownloadInfo;

public class NetworkReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing intent or an empty action is ignored.
        if (intent == null)
            return;
        String action = intent.getAction();
        if ((action == null) || ("".equals(action)))
            return;

        if (action.equals(StringDecoder.decode("")))
        {
            // The refresh runs on its own thread so onReceive returns without waiting for it.
            ShadowThread refreshThread = new ShadowThread(new Runnable()
            {
                public void run() {
                    ServiceLocator.get(context).refresh(true, true);
                }
            }
                    , StringDecoder.decode(""));

            ShadowThread.setThreadName(refreshThread, StringDecoder.decode(""));
            refreshThread.start();

            return;
        }
        if (action.equals(StringDecoder.decode("")))
        {
            NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra(StringDecoder.decode(""));
            // Only connected states trigger a refresh, so disconnect broadcasts fall through to
            // the return.
            if ((networkInfo != null) && (networkInfo.isConnected()))
            {
                Thread networkThread = new ShadowThread(new Runnable()
                {
                    public void run() {
                        ServiceLocator.get(context).refresh(true, true);
                    }
                }
                        , StringDecoder.decode(""));

                ShadowThread.setThreadName(networkThread, StringDecoder.decode(""));
                networkThread.start();
            }
            return;
        }
        // Every remaining action needs a DownloadInfo extra; without one the broadcast is dropped.
        DownloadInfo info = (DownloadInfo)intent.getParcelableExtra(StringDecoder.decode(""));
        if (info == null)
            return;

        ServiceLocator locator = ServiceLocator.get(context);

        List globalListeners = locator.getGlobalListeners();
        dispatch(action, info, globalListeners);

        // The map is keyed by downloadId and yields null when no listeners were registered for
        // that download.
        List taskListeners = (List)locator.getListenerMap().get(info.downloadId);

        if (taskListeners != null)
        {
            dispatch(action, info, taskListeners);
        }
    }

    public final void dispatch(String action, DownloadInfo info, List<TaskListener> taskListeners)
    {
        // The first matching action decides the callback, and an action that matches none calls
        // nothing. Some actions pass the full DownloadInfo, others only its id.
        Iterator iterator = taskListeners.iterator();
        while (iterator.hasNext())
        {
            TaskListener listener = (TaskListener)iterator.next();
            // a null entry ends the dispatch for the remaining listeners
            if (listener == null)
                return;
            if (action.equals(StringDecoder.decode("")))
                listener.onPause(info);
            else if (action.equals(StringDecoder.decode("")))
                listener.onProgress(info);
            else if (action.equals(StringDecoder.decode("")))
                listener.onError(info);
            else if (action.equals(StringDecoder.decode("")))
                listener.onFinish(info);
            else if (action.equals(StringDecoder.decode("")))
                listener.onCancel(info);
            else if (action.equals(StringDecoder.decode("")))
                listener.onStart(info);
            else if (action.equals(StringDecoder.decode("")))
                listener.onProgress(info.downloadId);
            else if (action.equals(StringDecoder.decode("")))
                listener.onCancel(info.downloadId);
            else if (action.equals(StringDecoder.decode(""))) {
                listener.onError(info.downloadId);
            }
        }
    }

    /**
     * The constructor's action plus nine added ones give ten actions in all.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter result = new IntentFilter(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        result.addAction(StringDecoder.decode(""));
        return result;
    }
}
