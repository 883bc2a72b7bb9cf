package app.prefs;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The settings service MultiProcessPrefs talks to: SharedPreferences files by name, behind a binder. */
public interface ICacheService extends IInterface {
    void clear(String name) throws RemoteException;

    void putBundle(String name, Bundle bundle) throws RemoteException;

    void remove(String name, String key) throws RemoteException;

    void putStringSet(String name, String key, List<String> values) throws RemoteException;

    void putBoolean(String name, String key, boolean value) throws RemoteException;

    void putInt(String name, String key, int value) throws RemoteException;

    void putLong(String name, String key, long value) throws RemoteException;

    void putString(String name, String key, String value) throws RemoteException;

    /** One cell: the file's entries as a marshalled Bundle. */
    CursorWindow getWindow(String name) throws RemoteException;

    int getInt(String name, String key, int defaultValue) throws RemoteException;

    long getLong(String name, String key, long defaultValue) throws RemoteException;

    String getString(String name, String key, String defaultValue) throws RemoteException;

    List<String> getStringSet(String name, String key) throws RemoteException;

    boolean getBoolean(String name, String key, boolean defaultValue) throws RemoteException;

    /** The service's binder; in its own process the binder is the service itself. */
    abstract class Stub extends Binder implements ICacheService {
        static final String DESCRIPTOR = "app.prefs.ICacheService";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder of this process, null for any other binder. */
        public static ICacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICacheService ? (ICacheService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
