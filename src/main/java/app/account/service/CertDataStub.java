package app.account.service;

import android.os.Parcel;

import app.remote.ObjectHandle;
import app.rpc.collect.ParcelHelper;
import app.rpc.collect.RemoteStub;

/**
 * Handles ICertData transactions: code 1 writes the result object, code 2 the code.
 */
public abstract class CertDataStub extends RemoteStub implements ICertData {

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Unknown codes return false; writeNoException precedes each payload because the reply
        // reader checks the exception header first.
        switch (code) {
            default:
                return false;
            case 1:
                ObjectHandle objectHandle = getResult();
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
