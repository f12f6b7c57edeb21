/*
 * Holds one answer row of questionnaire statistics (selection count, text and identifiers) and
 * parcels it with the same fixed-order scheme. Only the nullable Int selection count gets a
 * presence flag; the four strings are written and read in declaration order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

/**调查问卷统计分析回答条*/
data class DcwjTjfxAnswerBean(
    var checkcou: Int? = null,//选中的次数
    var content: String? = null,//文本内容
    var id: String? = null,//本人
    var iden: String? = null,//所对应本人的问题的识别码
    var queid: String? = null//对应quesId
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy allows the smart cast. Flag 1 is followed by the count, while flag 0 stands
        // alone, so a null count reads back as null instead of 0.
        val ec = checkcou
        if (ec != null){
            parcel.writeInt(1)
            parcel.writeInt(ec)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(iden)
        parcel.writeString(queid)
    }
    companion object CREATOR : Parcelable.Creator<DcwjTjfxAnswerBean> {
        override fun createFromParcel(parcel: Parcel): DcwjTjfxAnswerBean {
            // Read order must mirror writeToParcel: the flag and count first, then content, id,
            // iden and queid.
            return DcwjTjfxAnswerBean(
                if (parcel.readInt() != 0) parcel.readInt() else null,

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DcwjTjfxAnswerBean?> {
            return arrayOfNulls(size)
        }
    }
}
