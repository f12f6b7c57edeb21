package com.rk.android.module_fuelgas.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Title: MapEntBean <br></br>
 * Description:地图上的运营单位信息
 * <br></br>
 */
@Suppress("PLUGIN_IS_NOT_ENABLED")
@Parcelize
data class MapEntBean(
    val compName:String? = "",     //单位名称
    val lat:Double? = 0.0,        //纬度
    val lon:Double? = 0.0        //经度
):Parcelable{
    val area: String = ""   //地位行政区域
    val updateId: String = ""   //修改人ID
    val regDate: String = ""   //数据登记日期
    val certCode: String = ""  //证书编号
    val fileCode: String = ""  //存档编号
    val tel: String = ""
    val staffTatal: Int = 0     //从业人员
    val staffCertTatal: Int = 0     //持证人员
    val safetyTatal: Int = 0    //安全员
    val safetyCertTatal: Int = 0     //持证安全员
    val artisanTatal: Int = 0    //技术人员
    val specTatal: Int = 0      //特种人员
    val primaryTatal: Int = 0    //初级人员
    val middleTatal: Int = 0     //中级人员
    val seniorTatal: Int = 0     //高级人员
    val createName: String = ""    //创建人
    val fund: Double = 0.0         //注册资金
    val updateRecord: String = ""   //修改记录
    val managePersonName: String = ""   //经营负责人姓名
    val licenceCode: String = ""   //许可证编号
    val windowState: Int = 0   //经营门面状态
    val supplyState: Int = 0   //供气状态
    val licenceStartDate: String = ""   //许可证有效期起始时间
    val regAddr: String = ""  //注册户籍地址
    val licenceEndDate: String = ""   //许可证有效期结束时间
    val postcode: String = ""    /*  邮政编码  */
    val updateTime: String = ""    /*  修改时间  */
    val unitName: String = ""    /*  运营主体单位名字  */
    val gridId: String = ""    /*  所属网格  */
    val compId: String = ""
    val unitType: String = ""   //运营主体单位类型
    val createId: String = ""   //创建人ID
    val updateName: String = ""   //修改人姓名
    val createTime: String = ""   //创建时间
    val managePersonId: String = ""   //经营负责人ID
    val legalPerson: String = ""  //法人
    /**
     * Unread count defaults to 0, and it also reads 0 after the object passes through a Parcel.
     */
    val days: Int = 0 //该单位消息的未读数量
    val gasType: String = ""   //供气类型
    val remark: String = ""   //备注
    val video: String = ""
}
