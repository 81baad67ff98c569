package com.quavador.gourd.http;

import utils.FileUtils;

import com.quavador.gourd.database.DataBean;

class HttpManagerAsyn$3
    extends LoggingCallback {

    HttpManagerAsyn manager;

    final DataBean uploadBean;

    HttpManagerAsyn$3(HttpManagerAsyn manager, DataBean uploadBean) {
        this.manager = manager;
        this.uploadBean = uploadBean;
    }

    @Override
    public void onFailure(Call call, Exception failure) {
        super.onFailure(call, failure);
        // The key is released so the same record can be sent again; the cached record is kept.
        HttpManagerAsyn.uploadingKeys.remove(uploadBean.getJsonStr());
    }

    @Override
    public void onResponse(Call call, HttpResponse response) {
        // The record, and the file at getJsonStr when flagged, are removed before the key is
        // released.
        super.onResponse(call, response);
        manager.database.removeRecord(uploadBean.getId());
        if (uploadBean.isAutoDeleFile()) {
            FileUtils.delete(uploadBean.getJsonStr());
        }
        HttpManagerAsyn.uploadingKeys.remove(uploadBean.getJsonStr());
    }

    @Override
    public void onStarted() {
    }

}
