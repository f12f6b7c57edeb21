/*
 * Holds a name and code pair, both nullable and defaulting to empty strings, and moves it through
 * an Android Parcel by writing the two strings and reading them back via CREATOR.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestionTypeBean(var name: String?="", var code: String?="") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionTypeBean> = object : Parcelable.Creator<QuestionTypeBean> {
            override fun createFromParcel(source: Parcel): QuestionTypeBean {
                return QuestionTypeBean(source)
            }

            override fun newArray(size: Int): Array<QuestionTypeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Reads the fields in the same order writeToParcel writes them
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
  // Order is name then code, matching the private Parcel constructor; swapping either side would
  // exchange the two values after unparceling.
  dest.writeString(name)
  dest.writeString(code)
    }

    override fun toString(): String {
        return "QuestionTypeBean(name=$name, code=$code)"
    }
}
