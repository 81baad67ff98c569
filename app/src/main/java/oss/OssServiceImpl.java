/*
 * Wraps the OSS SDK client for uploads and downloads. The constructor copies the ClientConfig's
 * timeouts, concurrency, retry, log size and CRC settings into a ClientConfiguration. It turns the
 * CredentialsProvider into an OSS credential provider and builds one OSSClient for the endpoint.
 * The two methods pass requests and callbacks straight to its asynchronous put and get.
 */
package oss;

import android.content.Context;

import callback.CompletedCallback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import credentials.AbstractStringSigner;
import credentials.CredentialsProvider;
import credentials.SecretCredential;

/**
 * The OSS client behind OssServiceProxy: an OSSClient of the OSS SDK for the endpoint, configured
 * from the ClientConfig, signing with the given credentials.
 */
public class OssServiceImpl implements OssRequestService {
    /**
     * Built once in the constructor and used by both requests.
     */
    private final OSS client;

    public OssServiceImpl(Context context, String endpoint, CredentialsProvider credentialsProvider, ClientConfig conf) {
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(conf.getConnectTimeout());
        configuration.setSocketTimeout(conf.getReadTimeout());
        configuration.setMaxConcurrentRequest(conf.getMaxConcurrentRequests());
        configuration.setMaxErrorRetry(conf.getRetryCount());
        configuration.setMaxLogSize(conf.getMaxCacheSize());
        configuration.setCheckCRC64(conf.isCrcEnabled());
        // Without an HTTP client in the config, the SDK builds its own.
        if (conf.getHttpClient() != null) {
            configuration.setOkHttpClient(conf.getHttpClient());
        }
        // Credentials are converted before the client exists, so an unsupported provider makes the
        // constructor throw.
        client = new OSSClient(context, endpoint, toOssProvider(credentialsProvider, conf.getSecurityToken()), configuration);
    }

    /** A key pair signs with a security token when the config has one; a signer signs by itself. */
    private static OSSCredentialProvider toOssProvider(CredentialsProvider provider, String securityToken) {
        if (provider instanceof SecretCredential) {
            SecretCredential secret = (SecretCredential) provider;
            // Only a null token selects plain access keys; any other value, even an empty one,
            // selects the STS token provider with the same key pair.
            return securityToken == null
                    ? new OSSPlainTextAKSKCredentialProvider(secret.getAccessKeyId(), secret.getAccessKeySecret())
                    : new OSSStsTokenCredentialProvider(secret.getAccessKeyId(), secret.getAccessKeySecret(), securityToken);
        }
        if (provider instanceof AbstractStringSigner) {
            final AbstractStringSigner signer = (AbstractStringSigner) provider;
            // signContent is delegated to the signer for each request, so no key is held here.
            return new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    return signer.sign(content);
                }
            };
        }
        // Any other CredentialsProvider type, or null, ends here, because instanceof is false for
        // null.
        throw new IllegalArgumentException("Unknown credentials: " + provider);
    }

    @Override
    public OSSAsyncTask<PutObjectResult> putObjectAsync(PutObjectRequest putObjectRequest,
                                                         CompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // Returns the SDK's task handle at once; the outcome arrives later through the callback.
        return client.asyncPutObject(putObjectRequest, completedCallback);
    }

    @Override
    public OSSAsyncTask<GetObjectResult> getObjectAsync(GetObjectRequest getObjectRequest,
                                                        CompletedCallback<GetObjectRequest, GetObjectResult> completedCallback) {
        // Works like putObjectAsync, but for a download.
        return client.asyncGetObject(getObjectRequest, completedCallback);
    }
}
