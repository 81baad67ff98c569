// Stand-in for the Alipay SDK's account authorization (a sign-in service, not rebuilt here): no
// Alipay app is reached. Every request is answered "not authorized" on the main thread, unless a
// test's own call to setTestAnswer sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    public static final int NOT_AUTHORIZED = 4000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private static int answerCode = NOT_AUTHORIZED;
    private static String answerMemo = "not authorized";
    private static Bundle answerData;

    /** Test hook: the answer every later request gets (code 9000 is an authorization). */
    public static void setTestAnswer(int resultCode, String memo, Bundle data) {
        answerCode = resultCode;
        answerMemo = memo;
        answerData = data;
    }

    public OpenAuthTask(Activity activity) {
    }

    /** Obfuscated name of execute(scheme, bizType, params, callback, showLoading). */
    public void OooO0o(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        final int code = answerCode;
        final String memo = answerMemo;
        final Bundle data = answerData == null ? new Bundle() : new Bundle(answerData);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, memo, data));
    }
}
