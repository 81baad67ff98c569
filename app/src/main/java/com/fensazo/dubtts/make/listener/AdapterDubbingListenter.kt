package com.fensazo.dubtts.make.listener

import android.view.View

/** A speaker, music or VIP package row: pick it, or play it. */
interface AdapterDubbingListenter {
    fun onclickItem(view: View)
    fun onclickPlay(view: View)
}
