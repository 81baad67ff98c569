package com.fensazo.dubtts.bean

/** A tab of a resource list: its title and the value that selects its items. */
class GroupBean {
    var name: String = ""
    var value: String? = null
}
