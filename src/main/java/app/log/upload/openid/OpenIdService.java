/*
 * Binder client for a remote ID service, identified by its interface descriptor. asInterface
 * returns the local object when the binder lives in this process; otherwise it wraps the binder in
 * Proxy, whose getId sends three strings as transaction code 1 and reads one string back.
 */
package app.log.upload.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

	abstract class Stub extends Binder implements OpenIdService {

		/**
		 * A null binder yields null.
		 */
		public static OpenIdService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface localIInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
			if (localIInterface != null && localIInterface instanceof OpenIdService) {
				return (OpenIdService) localIInterface;
			}
			return new Stub.Proxy(obj);
		}

		public static class Proxy implements OpenIdService {
			public IBinder binder;

			public Proxy(IBinder paramIBinder) {
				binder = paramIBinder;
			}

			public String getId(String pkgName, String key, String value) throws RemoteException {
				Parcel params = Parcel.obtain();
				Parcel result = Parcel.obtain();
				String temp;
				try {
					// The token and the order pkgName, key, value must match what the remote side
					// reads.
					params.writeInterfaceToken("com.heytap.openid.IOpenID");
					params.writeString(pkgName);
					params.writeString(key);
					params.writeString(value);
					binder.transact(1, params, result, 0);
					// A remote exception is rethrown here, before the reply string is read.
					result.readException();
					temp = result.readString();
				} finally {
					// Both parcels are recycled even when transact or readException throws.
					result.recycle();
					params.recycle();
				}
				return temp;
			}

			@Override
			public IBinder asBinder() {
				return binder;
			}
		}
	}
}
