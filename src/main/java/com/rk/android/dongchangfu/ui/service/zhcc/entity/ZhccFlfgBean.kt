/*
 * Packs a record of nine String fields and one Int count into an Android Parcel and rebuilds it,
 * so instances can travel in an Intent or Bundle. Parcel data carries no field names, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and types.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class ZhccFlfgBean(
    var createTime: String = "",
    var effectiveDate: String = "",
    var filePath: String = "",
    var id: String = "",
    var lawName: String = "",
    var lawPubNumber: String = "",
    var lawPubUnit: String = "",
    var lawType: String = "",
    var readingQuantity: Int = 0,
    var updateTime: String = ""
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZhccFlfgBean> = object :
            Parcelable.Creator<ZhccFlfgBean> {
            override fun createFromParcel(parcel: Parcel): ZhccFlfgBean {
                // Arguments are read by position in the order writeToParcel writes them. The !!
                // assertions hold because every String field is non-nullable, so none is ever
                // written as null.
                return  ZhccFlfgBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<ZhccFlfgBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //这里传参，注意类型。
        dest.writeString(createTime)
        dest.writeString(effectiveDate)
        dest.writeString(filePath)
        dest.writeString(id)
        dest.writeString(lawName)
        dest.writeString(lawPubNumber)
        dest.writeString(lawPubUnit)
        dest.writeString(lawType)
        // The ninth value is an Int; reordering it or changing its type would shift every later
        // read.
        dest.writeInt(readingQuantity)
        dest.writeString(updateTime)
    }
}
