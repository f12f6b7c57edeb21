/*
 * Bundles a menu entry into a Parcel and back: a target Class plus name, description, drawable id
 * and sort order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable
import com.rk.android.dongchangfu.R

data class ZhccMenuBean(
    var toClass: Class<*>?,
    var name:String = "",
    var desc:String = "",
    var resId:Int = R.drawable.zhrs_xxlr,
    var order:Int = 0 ):Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ZhccMenuBean> = object : Parcelable.Creator<ZhccMenuBean> {
                override fun createFromParcel(parcel: Parcel): ZhccMenuBean {
                    return ZhccMenuBean(
                        parcel.readSerializable() as Class<*>?,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }
                override fun newArray(size: Int): Array<ZhccMenuBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            //这里传参，注意类型。
            dest.writeSerializable(toClass)
            dest.writeString(name)
            dest.writeString(desc)
            // Both Ints follow the two strings, matching the two readInt calls in
            // createFromParcel.
            dest.writeInt(resId)
            dest.writeInt(order)
        }

}
