/*
 * Declares six click handlers, each taking the clicked view; what each row does is left to the
 * implementing model.
 */
package com.fensazo.dubtts.my.listener

import android.view.View

/** Clicks of activity_setting, forwarded by ActivitySettingBindingImpl. */
interface SettingModelListenter {
    fun onclickAbout(view: View)
    fun onclickVersionUpdating(view: View)
    fun onclickUserAgreement(view: View)
    fun onclickPrivacy(view: View)
    fun onclickQuit(view: View)
    fun onclickLogout(view: View)
}
