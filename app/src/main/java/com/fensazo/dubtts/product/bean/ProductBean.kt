package com.fensazo.dubtts.product.bean

import java.io.Serializable

/** A work as the server lists it, with the row's selected, expanded and playing states. */
data class ProductBean(
    var uuid: String = "",
    var mp3_url: String = "",
    var img_url: String = "",
    var opus_name: String = "",
    var narrators: String = "",
    var narrators1: String = "",
    var music_name: String = "",
    var music_source: String = "",
    var music_url: String = "",
    var speed: String = "",
    var text: String = "",
    var voice_sound: String = "",
    var music_sound: String = "",
    var play_delay: String = "",
    var music_duration: String = ""
) : Serializable {
    var c_select = false
    var c_open = false
    var c_play = false
}
