// Stand-in for the TopOn (com.anythink) ad SDK (not served): what an ad event reports about the ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String format;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", format=" + format + ", network=stand-in}";
    }
}
