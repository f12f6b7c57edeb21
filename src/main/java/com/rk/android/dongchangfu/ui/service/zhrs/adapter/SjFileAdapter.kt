/*
 * Binds each selected FileInfo to a row that shows an icon picked from the path's extension and
 * the full path as its name. It registers ivDelete as a child click, so taps on it reach the
 * owner's item-child click listener.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.adapter

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.library.file_selector.model.FileInfo
import app.nav.AppUtils2

class SjFileAdapter : BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_zhrs_sj_file) {
    override fun convert(helper: BaseViewHolder, item: FileInfo) {
        helper.setImageResource(R.id.ivFileIcon,AppUtils2.getFileIconRes(FileUtils.getFileExtension(item.path)))
        helper.setText(R.id.tvFileName,item.path)
        helper.addOnClickListener(R.id.ivDelete)
    }

}
