package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;

import org.alex.analytics.server.AlexServer;
import org.crashrecovery.service.CrashRecoveryService;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.zalronor.crash.BaseCollector.InterceptorResult;
import org.zalronor.crash.HeraCrashConfig;

import java.util.List;

import app.crash.config.CrashHelper;
import app.patch.DialogInfo;
import sdk.privacy.core.init.PrivacySdk;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private AlexServer server;
    private Application app;

    @Before
    public void install() throws Exception {
        server = new AlexServer();
        System.setProperty("app.host", server.url());
        app = RuntimeEnvironment.getApplication();
        PrivacySdk.onAgree();
        CrashHandler.installed = false;
        CrashHelper.init(app, new HeraCrashConfig() {
            @Override
            public String getContent() {
                return "crash";
            }
        });
    }

    @After
    public void stop() {
        System.clearProperty("app.host");
        server.close();
    }

    private List<String> awaitReports(int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.received(ReportSender.PATH).size() < count; i++) Thread.sleep(50);
        return server.received(ReportSender.PATH);
    }

    @Test
    public void anUncaughtExceptionIsRecordedWithTheCollectorsDataAndReportedButNotARepeatWithinTenSeconds() throws Exception {
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());

        InterceptorResult result = CrashHandler.instance.handleException(Thread.currentThread(), new IllegalStateException("boom"));

        assertEquals(InterceptorResult.CONTINUE, result);
        Intent intent = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), intent.getComponent().getClassName());
        DialogInfo info = null;
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof DialogInfo) info = (DialogInfo) value;
        }
        assertEquals("ConfigCollector,MemoryInfoCollector,StorageInfoCollector,HeraInfoCollector", info.collectors);
        assertFalse(info.store.memoryStore.values.isEmpty());
        assertEquals("boom", info.store.error.getMessage());

        List<String> reports = awaitReports(1);
        assertEquals(1, reports.size());
        JSONObject report = new JSONObject(reports.get(0));
        assertTrue(report.getString("error").contains("boom"));
        assertTrue(report.getJSONObject("values").length() > 0);

        InterceptorResult second = CrashHandler.instance.handleException(Thread.currentThread(), new IllegalStateException("again"));
        assertEquals("a crash within 10 s of the last is not recorded again", InterceptorResult.SKIP, second);
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }
}
