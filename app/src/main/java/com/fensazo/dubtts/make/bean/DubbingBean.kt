package com.fensazo.dubtts.make.bean

/** The chosen speaker and settings of the make screen, kept as JSON under AppConfig.SPEAKER. */
class DubbingBean {
    var c_speaker: String? = null
    var c_name: String? = null
    var c_path: String? = null
    var speed: String? = null
    var c_speaker_str: String? = null
    var c_speaker_path: String? = null
    var c_background_music_path: String? = null
    var c_background_music_name: String? = null
    var music_source: String? = null
    var music_url: String? = null
    var c_anchor_volume: String? = null
    var c_bacgroup_volume: String? = null
    var c_tex_delay: String? = null
    var c_back_delay: String? = null
}
