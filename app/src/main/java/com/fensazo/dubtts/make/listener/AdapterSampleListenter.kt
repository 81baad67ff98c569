/*
 * Click callbacks of a sample row: export it, play it, or open it.
 */
package com.fensazo.dubtts.make.listener

import android.view.View

/** A sample row's buttons. */
interface AdapterSampleListenter {
    fun onclickExport(view: View)
    fun onclickPlay(view: View)
    fun onclickItem(view: View)
}
