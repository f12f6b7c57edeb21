package com.rk.android.module_fuelgas.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Title: IssueBean <br></br>
 * Description:隐患类型
 * <br></br>
 */
@Parcelize
data class IssueBean(
    val name:String? = ""
):Parcelable
