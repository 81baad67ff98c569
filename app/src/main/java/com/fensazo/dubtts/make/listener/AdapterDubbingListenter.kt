package com.fensazo.dubtts.make.listener

import android.view.View

/** A speaker row's or VIP package row's buttons. */
interface AdapterDubbingListenter {
    fun onclickItem(view: View)
    fun onclickPlay(view: View)
}
