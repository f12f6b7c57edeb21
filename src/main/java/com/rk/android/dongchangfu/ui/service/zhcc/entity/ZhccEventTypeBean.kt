/*
 * Holds one dictionary entry together with its corrReseau and corrHelpUnit ids and names, and
 * parcels all eight nullable strings.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class ZhccEventTypeBean(
    var dictId: String? = null,
    var dictValue: String? = null,
    var dictType: String? = null,
    var corrReseauId: String? = null,
    var corrReseauName:String? = null,
    var corrHelpUnitId:String? = null,
    var corrHelpUnitName:String? = null,
    var additionalType:String? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the wire format: createFromParcel passes the strings to the constructor
     * by position, so adding or reordering a property needs the same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(dictId)
        dest.writeString(dictValue)
        dest.writeString(dictType)
        dest.writeString(corrReseauId)
        dest.writeString(corrReseauName)
        dest.writeString(corrHelpUnitId)
        dest.writeString(corrHelpUnitName)
        dest.writeString(additionalType)
    }

    companion object CREATOR : Parcelable.Creator<ZhccEventTypeBean> {
        override fun createFromParcel(parcel: Parcel): ZhccEventTypeBean {
            // Each readString consumes the next string in write order, and a null that was written
            // comes back as null. SelectDutyEntMapBean calls this directly for each map value.
            return ZhccEventTypeBean(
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

        override fun newArray(size: Int): Array<ZhccEventTypeBean?> {
            return arrayOfNulls(size)
        }
    }

}
