// Stand-in for the geetolsdk library (not served): the object-storage settings that the backend hands out ("get_ali_oss").
package com.gtdev5.geetolsdk.mylibrary.beans;

/** The bucket, the endpoint (a URL such as http://oss.example) and the access key pair. */
public class AliOssBean {
    public String bucketName;
    public String endpoint;
    public String accessKeyId;
    public String accessKeySecret;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
