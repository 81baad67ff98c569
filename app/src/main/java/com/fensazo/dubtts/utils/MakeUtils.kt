package com.fensazo.dubtts.utils

import android.os.Environment
import java.io.File

/** The working audio file `name` in the make/mix folder (/sdcard/tts/dubts_16000), folder created. */
fun getMusicPath(name: String): String {
    val dir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000")
    dir.mkdirs()
    return File(dir, "$name.wav").absolutePath
}

/** Runs block on a new thread after ms milliseconds. */
fun delayed(ms: Long, block: () -> Unit) {
    Thread {
        Thread.sleep(ms)
        block()
    }.start()
}
