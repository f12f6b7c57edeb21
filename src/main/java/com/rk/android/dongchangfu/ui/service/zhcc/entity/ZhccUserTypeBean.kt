/*
 * Describes a user role (bh, roleMs, roleNm and an Int id) and moves it through an Android Parcel:
 * the three strings are written first, then the id with a presence flag, and createFromParcel
 * reads them back in that order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class ZhccUserTypeBean(
        var bh:String?="",
        var roleMs:String?="",
        var roleNm:String?="",
        var id:Int?=-1
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bh)
        parcel.writeString(roleMs)
        parcel.writeString(roleNm)
        // A leading flag marks whether the id is present
        val value = id
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeInt(value)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZhccUserTypeBean> {
        override fun createFromParcel(parcel: Parcel): ZhccUserTypeBean {
            return ZhccUserTypeBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ZhccUserTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
