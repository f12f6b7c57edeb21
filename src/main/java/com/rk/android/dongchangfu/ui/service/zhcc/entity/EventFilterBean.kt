package com.rk.android.dongchangfu.ui.service.zhcc.entity

/**
 * 事件筛选条件（筛选弹窗发出，列表页据此重新查询）。*_name 为显示用的名称，其余为查询参数；
 * 空串或 null 表示不筛选该项。
 */
data class EventFilterBean(
    var street: String? = null,
    var street_name: String? = null,
    var community: String? = null,
    var community_name: String? = null,
    var pointId: String? = null,
    var pointId_name: String? = null,
    var pointTypeId: String? = null,
    var pointTypeId_name: String? = null,
    var eventTypeName: String? = null,
    var rejectStatus: String? = null,
    var rejectStatus_name: String? = null,
    var foundingEventStatus: String? = null,
    var foundingEventStatus_name: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
)
