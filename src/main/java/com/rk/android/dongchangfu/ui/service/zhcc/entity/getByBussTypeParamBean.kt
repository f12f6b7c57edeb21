/*
 * Sends a list of integer type codes, an optional flag and a project id between Android components
 * by writing them to a Parcel and reading them back. createFromParcel must read fields in the same
 * order that writeToParcel writes them: list, then flag, then id, so a change to one needs the
 * same change to the other.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class getByBussTypeParamBean(
    var bussTypeList: ArrayList<Int>? = null,
    var includeDefaultGrid:Boolean? = null,
    var projectId: String? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<getByBussTypeParamBean> = object: Parcelable.Creator<getByBussTypeParamBean> {
            override fun createFromParcel(parcel: Parcel): getByBussTypeParamBean{
                val _bussTypeList: ArrayList<Int>?
                if (parcel.readInt() != 0) {
                    val bussTypeListSize = parcel.readInt()
                    _bussTypeList = ArrayList<Int>(bussTypeListSize).apply {
                        repeat(bussTypeListSize) {
                            add(parcel.readInt())
                        }
                    }
                } else {
                    _bussTypeList = null
                }

                val _includeDefaultGrid: Boolean?
                if (parcel.readInt() != 0) {
                    // Stored as two ints: presence, then 1 or 0.
                    _includeDefaultGrid = parcel.readInt() != 0
                } else {
                    _includeDefaultGrid = null
                }

                return getByBussTypeParamBean(
                    _bussTypeList,
                    _includeDefaultGrid,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<getByBussTypeParamBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the null check smart-casts the mutable property; for example, [3,
        // 5] writes 1, 2, 3, 5.
        val _bussTypeList = bussTypeList
        if (_bussTypeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(_bussTypeList.size)
            _bussTypeList.forEach { bussType ->
                parcel.writeInt(bussType)
            }
        } else {
            parcel.writeInt(0)
        }

        val _includeDefaultGrid = includeDefaultGrid
        if (_includeDefaultGrid != null) {
            parcel.writeInt(1)
            // For example, true writes 1, 1 and null writes a single 0.
            parcel.writeInt(if (_includeDefaultGrid) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(projectId)
    }
}
