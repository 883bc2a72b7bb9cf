package app.gms.internal.api.common.telemetry.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.account.service.ResultList;
import app.gms.internal.api.ipc.internal.BaseProxy;
import app.gms.internal.api.ipc.internal.ParcelCodec;

/** Proxy class for TelemetryService */
public final class TelemetryServiceProxy extends
    BaseProxy
    implements
    IInterface {

  public TelemetryServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }

  /**
   * Sent as transaction code 1, which must match the method numbering on the service side.
   */
  public final void writeResultList(ResultList resultList) {
    Parcel data = obtainData();
    ParcelCodec.writeParcelable(data, resultList);
    transact(1, data);
  }
}
