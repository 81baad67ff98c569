/*
 * Checks FaspProcessor's message handling by recording every listener callback into a queue and
 * reading the callbacks back in arrival order. The test walks a fixed sequence of messages.
 * Message 1 with a config initialises, 2 then 9 feeds audio that comes back unchanged on channel
 * 1, and 51 produces a type-3 event. After message 3, fed audio no longer shows up before that
 * event, and message 7 followed by release ends the run with no further callbacks.
 */
package com.quavador.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import config.EngineConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import listener.RecognizeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import speech.config.FrontEndConfig;

@RunWith(RobolectricTestRunner.class)
public class FaspProcessorTest {
    private final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

    /**
     * Waits up to five seconds and returns null on timeout, which makes the assertion that follows
     * fail.
     */
    private Object[] next() throws InterruptedException {
        return events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void fedAudioComesOutOnChannel1AndStopsAfterStop() throws Exception {
        FaspProcessor processor = new FaspProcessor();
        processor.setListener(new RecognizeListener() {
            @Override
            public void onProgress(int status) {
                events.add(new Object[]{"init", status});
            }

            @Override
            public void onAudioData(int type, byte[] data, int size) {
                events.add(new Object[]{type, data, size});
            }
        });
        byte[] pcm = {0x10, 0x00, (byte) 0xe8, 0x03, 0x00, (byte) 0x80};
        processor.send(1, new EngineConfig(new FrontEndConfig()));
        assertArrayEquals(new Object[]{"init", 0}, next());

        processor.send(2, null);
        processor.send(9, pcm);
        Object[] channel1 = next();
        assertEquals(1, channel1[0]);
        assertArrayEquals(pcm, (byte[]) channel1[1]);

        processor.send(51, "boost");
        // The boost message yields a type-3 event with no data and a size of 32768.
        assertArrayEquals(new Object[]{3, null, 32768}, next());

        processor.send(3, null);
        processor.send(9, pcm);
        processor.send(51, "boost");
        // The queue keeps arrival order, so a type of 3 here shows that the audio fed after
        // message 3 produced no channel-1 event ahead of it.
        assertEquals(3, next()[0]);
        processor.send(7, null);
        processor.release();
        // No event may arrive within 200 ms after release.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
    }
}
