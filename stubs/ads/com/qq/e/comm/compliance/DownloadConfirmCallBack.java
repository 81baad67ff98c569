// Stand-in for the GDT (com.qq.e) ad SDK (not served): the callback that lets an ad's app download go on.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();
}
