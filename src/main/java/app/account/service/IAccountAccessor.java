/*
 * Binder contract for fetching an Account; Stub.asInterface gives callers an IAccountAccessor
 * whether the binder is local or remote.
 */
package app.account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.rpc.collect.AbstractSorter;

public interface IAccountAccessor extends IInterface {
    @NonNull
    Account getAccount() throws RemoteException;

    abstract class Stub extends AbstractSorter implements IAccountAccessor {
        @NonNull
        public static IAccountAccessor asInterface(@NonNull IBinder iBinder) {
            // A null binder yields null despite the annotation.
            if (iBinder == null) {
                return null;
            }
            // A binder in the same process returns its own object, so calls skip parceling; other
            // binders are wrapped in AccountAccessorProxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (iInterface instanceof IAccountAccessor) {
                return (IAccountAccessor) iInterface;
            } else {
                return new AccountAccessorProxy(iBinder);
            }
        }

        protected Stub() {
            super(null);
        }
    }
}
