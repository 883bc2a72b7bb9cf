package app.gms.internal.api.common.telemetry.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.standin.PlayServicesStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.service.ResultItem;
import app.account.service.ResultList;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    @Test
    public void theTelemetryClientConnectsThroughTheServiceBrokerAndLogsToTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayServicesStandIn gms = PlayServicesStandIn.get();
        shadowOf(app).setComponentNameAndServiceForBindService(PlayServicesStandIn.component(), gms.broker);
        List<String> events = new ArrayList<>();
        ConnectionCallbacks callbacks = new ConnectionCallbacks() {
            public void onConnected(Bundle bundle) { events.add("connected"); }
            public void onConnectionSuspended(int cause) { events.add("suspended"); }
        };
        ClientSettings settings = ClientSettings.createDefault(app);
        AppInfo client = (AppInfo) new ClientFactory().buildClient(app, Looper.getMainLooper(), settings,
                TelemetryLoggingOptions.builder().build(), callbacks, result -> events.add("failed " + result));
        // Once bound to the broker, the client asks it for the service (as the API manager does).
        client.connect(result -> {
            events.add("bound " + result.getErrorCode());
            if (result.isSuccess()) client.getRemoteService(null, Collections.emptySet());
        });
        for (int i = 0; i < 100 && !client.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(client.isConnected());
        assertEquals("[bound 0, connected]", events.toString());

        ResultList sent = new ResultList(7, null);
        sent.addItem(new ResultItem(24301, 0, 0, 40L, 50L, null, null, 0, -1));
        ((TelemetryServiceProxy) client.getService()).writeResultList(sent);
        TelemetryData received = gms.telemetry.get(gms.telemetry.size() - 1);
        assertEquals(7, received.zaa());
        assertEquals(1, received.zab().size());
    }
}
