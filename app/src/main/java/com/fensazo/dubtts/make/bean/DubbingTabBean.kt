package com.fensazo.dubtts.make.bean

/** A speaker tab (/user/resource/getSpeakerTabs.do). */
class DubbingTabBean {
    var name: String? = null
    var value: String? = null
    var c_select = false
}
