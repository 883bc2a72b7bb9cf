/*
 * Defines a GmsClient that binds to the client telemetry service, which ClientFactory builds from
 * a TelemetryLoggingOptions. The framework calls the overrides here to get the start action, the
 * interface descriptor, the minimum service APK version and the API features. The options object
 * supplies the extra Bundle for the service request, and the connected binder is wrapped in a
 * TelemetryServiceProxy.
 */
package app.gms.internal.api.common.telemetry.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zad;

/**
 * Client that connects to the client telemetry service.
 */
public final class AppInfo extends GmsClient {

  public final TelemetryLoggingOptions itemTable;

  public AppInfo(Context context, Looper looper, ClientSettings request,
      TelemetryLoggingOptions itemTable,
      ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
    // 270 is passed to GmsClient unchanged, together with the settings and both listeners.
    super(context, looper, 270, request, connectedListener, connectionFailedListener);
    this.itemTable = itemTable;
  }

  @NonNull
  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Nullable
  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface returns an in-process implementation registered under this descriptor,
    // if there is one. An existing TelemetryServiceProxy is reused, and anything else gets a new
    // proxy around the binder.
    IInterface queried = binder.queryLocalInterface(
        "com.google.android.gms.common.internal.service.IClientTelemetryService");
    return queried instanceof TelemetryServiceProxy
        ? (TelemetryServiceProxy) queried
        : new TelemetryServiceProxy(binder);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return zad.zab;
  }

  @Override
  public final boolean requiresAccount() {
    return true;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    // The extra arguments are taken from the options given to the constructor, so the options must
    // not be null when the service request is built.
    return itemTable.zaa();
  }

  @NonNull
  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }
}
