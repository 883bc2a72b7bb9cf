/*
 * Client-side Binder proxy for the IDynamiteLoaderV2 descriptor, exposing two calls that send
 * identical argument layouts under transaction codes 2 and 3. Each call writes the context
 * wrapper, module name, requested version and cursor wrapper in that order. It then transacts and
 * reads one strong binder from the reply, returning it as an IObjectWrapper.
 */
package app.sdk.core.dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.rpc.collect.AbstractConverter;
import app.rpc.collect.ParcelHelper;

/**
 * com.google.android.gms.dynamite.IDynamiteLoaderV2 接口的 Binder 代理。
 */
public final class LoaderBinderProxy extends AbstractConverter implements IInterface {
    // 构造函数
    public LoaderBinderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    // 方法
    /** 事务码 2。 */
    public final IObjectWrapper loadLocal(IObjectWrapper context, String name, int requestedVersion, IObjectWrapper cursor) throws RemoteException {
        Parcel parcel = this.obtainData();
        // The write order is the wire contract, since the receiving side reads fields in sequence;
        // reordering these writes breaks the call.
        ParcelHelper.writeWrapper(parcel, context);
        parcel.writeString(name);
        parcel.writeInt(requestedVersion);
        ParcelHelper.writeWrapper(parcel, cursor);
        Parcel reply = this.transact(2, parcel);
        // If the reply carries a null binder, asInterface returns null, so callers can receive
        // null.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, because reading a
        // recycled Parcel is invalid.
        reply.recycle();
        return result;
    }

    /** 事务码 3。 */
    public final IObjectWrapper loadRemote(IObjectWrapper context, String name, int requestedVersion, IObjectWrapper cursor) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeWrapper(parcel, context);
        parcel.writeString(name);
        parcel.writeInt(requestedVersion);
        ParcelHelper.writeWrapper(parcel, cursor);
        // Same payload as loadLocal; only the transaction code differs.
        Parcel reply = this.transact(3, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
