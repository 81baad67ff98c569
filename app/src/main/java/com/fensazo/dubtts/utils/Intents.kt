package com.fensazo.dubtts.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/** Puts each pair as an extra; strings, numbers, booleans and beans are all Serializable. */
fun Intent.withArguments(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) putExtra(key, value as Serializable?)
    return this
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).withArguments(*params))
