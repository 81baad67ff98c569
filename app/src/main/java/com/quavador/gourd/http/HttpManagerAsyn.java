package com.quavador.gourd.http;

import com.quavador.gourd.database.CacheDatabase;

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
}
