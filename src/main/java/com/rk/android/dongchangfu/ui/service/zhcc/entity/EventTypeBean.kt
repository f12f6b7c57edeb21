/*
 * Carries one event's type, problem classification, responsible unit, location text and picture
 * field, plus an optional problem count and area, and lets it pass through an Android Parcel.
 * writeToParcel writes the ten strings in declaration order, then an int and a double, each behind
 * a presence flag. Creator.createFromParcel reads them back in exactly that order, so both sides
 * must change together.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class EventTypeBean(
    var eventInfoId: String? = "",
    var eventtypeId: String? = "",
    var eventtypeName: String? = "",
    var foundingEventRespUnit: String? = "",
    var foundingEventRespUnitId: String? = "",
    var id: String? = "",
    var positionDescription: String? = "",
    var problemType: String? = "",
    var problemTypeId: String? = "",
    var uploadPictures: String? = "",
    var problemNumber: Int? = null,
    var approximateArea: Double? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTypeBean> = Creator()
    }

    class Creator : Parcelable.Creator<EventTypeBean> {
        override fun createFromParcel(parcel: Parcel): EventTypeBean = EventTypeBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // A nonzero flag means problemNumber was written: flag 1 followed by 5 yields 5,
                // while a lone 0 yields null and reads no further int.
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<EventTypeBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(eventInfoId)
            writeString(eventtypeId)
            writeString(eventtypeName)
            writeString(foundingEventRespUnit)
            writeString(foundingEventRespUnitId)
            writeString(id)
            writeString(positionDescription)
            writeString(problemType)
            writeString(problemTypeId)
            writeString(uploadPictures)
            // A null field writes only a 0 flag, and a non-null one writes 1 then the value, which
            // matches the reads in createFromParcel.
            problemNumber?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            approximateArea?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        }
    }
}
