package com.fensazo.dubtts.make.listener

import android.view.View

/** A sample text row: select it, or show it whole. */
interface AdapterSampleTextListenter {
    fun onclickSelect(view: View)
    fun onclickMore(view: View)
}
