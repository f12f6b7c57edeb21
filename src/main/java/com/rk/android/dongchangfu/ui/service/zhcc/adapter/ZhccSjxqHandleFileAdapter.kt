/*
 * Shows handled files as thumbnails loaded from FileInfo.name through the application context, and
 * registers ivDel as a child click target so the owner's child click listener receives delete taps
 * along with the row position.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.widget.ImageView
import app.image.ImageLoader2
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.library.file_selector.model.FileInfo

class ZhccSjxqHandleFileAdapter : BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_zhcc_sj_handle_file) {
    override fun convert(helper: BaseViewHolder, item: FileInfo) {
        val iv = helper.getView<ImageView>(R.id.ivImage)
        ImageLoader2.load(Utils.getApp(), iv, item.name)
        helper.addOnClickListener(R.id.ivDel)
    }

}
