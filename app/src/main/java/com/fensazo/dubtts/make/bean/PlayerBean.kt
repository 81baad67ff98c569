package com.fensazo.dubtts.make.bean

/** A speaker of the list (/user/resource/getSpeakerList.do); resource_ext is the TTS voice id. */
class PlayerBean {
    var resource_ext: String = ""
    var resource_name: String? = null
    var resource_img: String? = null
    var resource_type: String = ""
    var resource_duration: String? = null
    var c_play = false
}
