package app.account.service;

import android.os.IInterface;

import app.remote.ObjectHandle;

/**
 * CertDataStub serves getResult as code 1, getCode as code 2.
 */
public interface ICertData extends IInterface {
    ObjectHandle getResult();

    int getCode();
}
