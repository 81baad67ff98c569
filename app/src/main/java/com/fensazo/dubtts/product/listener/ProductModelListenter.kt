package com.fensazo.dubtts.product.listener

/** Export actions on the work at a list position. */
interface ProductModelListenter {
    fun onclickExportLink(position: Int)
    fun onclickExportMP3(position: Int)
    fun onclickExportMP4(position: Int)
}
