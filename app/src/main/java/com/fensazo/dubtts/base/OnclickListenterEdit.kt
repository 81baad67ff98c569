/*
 * Click handlers for the edit screen's two delay minus and plus pairs, play and compose, each
 * given the clicked view.
 */
package com.fensazo.dubtts.base

import android.view.View

/** The effect editing screen's controls (activity_edit). */
interface OnclickListenterEdit {
    fun onTexAdd(view: View)
    fun onTexSub(view: View)
    fun onBackAdd(view: View)
    fun onBackSub(view: View)
    fun onComposition(view: View)
    fun onclickPlay(view: View)
}
