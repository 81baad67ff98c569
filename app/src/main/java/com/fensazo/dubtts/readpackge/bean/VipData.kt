/*
 * Gson maps the four string fields and the nested VipDataList entries from JSON. titleStr and
 * desStr are mutable, default to null, and are marked by @Expose to be neither serialized nor
 * deserialized.
 */
package com.fensazo.dubtts.readpackge.bean

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipData(
    @SerializedName("publicVipTitle")
    val publicVipTitle: String,
    @SerializedName("publicVipMonthPrice")
    val publicVipMonthPrice: String,
    @SerializedName("publicVipContent")
    val publicVipContent: String,
    @SerializedName("publicVipAmout")
    val publicVipAmout: String,
    @SerializedName("publicVipList")
    val publicVipList: List<VipDataList>,
    @Expose(serialize = false, deserialize = false)
    var titleStr:SpannableStringBuilder?=null,
    @Expose(serialize = false, deserialize = false)
    var desStr:SpannableStringBuilder?=null,
)
