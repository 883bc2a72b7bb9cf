/*
 * Tracks one binding to a service and fans out connect and disconnect events to registered
 * connections while holding a lock from the shared base. bind moves the state to 3 and posts a
 * delayed timeout message keyed by mKey. The connect and disconnect callbacks and unbind cancel
 * that message. The state is 1 when connected and 2 when idle or disconnected.
 */
package app.account.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Class to track the state of a connection to a service.
 */
public final class ConnectionState implements ServiceConnection, ConnectionListener {


    /**
     * Supplies the lock, handler, package name, timeout and the object that binds and unbinds.
     */
    public final AbstractSetBase mBase;

    /**
     * Also serves as the message object, so removeMessages(1, mKey) cancels only this connection's
     * timeout.
     */
    public final ConnectionKey mKey;

    /**
     * Keys are the callers' connections. Values are the connections that receive the forwarded
     * callbacks.
     */
    public final Map<ServiceConnection, ServiceConnection> mConns = new HashMap<>();

    /**
     * Holds the result of the last bind call. unbind and a failed bind clear it.
     */
    public boolean mDebug;

    /**
     * 2 at start and after disconnect or unbind, 3 while a bind is pending, 1 once connected.
     */
    public int mState = 2;

    /**
     * Stays null until onServiceConnected runs, and is cleared again on disconnect.
     */
    @Nullable
    public IBinder mBinder;

    public ComponentName mComponentName;

    public ConnectionState(AbstractSetBase base, ConnectionKey key) {
        mBase = base;
        mKey = key;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The lock comes from the base, so these updates serialize with any other code holding the
        // same lock.
        synchronized (mBase.detectorOptions(mBase)) {
            // Connection arrived, so the pending bind timeout is no longer needed.
            mBase.getHandler(mBase).removeMessages(1, mKey);
            mBinder = iBinder;
            mComponentName = componentName;
            Iterator<ServiceConnection> it = mConns.values().iterator();
            while (it.hasNext()) {
                it.next().onServiceConnected(componentName, iBinder);
            }
            // The state becomes 1 only after every registered connection has been notified.
            mState = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (mBase.detectorOptions(mBase)) {
            mBase.getHandler(mBase).removeMessages(1, mKey);
            mBinder = null;
            mComponentName = componentName;
            Iterator<ServiceConnection> it = mConns.values().iterator();
            while (it.hasNext()) {
                it.next().onServiceDisconnected(componentName);
            }
            mState = 2;
        }
    }

    public final boolean isModelInfo() {
        return mDebug;
    }

    public final int getState() {
        return mState;
    }

    public final void addConnection(ServiceConnection serviceConnection, ServiceConnection serviceConnection2, String str) {
        mConns.put(serviceConnection, serviceConnection2);
    }

    public final void removeConnection(ServiceConnection serviceConnection, String str) {
        mConns.remove(serviceConnection);
    }


    /**
     * Cancels any pending timeout before unbinding, then resets to the idle state 2.
     */
    public final void unbind(String str) {
        mBase.getHandler(mBase).removeMessages(1, mKey);
        mBase.modelInfo(mBase).unbindService(mBase.getPackageName(mBase), this);
        mDebug = false;
        mState = 2;
    }


    public final void bind(String str, @Nullable Executor executor) {
        // State 3 marks a bind in progress until a callback or the timeout resolves it.
        mState = 3;
        mDebug = mBase.modelInfo(mBase).bind(mBase.getPackageName(mBase), str, mKey.getIntent(mBase.getPackageName(mBase)), this, mKey.getFlags(), executor);
        if (mDebug) {
            // Posts message 1 with mKey, delayed by the base's timeout. It fires only if no
            // connect or disconnect callback removes it first.
            Message obtainMessage = mBase.getHandler(mBase).obtainMessage(1, mKey);
            mBase.getHandler(mBase).sendMessageDelayed(obtainMessage, mBase.getTimeout(mBase));
            return;
        }
        // If the bind failed, the state goes back to idle and this connection is unbound anyway.
        // An IllegalArgumentException from that unbind is ignored.
        mState = 2;
        try {
            mBase.modelInfo(mBase).unbindService(mBase.getPackageName(mBase), this);
        } catch (IllegalArgumentException unused) {
        }
    }

    /**
     * The lookup is by the caller's connection, the map key, not by the forwarded one.
     */
    public final boolean containsConnection(ServiceConnection serviceConnection) {
        return mConns.containsKey(serviceConnection);
    }

    @Nullable
    public final IBinder getBinder() {
        return mBinder;
    }

    public final boolean hasNoConnections() {
        return mConns.isEmpty();
    }

    public final ComponentName getComponentName() {
        return mComponentName;
    }
}
