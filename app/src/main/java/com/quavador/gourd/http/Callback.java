package com.quavador.gourd.http;

/**
 * Hears how a call ends.
 */
public interface Callback {
    void onStarted();

    void onResponse(Call call, HttpResponse response);

    void onFailure(Call call, Exception failure);
}
