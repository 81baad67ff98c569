/*
 * Gives callers one entry point that queues log payloads and file paths for caching and upload.
 * Public calls run on the caller's thread and check the started flag. They then hand work as
 * Messages to a private "gourd" HandlerThread, whose handler passes each message to the single
 * Proxy that owns the cache database and the upload thread. Callers get an instance from create,
 * then call uploadJson, uploadFile or start; after release, each of these logs an error and
 * returns.
 */
package com.quavador.gourd;

import app.utils.Logger;
import app.utils.UserAgent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 实例化对象日志管理上传对象
 *
 */
public class Gourd {
    private static String logTag = UserAgent.buildUserAgent(null);


    private volatile boolean started = false;
    private Handler handler;
    private HandlerThread thread = null;
    private Proxy proxy;

    private Gourd(Context context, InitConfigBuilder config, UploadListener listener) {
        thread = new HandlerThread("gourd");
        proxy = new Proxy(context, config, listener);
        Logger.debug(logTag, "init = " + config.getConfig().toString());
        startWorker();
        started = true;
    }


    /**
     * Static and independent of any instance: it blocks the calling thread until Proxy.fetchConfig
     * returns, which may mean waiting on a network request, and it returns null if that call
     * fails.
     */
    public static String getConfigInfo(Context context, ConfigRequest requestBean) {
        Logger.enable(null);
        String info = Proxy.fetchConfig(context, requestBean);
        Logger.debug(logTag, "getConfigInfo = " + info);
        return info;
    }

    public static Gourd create(Context context, InitConfigBuilder config, UploadListener listener) {
        return new Gourd(context, config, listener);
    }

    private void startWorker() {
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // 1: 缓存json, 2: 缓存文件, 3: 触发上传, 4: 取消上传
                    switch (msg.what) {
                        // Message 1 carries the built payload JSON, cached as a JSON record.
                        case 1:
                            Bundle data = msg.getData();
                            String jsonStr = data.getString("UploadJson");
                            proxy.cacheJson(jsonStr);
                            break;
                        // Message 2 carries a file path, cached as a file record without duplicates.
                        case 2:
                            Bundle bundle = msg.getData();
                            String key = bundle.getString("UploadFile");
                            proxy.cacheFile(key);
                            break;
                        // Message 3 only posts an upload request to the proxy's own thread, so the
                        // gourd thread goes straight back to caching.
                        case 3:
                            proxy.triggerUpload();
                            break;
                        case 4:
                            proxy.cancelUpload();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error(logTag, "handleMessage get a crash...");
                }
            }
        };
    }

    public synchronized void release() {
        Logger.debug(logTag, "release...");
        // Cleared first so any later send call returns early, even if the teardown below throws.
        started = false;
        try {
            // Quitting drops messages still queued here, so payloads that were sent but not yet
            // handled are never written to the database.
            thread.quit();
             proxy.cancelUpload();
            proxy.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            proxy = null;
            thread = null;
            handler = null;
        }
    }

    public synchronized void uploadJson(PayloadBuilder builder) {
        if (!started) {
            Logger.error(logTag, "must init first...");
            return;
        }
        // The payload is filled and serialized on the caller's thread, including the network
        // lookups in fill, and only the resulting string crosses to the worker.
        String jsonStr = proxy.buildPayload(builder);
        Logger.debug(logTag, "cache jsonStr = " + jsonStr);
        Message msg = new Message();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putString("UploadJson", jsonStr);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    public synchronized void uploadFile(UploadFile uploadFile) {
        if (!started) {
            Logger.error(logTag, "must init first...");
            return;
        }
        String filePath = uploadFile.getFilePath();
        Message msg = new Message();
        msg.what = 2;
        Bundle data = new Bundle();
        data.putString("UploadFile", filePath);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    public synchronized void uploadFilePath(String filePath) {
        UploadFile uploadFile = new UploadFile();
        uploadFile.setFilePath(filePath);
        uploadFile(uploadFile);
    }

    public synchronized void start() {
        if (!started) {
            Logger.error(logTag, "must init first...");
            return;
        }
        Logger.debug(logTag, "start...");
        // Stops any pass in progress and cancels the uploader's requests before queueing a new
        // pass; that pass resets the cancelled flag when it starts, so this call does not stop it.
        proxy.cancelUpload();
        handler.sendEmptyMessage(3);
    }
}
