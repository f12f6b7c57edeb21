/*
 * Carries six nullable strings describing an event type, its child type, an image path and a
 * position description across a Parcel. No presence flags are used because writeString and
 * readString handle null directly.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class EventCauseTypeBean(
    var foundingEventType: String? = null,
    var foundingEventTypeName: String? = null,
    var foundingEventChildType: String? = null,
    var foundingEventChildTypeName: String? = null,
    var foundingEventImgPath: String? = null,
    var foundingEventPositionDesc: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these six writes is the only thing linking each value to its field on the
        // reading side.
        parcel.writeString(foundingEventType)
        parcel.writeString(foundingEventTypeName)
        parcel.writeString(foundingEventChildType)
        parcel.writeString(foundingEventChildTypeName)
        parcel.writeString(foundingEventImgPath)
        parcel.writeString(foundingEventPositionDesc)
    }

    companion object CREATOR : Parcelable.Creator<EventCauseTypeBean> {

        /**
         * Reads are positional and all six are strings, so reordering either side would swap
         * values silently rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): EventCauseTypeBean {
            return EventCauseTypeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EventCauseTypeBean?> {
            return arrayOfNulls(size)
        }
    }

}
