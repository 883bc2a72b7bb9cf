/*
 * Service shell that hands every start command to a TraceService constructed with this service,
 * and gives binding clients an empty LocalBinder.
 */
package org.gj;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import NetworkUtil.AbstractConverter.CacheUtils.TraceService;

public class Ogs extends Service {

  public final TraceService traceService = new TraceService(this);

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return new LocalBinder();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return traceService.handleStartCommand(intent, flags, startId);
  }

  /**
   * Declares no methods, so a bound client gets a binder with nothing to call on it.
   */
  public static class LocalBinder extends Binder {

  }

}
