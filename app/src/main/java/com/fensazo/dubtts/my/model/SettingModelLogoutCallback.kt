package com.fensazo.dubtts.my.model

import com.fensazo.dubtts.feed.logoutUtils
import com.fensazo.dubtts.utils.AppConfig
import com.gtdev5.geetolsdk.mylibrary.util.PrefsUtils

/** After the account is cancelled (logoutUtils clears phone and login), the avatar goes too. */
class SettingModelLogoutCallback : logoutUtils.Callback {
    override fun onSuccee() {
        PrefsUtils.getInstance().putString(AppConfig.HEAD_IMG, "")
    }
}
