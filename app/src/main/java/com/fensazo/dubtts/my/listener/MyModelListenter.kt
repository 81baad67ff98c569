/*
 * Declares one handler per entry, each taking the clicked view; the implementing model supplies
 * the actions.
 */
package com.fensazo.dubtts.my.listener

import android.view.View

/** The "my" tab's entries. */
interface MyModelListenter {
    fun onclickFeed(view: View)
    fun onclickImg(view: View)
    fun onclickJiaocheng(view: View)
    fun onclickKefu(view: View)
    fun onclickSetting(view: View)
    fun onclickVip(view: View)
}
