/*
 * Handlers for the make screen. The view methods take clicks, onTexChanged has the parameters of a
 * text change callback, and onStopTrackingTouch receives the seek bar a drag ended on.
 */
package com.fensazo.dubtts.base

import android.view.View
import android.widget.SeekBar

/** The make screen's controls (fragment_home). */
interface OnclickListenterMake {
    fun onclickPlay(view: View)
    fun onclickDubbing(view: View)
    fun onclickSpeed(view: View)
    fun onclickLocalMusic(view: View)
    fun onclickTextSample(view: View)
    fun onclickClean(view: View)
    fun onclickNext(view: View)
    fun onTexChanged(text: CharSequence, start: Int, before: Int, count: Int)
    fun onStopTrackingTouch(seekBar: SeekBar)
}
