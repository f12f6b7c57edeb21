/*
 * Flattens an optional map from string keys to ZhccEventTypeBean values into a Parcel and rebuilds
 * it. The writer emits a presence flag, then the entry count, then each key followed by that
 * value's own fields, and CREATOR must read them back in exactly that order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class SelectDutyEntMapBean(
    var map: MutableMap<String, ZhccEventTypeBean>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val map = this.map
        if (map != null) {
            // presence flag, then entry count, then key/value pairs
            dest.writeInt(1)
            dest.writeInt(map.size)
            for ((key, value) in map) {
                dest.writeString(key)
                // The value's fields are written inline with no class tag, so the reader has to
                // call ZhccEventTypeBean.CREATOR directly.
                value.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectDutyEntMapBean> {
        override fun createFromParcel(parcel: Parcel): SelectDutyEntMapBean {
            val map: MutableMap<String, ZhccEventTypeBean>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written; for example, with
                // size 2 the loop reads two key/value pairs.
                val entries = LinkedHashMap<String?, ZhccEventTypeBean>(size)
                while (size != 0) {
                    entries[parcel.readString()] = ZhccEventTypeBean.CREATOR.createFromParcel(parcel)
                    size--
                }
                @Suppress("UNCHECKED_CAST")
                map = entries as MutableMap<String, ZhccEventTypeBean>
            } else {
                map = null
            }
            return SelectDutyEntMapBean(map)
        }

        override fun newArray(size: Int): Array<SelectDutyEntMapBean?> {
            return arrayOfNulls(size)
        }
    }

}
