package com.dalreto.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.alex.analytics.server.AlexServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.device.id.SharedPrefs;
import app.event.monitor.AppInitManager;
import sdk.privacy.core.init.PrivacySdk;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilsTest {

    @Test
    public void theDeviceIdIsCreatedOnceKeptAndReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdUtils.initDeviceId();
        String id = DeviceIdUtils.getDeviceId();
        assertTrue(id.length() >= 16);

        DeviceIdUtils.initDeviceId();
        assertEquals("a second start keeps the id", id, DeviceIdUtils.getDeviceId());

        SharedPrefs.getPrefs(context).edit().clear().commit();
        DeviceIdUtils.refreshDeviceId();
        assertEquals("restored from the backup", id, SharedPrefs.getString(context, AppInitManager.KEY_DEVICE_ID, ""));

        try (AlexServer server = new AlexServer()) {
            System.setProperty("app.host", server.url());
            PrivacySdk.onAgree();
            DeviceIdUtils.reportDeviceId();
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
            for (int i = 0; i < 100 && server.received("/alex/events").isEmpty(); i++) Thread.sleep(50);
            JSONArray events = new JSONObject(server.received("/alex/events").get(0)).getJSONArray("events");
            JSONObject last = events.getJSONObject(events.length() - 1);
            assertEquals(id, last.getJSONObject("attrs").getString(AppInitManager.KEY_DEVICE_ID));
        } finally {
            System.clearProperty("app.host");
        }
    }
}
