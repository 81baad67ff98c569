package com.quavador.gourd.http;

import com.quavador.gourd.http.interceptor.ConnectionInterceptor;
import com.quavador.gourd.http.interceptor.Interceptor;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The uploader's HTTP client: each call goes through ConnectionInterceptor, which makes the
 * exchange over HttpURLConnection.
 */
public class DzHttpClient {
    private final Dispatcher dispatcher = new Dispatcher();
    private final List<Interceptor> interceptors = Collections.<Interceptor>singletonList(new ConnectionInterceptor());

    public Call newCall(Request request) {
        return new Call(this, request);
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    List<Interceptor> interceptors() {
        return interceptors;
    }

    /** Keeps the running calls so that cancelAll can stop them. */
    public static class Dispatcher {
        private final Set<Call> running = new CopyOnWriteArraySet<>();

        void running(Call call) {
            running.add(call);
        }

        void finished(Call call) {
            running.remove(call);
        }

        /** A canceled call throws instead of handing back its answer. */
        public void cancelAll() {
            for (Call call : running) {
                call.cancel();
            }
        }
    }
}
