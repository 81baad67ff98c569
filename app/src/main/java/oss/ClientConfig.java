/*
 * Mutable settings bag for the object storage client: request concurrency, timeouts, cache size,
 * retries, endpoint, bucket and transport flags. Every field starts from a default and is read
 * through getters, while only concurrency, timeouts and retry count have setters. No setter
 * validates its input, so zero or negative values pass through unchanged.
 */
package oss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Configuration for OSS service.
 */

public class ClientConfig {
    /**
     * 5 * 1024 * 1024 gives 5,242,880 bytes as the default cache ceiling.
     */
    private static final long MAX_CACHE_SIZE = 5 * 1024 * 1024;
    private static final int DEFAULT_MAX_RETRIES = 2;
    private static final int DEFAULT_MAX_CONCURRENT_REQUESTS = 5;
    /**
     * Both timeouts default to 60 * 1000 = 60,000.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 60 * 1000;
    private static final int DEFAULT_READ_TIMEOUT = 60 * 1000;

    private int maxConcurrentRequests = DEFAULT_MAX_CONCURRENT_REQUESTS;
    private int readTimeout = DEFAULT_READ_TIMEOUT;
    private int connectTimeout = DEFAULT_CONNECTION_TIMEOUT;
    private long maxCacheSize = MAX_CACHE_SIZE;
    private int retryCount = DEFAULT_MAX_RETRIES;

    private String endpoint;
    private String bucketName;

    /**
     * Has no initializer, so it stays at the int default of 0.
     */
    private int threadCount;
    private List<String> hosts = new ArrayList<String>();

    private boolean crcEnabled = false;
    private boolean https = false;
    private boolean checkpointEnabled = false;
    private boolean keepAlive = false;
    private boolean logEnabled = false;

    private String securityToken;

    private OkHttpClient httpClient = null;

    /**
     * Equivalent to calling the public no-argument constructor.
     */
    public static ClientConfig create() {
        return new ClientConfig();
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Returns a read-only view, so callers cannot change the list through it, but later changes to
     * the field's list still show through.
     */
    public List<String> getHosts() {
        return Collections.unmodifiableList(hosts);
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getMaxConcurrentRequests() {
        return maxConcurrentRequests;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCrcEnabled() {
        return crcEnabled;
    }

    /**
     * The parameter name differs from the field, but this sets connectTimeout.
     */
    public void setConnectTimeout(int connectionTimeout) {
        this.connectTimeout = connectionTimeout;
    }

    public boolean isCheckpoint() {
        return checkpointEnabled;
    }

    public void setMaxConcurrentRequests(int maxConcurrentRequests) {
        this.maxConcurrentRequests = maxConcurrentRequests;
    }

    /**
     * Sets readTimeout; the parameter name differs from the field.
     */
    public void setReadTimeout(int socketTimeout) {
        this.readTimeout = socketTimeout;
    }

    /**
     * Sets retryCount; the parameter name differs from the field.
     */
    public void setRetryCount(int maxRetries) {
        this.retryCount = maxRetries;
    }
}
