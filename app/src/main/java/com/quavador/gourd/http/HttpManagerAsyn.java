/*
 * Callbacks that apply the outcome of an asynchronous request to the manager's CacheDatabase. On a
 * response, the record callback deletes its row, and the error-reset callback sets the error
 * counter to zero. The file callback removes the row, may delete the file and releases its key
 * from uploadingKeys, and on a failure it only releases the key. Each callback reads the database
 * through the manager when the response arrives, so that field must be set by then.
 */
package com.quavador.gourd.http;

import com.quavador.gourd.database.CacheDatabase;
import com.quavador.gourd.database.DataBean;

import utils.FileUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 异步管理器
 *
 */
public class HttpManagerAsyn {
    /**
     * 存放正在上传的文件名, 为了避免重复上传
     */
    public static volatile CopyOnWriteArrayList<String> uploadingKeys = new CopyOnWriteArrayList<>();

    // local record cache, used by the upload callbacks
    CacheDatabase database;

    static class RecordUploadCallback
        extends LoggingCallback {

        /**
         * Read at callback time, so the manager's database must still be set.
         */
        HttpManagerAsyn manager;

        final DataBean uploadBean;

        RecordUploadCallback(HttpManagerAsyn manager, DataBean uploadBean) {
            this.manager = manager;
            this.uploadBean = uploadBean;
        }

        @Override
        public void onFailure(Call call, Exception failure) {
            super.onFailure(call, failure);
        }

        @Override
        public void onResponse(Call call, HttpResponse response) {
            super.onResponse(call, response);
            // Every call to onResponse removes the record; this callback does not check the status
            // code.
            manager.database.deleteRecord(uploadBean.getId());
        }

    }

    static class ErrorResetCallback
        extends LoggingCallback {

        HttpManagerAsyn manager;

        ErrorResetCallback(HttpManagerAsyn manager) {
            this.manager = manager;
        }

        @Override
        public void onFailure(Call call, Exception failure) {
            super.onFailure(call, failure);
        }

        @Override
        public void onResponse(Call call, HttpResponse response) {
            super.onResponse(call, response);
            // Any response resets the counter, whatever its status code.
            manager.database.resetErrorNum();
        }

    }

    static class FileUploadCallback
        extends LoggingCallback {

        HttpManagerAsyn manager;

        final DataBean uploadBean;

        FileUploadCallback(HttpManagerAsyn manager, DataBean uploadBean) {
            this.manager = manager;
            this.uploadBean = uploadBean;
        }

        @Override
        public void onFailure(Call call, Exception failure) {
            super.onFailure(call, failure);
            // A failed upload keeps its database row but frees its key, so the same record can be
            // queued again.
            HttpManagerAsyn.uploadingKeys.remove(uploadBean.getJsonStr());
        }

        @Override
        public void onResponse(Call call, HttpResponse response) {
            super.onResponse(call, response);
            manager.database.removeRecord(uploadBean.getId());
            // The file is deleted only when the bean asks for it; the getJsonStr() value is passed
            // as the path.
            if (uploadBean.isAutoDeleFile()) {
                FileUtils.delete(uploadBean.getJsonStr());
            }
            HttpManagerAsyn.uploadingKeys.remove(uploadBean.getJsonStr());
        }

        /**
         * Overrides the base hook with no action when the request starts.
         */
        @Override
        public void onStarted() {
        }

    }
}
