package mlkit.barcode.convert.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.service.ResultItem;
import app.account.service.ResultList;
import app.gms.internal.api.common.telemetry.service.AppInfo;
import app.gms.internal.api.common.telemetry.service.ClientFactory;
import app.gms.internal.api.common.telemetry.service.TelemetryServiceProxy;

/**
 * Logs the scanner's method invocations (event id, error code, start and end time) to the client
 * telemetry service of Google Play services through the telemetry client: the client connects on the
 * first event, events wait until it is connected, and are dropped when it can't connect.
 */
public final class EventLogger {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ResultList> pending = new ArrayList<>();
    @Nullable
    public AppInfo client;

    public EventLogger(Context context) {
        this.context = context;
    }

    public static EventLogger create(Context context) {
        return new EventLogger(context.getApplicationContext());
    }

    public final void log(int eventId, int errorCode, long startMillis, long endMillis) {
        ResultList data = new ResultList(0, null);
        data.addItem(new ResultItem(eventId, errorCode, 0, startMillis, endMillis, null, null, 0, -1));
        // The client and the queue are used on the main thread only.
        handler.post(() -> {
            pending.add(data);
            send();
        });
    }

    public final void send() {
        AppInfo client = this.client;
        if (client == null) {
            ConnectionCallbacks callbacks = new ConnectionCallbacks() {
                @Override
                public void onConnected(@Nullable Bundle bundle) {
                    send();
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    drop();
                }
            };
            client = (AppInfo) new ClientFactory().buildClient(context, handler.getLooper(),
                    ClientSettings.createDefault(context), TelemetryLoggingOptions.builder().build(),
                    callbacks, result -> drop());
            this.client = client;
            AppInfo connecting = client;
            // Once bound to the service broker, the client asks it for the telemetry service.
            connecting.connect(result -> {
                if (result.isSuccess()) {
                    connecting.getRemoteService(null, Collections.emptySet());
                } else {
                    drop();
                }
            });
        } else if (client.isConnected()) {
            try {
                TelemetryServiceProxy service = (TelemetryServiceProxy) client.getService();
                for (ResultList data : pending) {
                    service.writeResultList(data);
                }
                pending.clear();
            } catch (RemoteException e) {
                drop();
            }
        }
    }

    /** Gives up the client and what waits for it; the next event connects again. */
    public final void drop() {
        pending.clear();
        if (client != null) {
            client.disconnect();
            client = null;
        }
    }
}
