package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.PicEntity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.OperNodeVO
import com.rk.android.dongchangfu.ui.service.zhrs.adapter.SjxqFileAdapter
import app.util4.FileOpener
import app.util4.ToastUtils2
import dialog.picker.LoadingDialogHelper
import download.DownloadCallback
import download.FileDownloader
import app.nav.AppUtils2
import java.io.File

/**
 * 创城事件的办理记录：一行一条（办理单位、办理人、时间、意见），附件点开时下载后打开。
 */
class ZhccSjOperAdapter(acy: Activity) : BaseQuickAdapter<OperNodeVO, BaseViewHolder>(R.layout.item_zhrs_event_oper) {
    val activity: Activity = acy
    val loadingDialog: LoadingDialogHelper = LoadingDialogHelper(acy)
    override fun convert(helper: BaseViewHolder, item: OperNodeVO) {
        helper.setText(R.id.tvEntName, item.foundingEventRespUnit).setText(R.id.tvName, item.operName).setText(R.id.tvTime, item.reCompTime)
        var rcFile: RecyclerView = helper.getView(R.id.rcyFile)
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous item's attachments.
        var adapter = SjxqFileAdapter()
        rcFile.layoutManager = LinearLayoutManager(activity)
        rcFile.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            var entity = adapter.data[position]
            getFile(entity.url)
        }
        try {
            // operFile holds a JSON array of PicEntity. When it is null or fails to parse, the
            // nested list stays empty and the row still shows its content.
            if (item.operFile != null) {
                val listType = object : TypeToken<List<PicEntity>>() {

                }.type
                var data: MutableList<PicEntity> = Gson().fromJson(item.operFile, listType)
                adapter.setNewData(data)
            }

        } catch (e: Exception) {

        }
        helper.setText(R.id.tvContent, item.operContent)
    }

    /**
     * Files are cached under the doc directory by the URL's last path segment, e.g.
     * ".../x/report.pdf" becomes "report.pdf". An existing file opens without downloading, so two
     * URLs ending in the same name share one file.
     */
    fun getFile(downloadUrl: String) {
        try {
            // With no "/" in the URL, lastIndexOf gives -1 and the whole URL becomes the file
            // name.
            var fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
            var fileDir = AppUtils2.getStoragePath("/rk_air_dongchangfu/doc")
            var path = "$fileDir/$fileName"
            var file = File(path)
            if (file.exists()) {
                FileOpener.openFile(activity, file)
            } else {
                loadingDialog.showDefaultLoading()
                FileDownloader.download("http://www.portal.example/", downloadUrl, path, object : DownloadCallback() {
                    override fun onStart() {

                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onFail(errorInfo: String) {
                        loadingDialog.hideLoading()
                        ToastUtils2.showShortToast("文件下载失败")
                    }

                    override fun onFinish(path: String) {
                        loadingDialog.hideLoading()
                        FileOpener.openFile(activity, file)
                    }
                })
            }
        } catch (e: Throwable) {
            loadingDialog.hideLoading()
            throw e
        }


    }
}
