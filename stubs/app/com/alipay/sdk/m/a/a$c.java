// Stand-in for the device-id service inside the Alipay SDK (a vendor's open device id, not
// rebuilt here), under the binary name that sdk/SdkHelper imports. b.a is the single instance.
// It answers "not supported" and no id, unless a test's own call to setTestAnswer sets another.
package com.alipay.sdk.m.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class a$c {

    public static class b {
        public static final a$c a = new a$c();
    }

    private boolean supported;
    private final Map<String, String> ids = new HashMap<>();

    /** Test hook: whether the service answers as supported, and the ids it hands out by name. */
    public static void setTestAnswer(boolean supported, Map<String, String> ids) {
        b.a.supported = supported;
        b.a.ids.clear();
        if (ids != null) {
            b.a.ids.putAll(ids);
        }
    }

    /** Whether the device-id service is supported. */
    public boolean a(Context context) {
        return supported;
    }

    /** The id of the given kind (e.g. "OUID"), or null when there is none. */
    public String a(Context context, String name) {
        return supported ? ids.get(name) : null;
    }
}
