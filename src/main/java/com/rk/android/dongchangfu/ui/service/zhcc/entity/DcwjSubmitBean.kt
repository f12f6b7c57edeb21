/*
 * Carries a questionnaire submission (location, submitter, selected option ids, street, village,
 * community, grid, help pack and file string) and flattens it into an Android Parcel so it can
 * travel between components. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back positionally into the constructor in that same order.
 * Adding, removing or reordering a field therefore means changing the constructor, the writes and
 * the reads together. Each nullable Double is written as an int flag followed by the value only
 * when present.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

/**调查问卷提交数据*/
data class DcwjSubmitBean(
    var address: String? = "",//今日所在地
    var addressLat: Double? = 0.0,//纬度
    var addressLon: Double? = 0.0,//经度
    var buildNo: String? = "",//今日所在楼号
    var contactInfo: String? = "",//联系方式

    var createUserId: String? = "",//需求人id
    var createUserName: String? = "",//需求人名

    var optionIds: List<String>? = null,//选项id集合
    var questionnaireId: String? = "",//调查问卷id

    var streetCommunityId: String? = "",//街道id（搜索所得）
    var streetCommunityName: String? = "",//街道名(搜索所得)
    var village: String? = "",//今日所在村名字

    var villageId: String? = "",//村id
    var communityName: String? = "",//社区名
    var communityId: String? = "",//社区id
    var gridId: String? = "",//网格id
    var gridName: String? = "",//网格名
    var helpPackName: String? = "",//用户帮扶包名字
    var helpPackId: String? = "",//用户帮扶包Id

    var fileStr: String? = ""//图片地址
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Copying the var property into a local lets the null check smart-cast. A present value
        // writes flag 1 and then the double. A null latitude writes only 0, so the reader skips
        // readDouble and restores null rather than 0.0.
        val lat = addressLat
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }
        val lon = addressLon
        // Same flag scheme as latitude; the flag keeps the reader from consuming a double that was
        // never written.
        if (lon != null){
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(buildNo)
        parcel.writeString(contactInfo)

        parcel.writeString(createUserId)
        parcel.writeString(createUserName)

        // A null list is written as a null marker, and createStringArrayList on the reading side
        // turns it back into null rather than an empty list.
        parcel.writeStringList(optionIds)

        parcel.writeString(questionnaireId)

        parcel.writeString(streetCommunityId)
        parcel.writeString(streetCommunityName)
        parcel.writeString(village)

        parcel.writeString(villageId)
        parcel.writeString(communityName)
        parcel.writeString(communityId)
        parcel.writeString(gridId)
        parcel.writeString(gridName)
        parcel.writeString(helpPackName)
        parcel.writeString(helpPackId)
        parcel.writeString(fileStr)
    }
    companion object CREATOR : Parcelable.Creator<DcwjSubmitBean> {
        override fun createFromParcel(parcel: Parcel): DcwjSubmitBean {
            // The arguments are positional and must follow the exact write order above. One
            // misplaced readString shifts every later field into the wrong property without
            // raising any error.
            return DcwjSubmitBean(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,//标记位为0表示写入时原值为null
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),

                parcel.createStringArrayList(),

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
                parcel.readString()
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<DcwjSubmitBean?> {
            return arrayOfNulls(size)
        }
    }
}
