/*
 * Holds six nullable string fields mapped from JSON by Gson and is Parcelable, so it can travel in
 * an Intent or Bundle. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.fensazo.dubtts.readpackge.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerService(
    @SerializedName("hasDeductOrder")
    val hasDeductOrder: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("showBtn")
    val showBtn: String?,
    @SerializedName("onlineStaffNumber")
    val onlineStaffNumber: String?,
    @SerializedName("onlineStaffUrl")
    val onlineStaffUrl: String?,
    @SerializedName("ryInit")
    val ryInit: String?
) :Parcelable{
    /**
     * Each read must line up with the write order in writeToParcel; if two are swapped, values
     * land silently in the wrong fields. A null written by writeString comes back as null, which
     * suits these nullable fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hasDeductOrder)
        parcel.writeString(color)
        parcel.writeString(showBtn)
        parcel.writeString(onlineStaffNumber)
        parcel.writeString(onlineStaffUrl)
        parcel.writeString(ryInit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, which is why the companion carries that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<CustomerService> {
        override fun createFromParcel(parcel: Parcel): CustomerService {
            return CustomerService(parcel)
        }

        override fun newArray(size: Int): Array<CustomerService?> {
            return arrayOfNulls(size)
        }
    }
}
