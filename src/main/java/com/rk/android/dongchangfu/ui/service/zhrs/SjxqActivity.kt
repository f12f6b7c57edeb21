/*
 * Shows one event's details, loaded by id, and lets the user send a handling record with optional
 * attachments. initData needs the views bound in initUI, builds the adapters and starts an auto
 * refresh. The refresh listener calls getData, which hands the server result to showDetails.
 * showDetails stores eventStatus, shows a radio panel and sets a default operStatus. On submit
 * with no files, the record goes out at once; with files, submitMediaTask uploads them first and
 * the upload result comes back through onMessageEvent, which then calls submit with the JSON list.
 * submit picks one of three endpoints by eventStatus, and a success broadcasts event 700001 and
 * closes the screen.
 */
package com.rk.android.dongchangfu.ui.service.zhrs

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.fileselect.SelectedFileManager
import app.json.CommonHelper
import app.nav.UserSession
import app.request.FileUploadCallback
import app.util4.ToastUtils2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.PicEntity
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhrs.adapter.SjFileAdapter
import com.rk.android.dongchangfu.ui.service.zhrs.adapter.SjOperAdapter
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjHandleBean
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjOperBean
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjclBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.file_selector.model.FileInfo
import com.rk.android.library.file_selector.ui.MediaStoreActivity
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class SjxqActivity : BaseActivity(), OnRefreshListener, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code used to open the file picker and matched again in onActivityResult.
     */
    var REQUEST_CODE_FILE: Int = 1001

    lateinit var tvCode: TextView
    lateinit var tvName: TextView
    lateinit var tvCause: TextView
    lateinit var tvSubmit: TextView
    lateinit var rcyOper: RecyclerView
    lateinit var rcyFile: RecyclerView
    lateinit var llHandleView: LinearLayout
    lateinit var tvAddFile: TextView
    lateinit var edtContent: EditText
    lateinit var llBsc: LinearLayout
    lateinit var llRsj: LinearLayout
    lateinit var rgBsc: RadioGroup
    lateinit var rgRsj: RadioGroup
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var operAdapter: SjOperAdapter
    lateinit var sjFileAdapter: SjFileAdapter

    /**
     * Files picked for upload. The upload result count is checked against its size, and removeItem
     * deletes the same index here and in sjFileAdapter so the two stay aligned.
     */
    var selectFiles = mutableListOf<FileInfo>()

    var reminderEventId = ""
    /**
     * Only the value "2" hides the handling panel; initData overwrites this default from the
     * intent.
     */
    var xqType = "2"
    /**
     * Status from the loaded details; submit uses it to choose the endpoint. It stays empty until
     * showDetails runs.
     */
    var eventStatus = ""
    /**
     * Status sent with bscSend and rsjDone. It is set by the radio listeners or by the defaults in
     * showDetails, and stays empty before either runs.
     */
    var operStatus = ""

    /**
     * Loads the event for reminderEventId. Success and failure both end the refresh animation, and
     * showDetails ignores a null result.
     */
    fun getData() {
        LcdcfApi.getLcdcfApi().getSjxq(reminderEventId)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<SjclBean>(this, false) {
                override fun onSuccess(result: SjclBean?) {
                    refreshLayout.finishRefresh()
                    showDetails(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    refreshLayout.finishRefresh()
                    ToastUtils2.showShortToast(errorMsg)
                }
            })
    }

    override fun setLayout(): Int {
        return R.layout.activity_zhrs_sjxq
    }

    override fun initListener() {
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(this)
        //刷新或者加载时禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        //是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableHeaderTranslationContent(false)
        //是否启用上拉加载功能
        refreshLayout.setEnableLoadMore(false)
        //设置回弹动画时长
        refreshLayout.setReboundDuration(100)
        tvSubmit.setOnClickListener(this)
        tvAddFile.setOnClickListener(this)
        // Any child click on a file row goes to onItemChildClick, which asks before deleting that
        // row.
        sjFileAdapter.onItemChildClickListener = this
        // Maps the chosen radio id to the status code sent as operStatus; ids not listed leave it
        // unchanged.
        rgBsc.setOnCheckedChangeListener { group, i ->
            when (i) {
                R.id.rbZb -> operStatus = "CHANGE"
                R.id.rbBj -> operStatus = "CLOSE"
                R.id.rbBh -> operStatus = "REJECTED"
            }
        }
        rgRsj.setOnCheckedChangeListener { group, i ->
            when (i) {
                R.id.rbXtcl -> operStatus = "XIETIAO"
                R.id.rbSacl -> operStatus = "DEAL"
                R.id.rbBzfw -> operStatus = "NORANGE"
            }
        }
    }

    override fun initData() {
        // toString() turns an absent extra into the text "null", so the empty check below only
        // catches an empty string.
        reminderEventId = this.intent?.getStringExtra("key_entity").toString()
        xqType = this.intent?.getStringExtra("key_entity_1").toString()
        if (reminderEventId.isNullOrEmpty()) {
            doFinish()
        }
        // Any value other than "2", including "null" from a missing extra, shows the handling
        // panel.
        if (xqType == "2") {
            llHandleView.visibility = View.GONE
        } else {
            llHandleView.visibility = View.VISIBLE
        }
        operAdapter = SjOperAdapter(this)
        rcyOper.layoutManager = LinearLayoutManager(this)
        rcyOper.adapter = operAdapter
        sjFileAdapter = SjFileAdapter()
        rcyFile.layoutManager = LinearLayoutManager(this)
        rcyFile.adapter = sjFileAdapter

        // The first load goes through the refresh listener registered in initListener, not a
        // direct getData call.
        refreshLayout.autoRefresh()//第一次进入触发自动刷新
    }

    override fun initUI() {
        setTitle("事件详情")
        refreshLayout = findViewById(R.id.refreshLayout)
        tvCode = findViewById(R.id.tvCode)
        tvName = findViewById(R.id.tvName)
        tvCause = findViewById(R.id.tvCause)
        tvSubmit = findViewById(R.id.tvSubmit)
        rcyOper = findViewById(R.id.rcyOper)
        rcyFile = findViewById(R.id.rcyFile)
        llHandleView = findViewById(R.id.llHandleView)
        tvAddFile = findViewById(R.id.tvAddFile)
        edtContent = findViewById(R.id.edtContent)
        llBsc = findViewById(R.id.llBsc)
        llRsj = findViewById(R.id.llRsj)
        rgBsc = findViewById(R.id.rgBsc)
        rgRsj = findViewById(R.id.rgRsj)
    }

    /**
     * Each pull-down simply reloads the details, which resets the panels and default operStatus in
     * showDetails.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data leaves the current selection as it was.
        if (resultCode != RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_CODE_FILE) {
            handleFile()
        }
    }

    private fun handleFile() {
        // Reads the selection from the SelectedFileManager singleton, not from the returned
        // Intent. An empty selection returns early and leaves the old rows in the adapter.
        selectFiles = SelectedFileManager.getInstance().selectedFiles
        if (selectFiles.isNullOrEmpty()) {
            return
        }
        // The adapter gets its own copy, so its remove calls do not touch selectFiles directly.
        sjFileAdapter.setNewData(selectFiles.toMutableList())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSubmit -> {
                // Without files the record is sent at once with empty paths. With files, sending
                // waits for the upload result in onMessageEvent.
                if(selectFiles.isNullOrEmpty()){
                    submit("")
                }else {
                    submitMediaTask()
                }
            }
            R.id.tvAddFile -> {
                val file = Intent()
                // Hands the current selection to the picker along with its limit extra.
                file.putExtra("file_select_result", selectFiles as Serializable)
                file.putExtra("file_select_num", 12)
                toActivity(MediaStoreActivity::class.java, file, REQUEST_CODE_FILE)
            }
        }
    }

    override fun onMessageEvent(msg: MessageEvent<*>?) {
        super.onMessageEvent(msg)
        when (msg?.msgWhat) {
            // 100014 is the tag given to FileUploadCallback in submitMediaTask. For example, 3
            // selected files with only 2 results shows the incomplete toast and sends nothing. 3
            // of 3 sends the JSON list as operFile.
            100014 -> {
                val files = msg.msgObj as List<PicEntity>
                if (files.isNullOrEmpty()) {
                    ToastUtils2.showShortToast("文件上传失败")
                    return
                }
                if (files.size == selectFiles.size) {
                    val fString: String = GsonUtils.toJson(files)
                    submit(fString)
                }else{
                    ToastUtils2.showShortToast("文件上传不完整")
                }
            }
        }
    }

    private fun submitMediaTask() {
        val attachments = mutableListOf<PicEntity>()
        for (i in 0 until selectFiles.size) {
            // One PicEntity per selected file, built from its name, in selection order.
            val att = PicEntity(selectFiles[i].name)
            attachments.add(att)
        }
        //上传附件
        FileUploadCallback(this, true, attachments, 100014).upload()
    }

    fun submit(paths: String){
        // "ONGOING" goes to bscSend and "CHANGE" goes to rsjDone. Anything else, including the
        // empty value before details load, goes to dealTask.
        when(eventStatus){
            "ONGOING" ->{
                bscSend(paths)
            }
            "CHANGE" ->{
                rsjDone(paths)
            }
            else ->{
                dealTask(paths)
            }
        }
    }

    /**
     * A null result keeps the current display. The defaults below mean a submit without touching
     * the radios sends CHANGE or NORANGE.
     */
    fun showDetails(result: SjclBean?){
        if(result == null){
            return
        }
        eventStatus = result.eventStatus
        when(eventStatus){
            "ONGOING" ->{
                llBsc.visibility = View.VISIBLE
                // check() can fire the rgBsc listener, which also yields CHANGE for rbZb, so the
                // explicit assignment agrees with it.
                rgBsc.check(R.id.rbZb)
                operStatus = "CHANGE"
            }
            "CHANGE" ->{
                llRsj.visibility = View.VISIBLE
                rgRsj.check(R.id.rbBzfw)
                operStatus = "NORANGE"
            }
            else ->{
                llBsc.visibility = View.GONE
                llRsj.visibility = View.GONE
            }
        }
        tvCode.setText(result.reminderCode)
        tvName.setText(result.reminderEnt)
        tvCause.setText(result.reminderReason)
        // Replaces the history list with the server's operation records.
        operAdapter.setNewData(result.reminderOperList)
    }

    /**
     * 办事处问题案件派发（直接派发（操作状态：REJECTED，驳回 ；CLOSE，直接关闭 ；CHANGE，转报融合部））
     */
    fun bscSend(paths: String){
        // The payload holds one operation: the current user, the typed text, the attachment JSON
        // and the chosen operStatus.
        val sjHandleBean = SjHandleBean()
        val list = mutableListOf<SjOperBean>()
        val operEntity = SjOperBean()
        operEntity.operId = UserSession.getUserId()
        // Uses the real name when present, otherwise the user name.
        operEntity.operName = UserSession.getRealName() ?: UserSession.getUserName()
        operEntity.operContent = edtContent.text.toString()
        operEntity.operFile = paths
        operEntity.operStatus = operStatus
        list.add(operEntity)
        sjHandleBean.reminderEventId = reminderEventId
        sjHandleBean.reportId = UserSession.getUserId()
        sjHandleBean.reminderOperList = list
        //提交任务
        LcdcfApi.getLcdcfApi().bscSend(sjHandleBean)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<Any?>(this, true) {
                override fun onSuccess(result: Any?) {
                    ToastUtils2.showShortToast("提交成功")
                    // Tells other subscribers that an event changed, then closes. On failure the
                    // screen stays so the user can retry.
                    EventBus.getDefault().post(MessageEvent(700001, "", "", ""))
                    this@SjxqActivity.doFinish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }
            })
    }

    /**
     * 融合部事件结案提交（直接派发（操作状态：XIETIAO，协调处理 ；DEAL，立即处理 ；NORANGE,不在职责范围））
     */
    fun rsjDone(paths: String){
        // Builds the same payload as bscSend but posts it to the rsjDone endpoint.
        val sjHandleBean = SjHandleBean()
        val list = mutableListOf<SjOperBean>()
        val operEntity = SjOperBean()
        operEntity.operId = UserSession.getUserId()
        operEntity.operName = UserSession.getRealName() ?: UserSession.getUserName()
        operEntity.operContent = edtContent.text.toString()
        operEntity.operFile = paths
        operEntity.operStatus = operStatus
        list.add(operEntity)
        sjHandleBean.reminderEventId = reminderEventId
        sjHandleBean.reportId = UserSession.getUserId()
        sjHandleBean.reminderOperList = list
        //提交任务
        LcdcfApi.getLcdcfApi().rsjDone(sjHandleBean)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<Any?>(this, true) {
                override fun onSuccess(result: Any?) {
                    ToastUtils2.showShortToast("提交成功")
                    EventBus.getDefault().post(MessageEvent(700001, "", "", ""))
                    this@SjxqActivity.doFinish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }
            })
    }

    /**
     * 其他人员事件处理方法
     */
    fun dealTask(paths: String){
        val sjHandleBean = SjHandleBean()
        val list = mutableListOf<SjOperBean>()
        val operEntity = SjOperBean()
        operEntity.operId = UserSession.getUserId()
        operEntity.operName = UserSession.getRealName() ?: UserSession.getUserName()
        operEntity.operContent = edtContent.text.toString()
        operEntity.operFile = paths
        // No operStatus is set here, so a radio choice is not sent by dealTask.
        list.add(operEntity)
        sjHandleBean.reminderEventId = reminderEventId
        sjHandleBean.reportId = UserSession.getUserId()
        sjHandleBean.reminderOperList = list
        //提交任务
        LcdcfApi.getLcdcfApi().dealTask(sjHandleBean)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<Any?>(this, true) {
                override fun onSuccess(result: Any?) {
                    ToastUtils2.showShortToast("提交成功")
                    EventBus.getDefault().post(MessageEvent(700001, "", "", ""))
                    this@SjxqActivity.doFinish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection so the picker starts empty the next time it opens.
        SelectedFileManager.getInstance().selectedFiles.clear()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        removeItem(position)
    }

    private fun removeItem(position: Int) {
        val dialog = CommonHelper.buildContentDialog(MaterialDialog.Builder(this),
            Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary
        ).negativeText("取消")
            .positiveText("确认")
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // Removing at the same position from both lists keeps them aligned, so the
                    // size check in onMessageEvent still compares the right counts.
                    selectFiles.removeAt(position)
                    sjFileAdapter.remove(position)
                    sjFileAdapter.notifyDataSetChanged()
                }
            }).build()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
