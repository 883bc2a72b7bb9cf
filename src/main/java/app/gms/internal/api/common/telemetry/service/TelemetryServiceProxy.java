/*
 * Defines a client-side proxy for the telemetry service interface, built on the binder and
 * descriptor given to its superclass constructor.
 */
package app.gms.internal.api.common.telemetry.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.account.service.ResultList;
import app.rpc.collect.AbstractConverter;
import app.rpc.collect.ParcelHelper;

/** Proxy class for TelemetryService */
public final class TelemetryServiceProxy extends
    AbstractConverter
    implements
    IInterface {

  public TelemetryServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }

  /**
   * Writes resultList into the request parcel and sends it as transaction code 1.
   */
  public final void writeResultList(ResultList resultList) throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, resultList);
    transact(1, data);
  }
}
