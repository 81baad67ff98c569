package com.quavador.gourd.http;

import com.quavador.gourd.database.DataBean;

class HttpManagerAsyn$1
    extends LoggingCallback {

    HttpManagerAsyn manager;

    final DataBean uploadBean;

    HttpManagerAsyn$1(HttpManagerAsyn manager, DataBean uploadBean) {
        this.manager = manager;
        this.uploadBean = uploadBean;
    }

    @Override
    public void onFailure(Call call, Exception failure) {
        super.onFailure(call, failure);
    }

    /**
     * Any response, whatever its status, removes the record from the cache. A failure keeps it for
     * another try.
     */
    @Override
    public void onResponse(Call call, HttpResponse response) {
        super.onResponse(call, response);
        manager.database.deleteRecord(uploadBean.getId());
    }

}
