/*
 * Sends cached records over HTTP and updates the local CacheDatabase from the results. sendLog,
 * sendData and sendSeed each build a POST whose URL urlProvider derives from the static uploadUrl.
 * They run it through the shared client and act on the database only when isSuccess accepts the
 * response. setUrlProvider, setUploadUrl and setDatabase must be called before any send; otherwise
 * the send throws, and its catch prints the exception. The static pendingKeys list is shared by
 * every instance and keeps the same file record from being sent twice at once. getInitInfo is
 * static and uses its own client.
 */
package com.quavador.gourd.http;

import utils.FileUtils;
import app.utils.Logger;
import app.utils.UserAgent;

import com.quavador.gourd.ConfigRequest;
import com.quavador.gourd.UploadListener;
import com.quavador.gourd.database.CacheDatabase;
import com.quavador.gourd.database.DataBean;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UploadManager
 *
 */
public class UploadManager {

    // standard log tag
    private static final String TAG = UserAgent.buildUserAgent("HTTP");
    // base url for uploads
    private static String uploadUrl = null;
    // Is the data deleted after the transmission fails
    private static boolean deleteOnFailure = false;
    // keys of files currently being uploaded, one set for all instances
    public static volatile CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();
    /**
     * The three send methods use this client, and cancelAll cancels requests through its
     * dispatcher.
     */
    private DzHttpClient httpClient = new DzHttpClient();
    /**
     * Supplies the log, data and seed URLs from uploadUrl; must be set before any send.
     */
    private HttpConfig  urlProvider;
    /**
     * Passed to each file body as its encode listener; when null, the file's raw bytes are
     * written.
     */
    private UploadListener listener;
    // local cache of records to send
    private CacheDatabase  database;


    /**
     * Initialize
     */
    public UploadManager() {
    }

    /**
     * Determine whether the upload succeeded
     */
    private boolean isSuccess(HttpResponse response) {
        if (response != null) {
            // Status 200 and every 4xx count as success, so a record rejected with 404 is removed
            // rather than retried; 3xx, 5xx and other 2xx codes count as failure.
            if (response.getStatusCode() == 200 || (response.getStatusCode() >= 400 && response.getStatusCode() <500)) {
                Logger.debug(TAG, "send success");
                return true;
            } else {
                Logger.debug(TAG, "send error -> " + response.getStatusCode());
            }
        } else {
            Logger.debug(TAG, "send error -> response is null!");
        }
        return false;
    }


    /**
     * Builds one JSON object per log id, each repeating the product and device ids, so ids {3, 7}
     * give a two-element array, and null or empty ids give "[]". Returns the response body only on
     * status 200, otherwise null.
     */
    public static String getInitInfo(ConfigRequest config) {
        JSONArray ja = new JSONArray();
        try {
            int[] logIds = config.getLogIds();
            if (logIds != null && logIds.length > 0) {
                for (int logId : logIds) {
                    JSONObject jo = new JSONObject();
                    jo.put("logId", logId);
                    jo.put("productId", config.getProductId());
                    jo.put("deviceId", config.getDeviceId());
                    ja.put(jo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String url = HttpConfig.getInitUrl(config);
            Request request = new Request.Builder().url(url).tag("ConfigInfo").timeOut(config.getTimeOut())
                    .addHeader("Content-Type", "application/json")
                    .post(new StringRequestBody().setContent(ja.toString())).build();
            // Runs on its own DzHttpClient, not an instance's, so cancelAll cannot cancel it.
            HttpResponse response = new DzHttpClient().newCall(request).execute();
            if (response != null) {
                if (response.getStatusCode() == 200) {
                    String info = response.getBody();
                    Logger.debug(TAG, "getInitInfo success -> " + info);
                    return info;
                } else {
                    Logger.debug(TAG, "getInitInfo error -> " + response.getStatusCode());
                }
            } else {
                Logger.debug(TAG, "getInitInfo error -> response is null!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * stop all requests
     */
    public void cancelAll() {
        try {
            // Clearing the static list frees the keys held by every instance, not just this one.
            pendingKeys.clear();
            httpClient.getDispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * release manager
     */
    public void release() {
        cancelAll();
        // After release, the client and database are null, so a later send throws and its catch
        // prints the exception.
        this.httpClient = null;
        this.database = null;
    }

    /**
     * send logger information
     *
     * @param record record
     */
    public void sendLog(String record) {
        try {
            StringRequestBody body = new StringRequestBody().setContent(record);
            Request request = new Request.Builder().url(urlProvider.getLogUrl(uploadUrl)).tag(this)
                    .addHeader("Content-Type", "application/json")
                    .post(body).build();
            DzHttpClient client = this.httpClient;
            HttpResponse response = client.newCall(request).execute();
            // A success only resets the error counter; sendLog has no row to delete.
            if (isSuccess(response)) {
                database.resetErrorNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * send a data record
     *
     * @param bean bean
     */
    public void sendData(DataBean bean) {
        Logger.debug(TAG, "sendData...");
        try {
            StringRequestBody body = new StringRequestBody().setContent(bean.getJsonStr());
            Request request = new Request.Builder().url(urlProvider.getDataUrl(uploadUrl)).tag(this)
                    .addHeader("Content-Type", "application/json")
                    .post(body).build();
            DzHttpClient client = this.httpClient;
            HttpResponse response = client.newCall(request).execute();
            // The row is deleted by id only on success; on failure it stays for a later retry.
            if (isSuccess(response)) {
                database.deleteRecord(bean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the local record cache
     */
    public void setDatabase(CacheDatabase database) {
        this.database = database;
    }

    /**
     * Set delete on failure ,default false
     */
    public void setDeleteOnFailure(boolean deleteOnFailure) {
        // deleteOnFailure is static, so this setting applies to every instance.
        this.deleteOnFailure = deleteOnFailure;
    }

    /**
     * Set the upload base url
     */
    public void setUploadUrl(String url) {
        // uploadUrl is static, so the last call sets it for every instance.
        this.uploadUrl = url;
    }

    public void setUrlProvider(HttpConfig urlProvider) {
        this.urlProvider = urlProvider;
    }

    /**
     * send a file record
     *
     * @param bean bean
     */
    public void sendSeed(DataBean bean) {
        Logger.debug(TAG, "send seed...");
        try {
            // A missing file ends the call without removing the database row.
            File file = new File(bean.getFilePath());
            if (!FileUtils.exists(file)) {
                Logger.error(TAG, "file is null, drop...");
                return;
            }

            // Keyed by the record's JSON string; a second call with the same string while the
            // first is still pending is dropped and leaves the database unchanged.
            if (pendingKeys.contains(bean.getJsonStr())) {
                Logger.error(TAG, "file is duplicate, drop...");
                return;
            }
            // Every path below releases this key again: success, failure and an exception.
            pendingKeys.add(bean.getJsonStr());
            // setFileInfo must come before addFile, because the binary part reads the file info
            // (path, encode, fileName) in its constructor.
            FileRequestBody seedBody = new FileRequestBody().setContentType("multipart/form-data").setFileInfo(bean.getJsonStr()).setEncodeListener(listener).addFile(file);
            Request seedRequest = new Request.Builder().url(urlProvider.getSeedUrl(uploadUrl)).tag(this)
                    .post(seedBody).build();
            DzHttpClient client = this.httpClient;
            HttpResponse response = client.newCall(seedRequest).execute();
            // On success, the row is removed, and the file too when the bean asks for automatic
            // deletion.
            if (isSuccess(response)) {
                Logger.debug(TAG, "send seed success");
                database.removeRecord(bean.getId());
                if (bean.isAutoDeleFile()) {
                    Logger.debug(TAG, "send seed success");
                    FileUtils.delete(bean.getFilePath());
                }
                pendingKeys.remove(bean.getJsonStr());
            } else {
                Logger.debug(TAG, "send seed error");
                // With deleteOnFailure false, the default, the row stays and the file is sent
                // again on a later pass.
                if (deleteOnFailure) {
                    database.removeRecord(bean.getId());
                    if (bean.isAutoDeleFile()) {
                        Logger.debug(TAG, "send seed error");
                        FileUtils.delete(bean.getFilePath());
                    }
                }
                pendingKeys.remove(bean.getJsonStr());
            }
        } catch (Exception e) {
            // A failed send releases its key too, so the record is sent again on a later pass.
            pendingKeys.remove(bean.getJsonStr());
            e.printStackTrace();
        }
    }
}
