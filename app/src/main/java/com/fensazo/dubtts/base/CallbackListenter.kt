package com.fensazo.dubtts.base

/** Hands back a path once it is ready. */
interface CallbackListenter {
    fun callback(path: String)
}
