/*
 * Implements the storage request contract by forwarding to an OssServiceImpl built once in the
 * constructor. The proxy holds no other state, so each put or get goes to that single delegate
 * with its callback unchanged, and the delegate's task is returned directly.
 */
package oss;

import credentials.CredentialsProvider;

import callback.CompletedCallback;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import android.content.Context;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public class OssServiceProxy implements OssRequestService {
        /**
         * Assigned only in the constructor; no code shown here replaces it afterwards.
         */
        private OssRequestService delegate;

        public OssServiceProxy(Context context, String endpoint, CredentialsProvider credentialsProvider,
                               ClientConfig conf) {
            // Passes context, endpoint, credentials and config straight to the implementation; any
            // checks on them happen there.
            delegate = new OssServiceImpl(context, endpoint, credentialsProvider, conf);
        }

        @Override
        public OSSAsyncTask<PutObjectResult> putObjectAsync(PutObjectRequest putObjectRequest,
                                                             CompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
            // Returns the delegate's task as is, so cancelling or waiting on it acts on the
            // underlying upload.
            return delegate.putObjectAsync(putObjectRequest, completedCallback);
        }

        @Override
        public OSSAsyncTask<GetObjectResult> getObjectAsync(GetObjectRequest getObjectRequest,
                                                            CompletedCallback<GetObjectRequest, GetObjectResult> completedCallback) {
            // Returns the delegate's task unchanged, so the download's completion is reported
            // through the callback given here.
            return delegate.getObjectAsync(getObjectRequest, completedCallback);
        }
    }
