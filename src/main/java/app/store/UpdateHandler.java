package app.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.cloud.manager.CloudManager;
import app.cloud.manager.CloudModule;
import cloud.CloudEvent;

/**
 * The cloud's handler thread in the main process: events (network change, foreground, user tags) reach
 * CloudManager's interval-gated fetch here.
 */
public final class UpdateHandler extends Handler {
    static final int MSG_EVENT = 1;

    public final Context context;
    public final List<CloudModule> modules = new ArrayList<>();
    public volatile long lastUpdate;

    public UpdateHandler(Looper looper, Context context) {
        super(looper);
        this.context = context;
    }

    public static void send(UpdateHandler handler, CloudEvent state) {
        handler.send(state, false);
    }

    /** atFront: handled before the messages already queued. */
    public void send(CloudEvent state, boolean atFront) {
        Message message = obtainMessage(MSG_EVENT, state);
        if (atFront) {
            sendMessageAtFrontOfQueue(message);
        } else {
            sendMessage(message);
        }
    }

    public void notifyUpdate(long value) {
        lastUpdate = value;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_EVENT && msg.obj instanceof CloudEvent) {
            CloudManager.handle((CloudEvent) msg.obj);
        }
    }
}
