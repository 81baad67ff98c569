/*
 * Seven string fields parsed by Gson from JSON keys of the same name. Gson does not enforce Kotlin
 * non-null types, so a missing key can still leave a field null.
 */
package com.fensazo.dubtts.readpackge.bean

import com.google.gson.annotations.SerializedName

data class RedPackageInfo(
    @SerializedName("djsTime")
    val djsTime: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("publicRedpackTime")
    val publicRedpackTime: String,
    @SerializedName("publicRedpackNum")
    val publicRedpackNum: String,
    @SerializedName("ryInit")
    val ryInit: String,
    @SerializedName("publicRedpackType")
    val publicRedpackType: String,
    @SerializedName("publicVipRedpacketTitle")
    val publicVipRedpacketTitle: String
)
