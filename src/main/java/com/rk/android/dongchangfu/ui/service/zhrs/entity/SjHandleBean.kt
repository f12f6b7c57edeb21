/*
 * Carries a list of SjOperBean records plus an event id and a report id across Android Parcels.
 * writeToParcel writes the list, with each record's fields inline through
 * SjOperBean.writeToParcel, then the two strings. CREATOR.createFromParcel reads everything back
 * in that exact order, so any change to one side must be mirrored on the other.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.entity

import android.os.Parcel
import android.os.Parcelable

data class SjHandleBean(var reminderOperList: List<SjOperBean>? = null,
                        var reminderEventId: String? = null,
                        var reportId: String? =null):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element without per-element markers
        val list = reminderOperList
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, 0)
            }
        } else {
            // A null list writes only 0 and no count, while an empty list writes 1 then 0, so null
            // and empty stay distinct after reading.
            parcel.writeInt(0)
        }
        parcel.writeString(reminderEventId)
        parcel.writeString(reportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SjHandleBean> {
        override fun createFromParcel(parcel: Parcel): SjHandleBean {
            val list: ArrayList<SjOperBean>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                // Counts size down to zero: with size 2, two SjOperBean records are read before
                // the trailing strings.
                while (size != 0) {
                    list.add(SjOperBean.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            val reminderEventId = parcel.readString()
            val reportId = parcel.readString()
            return SjHandleBean(list, reminderEventId, reportId)
        }

        override fun newArray(size: Int): Array<SjHandleBean?> {
            return arrayOfNulls(size)
        }
    }
}
