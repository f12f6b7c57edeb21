/*
 * A single event record, with its location, units, status, times and operation steps, that can be
 * passed between Android components as a Parcelable. writeToParcel writes each property in
 * declaration order, and the private parcel constructor reads them back in that same order. The
 * two nested lists are stored as a count followed by each element, read back through that element
 * type's own CREATOR. The static CREATOR field is what Android uses to rebuild an instance from a
 * Parcel.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except eventTypeNames has a default, so eventTypeNames must always be passed.
 * Only address, completionTime, requiredCompletionTime and operStatusEnumList may hold null.
 */
data class ZhccSjclBean(
        var identityType: String = "",
        var pointType: String = "",
        var pointName: String = "",
        var eventTypeInfos: MutableList<EventTypeBean> = mutableListOf(),

        var eventTypeNames: String,
        var foundingEventRespUnit: String = "",
        var foundingEventRespUnitId: String = "",
        var foundingEventStatus: String = "",
        var createTime: String = "",
        var address: String?="",
        var communityNewvillageId: String = "",
        var communityNewvillageName: String = "",
        var completionTime: String? = null,
        var currentNodeOper: String = "",
        var foundingOperList: MutableList<ZhccSjOperBean> = mutableListOf(),

        var foundingEventHelpUnit: String = "",
        var foundingEventHelpUnitId: String = "",
        var foundingEventReseau: String = "",
        var foundingEventReseauId: String = "",
        var id: String = "",
        var lat: String = "",
        var lon: String = "",
        var operHistory: String = "",
        var pointId: String = "",
        var reportPerson: String = "",
        var reportPersonId: String = "",
        var requiredCompletionTime: String? = null,
        var streetVillageId: String = "",
        var streetVillageName: String = "",
        var updateTime: String = "",
        var operStatusEnumList:List<String>?= null,

) : Parcelable {

    /**
     * Arguments follow the declared property order. Each non-null String read uses !!, so a null
     * at that position in the parcel throws a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        parcel.run {
            val len = readInt()
            mutableListOf<EventTypeBean>().apply {
                // A count of 0 runs no loop and gives an empty list.
                for (i in 0 until len){
                    // Each element must consume exactly what its writeToParcel wrote, or every
                    // later field is read from the wrong position.
                    this.add(EventTypeBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.run {
            val len = readInt()
            mutableListOf<ZhccSjOperBean>().apply {
                for (i in 0 until len){
                    this.add(ZhccSjOperBean.CREATOR.createFromParcel(parcel))
                }

            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, including the count before
     * each list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identityType)
        parcel.writeString(pointType)
        parcel.writeString(pointName)
        // The size is written before the elements so the reader knows how many to rebuild.
        parcel.writeInt(eventTypeInfos.size)
        eventTypeInfos.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(eventTypeNames)
        parcel.writeString(foundingEventRespUnit)
        parcel.writeString(foundingEventRespUnitId)
        parcel.writeString(foundingEventStatus)
        parcel.writeString(createTime)
        // writeString accepts null, and the constructor reads this position without !!, so null
        // survives the round trip.
        parcel.writeString(address)
        parcel.writeString(communityNewvillageId)
        parcel.writeString(communityNewvillageName)
        parcel.writeString(completionTime)
        parcel.writeString(currentNodeOper)
        parcel.writeInt(foundingOperList.size)
        foundingOperList.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(foundingEventHelpUnit)
        parcel.writeString(foundingEventHelpUnitId)
        parcel.writeString(foundingEventReseau)
        parcel.writeString(foundingEventReseauId)
        parcel.writeString(id)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(operHistory)
        parcel.writeString(pointId)
        parcel.writeString(reportPerson)
        parcel.writeString(reportPersonId)
        parcel.writeString(requiredCompletionTime)
        parcel.writeString(streetVillageId)
        parcel.writeString(streetVillageName)
        parcel.writeString(updateTime)
        // For a null list Android's writeStringList writes -1, and createStringArrayList then
        // returns null.
        parcel.writeStringList(operStatusEnumList)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ZhccSjclBean> {
        override fun createFromParcel(parcel: Parcel): ZhccSjclBean {
            return ZhccSjclBean(parcel)
        }

        /**
         * Android uses this to allocate typed arrays for parcelled arrays of this class.
         */
        override fun newArray(size: Int): Array<ZhccSjclBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZhccSjclBean> = Creator()
    }


}
