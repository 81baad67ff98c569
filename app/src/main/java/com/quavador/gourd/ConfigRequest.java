package com.quavador.gourd;

/**
 * What Gourd.getConfigInfo asks the config server for: the settings of each logId of a product
 * on a device, waiting at most timeOut ms.
 */
public class ConfigRequest {
    private final int[] logIds;
    private final String productId;
    private final String deviceId;
    private final int timeOut;

    public ConfigRequest(int[] logIds, String productId, String deviceId, int timeOut) {
        this.logIds = logIds;
        this.productId = productId;
        this.deviceId = deviceId;
        this.timeOut = timeOut;
    }

    public int[] getLogIds() {
        return logIds;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getTimeOut() {
        return timeOut;
    }
}
