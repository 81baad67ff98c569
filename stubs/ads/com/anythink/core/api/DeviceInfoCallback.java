// Stand-in for the TopOn (com.anythink) ad SDK (not served): the test-device info callback.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
