package com.rk.android.module_fuelgas.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Title: EntVideoBean <br></br>
 * Description: 地图弹框实体摄像头Bean
 * <br></br>
 */
@Parcelize
data class EntVideoBean(
    val name:String = "",
    val indexCode:String = ""
):Parcelable
