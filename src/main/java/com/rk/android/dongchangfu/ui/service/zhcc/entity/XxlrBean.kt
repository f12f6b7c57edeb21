/*
 * Carries a report form's values (title, reason, type, several code/name/type groups, address
 * details, coordinates, a list of EventCauseTypeBean and a report id) and copies them through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel share one fixed field order, so any
 * field added, removed or moved must change both in the same place. Nullable doubles and the list
 * are preceded by an int flag, 1 for present and 0 for null, because the primitive writes cannot
 * carry null. Each list element is written by its own writeToParcel and read back through
 * EventCauseTypeBean.CREATOR.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * All 26 properties default to null, so XxlrBean() makes an empty form; being a data class,
 * equality and copy cover all 26 constructor properties.
 */
data class XxlrBean(
    var foundingTitle: String? = null,
    var foundingReason: String? = null,
    var belongType: String? = null,
    var foundingEventStr: String? = null,
    var foundingEventStrName: String? = null,
    var foundingEventStrType: String? = null,
    var foundingEventCom: String? = null,
    var foundingEventComType: String? = null,
    var foundingEventComName: String? = null,
    var foundingEventThirdCom: String? = null,
    var foundingEventThirdComName: String? = null,
    var foundingEventThirdComType: String? = null,
    var foundingEventReseau: String? = null,
    var foundingEventReseauName: String? = null,
    var foundingEventHelpUnit: String? = null,
    var foundingEventHelpUnitCode: String? = null,
    var foundingEventRespUnit: String? = null,
    var foundingEventRespUnitCode: String? = null,
    var foundingEventPointName: String? = null,
    var foundingEventAddr: String? = null,
    var foundingEventAddrInfo: String? = null,
    var foundingEventPositionDesc: String? = null,
    var foundingEventLongitude: Double? = null,
    var foundingEventLatitude: Double? = null,
    var infoList: List<EventCauseTypeBean>? = null,
    var reportId: String? = null
) : Parcelable {

    /**
     * Writes 22 strings, then the flagged longitude and latitude, then the flagged list, then
     * reportId last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(foundingTitle)
        parcel.writeString(foundingReason)
        parcel.writeString(belongType)
        parcel.writeString(foundingEventStr)
        parcel.writeString(foundingEventStrName)
        parcel.writeString(foundingEventStrType)
        parcel.writeString(foundingEventCom)
        parcel.writeString(foundingEventComType)
        parcel.writeString(foundingEventComName)
        parcel.writeString(foundingEventThirdCom)
        parcel.writeString(foundingEventThirdComName)
        parcel.writeString(foundingEventThirdComType)
        parcel.writeString(foundingEventReseau)
        parcel.writeString(foundingEventReseauName)
        parcel.writeString(foundingEventHelpUnit)
        parcel.writeString(foundingEventHelpUnitCode)
        parcel.writeString(foundingEventRespUnit)
        parcel.writeString(foundingEventRespUnitCode)
        parcel.writeString(foundingEventPointName)
        parcel.writeString(foundingEventAddr)
        parcel.writeString(foundingEventAddrInfo)
        parcel.writeString(foundingEventPositionDesc)
        // A null longitude writes only the int 0 and no double, so the reader must check the flag
        // before reading a double.
        if (foundingEventLongitude != null) {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart cast after the null
            // check.
            parcel.writeDouble(foundingEventLongitude!!)
        } else {
            parcel.writeInt(0)
        }
        if (foundingEventLatitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(foundingEventLatitude!!)
        } else {
            parcel.writeInt(0)
        }
        if (infoList != null) {
            parcel.writeInt(1)
            // The size follows the flag, so an empty list writes 1 then 0, while a null list
            // writes only 0.
            parcel.writeInt(infoList!!.size)
            infoList!!.forEach{
                // Elements are written inline with no type marker, so the reader has to know they
                // are EventCauseTypeBean.
                it.writeToParcel(parcel, 0)
            }

        } else {
            parcel.writeInt(0)
        }
        // Read back last as the final constructor argument in createFromParcel.
        parcel.writeString(reportId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and naming the
     * companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<XxlrBean> {
        override fun createFromParcel(parcel: Parcel): XxlrBean {
            var foundingTitle = parcel.readString()
            var foundingReason = parcel.readString()
            var belongType = parcel.readString()
            var foundingEventStr = parcel.readString()
            var foundingEventStrName = parcel.readString()
            var foundingEventStrType = parcel.readString()
            var foundingEventCom = parcel.readString()
            var foundingEventComType = parcel.readString()
            var foundingEventComName = parcel.readString()
            var foundingEventThirdCom = parcel.readString()
            var foundingEventThirdComName = parcel.readString()
            var foundingEventThirdComType = parcel.readString()
            var foundingEventReseau = parcel.readString()
            var foundingEventReseauName = parcel.readString()
            var foundingEventHelpUnit = parcel.readString()
            var foundingEventHelpUnitCode = parcel.readString()
            var foundingEventRespUnit = parcel.readString()
            var foundingEventRespUnitCode = parcel.readString()
            var foundingEventPointName = parcel.readString()
            var foundingEventAddr = parcel.readString()
            var foundingEventAddrInfo = parcel.readString()
            var foundingEventPositionDesc = parcel.readString()
            var foundingEventLongitude = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }

            var foundingEventLatitude = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }

            // A non-zero flag means a size and that many elements follow; otherwise the list stays
            // null.
            var infoList = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                var items = ArrayList<EventCauseTypeBean>(size).apply {
                    // Counts size down to zero, reading one element per pass; for a size of 3,
                    // three elements are read before the loop ends.
                    while (0 != size) {
                        add(EventCauseTypeBean.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }

                items

            } else {
                null
            }


            // Arguments are positional in constructor order, and reportId is read here, after
            // infoList, matching the write order.
            return XxlrBean(
                foundingTitle,
                foundingReason,
                belongType,
                foundingEventStr,
                foundingEventStrName,
                foundingEventStrType,
                foundingEventCom,
                foundingEventComType,
                foundingEventComName,
                foundingEventThirdCom,
                foundingEventThirdComName,
                foundingEventThirdComType,
                foundingEventReseau,
                foundingEventReseauName,
                foundingEventHelpUnit,
                foundingEventHelpUnitCode,
                foundingEventRespUnit,
                foundingEventRespUnitCode,
                foundingEventPointName,
                foundingEventAddr,
                foundingEventAddrInfo,
                foundingEventPositionDesc,
                foundingEventLongitude,
                foundingEventLatitude,
                infoList,
                parcel.readString()
            )
        }

        /**
         * Supplies an empty typed array of the requested size.
         */
        override fun newArray(size: Int): Array<XxlrBean?> {
            return arrayOfNulls(size)
        }
    }
}
