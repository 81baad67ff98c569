/*
 * One click handler, given the clicked view, for the detail screen's play action.
 */
package com.fensazo.dubtts.product.listener

import android.view.View

interface DetailModelListenter {
    fun onclickPlay(view: View)
}
