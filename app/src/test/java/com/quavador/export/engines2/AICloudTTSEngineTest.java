/*
 * Exercises AICloudTTSEngine against one BackendServer shared by every test in the class, started
 * before the first test and stopped after the last. Each test creates its own engine and Events
 * recorder, starts a synthesis with a fresh wav intent, reads the callback sequence with until,
 * and releases the engine at the end. The checked sequences cover plain synthesis with streamed
 * chunks, a server error for empty text, playback that caches the audio to disk without handing
 * out data, and cancelling a running request.
 */
package com.quavador.export.engines2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.callback.TtsProgressListener;

import com.quavador.AIError;
import com.quavador.export.config.AICloudTTSConfig;
import com.quavador.export.intent.AICloudTTSIntent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.backend.BackendServer;

/** Conscrypt off: with it, the JDK TLS of the in-process backend stand-in fails (EC groups). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AICloudTTSEngineTest {
    /**
     * Static because JUnit runs BeforeClass and AfterClass methods as static methods.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Records the callbacks as "name" events; data chunks go to audio. */
    static final class Events implements TtsProgressListener {
        /**
         * Holds one string per callback, such as "start u1", in arrival order.
         */
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        /**
         * All data chunks appended in order, giving the whole audio.
         */
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();
        /**
         * The AIError from the last onError, read by the test thread, hence volatile.
         */
        volatile AIError error;
        volatile int chunks;

        @Override public void onInit(int status) { events.add("init " + status); }
        @Override public void onReady(String id) { events.add("ready " + id); }
        @Override public void onSynthesizeStart(String id) { events.add("start " + id); }
        /**
         * synchronized keeps the counter, the buffer and the event in step if chunks arrive on
         * more than one thread.
         */
        @Override public synchronized void onSynthesizeDataArrived(String id, byte[] data) {
            chunks++;
            audio.write(data, 0, data.length);
            events.add("data " + id);
        }
        @Override public void onSynthesizeFinish(String id) { events.add("finish " + id); }
        @Override public void onCompletion(String id) { events.add("completion " + id); }
        @Override public void onError(String id, AIError e) { error = e; events.add("error " + id); }
        /**
         * Progress is not recorded, so it never appears in the sequences below.
         */
        @Override public void onProgress(int cur, int total, boolean done) { }

        /** The events up to and including the first one starting with last, repeats as one. */
        List<String> until(String last) throws InterruptedException {
            List<String> seen = new ArrayList<>();
            // Each poll waits up to 30 seconds; a timeout ends the loop and fails with what was
            // seen so far.
            for (String e; (e = events.poll(30, TimeUnit.SECONDS)) != null; ) {
                // Collapsing consecutive repeats turns several "data u1" events into one entry,
                // which is why the expected lists hold a single data event even when chunks is
                // above 1.
                if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(e)) seen.add(e);
                if (e.startsWith(last)) return seen;
            }
            throw new AssertionError("no " + last + " after " + seen);
        }
    }

    /**
     * Only the audio type is set, and each call returns a new intent so the tests never share one.
     */
    private static AICloudTTSIntent wav() {
        AICloudTTSIntent intent = new AICloudTTSIntent();
        intent.setAudioType("wav");
        return intent;
    }

    @Test
    public void synthesisPostsTheTextAndDeliversTheAudioInChunks() throws Exception {
        Events events = new Events();
        AICloudTTSEngine engine = AICloudTTSEngine.create();
        engine.init(new AICloudTTSConfig(), events);
        engine.startSynthesis(wav(), "你好，欢迎使用配音助手", "u1");

        List<String> seen = events.until("completion");
        assertEquals(List.of("init 0", "start u1", "data u1", "finish u1", "completion u1"), seen);
        byte[] audio = events.audio.toByteArray();
        assertEquals("RIFF", new String(audio, 0, 4));
        // More than 16000 bytes spread over more than one chunk show the audio arrived in several
        // pieces.
        assertTrue(audio.length > 16000);
        assertTrue(events.chunks > 1);
        // The text must reach the server as it was sent.
        assertTrue(server.log().contains("你好，欢迎使用配音助手"));
        engine.release();
    }

    @Test
    public void anEmptyTextReportsTheServersError() throws Exception {
        Events events = new Events();
        AICloudTTSEngine engine = AICloudTTSEngine.create();
        // A null config is accepted and still reports init status 0.
        engine.init(null, events);
        engine.startSynthesis(wav(), "", "u2");

        assertEquals(List.of("init 0", "error u2"), events.until("error"));
        // The error carries the server's status 400 and its message.
        assertEquals(400, events.error.getErrId());
        assertEquals("tts.text is empty", events.error.getError());
        engine.release();
    }

    @Test
    public void playbackPlaysAndCachesWithoutHandingOutData() throws Exception {
        File cache = Files.createTempDirectory("ttscache").toFile();
        AICloudTTSConfig config = new AICloudTTSConfig();
        config.setCachePath(cache.getPath());
        AICloudTTSIntent intent = wav();
        // The sdk name becomes the subdirectory of the cache path that the file is written to.
        intent.setSdkName("works");
        Events events = new Events();
        AICloudTTSEngine engine = AICloudTTSEngine.create();
        engine.init(config, events);
        engine.startSynthesisWithPlayback(intent, "播放测试", "u3");

        // With playback, no data event appears and ready comes after finish.
        assertEquals(List.of("init 0", "start u3", "finish u3", "ready u3", "completion u3"), events.until("completion"));
        File[] files = new File(cache, "works").listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        // The cached file's name ends with the utterance id, here _u3.wav.
        assertTrue(files[0].getName().endsWith("_u3.wav"));
        assertEquals("RIFF", new String(Files.readAllBytes(files[0].toPath()), 0, 4));
        engine.release();
    }

    @Test
    public void cancelDropsTheRunningSynthesis() throws Exception {
        Events events = new Events();
        AICloudTTSEngine engine = AICloudTTSEngine.create();
        engine.init(null, events);
        // Consuming init first keeps it out of the polls below.
        assertEquals("init 0", events.events.poll(10, TimeUnit.SECONDS));
        engine.startSynthesis(wav(), "这一句会被取消", "u4");
        engine.cancel();

        // A null here means no event at all arrived within 3 seconds after cancel, neither a start
        // nor an error for u4.
        assertEquals(null, events.events.poll(3, TimeUnit.SECONDS));
        engine.startSynthesis(wav(), "下一句", "u5");
        // The sequence begins with start u5, so nothing from u4 was queued before it.
        assertEquals(List.of("start u5", "data u5", "finish u5", "completion u5"), events.until("completion"));
        // Also checks whatever is left after completion, so no late error for u4 may remain.
        assertFalse(events.events.contains("error u4"));
        engine.release();
    }
}
