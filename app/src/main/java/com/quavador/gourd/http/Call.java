package com.quavador.gourd.http;

import com.quavador.gourd.http.interceptor.Interceptor;

import java.io.IOException;
import java.util.List;

/**
 * One request run through the client's interceptor chain on the calling thread.
 */
public final class Call {
    private final DzHttpClient client;
    private final Request request;
    private volatile boolean canceled;

    Call(DzHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    void cancel() {
        canceled = true;
    }

    /** The answer, or null when the last step gives none; throws when canceled or the exchange fails. */
    public HttpResponse execute() throws Exception {
        client.getDispatcher().running(this);
        try {
            if (canceled) {
                throw new IOException("Canceled");
            }
            HttpResponse response = proceed(client.interceptors(), 0);
            if (canceled) {
                throw new IOException("Canceled");
            }
            return response;
        } finally {
            client.getDispatcher().finished(this);
        }
    }

    private HttpResponse proceed(final List<Interceptor> chain, final int index) throws Exception {
        return chain.get(index).intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }
        });
    }
}
