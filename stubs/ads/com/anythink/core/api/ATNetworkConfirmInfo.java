// Stand-in for the TopOn (com.anythink) ad SDK (not served): the base of the download-confirm infos that the ad networks hand over.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
