/*
 * Carries one reminder event record and its list of SjOperBean entries, and turns it into an
 * Android Parcel and back. writeToParcel writes the ten strings in the order they are declared,
 * then the list size, then each entry. CREATOR.createFromParcel reads them back in the same order,
 * so a new field must be written and read at the same position.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.entity

import android.os.Parcel
import android.os.Parcelable

data class SjclBean(var reminderEventId : String = "",
                    var reminderId : String = "",
                    var reminderReason : String = "",
                    var reminderCode : String = "",
                    var reminderEnt : String = "",
                    var startTime : String = "",
                    var endTime : String = "",
                    var eventStatus : String = "",
                    var reportId : String = "",
                    var eventId : String = "",
                    var reminderOperList : List<SjOperBean> = emptyList<SjOperBean>().toMutableList()
                    ):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reminderEventId)
        parcel.writeString(reminderId)
        parcel.writeString(reminderReason)
        parcel.writeString(reminderCode)
        parcel.writeString(reminderEnt)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(eventStatus)
        parcel.writeString(reportId)
        parcel.writeString(eventId)
        // The count goes before the entries so the reader knows how many entries to read back.
        parcel.writeInt(reminderOperList.size)
        // Each entry writes itself straight into the same parcel. Reading depends on
        // SjOperBean.CREATOR using exactly the bytes its writeToParcel wrote.
        reminderOperList.forEach { it.writeToParcel(parcel,0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SjclBean> {
        override fun createFromParcel(parcel: Parcel): SjclBean {
            // Each !! throws if a null string comes back. The properties are non-null, so
            // writeToParcel never writes one.
            val  reminderEventId = parcel.readString()!!
            val  reminderId = parcel.readString()!!
            val  reminderReason = parcel.readString()!!
            val  reminderCode= parcel.readString()!!
            val  reminderEnt= parcel.readString()!!
            val  startTime= parcel.readString()!!
            val  endTime= parcel.readString()!!
            val  eventStatus= parcel.readString()!!
            val  reportId= parcel.readString()!!
            val  eventId= parcel.readString()!!
            var size = parcel.readInt()
            val reminderOperList : MutableList<SjOperBean> = ArrayList(size)
            // Runs once per written entry. For example, a size of 2 reads two entries, and a size
            // of 0 leaves the list empty.
            while (size!=0)
            {
                reminderOperList.add(SjOperBean.CREATOR.createFromParcel(parcel))
                size--
            }
            return SjclBean(reminderEventId,reminderId,reminderReason,reminderCode,reminderEnt,startTime,endTime,eventStatus,reportId,eventId,reminderOperList)
        }

        override fun newArray(size: Int): Array<SjclBean?> {
            return arrayOfNulls(size)
        }
    }

}
