/*
 * Holds nine nullable strings describing one operation record and flattens them into a Parcel.
 * writeToParcel writes them in constructor order, and createFromParcel reads nine strings back by
 * position into the constructor, so the two sequences must match field for field. SjHandleBean
 * calls both methods directly to embed each record without extra markers.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.entity

import android.os.Parcel
import android.os.Parcelable

data class SjOperBean(var reminderOperId: String? = null,
                      var reminderEventId: String? = null,
                      var operId: String? = null,
                      var operName: String? = null,
                      var operOrg: String? = null,
                      var operContent: String? = null,
                      var operTime: String? = null,
                      var operFile: String? = null,
                      var operStatus: String? = null):Parcelable {

    /**
     * No count or type tag is written, so a reader must expect exactly nine strings; a null field
     * round-trips as null through writeString and readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reminderOperId)
        parcel.writeString(reminderEventId)
        parcel.writeString(operId)
        parcel.writeString(operName)
        parcel.writeString(operOrg)
        parcel.writeString(operContent)
        parcel.writeString(operTime)
        parcel.writeString(operFile)
        parcel.writeString(operStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SjOperBean> {
        override fun createFromParcel(parcel: Parcel): SjOperBean {
            // Arguments fill the constructor by position; since every property is String?,
            // reordering properties or reads swaps values without any compile error.
            return SjOperBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SjOperBean?> {
            return arrayOfNulls(size)
        }
    }
}
