package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.PicEntity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeBean

/**
 * 事件详情的问题：事件类型、问题、责任单位、位置描述和现场照片（uploadPictures 中的 JSON 图片列表）。
 */
class ZhccSjxqEventCauseTypeAdapter(val activity: Activity) : BaseQuickAdapter<EventTypeBean, BaseViewHolder>(R.layout.item_zhcc_sjxq_event_cause_type) {
    override fun convert(helper: BaseViewHolder, item: EventTypeBean) {
        helper.setText(R.id.tvEventType, item.eventtypeName ?: "")
            .setText(R.id.tvCauseType, item.problemType ?: "")
            .setText(R.id.tvDutyEnt, item.foundingEventRespUnit ?: "")
            .setText(R.id.tvPositionDesc, item.positionDescription ?: "")
        val rcyImage: RecyclerView = helper.getView(R.id.rcyImage)
        val adapter = ZhccSjxqOperFileAdapter(activity)
        rcyImage.layoutManager = GridLayoutManager(activity, 3)
        rcyImage.adapter = adapter
        try {
            if (!item.uploadPictures.isNullOrEmpty()) {
                val type = object : TypeToken<List<PicEntity>>() {}.type
                val pics: MutableList<PicEntity> = Gson().fromJson(item.uploadPictures, type)
                adapter.setNewData(pics)
            }
        } catch (e: Exception) {
            // An unreadable picture list leaves the row without photos.
        }
    }
}
