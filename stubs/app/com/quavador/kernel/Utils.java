// Stand-in for the native kernel utilities (not available): a record id is a random UUID without dashes.
package com.quavador.kernel;

import java.util.UUID;

public final class Utils {
    public static String get_recordid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
