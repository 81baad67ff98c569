/*
 * Contract for asynchronous object upload and download. Each call takes a request plus a callback
 * typed to that request and its result, and returns an OSSAsyncTask that represents the work in
 * flight.
 */
package oss;

import callback.CompletedCallback;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public interface OssRequestService {
    OSSAsyncTask<PutObjectResult> putObjectAsync(PutObjectRequest putObjectRequest,
                                                  CompletedCallback<PutObjectRequest, PutObjectResult> completedCallback);

    OSSAsyncTask<GetObjectResult> getObjectAsync(GetObjectRequest getObjectRequest,
                                                 CompletedCallback<GetObjectRequest, GetObjectResult> completedCallback);
}
