/*
 * Gson parses each VIP price entry from JSON, and the entry is Parcelable. Only title, price,
 * remarks and isSelect cross the Parcel. priceStr is always rebuilt as null, so styled price text
 * must be set again after unparcelling.
 */
package com.fensazo.dubtts.readpackge.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipDataList(
    @SerializedName("title")
    val title: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("remarks")
    val remarks: String,

    @Expose(serialize = false, deserialize = false)
    var priceStr: SpannableStringBuilder?=null,
    @Expose(serialize = false, deserialize = false)
    var isSelect: Boolean = false
):Parcelable{
    /**
     * A null string read from the Parcel becomes "", keeping the non-null fields valid. The fourth
     * argument is null because priceStr is never written. The final byte restores isSelect.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        null,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(remarks)
        // A Boolean is stored as byte 1 or 0 and read back as true for any nonzero byte. It must
        // stay the last write to match the constructor's read order.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipDataList> {
        override fun createFromParcel(parcel: Parcel): VipDataList {
            return VipDataList(parcel)
        }

        override fun newArray(size: Int): Array<VipDataList?> {
            return arrayOfNulls(size)
        }
    }
}
