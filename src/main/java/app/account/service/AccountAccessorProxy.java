/*
 * Client-side proxy for a remote IAccountAccessor binder, tagged with the IAccountAccessor
 * interface descriptor; getAccount sends transaction 2 and reads the returned Account from the
 * reply.
 */
package app.account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.rpc.collect.AbstractConverter;
import app.rpc.collect.ParcelHelper;

public final class AccountAccessorProxy extends AbstractConverter implements IAccountAccessor {
    public AccountAccessorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // The request parcel carries only what obtainData writes; the reply is read as a nullable
        // parcelable Account.
        Parcel parcel = transact(2, obtainData());
        Account account = ParcelHelper.readParcelable(parcel, Account.CREATOR);
        // The reply is recycled only after the Account has been read from it.
        parcel.recycle();
        return account;
    }
}
