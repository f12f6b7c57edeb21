/*
 * Shows one numbered entry of a form inside a LinearLayout. The user picks an event type, then one
 * or more cause types for it, attaches pictures and types position, count and area text; the entry
 * then turns that state into an EventTypeBean or EventCauseTypeBean for the host. Only the
 * secondary constructors set the activity and call initView, which inflates the layout, wires
 * listeners and prefetches event types. Both type lists come from LcdcfApi.getEventTypeList, and
 * picking an event type copies its responsible unit, resets the cause selection and refetches
 * causes. Adding, deleting and picking pictures are handed to XxlrSelectParamInter with this
 * entry's index.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.json.CommonHelper
import app.nav.AppUtils2
import app.nav.SelectionListener
import app.nav.MultiChoiceCallback
import app.nav.SelectAllButtonCallback
import app.nav.OnDialogItemClickListener
import app.nav.EmptyButtonCallback
import app.util2.AppHelper
import app.util2.WebUrls
import app.util4.ToastUtils2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.XxlrFileAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventCauseTypeBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeQuestionBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.SelectDutyEntMapBean
import com.rk.android.dongchangfu.ui.service.zhcc.inter.XxlrSelectParamInter
import com.rk.android.library.file_selector.model.FileInfo
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber

/**
 * The primary constructor alone does not call initView, so mActivity and the lateinit views stay
 * unset until a secondary constructor has run.
 */
class ZhccEventTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used to inflate the layout, build dialogs and start the image viewer; set only by the
     * secondary constructors.
     */
    private lateinit var mActivity: Activity
    /**
     * Zero-based index of this entry. It sets the "1. " order label and the add-button caption,
     * hides delete on the first entry, and is passed to every XxlrSelectParamInter callback so the
     * host knows which entry acted.
     */
    var posPic = 0      //条目索引
    /**
     * Stays null when the two-argument constructor is used; every call on it is null-safe, so add,
     * delete, picture picking and the point-type check then do nothing.
     */
    private var selectParamInter: XxlrSelectParamInter? = null
    lateinit var tvAddFile: TextView
    lateinit var rcyFile: RecyclerView
    lateinit var btnDel: TextView
    lateinit var btnAdd: TextView
    //事件类型
    lateinit var tvEventType: TextView
    //问题类型
    lateinit var tvCauseType: TextView
    //责任单位
    lateinit var tvDutyEnt: TextView

    /**
     * Holds the attached files as FileInfo items; its data is what the two bean builders serialize
     * and what the image viewer receives.
     */
    lateinit var fileAdapter: XxlrFileAdapter

    //事件类型 - 类型code
    var eventTypeCode: String = ""
    //事件类型 - 类型名称
    var eventTypeName: String = ""
    lateinit var edtAddressDesc: EditText

    /**
     * Declared but not read or written in this class.
     */
    private var selectDutyEntMapBean: SelectDutyEntMapBean? = null
    /**
     * Cause types for the selected event type, sorted by orderNum; the indexes in
     * selectedIndicesCause point into this list.
     */
    lateinit var causeTypeList: MutableList<EventTypeQuestionBean>
    lateinit var edtProblemNum: EditText
    lateinit var edtAreaDesc: EditText

    //事件原因类型 - 类型code
    var causeTypeCode: String = ""

    //事件原因类型 - 类型名称
    var causeTypeName: String = ""

    //责任单位 - 名称
    var dutyEntName: String = ""

    //责任单位 - code
    var dutyEntCode: String = ""

    /**
     * Event types loaded for the host's point type; the event-type dialog indexes straight into
     * this list.
     */
    lateinit var eventTypeList: MutableList<EventTypeQuestionBean>
    /**
     * Picker selection handed in by selectPics; entries are pruned by path when the user deletes a
     * thumbnail.
     */
    val selectedPics = mutableListOf<LocalMedia>()
    /**
     * Indexes to pre-check when the cause dialog opens again; null means nothing is checked. It is
     * reset whenever the event type changes.
     */
    var selectedIndicesCause: Array<Int>? = null

    /**
     * Full form: wires the host callbacks, then builds the view.
     */
    constructor(context: Activity, pos: Int, inter: XxlrSelectParamInter) : this(context) {
        mActivity = context
        posPic = pos
        selectParamInter = inter
        initView()
    }

    /**
     * Variant without host callbacks, so add, delete, picture picking and the point-type lookup
     * are skipped.
     */
    constructor(context: Activity, pos: Int) : this(context) {
        mActivity = context
        posPic = pos
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        val view = LayoutInflater.from(
            mActivity
        ).inflate(
            R.layout.view_zhcc_xxlr_event_type,
            this,
            true
        )

        tvAddFile = view.findViewById(R.id.tvAddFile)
        rcyFile = view.findViewById(R.id.rcyFile)
        tvEventType = view.findViewById(R.id.tvEventType)
        tvCauseType = view.findViewById(R.id.tvCauseType)
        tvDutyEnt = view.findViewById(R.id.tvDutyEnt)
        edtAddressDesc = view.findViewById(R.id.edtAddressDesc)
        edtProblemNum = view.findViewById(R.id.edtProblemNum)
        edtAreaDesc = view.findViewById(R.id.edtAreaDesc)
        btnAdd = findViewById(R.id.btnAdd)
        btnDel = findViewById(R.id.btnDel)
        val tvOrder: TextView = findViewById(R.id.tvOrder)

        // The label is one-based, so posPic 0 shows "1. ".
        tvOrder.text = "${posPic + 1}. "

        tvAddFile.setOnClickListener(this)
        tvEventType.setOnClickListener(this)
        tvCauseType.setOnClickListener(this)
        btnDel.setOnClickListener(this)
        btnAdd.setOnClickListener(this)

        fileAdapter = XxlrFileAdapter()
        rcyFile.layoutManager = GridLayoutManager(
            mActivity, 5
        )
        rcyFile.adapter = fileAdapter
        fileAdapter.setOnItemChildClickListener(this)
        fileAdapter.setOnItemClickListener(this)

        eventTypeList = mutableListOf()
        causeTypeList = mutableListOf()

        // INVISIBLE rather than GONE keeps the first entry's layout aligned with the others while
        // it cannot be deleted.
        if (posPic == 0) {
            btnDel.visibility = View.INVISIBLE
        } else {
            btnDel.visibility = View.VISIBLE
        }

        // The caption appends the one-based index, so posPic 2 gives "新增3".
        btnAdd.text = CommonHelper.newBuilderSingle("新增").append(posPic + 1).toString()

        // Prefetch without a dialog, so a later tap on the event-type field can open the list at
        // once.
        getEventTypeList(false)
    }

    /**
     * Asks for confirmation before removing the thumbnail at position from both the adapter and
     * selectedPics.
     */
    private fun removeItem(position: Int) {
        val builder = MaterialDialog.Builder(
            mActivity
        )
        val dialog: MaterialDialog = CommonHelper.buildContentDialog(
            builder,
            Theme.LIGHT,
            "提示",
            "确认删除吗？",
            R.color.colorTextSecondary
        ).negativeText("取消").positiveText(
            "确认"
        ).onPositive(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                // The matching picker entry is dropped first, while fileAdapter.data[position]
                // still refers to the clicked file.
                delSelectedPic(
                    (fileAdapter.data[position] as FileInfo).path
                )
                fileAdapter.remove(position)
                fileAdapter.notifyDataSetChanged()
            }
        }).build()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Removes every selected media whose path, as returned by AppUtils2.getMediaPathB, equals
     * path; the iterator is used so entries can be removed while looping.
     */
    private fun delSelectedPic(path: String) {
        if (selectedPics.isEmpty()) {
            return
        }

        val iterator = selectedPics.iterator()
        while (iterator.hasNext()) {
            val first = iterator.next()
            if (AppUtils2.getMediaPathB(first) == path) {
                iterator.remove()
            }
        }
    }

    /**
     * 选择事件类型
     */
    private fun showSelectTypeDialog() {
        // Titles keep the same order as eventTypeList, so the clicked position maps straight back
        // to a bean; a null typeName shows as an empty row.
        val titles: MutableList<String> = mutableListOf()
        for (eventTypeBean in eventTypeList) {
            titles.add(
                eventTypeBean.typeName
                    ?: ""
            )
        }
        AppHelper.showListDialog(
            mActivity,
            titles,
            object : OnDialogItemClickListener {
                override fun onItemClick(
                    position: Int,
                    text: CharSequence?
                ) {
                    val bean: EventTypeQuestionBean =
                        eventTypeList[position]
                    eventTypeCode = bean.id ?: ""
                    eventTypeName = bean.typeName
                        ?: ""
                    tvEventType.text = eventTypeName

                    // Choosing an event type also fills the responsible unit from that bean,
                    // replacing any earlier value.
                    dutyEntName = bean.foundingEventRespUnit ?: ""
                    dutyEntCode = bean.foundingEventRespUnitId ?: ""
                    tvDutyEnt.text = dutyEntName

                    // The request is asynchronous, so the clears below run before its result
                    // arrives and do not wipe the new list. Stale responses are dropped inside
                    // getCauseTypeList.
                    getCauseTypeList(false)

                    causeTypeList.clear()
                    tvCauseType.text = ""
                    selectedIndicesCause = null
                    causeTypeName = ""
                    causeTypeCode = ""
                }
            }
        )
    }

    /**
     * Multi-choice dialog over causeTypeList, pre-checked from selectedIndicesCause, with a
     * select-all neutral button. Selections are turned into comma-joined names and ids.
     */
    private fun showSelectCauseTypeDialog() {
        val titles: MutableList<String> = mutableListOf()
        for (eventTypeBean in causeTypeList) {
            titles.add(
                eventTypeBean.typeName
                    ?: ""
            )
        }

        MaterialDialog.Builder(
            mActivity
        ).theme(
            Theme.LIGHT
        ).title("选择问题类型").items(
            titles
        ).backgroundColorRes(R.color.white).widgetColorRes(
            R.color.colorPrimary
        ).negativeText("取消").negativeColorRes(
            R.color.colorTextSecondary
        ).positiveText("确认").positiveColorRes(R.color.common_title_color).neutralText(
            "全选"
        ).neutralColorRes(
            R.color.common_title_color
        ).cancelable(true).canceledOnTouchOutside(true)
            .itemsCallbackMultiChoice(
                selectedIndicesCause,
                MultiChoiceCallback(
                    object : SelectionListener {
                        override fun onSureClick(
                            which: Array<Int>?,
                            text: Array<CharSequence>?
                        ) {
                            selectedIndicesCause = which

                            val strName = StringBuffer()
                            val strCode = StringBuffer()

                            // An empty or null selection clears the stored cause name, code and
                            // label.
                            if (which == null || which.isEmpty()) {
                                causeTypeName = ""
                                causeTypeCode = ""
                                tvCauseType.text = ""
                                return
                            }

                            // Example: which = [0, 2] with names A and C builds "A,C,", and the
                            // substring below up to the last comma leaves "A,C"; ids are joined
                            // the same way.
                            which.forEach {
                                strName.append(causeTypeList[it].typeName)
                                strName.append(",")

                                strCode.append(causeTypeList[it].id)
                                strCode.append(",")
                            }

                            if (strName.toString().isNotEmpty()) {
                                causeTypeName = strName.toString().substring(
                                    0, strName.toString().lastIndexOf(",")
                                )
                            }
                            if (strCode.toString().isNotEmpty()) {
                                causeTypeCode = strCode.toString().substring(
                                    0, strCode.toString().lastIndexOf(",")
                                )
                            }

                            tvCauseType.text = causeTypeName
                        }

                        // Cancel leaves the previous cause selection unchanged.
                        override fun onCancleClick() {
                        }
                    }
                )
            ).onNeutral(SelectAllButtonCallback())
            .onNegative(WebUrls(object : SelectionListener {
                override fun onSureClick(
                    which: Array<Int>?,
                    text: Array<CharSequence>?
                ) {
                    selectedIndicesCause = which

                    val strName = StringBuffer()
                    val strCode = StringBuffer()

                    if (which == null || which.isEmpty()) {
                        causeTypeName = ""
                        causeTypeCode = ""
                        tvCauseType.text = ""
                        return
                    }

                    which.forEach {
                        strName.append(causeTypeList[it].typeName)
                        strName.append(",")

                        strCode.append(causeTypeList[it].id)
                        strCode.append(",")
                    }

                    if (strName.toString().isNotEmpty()) {
                        causeTypeName = strName.toString().substring(0, strName.toString().lastIndexOf(","))
                    }
                    if (strCode.toString().isNotEmpty()) {
                        causeTypeCode = strCode.toString().substring(0, strCode.toString().lastIndexOf(","))
                    }

                    tvCauseType.text = causeTypeName
                }

                override fun onCancleClick() {}
            })).onPositive(EmptyButtonCallback()).show()
    }

    override fun onClick(v: View?) {
        // v may be null, so v?.id matches no branch and the click is ignored.
        when (v?.id) {
            R.id.btnDel -> {
                selectParamInter?.delItem(posPic)
            }

            R.id.btnAdd -> {
                selectParamInter?.addItem(posPic)
            }

            R.id.tvAddFile -> {
                //选择照片
                selectParamInter?.selectPic(posPic)
            }

            // An event type can be chosen only after the host has a point type id; with no loaded
            // list, the list is fetched and the dialog opens once results arrive.
            R.id.tvEventType -> {
                //选择类型
                val eventStr: String? = selectParamInter?.getPointTypeId()
                if (eventStr.isNullOrEmpty()) {
                    ToastUtils2.showShortToast("请先选择点位!")
                    return
                }
                if (eventTypeList.size > 0) {
                    showSelectTypeDialog()
                } else {
                    getEventTypeList(true)
                }
            }

            // Cause types depend on the chosen event type, so an event type must be set first;
            // otherwise the same load-then-show pattern applies.
            R.id.tvCauseType -> {
                if (eventTypeCode.isEmpty()) {
                    ToastUtils2.showShortToast("请先选择事件类型!")
                    return
                }
                if (causeTypeList.size > 0) {
                    showSelectCauseTypeDialog()
                } else {
                    getCauseTypeList(true)
                }
            }
        }
    }

    /**
     * The adapter's child click is the delete control on a thumbnail.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        removeItem(position)
    }

    /**
     * Opens ImagePagerActivity with every attached file path and the tapped index, so paging
     * starts at the clicked picture.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        //大图查看
        val picUrls = arrayListOf<String>()
        (fileAdapter.data as MutableList<FileInfo>).forEach {
            picUrls.add(it.path)
        }
        val intent = Intent(
            mActivity,
            ImagePagerActivity::class.java
        )
        intent.putExtra("image_urls", picUrls)
        intent.putExtra("image_index", position)
        mActivity.startActivity(intent)
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.no_move)
    }

    /**
     * Loads cause types for the current eventTypeCode. When showDialog is true the picker opens
     * after a successful load, and the flag is also passed to RxSubscriber.
     */
    private fun getCauseTypeList(showDialog: Boolean) {
        // Captures the code the request was sent for, so a response to an older event type cannot
        // overwrite the list of a newer one.
        val requestCode = eventTypeCode
        LcdcfApi.getLcdcfApi_Test().getEventTypeList(
            "1",
            eventTypeCode
        ).compose(
            RxHelper.handleResult()
        ).subscribe(object : RxSubscriber<List<EventTypeQuestionBean>>(
            mActivity,
            showDialog
        ) {
            override fun onSuccess(result: List<EventTypeQuestionBean>?) {
                if (requestCode != eventTypeCode) {
                    return
                }
                // A null or empty result leaves the current list untouched and opens no dialog.
                if (null != result && result.isNotEmpty()) {
                    causeTypeList.clear()
                    causeTypeList.addAll(
                        result.sortedBy {
                            it.orderNum
                        }
                    )
                    if (showDialog) {
                        showSelectCauseTypeDialog()
                    }
                }
            }

            // Failures are silent; the list stays as it was and the next tap will try again.
            override fun onFailure(
                e: Throwable?,
                errorMsg: String?
            ) {
            }
        })
    }

    /**
     * Loads event types for the host's point type id, or null without a host. Results are appended
     * to eventTypeList, and the dialog opens afterwards when showDialog is true.
     */
    private fun getEventTypeList(showDialog: Boolean) {
        LcdcfApi.getLcdcfApi_Test().getEventTypeList(
            "1",
            selectParamInter?.getPointTypeId()
        ).compose(
            RxHelper.handleResult()
        ).subscribe(object : RxSubscriber<List<EventTypeQuestionBean>>(
            mActivity,
            showDialog
        ) {
            override fun onSuccess(result: List<EventTypeQuestionBean>?) {
                if (null != result && result.isNotEmpty()) {
                    eventTypeList.addAll(result)
                    if (showDialog) {
                        showSelectTypeDialog()
                    }
                }
            }

            override fun onFailure(
                e: Throwable?,
                errorMsg: String?
            ) {
            }
        })
    }

    /**
     * Replaces the remembered picker selection in place; the list object itself is never
     * reassigned.
     */
    fun selectPics(pics: MutableList<LocalMedia>) {
        selectedPics.clear()
        selectedPics.addAll(pics)
    }

    /**
     * Replaces the shown thumbnails; it does not change selectedPics.
     */
    fun setPics(pics: MutableList<FileInfo>) {
        fileAdapter.setNewData(pics)
    }

    /**
     * Builds the submission bean from the current selections and inputs; cause and unit fields
     * hold the comma-joined values built above.
     */
    fun getEventTypeInfosBean(): EventTypeBean {
        val bean = EventTypeBean()
        bean.eventtypeId = eventTypeCode
        bean.eventtypeName = eventTypeName
        bean.problemType = causeTypeName    //问题类型
        bean.problemTypeId = causeTypeCode    //问题类型
        bean.foundingEventRespUnit = dutyEntName    //责任单位
        bean.foundingEventRespUnitId = dutyEntCode    //责任单位
        // All whitespace is removed, not just trimmed, so "A 1 号" becomes "A1号".
        bean.positionDescription = edtAddressDesc.text.toString().filterNot { it.isWhitespace() }    //位置描述
        // Empty input maps to null. Any other text must parse as an Int, or toInt throws.
        bean.problemNumber = if (edtProblemNum.text.isNotEmpty()) {
            edtProblemNum.text.toString().toInt()
        } else {
            null
        }    //问题数量
        bean.approximateArea = if (edtAreaDesc.text.isNotEmpty()) {
            edtAreaDesc.text.toString().toDouble()
        } else {
            null
        }    //大概面积

        // Pictures are sent as the JSON of the adapter's FileInfo list, or as an empty string when
        // there are none.
        bean.uploadPictures = if (fileAdapter.data.size > 0) {
            GsonUtils.toJson(fileAdapter.data)
        } else {
            ""
        }    //图片
        return bean
    }

    /**
     * Alternative bean shape built from the same state: the event type and cause codes and names,
     * pictures as JSON or an empty string, and the whitespace-stripped position description.
     */
    fun getEventCauseTypeBean(): EventCauseTypeBean {
        val bean = EventCauseTypeBean()
        bean.foundingEventType = eventTypeCode
        bean.foundingEventTypeName = eventTypeName
        bean.foundingEventChildType = causeTypeCode
        bean.foundingEventChildTypeName = causeTypeName
        bean.foundingEventImgPath = if (fileAdapter.data.size > 0) {
            GsonUtils.toJson(fileAdapter.data)
        } else {
            ""
        }    //图片
        bean.foundingEventPositionDesc = edtAddressDesc.text.toString().filterNot { it.isWhitespace() }    //位置描述
        return bean
    }

    /**
     * Resets every selection, list, picture and text input. Because eventTypeList is emptied, the
     * next tap on the event-type field reloads it from the server.
     */
    fun clearData() {
        try {

            eventTypeList.clear()
            eventTypeCode = ""
            eventTypeName = ""
            tvEventType.text = ""
            causeTypeList.clear()
            causeTypeName = ""
            causeTypeCode = ""
            tvCauseType.text = ""
            dutyEntName = ""
            dutyEntCode = ""
            tvDutyEnt.text = ""
            fileAdapter.setNewData(null)
            selectedPics.clear()
            edtAddressDesc.setText("")
            edtProblemNum.setText("")
            edtAreaDesc.setText("")
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Clears only the shown thumbnails; selectedPics and the other fields keep their values.
     */
    fun clearPics() {
        fileAdapter.setNewData(null)
    }
}
