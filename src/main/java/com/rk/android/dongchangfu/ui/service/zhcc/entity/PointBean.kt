/*
 * Holds one point record as twenty nullable text properties, each defaulting to an empty string,
 * and lets Android carry it between components through a Parcel. writeToParcel flattens the
 * properties to strings in declared order, and CREATOR rebuilds an instance by reading them back
 * through the private Parcel constructor, so both sides depend on the same sequence.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class PointBean(var createTime: String? ="", var foundingEventComType: String?="", var foundingEventHelpUnit: String?="", var foundingEventHelpUnitId: String?="", var foundingEventReseau: String?="", var foundingEventReseauId: String?="", var foundingEventStrType: String?="", var foundingEventRespUnit: String?="", var foundingEventRespUnitId: String?="", var managementType: String?="", var name: String?="", var id: String?="", var parentId: String?="", var parentName: String?="", var pathId: String?="", var pathName: String?="", var pointTypeId: String?="", var pointTypeName: String?="", var updateTime: String?="", var typeName: String?="") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointBean> = object : Parcelable.Creator<PointBean> {
            override fun createFromParcel(source: Parcel): PointBean {
                return PointBean(source)
            }

            // Supplies an empty typed array when a whole array of points is unparceled; every slot
            // starts null until createFromParcel fills it.
            override fun newArray(size: Int): Array<PointBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Reads the fields in the same order writeToParcel writes them
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Zero means the parcel holds no file descriptors, which matches writing only strings.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
  // A null property is written as a null string and read back as null rather than the empty
  // default, so a round trip keeps null and empty apart.
  dest.writeString(createTime)
  dest.writeString(foundingEventComType)
            dest.writeString(foundingEventHelpUnit)
            dest.writeString(foundingEventHelpUnitId)
            dest.writeString(foundingEventReseau)
            dest.writeString(foundingEventReseauId)
            dest.writeString(foundingEventStrType)
            dest.writeString(foundingEventRespUnit)
            dest.writeString(foundingEventRespUnitId)
            dest.writeString(managementType)
            dest.writeString(name)
            dest.writeString(id)
            dest.writeString(parentId)
            dest.writeString(parentName)
            dest.writeString(pathId)
            dest.writeString(pathName)
            dest.writeString(pointTypeId)
            dest.writeString(pointTypeName)
            dest.writeString(updateTime)
            // Adding, removing or reordering a property needs the same change here and in the
            // Parcel constructor; strings are read by position, so one mismatch shifts every later
            // value into the wrong property.
            dest.writeString(typeName)
    }

    override fun toString(): String {
        return "PointBean(createTime=$createTime, foundingEventComType=$foundingEventComType, foundingEventHelpUnit=$foundingEventHelpUnit, foundingEventHelpUnitId=$foundingEventHelpUnitId, foundingEventReseau=$foundingEventReseau, foundingEventReseauId=$foundingEventReseauId, foundingEventStrType=$foundingEventStrType, foundingEventRespUnit=$foundingEventRespUnit, foundingEventRespUnitId=$foundingEventRespUnitId, managementType=$managementType, name=$name, id=$id, parentId=$parentId, parentName=$parentName, pathId=$pathId, pathName=$pathName, pointTypeId=$pointTypeId, pointTypeName=$pointTypeName, updateTime=$updateTime, typeName=$typeName)"
    }
}
