package callback;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * The callback of an asynchronous OSS request: onSuccess with the result, or onFailure with the
 * client or service exception. It is the OSS SDK's callback, so the SDK calls it directly.
 */
public interface CompletedCallback<T1 extends OSSRequest, T2 extends OSSResult> extends OSSCompletedCallback<T1, T2> {
}
