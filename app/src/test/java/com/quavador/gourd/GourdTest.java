/*
 * Checks Gourd's record queue end to end: records handed to it are stored in the gourd.db cache,
 * sent to the BackendServer's log service, and removed from the cache once sent. The tests switch
 * the server on and off around Gourd instances. This shows that records survive a missing server
 * and a restart, that they go out on a later pass, and that bad records are dropped. Every test
 * watches progress by polling the server's recorded uploads and the cache contents with await.
 * tearDown then releases whichever Gourd and server the test left in the fields.
 */
package com.quavador.gourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.quavador.gourd.database.CacheDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.backend.GourdService;

@RunWith(RobolectricTestRunner.class)
public class GourdTest {
    /**
     * Robolectric's application context, so the cache dir and database are shared between the test
     * and Gourd.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private BackendServer server;
    private Gourd gourd;

    @After
    public void tearDown() {
        // Only the latest instances are in the fields; the tests release or stop the ones they
        // replace themselves.
        if (gourd != null) gourd.release();
        if (server != null) server.stop();
    }

    /**
     * Stores the server in the field so tearDown stops it, and calls useAsProxy before any Gourd
     * is created.
     */
    private BackendServer startServer() {
        server = BackendServer.start(0);
        server.useAsProxy();
        return server;
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 20 seconds and fails with the named condition.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    private List<?> cached() {
        // Opens the database by the same name on each call and reads every record; the tests treat
        // these rows as the records Gourd has not yet sent.
        return new CacheDatabase(context, "gourd.db").getAllRecords();
    }

    private File file(String name, String text) throws Exception {
        // Written into the app cache dir, overwriting any file of that name; Gourd receives its
        // path.
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
        return f;
    }

    @Test
    public void recordsAreCachedUploadedAndDeleted() throws Exception {
        GourdService logServer = startServer().gourd();
        // Log id 7 and product p1 come back in the uploads checked below; with enableUpload the
        // records go out without a call to start.
        gourd = Gourd.create(context, new InitConfigBuilder(7).setProductId("p1").enableUpload(), null);
        gourd.uploadJson(PayloadBuilder.create().setModule("tts").putExtra("n", 1));
        gourd.uploadJson(PayloadBuilder.create().setModule("tts").putExtra("n", 2));
        gourd.uploadFilePath(file("voice.log", "line one\nline two").getPath());

        // The two JSON records go to /data and the file goes to /file.
        await("uploads", () -> logServer.uploads("/data").size() == 2 && logServer.uploads("/file").size() == 1);
        await("empty cache", () -> cached().isEmpty());
        // The JSON upload wraps the payload, with logId and productId at the top and the module
        // under message.
        JSONObject first = new JSONObject(logServer.uploads("/data").get(0).text());
        assertEquals(7, first.getInt("logId"));
        assertEquals("p1", first.getString("productId"));
        assertEquals("tts", first.getJSONObject("message").getString("module"));
        GourdService.Upload upload = logServer.uploads("/file").get(0);
        assertEquals("file", upload.name());
        assertEquals("voice.log", upload.fileName());
        assertEquals("line one\nline two", upload.text());
        // The file upload is a part named file that carries its file name and text, with the log
        // id in the query.
        assertTrue(upload.query().contains("logId=7"));
    }

    @Test
    public void recordsStayCachedWhileTheServerIsDownAndGoOnTheNextStart() throws Exception {
        // The server is started and stopped at once, so this first Gourd has nothing to reach.
        startServer().stop();
        gourd = Gourd.create(context, new InitConfigBuilder(7).setProductId("p1").enableUpload(), null);
        gourd.uploadJson(PayloadBuilder.create().setModule("offline"));
        gourd.uploadFilePath(file("offline.log", "kept").getPath());
        await("two cached records", () -> cached().size() == 2);
        // Gives the failed send attempts time to run before the release, so the check below sees
        // the records after those attempts.
        Thread.sleep(1000);
        gourd.release();
        assertEquals(2, cached().size());

        GourdService logServer = startServer().gourd();
        // No enableUpload here: start() alone sends what the cache holds.
        gourd = Gourd.create(context, new InitConfigBuilder(7).setProductId("p1"), null);
        gourd.start();
        await("uploads", () -> logServer.uploads("/data").size() == 1 && logServer.uploads("/file").size() == 1);
        await("empty cache", () -> cached().isEmpty());
    }

    @Test
    public void aFileWhoseSendFailedGoesOnALaterPass() throws Exception {
        startServer().stop();
        gourd = Gourd.create(context, new InitConfigBuilder(7).setProductId("p1").enableUpload(), null);
        gourd.uploadFilePath(file("retry.log", "again").getPath());
        await("cached record", () -> cached().size() == 1);
        // The first send has time to fail before the server comes back.
        Thread.sleep(1000);
        GourdService logServer = startServer().gourd();
        // A new record triggers a pass that also sends the file left from the failed attempt.
        gourd.uploadJson(PayloadBuilder.create().setModule("next"));
        await("uploads", () -> logServer.uploads("/file").size() == 1 && cached().isEmpty());
    }

    @Test
    public void aRecordWithoutAPathIsDroppedAndReleasingAnotherGourdStopsNoUploads() throws Exception {
        GourdService logServer = startServer().gourd();
        gourd = Gourd.create(context, new InitConfigBuilder(7).setProductId("p1").enableUpload(), null);
        // A second Gourd with log id 8, created and released at once, must not stop the first one
        // from uploading.
        Gourd.create(context, new InitConfigBuilder(8).setProductId("p1"), null).release();
        // A JSON string with no path: the record cannot be sent and must not stay in the cache.
        gourd.uploadFilePath("{\"fileName\":\"nameless.log\"}");
        gourd.uploadFilePath(file("named.log", "sent").getPath());
        // Only named.log arrives, and the empty cache shows the nameless record was removed.
        await("uploads", () -> logServer.uploads("/file").size() == 1 && cached().isEmpty());
    }

    @Test
    public void aRecordTheServerRefusesIsDroppedAndDroppedRowsAreReported() throws Exception {
        CacheDatabase db = new CacheDatabase(context, "gourd.db");
        db.insertJsonRecord("{\"n\":1}");
        db.insertJsonRecord("{\"n\":2}");
        db.insertJsonRecord("{\"n\":3}");
        // Trimming three rows to two drops one and counts it, so errorNum becomes 1.
        db.trimCache(2);
        assertEquals(1, db.getErrorNum());
        db.insertJsonRecord("not json");

        GourdService logServer = startServer().gourd();
        gourd = Gourd.create(context, new InitConfigBuilder(7).setProductId("p1"), null);
        gourd.start();
        await("empty cache", () -> cached().isEmpty());
        // Two /data uploads are recorded, matching the two JSON rows left after trimming.
        assertEquals(2, logServer.uploads("/data").size());
        assertEquals(1, logServer.uploads("/log").size());
        // The dropped-row count reaches /log as errorNum, and the database count is reset to zero
        // afterwards.
        assertEquals(1, new JSONObject(logServer.uploads("/log").get(0).text()).getInt("errorNum"));
        assertEquals(0, db.getErrorNum());
    }

    @Test
    public void configInfoComesFromTheServerOrTheCachedCopy() throws Exception {
        startServer();
        ConfigRequest request = new ConfigRequest(new int[]{7, 8}, "p1", "device-1", 5000);
        JSONObject online = new JSONObject(Gourd.getConfigInfo(context, request));
        assertTrue(online.getBoolean("isCloud"));
        // The configs follow the order of the requested ids, so index 1 is log id 8.
        assertEquals(8, online.getJSONArray("configs").getJSONObject(1).getInt("logId"));
        assertTrue(online.getLong("expireTime") > online.getLong("timestamp"));

        server.stop();
        // With the server stopped, the answer is marked isCloud false yet has the same configs as
        // the online answer, compared as strings.
        JSONObject offline = new JSONObject(Gourd.getConfigInfo(context, request));
        assertFalse(offline.getBoolean("isCloud"));
        assertEquals(online.getJSONArray("configs").toString(), offline.getJSONArray("configs").toString());
    }
}
