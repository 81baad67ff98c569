/*
 * One sample text, with its selected and show-whole row flags.
 */
package com.fensazo.dubtts.make.bean

/** A sample text (/user/resource/getTextList.do). */
class SampleTextBean {
    var resource_name: String? = null
    var resource_introduce: String? = null
    var c_isselect = false
    var c_ismore = false
}
