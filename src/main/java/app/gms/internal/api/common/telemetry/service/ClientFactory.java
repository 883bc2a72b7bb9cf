package app.gms.internal.api.common.telemetry.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/** A ClientFactory to create client connections to Telemetry. */
public final class ClientFactory extends
    Api.AbstractClientBuilder {

  /**
   * Creates a client.
   *
   * @param context The context
   * @param looper The looper for the client
   * @param clientSettings Settings to use when creating the connection
   * @param extension The options object, expected to be an {@link TelemetryLoggingOptions}
   * @param connectedListener The callbacks to use after connection
   * @param connectionFailedListener The failed listener to use should connection fail
   */
  @Override
  public final Api.Client buildClient(Context context, Looper looper,
      ClientSettings clientSettings, Object extension,
      ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
    // Any other options type throws ClassCastException here. A null passes the cast and fails only
    // later, when the request extras are built.
    TelemetryLoggingOptions itemTable = (TelemetryLoggingOptions) extension;
    return new AppInfo(
        context, looper, clientSettings, itemTable, connectedListener, connectionFailedListener);
  }
}
