/*
 * Holds the code, id and name of one user role, and writes them to a Parcel and reads them back in
 * that order.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.entity

import android.os.Parcel
import android.os.Parcelable

data class UserRoleBean(var roleCode:String = "",
                        var roleId:String = "",
                        var roleName:String = ""):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleCode)
        parcel.writeString(roleId)
        parcel.writeString(roleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRoleBean> {
        override fun createFromParcel(parcel: Parcel): UserRoleBean {
            // The reads must follow the order of writeToParcel. A different order would put a
            // value into the wrong field.
            val roleCode = parcel.readString()!!
            val roleId = parcel.readString()!!
            val roleName = parcel.readString()!!
            return UserRoleBean(roleCode,roleId,roleName)
        }

        override fun newArray(size: Int): Array<UserRoleBean?> {
            return arrayOfNulls(size)
        }
    }

}
