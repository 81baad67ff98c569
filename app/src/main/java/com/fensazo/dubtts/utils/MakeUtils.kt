package com.fensazo.dubtts.utils

import android.os.Environment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

private val made = AtomicInteger()

/** A new working audio file `name`_count in the make/mix folder (/sdcard/tts/dubts_16000), folder created: steps named in one millisecond get their own files. */
fun getMusicPath(name: String): String {
    val dir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000")
    dir.mkdirs()
    return File(dir, "${name}_${made.incrementAndGet()}.wav").absolutePath
}

/** Runs block on a new thread after ms milliseconds. */
fun delayed(ms: Long, block: () -> Unit) {
    Thread {
        Thread.sleep(ms)
        block()
    }.start()
}
