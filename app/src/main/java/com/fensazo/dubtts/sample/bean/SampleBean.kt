package com.fensazo.dubtts.sample.bean

/** A recorded sample row: name and size. */
class SampleBean {
    var c_name: String? = null
    var c_size: String? = null
}
