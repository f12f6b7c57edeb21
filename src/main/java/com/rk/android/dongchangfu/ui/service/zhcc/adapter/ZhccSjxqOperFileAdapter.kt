/*
 * Shows PicEntity images as thumbnails loaded from their url, using the activity passed in as
 * context; it registers no click targets, so rows only display unless the owner adds its own item
 * click handling.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.widget.ImageView
import app.image.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.PicEntity

class ZhccSjxqOperFileAdapter(val activity: Activity) : BaseQuickAdapter<PicEntity, BaseViewHolder>(R.layout.item_zhcc_sjxq_oper_file) {
    override fun convert(helper: BaseViewHolder, item: PicEntity) {
        val iv = helper.getView<ImageView>(R.id.ivImage)
        ImageLoader2.load(activity, iv, item.url)
    }

}
