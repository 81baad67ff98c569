/*
 * Each handler receives the clicked view, as data-binding click listeners do.
 */
package com.fensazo.dubtts.my.listener

import android.view.View

/** The login screen's buttons. */
interface LoginModelListenter {
    fun onclickBack(view: View)
    fun onclickLogin(view: View)
    fun onclickYhxy(view: View)
    fun onclickYszc(view: View)
    fun onclickYzm(view: View)
}
