package com.quavador.gourd.http.interceptor;

import com.quavador.gourd.http.HttpResponse;
import com.quavador.gourd.http.Request;

/**
 * One step of the client's chain; the last one makes the exchange.
 */
public interface Interceptor {
    HttpResponse intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();
    }
}
