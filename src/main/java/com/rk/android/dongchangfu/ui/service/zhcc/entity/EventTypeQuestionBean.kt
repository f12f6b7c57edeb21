/*
 * Describes one event-type question entry, with its type, parent, responsible-unit names and an
 * optional order number, and makes it Parcelable. writeToParcel writes seven strings in
 * declaration order and then the order number behind a presence flag. Creator.createFromParcel
 * reads the same sequence back, so field order must match on both sides.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class EventTypeQuestionBean(
    var id: String? = "",
    var type: String? = "",
    var typeName: String? = "",
    var parentId: String? = "",
    var parentName: String? = "",
    var foundingEventRespUnit: String? = "",
    var foundingEventRespUnitId: String? = "",
    var orderNum: Int? = -1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTypeQuestionBean> = Creator()
    }

    class Creator : Parcelable.Creator<EventTypeQuestionBean> {
        override fun createFromParcel(parcel: Parcel): EventTypeQuestionBean =
            EventTypeQuestionBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // An absent orderNum comes back as null, not as the constructor default of -1.
                    parcel.readInt()
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<EventTypeQuestionBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(type)
            writeString(typeName)
            writeString(parentId)
            writeString(parentName)
            writeString(foundingEventRespUnit)
            writeString(foundingEventRespUnitId)
            // presence flag followed by the value, or a single 0 when absent
            writeInt(orderNum?.let {
                writeInt(1)
                // The let block writes the flag and returns the value for the outer writeInt. A
                // null orderNum skips the block, so only 0 is written.
                it
            } ?: 0)
        }
    }

}
