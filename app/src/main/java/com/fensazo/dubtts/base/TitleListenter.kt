/*
 * Receives clicks on the title bar's left and right buttons, along with the clicked view.
 */
package com.fensazo.dubtts.base

import android.view.View

/** Title bar buttons. */
interface TitleListenter {
    fun onclickLeft(view: View)
    fun onclickRight(view: View)
}
