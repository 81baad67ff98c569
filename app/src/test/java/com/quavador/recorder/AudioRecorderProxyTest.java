package com.quavador.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavador.AIError;
import com.quavador.lite.RecordConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderProxyTest {
    static final class Listener implements RecorderListener {
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        final LinkedBlockingQueue<Integer> buffers = new LinkedBlockingQueue<>();

        @Override public void onStatusChanged(boolean open) { events.add(open ? "open" : "closed"); }
        @Override public void onError(AIError error) { events.add("error " + error.getErrId()); }
        @Override public void onAudioData(byte[] buffer, int size) {
            if (buffer.length == size) buffers.add(size);
        }
        @Override public void onAudioChunk(byte[] buffer, int size) { }
        @Override public void onFinish() { events.add("finish"); }
        @Override public String getName() { return "test"; }
    }

    @Test
    public void everyRegisteredListenerGetsThePcmBuffers() throws Exception {
        Listener first = new Listener(), second = new Listener();
        AudioRecorderProxy recorder = AudioRecorderProxy.getInstance(new RecordConfig(16000), first);
        recorder.register(second);
        recorder.start();

        assertEquals("open", first.events.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(3200), first.buffers.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(3200), second.buffers.poll(5, TimeUnit.SECONDS));
        recorder.stop();
        assertEquals("open", second.events.poll(5, TimeUnit.SECONDS));
        assertEquals("closed", second.events.poll(5, TimeUnit.SECONDS));
        assertEquals("finish", second.events.poll(5, TimeUnit.SECONDS));

        recorder.unregister(first);
        assertTrue(recorder.isRegistered(second));
        recorder.unregister(second);
        assertFalse(recorder.isRegistered(second));

        Listener third = new Listener();
        assertNotNull(AudioRecorderProxy.getInstance(new RecordConfig(8000), third));
        assertTrue(recorder.isRegistered(third));
        assertEquals(8000, recorder.getSampleRate());
        recorder.unregister(third);
    }
}
