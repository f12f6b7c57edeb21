/*
 * Sends a grid entry with a nullable level and two nullable strings through a Parcel. A presence
 * flag is written ahead of the level so that a null level survives the round trip.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class ZhccGridBean(
    var gridLevel:Int? = null,
    var gridName:String? = null,
    var gridId:String? = null
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZhccGridBean>{
            override fun createFromParcel(parcel: Parcel): ZhccGridBean {
                return ZhccGridBean(
                    if (parcel.readInt()!=0){
                        parcel.readInt()
                    }else{
                        null
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<ZhccGridBean?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //这里传参，注意类型。
        parcel.writeInt(if (gridLevel!=null){
            parcel.writeInt(1)
            gridLevel!!
        }else{
            0
        })
        parcel.writeString(gridName)
        parcel.writeString(gridId)
    }
}
