/*
 * Carries a handling record across Android Parcel boundaries: a nullable list of ZhccSjOperBean
 * steps plus two string ids. writeToParcel and CREATOR.createFromParcel must use the same
 * sequence: the presence flag, the count, each item's own fields, then foundingEventId and
 * reportId.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class ZhccSjHandleBean(
        var foundingOperList:List<ZhccSjOperBean>?=null,
        var foundingEventId:String?=null,
        var reportId: String?=null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the list is present, followed by its size and items
        val operList = foundingOperList
        if (operList != null) {
            parcel.writeInt(1)
            parcel.writeInt(operList.size)
            for (bean in operList) {
                bean.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(foundingEventId)
        parcel.writeString(reportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZhccSjHandleBean> {
        override fun createFromParcel(parcel: Parcel): ZhccSjHandleBean {
            val list: ArrayList<ZhccSjOperBean>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                // Counts down from the written size. A count of 0 yields an empty list, which
                // differs from the null produced when the flag is 0.
                while (count != 0) {
                    list.add(ZhccSjOperBean.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            // These are read after the list to match the write order; reading them earlier would
            // misalign every later value.
            val foundingEventId = parcel.readString()
            val reportId = parcel.readString()
            return ZhccSjHandleBean(list, foundingEventId, reportId)
        }

        override fun newArray(size: Int): Array<ZhccSjHandleBean?> {
            return arrayOfNulls(size)
        }
    }


}
