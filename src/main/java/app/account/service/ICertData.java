/*
 * Binder interface that provides a result object wrapper and an integer code.
 */
package app.account.service;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICertData extends IInterface {
    IObjectWrapper getResult();

    int getCode();
}
