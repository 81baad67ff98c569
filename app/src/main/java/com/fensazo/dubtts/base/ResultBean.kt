package com.fensazo.dubtts.base

/** A saved list of items. */
class ResultBean<T> {
    var items: List<T>? = null
}
