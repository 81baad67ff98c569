/*
 * Owns the cache database, the upload manager and a second "proxy" HandlerThread that performs
 * uploads. Gourd's worker thread calls cacheJson and cacheFile, which insert a record, trim the
 * cache and, when uploading is enabled, post message 0. The proxy thread then runs uploadPending,
 * which walks all cached records and hands each one to the uploader. cancelUpload sets a shared
 * volatile flag that the pass checks between records, and the static fetchConfig fetches or
 * recalls remote configuration without needing an instance.
 */
package com.quavador.gourd;

import utils.FileUtils;
import app.utils.Logger;
import app.utils.UserAgent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quavador.gourd.database.CacheDatabase;
import com.quavador.gourd.database.DataBean;
import com.quavador.gourd.http.HttpConfig;
import com.quavador.gourd.http.UploadManager;
import com.quavador.gourd.util.NetworkUtils;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

class Proxy {
    private static String logTag = UserAgent.buildUserAgent(null);
    private volatile boolean cancelled = false;
    private UploadManager httpUploader;
    private GourdConfig config;
    private Context context;
    private CacheDatabase database;
    private Handler handler;
    private HandlerThread thread;

    /**
     * Wires the uploader to the database and listener before startWorker, so the handler exists by
     * the time Gourd's worker can forward an upload trigger.
     */
    Proxy(Context context,InitConfigBuilder config, UploadListener listener) {
        thread = new HandlerThread("proxy");
        this.context = context;
        httpUploader = new UploadManager();
        this.config = config.getConfig();
        HttpConfig httpConfig = new HttpConfig(this.config.getLogId(),this.config.getProductId());
        httpUploader.setUrlProvider(httpConfig);
        NetworkUtils.init(this.context);
        httpUploader.setUploadUrl(this.config.getUploadUrl());
        httpUploader.setDeleteOnFailure(this.config.isDeleteOnFailure());
        database = new CacheDatabase(context, this.config.getDatabaseName());
        httpUploader.setDatabase(database);
        httpUploader.setListener(listener);
        startWorker();
    }

    private void uploadIfEnabled() {
        if (config.isEnableUpload()) {
            triggerUpload();
        }
    }
    /**
     * Adds an isCloud flag telling callers whether the config came from the network or from the
     * local copy; empty or unparsable text is returned unchanged. For example, {"a":1} with true
     * becomes {"a":1,"isCloud":true}.
     */
    private static String attachCloudFlag(String configStr,boolean cloud){
        if (!TextUtils.isEmpty(configStr)){
            try {
                JSONObject jsonObject = new JSONObject(configStr);
                jsonObject.put("isCloud",cloud);
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return configStr;
    }

    public static String fetchConfig(final Context context, final ConfigRequest requestBean) {
        try {
            NetworkUtils.init(context);
            final SharedPreferences sharedPreferences = context.getSharedPreferences("UploadConfig", Context.MODE_PRIVATE);
            // When offline, the last stored config is returned, marked isCloud false.
            if (!NetworkUtils.isNetworkConnected()){
                return attachCloudFlag(sharedPreferences.getString("config",""),false);
            }
            // The request runs on a new thread, but future.get waits for it, so the caller still
            // blocks until the request ends.
            FutureTask<String> future = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return UploadManager.getInitInfo(requestBean);
                }
            });
            new Thread(future).start();
            String config = future.get();
            // Only a non-empty response replaces the stored copy; otherwise the stored copy is
            // returned, and any exception returns null.
            if (!TextUtils.isEmpty(config)){
                sharedPreferences.edit().putString("config",config).apply();
                return attachCloudFlag(config,true);
            }else {
                return attachCloudFlag(sharedPreferences.getString("config",""),false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void pruneDatabase() {
        database.trimCache(config.getCacheLimit());
    }

    private void startWorker() {
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 0: 上传所有缓存数据
                if (msg.what == 0) {
                    try {
                        uploadPending();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * 上传数据
     */
    private synchronized void uploadPending() {
        if (!NetworkUtils.isNetworkConnected()) {
            Logger.error(logTag, "Network is not connected, return...");
            return;
        }

        // Reset at the start of each pass, so a cancel issued before this pass, such as the one in
        // Gourd.start, does not stop it.
        cancelled = false;

        int errorNum = database.getErrorNum();
        List<DataBean> localRecord = database.getAllRecords();
        if (errorNum > 0) {
            String dataCount = DataCountFormatter.format(config.getLogId(), errorNum);
            httpUploader.sendLog(dataCount);
        }

        if (localRecord != null && localRecord.size() > 0) {
            for (DataBean dataBean : localRecord) {
                // Checked before each record, so cancelUpload called from another thread stops the
                // loop at the next record.
                if (cancelled) break;
                if (dataBean.getType().equals("json")) {
                    httpUploader.sendData(dataBean);
                } else {
                    // For file records, this value is the key that cacheFile compares new paths
                    // against to detect duplicates.
                    String key = dataBean.getJsonStr();
                    String realFilePath = dataBean.getFilePath();

                    // A record without a path can never be sent: it is deleted, and the pass goes on.
                    if (TextUtils.isEmpty(realFilePath)) {
                        Logger.error(logTag, "realFilePath null, drop...");
                        database.removeRecord(dataBean.getId());
                        continue;
                    }

                    // Records whose key is in UploadManager.pendingKeys are left for a later pass.
                    if (UploadManager.pendingKeys.contains(key)) {
                        continue;
                    }

                    if (!FileUtils.isFileExists(realFilePath)) {
                        database.removeRecord(dataBean.getId());
                        continue;  // don't block other data
                    }

                    dataBean.setAutoDeleFile(config.isAutoDeleteFile());
                    httpUploader.sendSeed(dataBean);
                }
                // A 50 ms pause between records spaces out the requests, and a cancel is seen
                // after the pause.
                SystemClock.sleep(50);
            }
        }
    }

    /**
     * 缓存文件记录（已存在则不重复缓存）并按需上传
     */
    public void cacheFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            boolean contain = false;
            // Duplicates are found by scanning every cached record, so the cost grows with the
            // cache size; an upload is still triggered when the path is a duplicate.
            List<DataBean> localRecord = database.getAllRecords();
            for (DataBean bean : localRecord) {
                if (filePath.equals(bean.getJsonStr())) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                database.insertFileRecord(filePath);
                pruneDatabase();
            }
            uploadIfEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存json数据并按需上传
     */
    public void cacheJson(String jsonStr) {
        // There is no duplicate check here: every call adds a record, and pruning runs right after
        // the insert so the cache limit also covers the new record.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        try {
            database.insertJsonRecord(jsonStr);
            pruneDatabase();
            uploadIfEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String buildPayload(PayloadBuilder builder){
        builder.fill(config);
        return builder.toJsonString();
    }
    /**
     * 释放资源
     */
    public void release() {
        try {
            // Quitting the proxy thread first drops queued upload triggers before the database
            // closes; a pass already running on that thread is not interrupted.
            thread.quit();
            database.close();
            httpUploader.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpUploader = null;
            database = null;
            thread = null;
            handler = null;
            config = null;
            context = null;
        }
    }

    public void triggerUpload() {
        try {
            // Each call queues another pass, and passes run one at a time on the proxy thread.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelUpload() {
        try {
            // The volatile flag is read by uploadPending on the proxy thread, while cancelAll acts
            // on the uploader's own requests.
            cancelled = true;
            httpUploader.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
