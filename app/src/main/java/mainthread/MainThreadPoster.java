/*
 * Schedules runnables on the main thread after a delay in milliseconds, through one handler shared
 * by all instances.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

}
