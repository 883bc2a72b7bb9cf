/*
 * Fetches an identifier string and a boolean flag into static fields shared by every instance.
 * loadOaid tries ReflectionProbe first. If that yields no non-empty value, bindOaidService binds
 * to a service in another package. When it connects, onServiceConnected runs Binder transactions 1
 * and 2 through readOaid and readLimited, then unbinds. Binding is asynchronous, so the static
 * fields fill in later than the call to loadOaid.
 */
package app.device.id;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.analytics.params.keys.StringDecoder;

public class IdServiceConnection implements ServiceConnection {
    
    public final Context context;
    public static String oaid;
    public static boolean limited;
    /**
     * Set by onServiceConnected and cleared on disconnect; the read methods return their defaults
     * while it is null.
     */
    public volatile IBinder service;
    
    public IdServiceConnection(Context context) {
        this.context = context;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
        // Both reads need the live binder, so they must run before unbind.
        oaid = readOaid();
        limited = readLimited();
        unbind();
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
    
    public final void unbind() {
        try {
            // Uses the application context because that is the context bindService used; failures,
            // such as not being bound, are ignored.
            context.getApplicationContext().unbindService(this);
        } catch (Exception ignore) {
        }
    }
    
    public String readOaid() {
        String result = null;
        if (service != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(""));
                // Synchronous call (flags 0) with transaction code 1; the interface token written
                // above must match what the remote side checks.
                service.transact(1, data, reply, 0);
                // Rethrows an exception sent back by the remote side; it is caught, so result
                // stays null.
                reply.readException();
                result = reply.readString();
            } catch (Exception ignore) {
            } finally {
                try {
                    reply.recycle();
                    data.recycle();
                } catch (Exception ignore) {
                }
            }
        }
        return result;
    }
    
    public final boolean isPackageEnabled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            // An unknown package throws NameNotFoundException, which is reported as not enabled.
            ApplicationInfo applicationInfo = manager.getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (Exception e) {
            return false;
        }
    }
    
    public final void bindOaidService() {
        String name = "";
        if (PackageInfoUtils.isPackageInstalled(context, StringDecoder.decode(""))
                && isPackageEnabled(context, StringDecoder.decode(""))) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(StringDecoder.decode(""));
            try {
                // Success returns at once; the values arrive later through onServiceConnected.
                context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
                return;
            } catch (Exception ignore) {
            }
        }
        // Reached when the package is missing or disabled, or when bindService threw.
        oaid = StringDecoder.decode(name);
    }
    
    public void loadOaid() {
        // A non-empty oaid from an earlier call skips all lookups.
        if (TextUtils.isEmpty(oaid)) {
            ReflectionProbe probe = new ReflectionProbe();
            if (probe.probe(context)) {
                oaid = probe.oaid;
                limited = probe.limited;
                // A probe that succeeds with an empty value still falls through to binding the
                // service.
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
            }
            bindOaidService();
        }
    }
    
    public boolean readLimited() {
        boolean result = false;
        if (service != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(""));
                // Transaction 2 takes an int argument; a non-zero int in the reply means true.
                data.writeInt(1);
                service.transact(2, data, reply, 0);
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Exception ignore) {
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return result;
    }
    
}
