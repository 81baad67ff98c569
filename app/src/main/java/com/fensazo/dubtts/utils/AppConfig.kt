/*
 * Holds the string keys under which settings are stored, such as SPEAKER for the make screen's
 * settings JSON and NEEDMAKE for the flag asking it to reload.
 */
package com.fensazo.dubtts.utils

/** Preference keys shared by the screens. */
object AppConfig {
    const val SPEAKER = "speaker"
    const val SPEAKER_PATH = "speaker_path"
    const val SPEAKER_STR = "speaker_str"
    const val SPEAKER_SPEED = "speaker_speed"
    const val NEEDMAKE = "needmake"
    const val HEAD_IMG = "head_img"
    const val PATH_NOTIF = "path_notif"
    const val PRODUCT = "product"
    const val ALI_APPID = "ali_appid"
    const val ALI_APP_CHANNEL = "ali_app_channel"
}
