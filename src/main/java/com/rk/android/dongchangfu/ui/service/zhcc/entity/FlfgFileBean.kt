/*
 * Holds a file's name, uid and URL, and makes it Parcelable by writing the three strings in order
 * and reading them back in the same order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class FlfgFileBean(
    var name: String,
    var uid: String,
    var url: String
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlfgFileBean> = Creator()
    }

    class Creator : Parcelable.Creator<FlfgFileBean> {
        override fun createFromParcel(parcel: Parcel): FlfgFileBean = FlfgFileBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FlfgFileBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(uid)
            writeString(url)
        }
    }

}
