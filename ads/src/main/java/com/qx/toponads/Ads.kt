/*
 * Sets up the ad SDK in one call: network logging, integration checking, an empty detection
 * listener, personalized ad status, then init with the app id and key, and finally logging of the
 * test-mode device info.
 */
package com.qx.toponads

import android.content.Context
import android.util.Log
import com.anythink.core.api.ATDetectionResultCallback
import com.anythink.core.api.ATSDK
import com.anythink.core.api.DeviceInfoCallback

object Ads {

    /**
     * Init Ad sdk
     */
    fun initad(appid: String, appkey: String, context: Context, isDebug: Boolean = false) {
        // isDebug defaults to false, so SDK network logging is on only when a caller passes true.
        ATSDK.setNetworkLogDebug(isDebug)
        ATSDK.integrationChecking(context)


        ATSDK.setDetectionListener(object : ATDetectionResultCallback {
            override fun onSucess(result: String?) {
            }

            override fun onError(error: String?) {
            }
        })


        ATSDK.setPersonalizedAdStatus(1)

        ATSDK.init(context, appid, appkey)

        // 获取测试的设备ID
        ATSDK.testModeDeviceInfo(context, object : DeviceInfoCallback {
            override fun deviceInfo(deviceInfo: String?) {
                // A null deviceInfo is logged as the text "null" instead of throwing.
                Log.i("UUUID", deviceInfo.toString())
            }
        })
    }
}
