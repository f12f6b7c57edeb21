/*
 * Holds one processing step of an event as twelve nullable strings and flattens it to and from an
 * Android Parcel. ZhccSjHandleBean embeds these steps inline in its own parcel by calling
 * writeToParcel and CREATOR.createFromParcel directly. The parcel stores no field names, so the
 * write order here and the constructor argument order in createFromParcel must stay identical.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class ZhccSjOperBean(
         var eventInfoId:String?=null,//事件id
         var foundingEventRespUnit:String?=null,//事件承办单位
         var foundingEventRespUnitId:String?=null,//事件承办单位id
         var id:String?=null,//处理id
         var operContent:String?=null,//处理任务描述
         var operFile:String?=null,//附件
         var operId:String?=null,//处理人id
         var operName:String?=null,//处理人
         var operOrg:String?=null,//执行任务单位
         var operStatus:String?=null,//处理状态
         var operTime:String?=null,//处理时间
         var reCompTime:String?=null//要求完成时间
): Parcelable {

    /**
     * Each field goes through writeString, which also records null, so null fields survive the
     * round trip; flags is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventInfoId)
        parcel.writeString(foundingEventRespUnit)
        parcel.writeString(foundingEventRespUnitId)
        parcel.writeString(id)
        parcel.writeString(operContent)
        parcel.writeString(operFile)
        parcel.writeString(operId)
        parcel.writeString(operName)
        parcel.writeString(operOrg)
        parcel.writeString(operStatus)
        parcel.writeString(operTime)
        parcel.writeString(reCompTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZhccSjOperBean> {
        override fun createFromParcel(parcel: Parcel): ZhccSjOperBean {
            // Values are matched by position only; for example, the fifth string read lands in
            // operContent because operContent was written fifth.
            return ZhccSjOperBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ZhccSjOperBean?> {
            return arrayOfNulls(size)
        }
    }
}
