package mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MainThreadPosterTest {

    @Test
    public void runnablePostedFromAWorkerRunsOnTheMainThreadAfterItsDelay() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread worker = new Thread(() -> new MainThreadPoster().postDelayed(() -> ranOn.set(Looper.myLooper()), 500));
        worker.start();
        worker.join();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }
}
