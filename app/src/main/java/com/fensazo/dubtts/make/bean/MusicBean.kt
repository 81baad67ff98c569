package com.fensazo.dubtts.make.bean

/** A background music: online (resource_url) or local (path), with its source label. */
class MusicBean {
    var resource_name: String? = null
    var resource_url: String? = null
    var resource_duration: String? = null
    var resource_size: String? = null
    var path: String? = null
    var c_source: String? = null
    var c_play = false
}
