/*
 * Robolectric tests of the plugin's settings against a local BackendServer stub. ConfigManager
 * fetches settings, caches them in memory and in storage, and expires them. It also survives a
 * failed fetch. A ReportRequest delivers its items and package name to the backend. A last test
 * checks TimedItem identity.
 */
package com.dorvalor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dorvalor.plugin.config.ConfigManager;
import com.dorvalor.plugin.config.SdkConfig;
import com.dorvalor.plugin.network.ReportRequest;
import com.dorvalor.plugin.network.RequestCallback;
import com.dorvalor.plugin.track.manager.SdkManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import model.TimedItem;
import stubs.backend.BackendServer;
import stubs.backend.SettingsService;

@RunWith(RobolectricTestRunner.class)
public class SettingsPluginTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private BackendServer server;
    private ConfigManager manager;

    @Before
    public void setUp() throws Exception {
        // The plugin keeps its manager and settings in statics; each test starts from a fresh app.
        for (String name : new String[]{"instance", "config"}) {
            // The field names must match ConfigManager exactly; a rename makes getDeclaredField
            // throw and every test fail in setUp.
            Field f = ConfigManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        SdkManager.getInstance().init(context);
        manager = ConfigManager.getInstance(context);
        startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void startServer() {
        // Port 0 takes any free port; startServer is called again after a stop to bring the
        // backend back.
        server = BackendServer.start(0);
        server.useAsProxy();
    }

    private SdkConfig fetch() throws InterruptedException {
        // Capacity one keeps the first callback; offer drops any later one instead of blocking.
        BlockingQueue<SdkConfig> loaded = new ArrayBlockingQueue<>(1);
        manager.requestConfig(loaded::offer);
        // A null after 20 s means no callback came, and the assertion message says so.
        SdkConfig config = loaded.poll(20, TimeUnit.SECONDS);
        assertNotNull("no settings loaded", config);
        return config;
    }

    @Test
    public void settingsAreFetchedCachedAndExpire() throws Exception {
        // A fresh app has no settings, so they count as expired.
        assertTrue(manager.isConfigExpired());
        SdkConfig first = fetch();
        assertFalse(first.getSessionId().isEmpty());
        assertEquals(first.getSessionId(), manager.getConfig().getSessionId());
        // loadConfig reads the stored copy, so the fetch persisted the settings.
        assertEquals(first.getSessionId(), ConfigManager.loadConfig(context).getSessionId());
        // 3600000 ms is one hour, the stub's timeout until the test changes it.
        assertEquals(3600000L, first.getTimeout());
        assertFalse(manager.isConfigExpired());
        assertEquals(context.getPackageName(), server.settings().fetches().get(0).get("package_name").getAsString());

        // With a zero timeout, the next settings expire as soon as they arrive, and each fetch
        // brings a new session id.
        server.settings().setTimeout(0);
        SdkConfig second = fetch();
        assertNotEquals(first.getSessionId(), second.getSessionId());
        assertEquals(second.getSessionId(), manager.getConfig().getSessionId());
        assertTrue(manager.isConfigExpired());
    }

    @Test
    public void aReportGoesToTheUrlOfItsRule() throws Exception {
        fetch();
        final CountDownLatch done = new CountDownLatch(1);
        final String[] events = new String[2];
        // The what value 3 given to request comes back in onResult.
        new ReportRequest(context, "rp", null, new JSONObject().put("ev", "play")).request(3, new RequestCallback() {
            @Override
            public void onStart() {
                events[0] = "start";
            }

            @Override
            public void onResult(int what, Object data) {
                events[1] = "result " + what;
                done.countDown();
            }

            @Override
            public void onFinish() {
                done.countDown();
            }
        });
        // onFinish also counts down, so the result assertion below catches a run that finishes
        // without a result.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("start", events[0]);
        assertEquals("result 3", events[1]);
        SettingsService.Report report = server.settings().reports().get(0);
        assertEquals("play", report.items().get(0).getAsJsonObject().get("ev").getAsString());
        assertEquals(context.getPackageName(), report.params().get("package_name").getAsString());
        // The report carries no query string; its data is in params and items.
        assertNull(report.query());
    }

    @Test
    public void aFailedFetchKeepsTheCachedSettingsAndAllowsTheNextOne() throws Exception {
        SdkConfig first = fetch();
        server.stop();
        // A null callback is enough, since only the lack of change is checked; the sleep gives the
        // failed fetch time to end.
        manager.requestConfig(null);
        Thread.sleep(2000);
        assertEquals(first.getSessionId(), manager.getConfig().getSessionId());
        assertEquals(first.getSessionId(), ConfigManager.loadConfig(context).getSessionId());

        startServer();
        // A new session after the restart shows the failed fetch did not block later ones.
        assertNotEquals(first.getSessionId(), fetch().getSessionId());
    }

    @Test
    public void pilItemsWithOneIdAreOneEntryAndOneStampComparesEqual() {
        TimedItem a = new TimedItem(), b = new TimedItem();
        a.id = b.id = "com.example.app";
        // Items with the same id and otherwise default fields are one set entry and compare as
        // equal.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
        assertEquals(0, a.compareTo(b));
    }
}
