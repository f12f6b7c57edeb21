/*
 * Holds one operation node's strings and turns them into an Android Parcel and back, so it can be
 * passed anywhere a Parcelable is accepted.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class OperNodeVO(
    var eventId: String? = "",
    var foundingEventRespUnit: String? = "",
    var foundingEventRespUnitId: String? = "",
    var operContent: String? = "",
    var operFile: String? = "",
    var operId: String? = "",
    var operName: String? = "",
    var operStatus: String? = "",
    var reCompTime: String? = ""
) : Parcelable {

    /**
     * Writes fields in declaration order; createFromParcel reads them back by position, so adding
     * or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(foundingEventRespUnit)
        parcel.writeString(foundingEventRespUnitId)
        parcel.writeString(operContent)
        parcel.writeString(operFile)
        parcel.writeString(operId)
        parcel.writeString(operName)
        parcel.writeString(operStatus)
        parcel.writeString(reCompTime)
    }

    /**
     * Zero means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperNodeVO> {
        override fun createFromParcel(parcel: Parcel): OperNodeVO {
            // Reads the strings in the same order writeToParcel wrote them; a field written as
            // null comes back null, not as the empty default.
            return OperNodeVO(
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

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<OperNodeVO?> {
            return arrayOfNulls(size)
        }
    }

}
