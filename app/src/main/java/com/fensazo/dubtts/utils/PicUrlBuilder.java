package com.fensazo.dubtts.utils;

import android.net.Uri;

import com.gtdev5.geetolsdk.mylibrary.util.AliOssUtils;

/** Public URLs of stored objects. */
public class PicUrlBuilder {

    /** The object's URL on the bucket's own host under the configured endpoint: scheme://bucket.host/name. */
    public static String buildUrl(String bucket, String name) {
        Uri endpoint = Uri.parse(AliOssUtils.getAliOssBean().getEndpoint());
        return endpoint.getScheme() + "://" + bucket + "." + endpoint.getHost() + "/" + name;
    }
}
