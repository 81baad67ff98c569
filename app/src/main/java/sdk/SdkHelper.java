/*
 * Wraps library calls: init stores a call's result and sets a boolean field, and both getters
 * throw until init has run.
 */
package sdk;

import android.content.Context;

import com.alipay.sdk.m.a.a$b;
import com.alipay.sdk.m.a.a$c;

public class SdkHelper {

    public static void init(Context context) {
        a$b.b = a$c.b.a.a(context.getApplicationContext());
        a$b.a = true;
    }

    public static String getOuid(Context context) {
        if (!a$b.a) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return a$c.b.a.a(context.getApplicationContext(), "OUID");
    }

    public static boolean isInitialized() {
        if (!a$b.a) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // Returns the value init stored, not a fresh result.
        return a$b.b;
    }
}
