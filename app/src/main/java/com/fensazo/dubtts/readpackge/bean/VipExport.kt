package com.fensazo.dubtts.readpackge.bean

import com.google.gson.annotations.SerializedName

/** The data of getPublicVipList.do. */
data class VipExport(
    @SerializedName("vipData")
    val vipData: VipData
)
