// Stand-in for the geetolsdk library (not served): its request callback (the code imports it as callback.BaseCallback).
package callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of one request. mType is the subclass's type argument, the type the JSON answer is
 * parsed into (String gets the raw body).
 */
public abstract class BaseCallback<T> {
    public Type mType;

    public BaseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    /** Runs on the caller's thread before the request goes out. */
    public abstract void onRequestBefore();

    /** The request could not be made (no connection, timeout). */
    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    /** An answer that is not HTTP 2xx, or that does not parse. */
    public abstract void onError(Response response, int code, Exception e);
}
