package com.quavador.gourd.http;

class HttpManagerAsyn$2
    extends LoggingCallback {

    HttpManagerAsyn manager;

    HttpManagerAsyn$2(HttpManagerAsyn manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, Exception failure) {
        super.onFailure(call, failure);
    }

    /**
     * Any response clears the stored error count; a failure leaves it unchanged.
     */
    @Override
    public void onResponse(Call call, HttpResponse response) {
        super.onResponse(call, response);
        manager.database.resetErrorNum();
    }

}
