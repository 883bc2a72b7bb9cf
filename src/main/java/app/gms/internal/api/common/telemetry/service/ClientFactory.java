package app.gms.internal.api.common.telemetry.service;

import android.content.Context;
import android.os.Looper;

import app.gms.internal.api.common.client.gms.CacheLogger;
import signin.client.callbacks.ClientCallbacks;
import app.gms.internal.api.common.client.internal.ApiClient;
import app.gms.internal.api.common.client.internal.ClientBuilder;
import app.account.service.AuthRequest;
import app.gms.internal.api.common.telemetry.ItemTableV2;

/** A ClientFactory to create client connections to Telemetry. */
public final class ClientFactory extends
    ClientBuilder {

  /**
   * Creates a client.
   *
   * @param context The context
   * @param looper The looper for the client
   * @param clientSettings Settings to use when creating the connection
   * @param extension The options object, expected to be an {@link ItemTableV2}
   * @param connectedListener The callbacks to use after connection
   * @param connectionFailedListener The failed listener to use should connection fail
   */
  @Override
  public final ApiClient buildClient(Context context, Looper looper,
      AuthRequest clientSettings, Object extension,
      ClientCallbacks connectedListener, CacheLogger connectionFailedListener) {
    // Any other options type throws ClassCastException here. A null passes the cast and fails only
    // later, when the request extras are built.
    ItemTableV2 itemTable = (ItemTableV2) extension;
    return new AppInfo(
        context, looper, clientSettings, itemTable, connectedListener, connectionFailedListener);
  }
}
