/*
 * Callback interface whose methods all default to empty bodies, so implementers override only the
 * ad events they need.
 */
package com.qx.toponads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface AdListener {
    fun OnAdFailed(error: AdError?) {}
    fun OnAdStart(entity: ATAdInfo?) {}
    fun OnAdClose(entity: ATAdInfo?) {}
    fun OnAdClicked(entity: ATAdInfo?) {}
    fun OnAdEnd(entity: ATAdInfo?) {}
    fun OnAdReward(entity: ATAdInfo?) {}
}
