/*
 * Takes incoming binder transactions for the cert-data interface and answers them from the
 * abstract getResult and getCode methods. Each reply starts with a no-exception marker, then the
 * payload.
 */
package app.account.service;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.rpc.collect.ParcelHelper;
import app.rpc.collect.AbstractSorter;

/**
 * Handles ICertData transactions: code 1 writes the result object, code 2 the code.
 */
public abstract class CertDataStub extends AbstractSorter implements ICertData {

    public CertDataStub() {
        // This descriptor is the interface token that callers must send.
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel in, Parcel out, int flags) {
        // Unknown codes return false, so the transaction is reported as not handled.
        switch (code) {
            default:
                return false;
            case 1:
                IObjectWrapper objectHandle = getResult();
                // The no-exception marker must be written before the payload, because the caller's
                // readException reads it first.
                out.writeNoException();
                ParcelHelper.write(out, objectHandle);
                break;
            case 2:
                int  errorCode = getCode();
                out.writeNoException();
                out.writeInt(errorCode);
                break;
        }
        return true;
    }
}
