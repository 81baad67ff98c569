// Stand-in for the TopOn (com.anythink) ad SDK (not served): the GDT network's download-confirm info
// (the app-info page and the callback that lets the download go on).
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public String appInfoUrl;
    public DownloadConfirmCallBack confirmCallBack;
}
