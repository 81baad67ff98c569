package com.fensazo.dubtts.bean

/** The getPs.do answer: code, and data.openStatus ("1" when the switch is open). */
class AuthBean {
    var code: String? = null
    var data: Data? = null

    class Data {
        var openStatus: String? = null
    }
}
