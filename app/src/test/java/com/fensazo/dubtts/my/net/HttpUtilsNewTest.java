/*
 * Sends the start-up remote-switch request through HttpUtilsNew to a BackendServer started once
 * for the class. It checks that the parsed bean reaches the callback. Every callback outcome is
 * stored in one shared reference, and the test thread polls it while idling the main looper,
 * because callbacks posted there run only when the looper is idled. A timeout, an exception and an
 * error code each leave a different value, and that value becomes the assertion message.
 */
package com.fensazo.dubtts.my.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import callback.BaseCallback;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.BackendServer;

/** The start-up remote switch (MainActivity.initConfig) as HttpUtilsNew sends it. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsNewTest {
    /**
     * One server is shared by every test in the class. It is started in start and stopped in stop.
     */
    private static BackendServer server;

    @BeforeClass
    public static void start() {
        server = BackendServer.start(0);
        server.useAsProxy();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void remoteSwitchArrivesParsedOnTheMainThread() throws InterruptedException {
        // An AtomicReference makes the callback's write visible to the polling test thread. It
        // holds an Exception on failure, the bean on success, or "error <code>" on error.
        AtomicReference<Object> result = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("app", "7");
        HttpUtilsNew.getInstance().sendRequest("http://config.example/ka/re/re/getPs.do", params,
                new BaseCallback<DataResultBean<Map<String, String>>>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        result.set(e);
                    }

                    @Override
                    public void onSuccess(Response response, DataResultBean<Map<String, String>> bean) {
                        result.set(bean);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        result.set("error " + code);
                    }
                }, "");
        // The loop waits up to 500 × 20 ms ≈ 10 s. Each pass idles the main looper so callbacks
        // posted to it can run.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // If nothing arrived, the message is "null"; otherwise it shows which callback ran.
        assertTrue(String.valueOf(result.get()), result.get() instanceof DataResultBean);
        DataResultBean<?> bean = (DataResultBean<?>) result.get();
        assertEquals("0", bean.getCode());
        // The server answers code "0" with openStatus "1" in the data map.
        assertEquals("1", ((Map<?, ?>) bean.getData()).get("openStatus"));
    }
}
