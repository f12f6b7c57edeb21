/*
 * Pairs a Bitmap with its local file path and parcels them in that order: the bitmap's own parcel
 * data first, then the path string.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class XxlrFileBean(var bitmap: Bitmap,var localPath:String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bitmap.writeToParcel(parcel, 0)
        parcel.writeString(localPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XxlrFileBean> {
        override fun createFromParcel(parcel: Parcel): XxlrFileBean {
            return XxlrFileBean(
                Bitmap.CREATOR.createFromParcel(parcel),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<XxlrFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
