/*
 * Shows a paged list of questionnaire records from LcdcfApi, filtered by street, community, point,
 * questionnaire type and a creation-time range, all held in activity fields. A bottom-sheet filter
 * dialog edits those fields. Street, community and point are picked in separate activities whose
 * results come back through onActivityResult, and time bounds come from DateTimePickerDialog
 * callbacks. getNewData resets the page to 1 and getMoreData advances it; both call getData, and
 * its response goes to showData, which replaces or appends adapter rows and decides whether
 * load-more stays on. Tapping a record opens its details screen with the record id and the current
 * type.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.app.Activity
import android.content.Intent
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.json.CommonHelper
import app.nav.AppUtils2
import app.nav.OnDialogItemClickListener
import app.nav.UserSession
import app.nav.ZhccOptions
import app.util2.AppHelper
import app.util4.ToastUtils2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.DcwjRecordListAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRecordBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.rk.android.library.ui.view.DateTimePickerDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Calendar

/**
 * 问卷记录列表
 */
class DcwjQuestionRecordListActivity : BaseActivity(), OnRefreshLoadMoreListener,
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener, DateTimePickerDialog.OnPickedListener {

    override fun setLayout(): Int {
        return R.layout.activity_dcwj_question_record_list
    }

    /**
     * These request codes tell onActivityResult which picker returned; street, community and point
     * each have their own code.
     */
    private val REQUEST_CODE_SELECT_STREET = 1011
    private val REQUEST_CODE_SELECT_POINT = 1013
    private val REQUEST_CODE_SELECT_EVENT_TYPE = 1014
    private val REQUEST_CODE_SELECT_COM = 1015 //选择社区

    /**
     * When false, which is also the result when the launching intent lacks the boolean extra,
     * getData limits results to the current user's records by sending createUserId. It is read
     * once, in initData.
     */
    private var isHave = false

    /**
     * Resets every filter field to the value it is declared with, so the type returns to
     * "1"/"城区版". The adapter gets the type again so rows render for it. The dialog's text views
     * are not touched here; doRightTv1 copies the fields into them each time the dialog opens.
     */
    private fun clearFilterParam() {
        //清空查询条件
        StreetName = ""
        StreetCode = ""
        ComName = ""
        ComCode = ""
        pointName = ""
        pointId = ""
        typeName = "城区版"
        wjType = "1"
        sTimeStr = ""
        eTimeStr = ""
        sTime = 0L
        eTime = 0L
        mAdapter.setRecordType(wjType)
    }

    /**
     * Type, page number and a fixed page size of 20 are always sent. Each other filter is added
     * only when its string is non-empty, so an empty filter means no constraint rather than a
     * match on empty. For example, with only StreetCode set and isHave false, the map holds type,
     * pageNum, pageSize, createUserId and streetCommunityId.
     */
    private fun getData(showProgress: Boolean) {
        val params = mutableMapOf<String, Any>()
        params["type"] = wjType
        params["pageNum"] = page
        params["pageSize"] = 20
        if (!isHave){
            params["createUserId"] = UserSession.getUserId()
        }
        if (StreetCode.isNotEmpty()) {
            params["streetCommunityId"] = StreetCode
        }
        if (ComCode.isNotEmpty()) {
            params["communityId"] = ComCode
        }
        if (pointId.isNotEmpty()) {
            params["villageId"] = pointId
        }

        if (sTimeStr.isNotEmpty()) {
            params["createTimeStart"] = sTimeStr
        }
        if (eTimeStr.isNotEmpty()) {
            params["createTimeEnd"] = eTimeStr
        }

        LcdcfApi.getLcdcfApi_Test()
            .getDcwjQuestionRecordList(params)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<PageListBean<DcwjRecordBean>>(this, showProgress) {
                // Both the refresh and load-more animations are finished so the layout does not
                // stay in a loading state. A failed first page shows the empty state. A failed
                // later page rolls page back, so the next load-more asks for the same page again:
                // getMoreData moved page from 2 to 3, and the failure restores 2.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    if (!errorMsg.isNullOrEmpty()) {
                        ToastUtils2.showShortToast(errorMsg)
                    }

                    if (page == 1) {
                        setEmptyView()
                    }

                    if (page > 1) {
                        page--
                    }
                }

                // The animations are ended before showData decides between replacing rows,
                // appending rows and the empty state.
                override fun onSuccess(result: PageListBean<DcwjRecordBean>?) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    showData(result)
                }

            })
    }

    /**
     * page is incremented before the request; the failure handler in getData undoes the increment
     * if the request fails.
     */
    private fun getMoreData() {
        page++
        getData(false)
    }

    /**
     * Setting page to 1 makes showData replace the adapter's rows instead of appending to them.
     */
    private fun getNewData(showProgress: Boolean) {
        page = 1
        getData(showProgress)
    }


    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvQuestionType: TextView

    /**
     * Names are shown in the dialog, and codes or ids are sent in the request; an empty string
     * means the filter is unset. sTime/eTime hold picked milliseconds for the ordering check in
     * onPicked, with 0 meaning unset, while sTimeStr/eTimeStr are the strings getData sends.
     */
    private var StreetName = ""
    private var StreetCode = ""
    private var ComName = ""
    private var ComCode = ""
    private var pointName = ""
    private var pointId = ""
    private var typeName = "城区版"
    private var wjType = "1"
    private var sTime = 0L
    private var eTime = 0L
    private var sTimeStr = ""
    private var eTimeStr = ""

    /**
     * These views are nullable because they exist only after doRightTv1 first builds the bottom
     * sheet.
     */
    var tvClear: TextView? = null
    var tvStreet: TextView? = null
    var tvCom: TextView? = null
    var tvPointName: TextView? = null
    var tvWjType: TextView? = null
    var tvSTime: TextView? = null
    var tvETime: TextView? = null
    var btnCancel: TextView? = null
    var btnSearch: TextView? = null
    var ivClear1: ImageView? = null
    var ivClear2: ImageView? = null
    var ivClear3: ImageView? = null
    var ivClear4: ImageView? = null
    var ivClear5: ImageView? = null
    var ivClear6: ImageView? = null

    /**
     * Builds parallel name and code lists from ZhccOptions.regionTypes, replacing null with an
     * empty string so indexes stay aligned. The chosen position picks the same index from both
     * lists. The adapter learns the new type at once, but the list is reloaded only by Search or
     * Clear.
     */
    private fun selectTypeDialog() {
        val names = mutableListOf<String>()
        val codes = mutableListOf<String>()
        ZhccOptions.regionTypes.forEach {
            names.add(it.name ?: "")
            codes.add(it.code ?: "")
        }

        AppHelper.showListDialog(this, names, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, result: CharSequence?) {
                tvWjType?.text = names[position]
                wjType = codes[position]
                typeName = names[position]

                mAdapter.setRecordType(wjType)
            }
        })
    }

    private var filterBottomSheetDialog: BottomSheetDialog? = null

    override fun onClick(v: View?) {
        when (v?.id) {}
    }

    /**
     * The bottom sheet is built once and reused; later calls reach the else branch and show it
     * again. Every call copies the current field values into the views and sets the click
     * listeners again, replacing the ones from earlier calls.
     */
    override fun doRightTv1() {
        super.doRightTv1()

        if (filterBottomSheetDialog == null) {
            filterBottomSheetDialog = AppHelper.showBottomSheet(
                this,
                R.layout.wjjl_bottom_dialog_filter
            )

            tvClear = filterBottomSheetDialog?.findViewById(R.id.tvClear)
            tvStreet = filterBottomSheetDialog?.findViewById(R.id.tvStreet)
            tvCom = filterBottomSheetDialog?.findViewById(R.id.tvCom)
            tvPointName = filterBottomSheetDialog?.findViewById(R.id.tvPointName)
            tvWjType = filterBottomSheetDialog?.findViewById(R.id.tvWjType)
            tvSTime = filterBottomSheetDialog?.findViewById(R.id.tvSTime)
            tvETime = filterBottomSheetDialog?.findViewById(R.id.tvETime)
            btnCancel = filterBottomSheetDialog?.findViewById(R.id.btnCancel)
            btnSearch = filterBottomSheetDialog?.findViewById(R.id.btnSearch)
            ivClear1 = filterBottomSheetDialog?.findViewById(R.id.ivClear1)
            ivClear2 = filterBottomSheetDialog?.findViewById(R.id.ivClear2)
            ivClear3 = filterBottomSheetDialog?.findViewById(R.id.ivClear3)
            ivClear4 = filterBottomSheetDialog?.findViewById(R.id.ivClear4)
            ivClear5 = filterBottomSheetDialog?.findViewById(R.id.ivClear5)
            ivClear6 = filterBottomSheetDialog?.findViewById(R.id.ivClear6)
        } else {
            filterBottomSheetDialog?.show()
        }

        // A picked time is written only to its view and to sTime/eTime until Search copies the
        // view texts into sTimeStr/eTimeStr. So after Cancel, reopening the dialog shows the last
        // searched times.
        tvStreet?.text = StreetName
        tvCom?.text = ComName
        tvPointName?.text = pointName
        tvWjType?.text = typeName
        tvSTime?.text = sTimeStr
        tvETime?.text = eTimeStr

        // Mode "0" is passed to the street picker as key_entity_1; its result arrives under
        // REQUEST_CODE_SELECT_STREET.
        tvStreet?.setOnClickListener {
            AppUtils2.startActivityForResultWithFragment(
                this, null,
                SelectStreetComActivity::class.java,
                CommonHelper.newExtraIntent("key_entity_1", "0"),
                REQUEST_CODE_SELECT_STREET
            )
        }

        // The community picker gets mode "1" plus the current StreetCode, which is empty when no
        // street has been chosen.
        tvCom?.setOnClickListener {
            val intent = CommonHelper.newExtraIntent("key_entity_1", "1")
            intent.putExtra("key_entity_2", StreetCode)

            AppUtils2.startActivityForResultWithFragment(
                this, null,
                SelectStreetComActivity::class.java,
                intent,
                REQUEST_CODE_SELECT_COM
            )
        }

        // The point picker gets mode "2" plus the current ComCode, which may be empty.
        tvPointName?.setOnClickListener {
            val intent = CommonHelper.newExtraIntent("key_entity_1", "2")
            intent.putExtra("key_entity_2", ComCode)

            AppUtils2.startActivityForResultWithFragment(
                this, null,
                SelectComPointActivity::class.java,
                intent,
                REQUEST_CODE_SELECT_POINT
            )
        }
        tvWjType?.setOnClickListener {
            selectTypeDialog()
        }

        // The text view goes to the picker so onPicked can write the chosen time string back into
        // that view.
        tvSTime?.setOnClickListener {
            showTimePicker(
                DATE_WHAT_START_TIME,
                "开始时间",
                6,
                tvSTime
            )
        }
        tvETime?.setOnClickListener {
            showTimePicker(
                DATE_WHAT_END_TIME,
                "结束时间",
                6,
                tvETime
            )
        }

        // Clear resets all filters, reloads from page 1 at once and closes the sheet.
        tvClear?.setOnClickListener {
            clearFilterParam()
            getNewData(true)

            filterBottomSheetDialog?.cancel()
        }

        btnCancel?.setOnClickListener {
            filterBottomSheetDialog?.cancel()
        }
        // Only the times are read from the views here, because the picker callbacks store their
        // strings only there; every other filter was already saved in its field when it was
        // picked.
        btnSearch?.setOnClickListener {
            sTimeStr = tvSTime?.text.toString()
            eTimeStr = tvETime?.text.toString()
            getNewData(true)

            filterBottomSheetDialog?.cancel()
        }

        // Each clear icon empties one filter's name and code together and blanks its view; nothing
        // reloads until Search.
        ivClear1?.setOnClickListener {
            StreetName = ""
            StreetCode = ""
            tvStreet?.text = StreetName
        }
        ivClear2?.setOnClickListener {
            ComName = ""
            ComCode = ""
            tvCom?.text = ComName
        }
        ivClear3?.setOnClickListener {
            pointName = ""
            pointId = ""
            tvPointName?.text = pointName
        }
        ivClear4?.setOnClickListener {
            typeName = ""
            wjType = ""
            tvWjType?.text = typeName
        }
        // Setting sTime to 0 also turns off the start/end ordering check in onPicked.
        ivClear5?.setOnClickListener {
            sTimeStr = ""
            tvSTime?.text = sTimeStr
            sTime = 0
        }
        ivClear6?.setOnClickListener {
            eTimeStr = ""
            tvETime?.text = eTimeStr
            eTime = 0
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getNewData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getMoreData()
    }

    /**
     * Load-more starts disabled; showData turns it on only after a page shows that more records
     * exist.
     */
    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this)
        refreshLayout.run {
            setDisableContentWhenRefresh(true)//刷新时禁止操作内容视图
            setDisableContentWhenLoading(true)//加载时禁止操作内容视图
            setEnableHeaderTranslationContent(false)//下拉时内容视图不跟随头部偏移
            setEnableLoadMore(false)//先关闭上拉加载
            setReboundDuration(100)//回弹动画时长（毫秒）
        }

        tvQuestionType.setOnClickListener(this)

        mAdapter.setOnItemClickListener(this)
    }

    private val DATE_WHAT_START_TIME = 0
    private val DATE_WHAT_END_TIME = 1
    /**
     * The picker is seeded with the current time, and both this activity's listener and the target
     * view are passed through, so the four-argument onPicked can update the right field and view.
     */
    private fun showTimePicker(
        what: Int,
        title: String,
        selectTimeType: Int,
        textView: View?
    ) {
        //时间选择器
        val c = Calendar.getInstance()

        val timePickerView = DateTimePickerDialog(
            what,
            this,
            R.color.colorPrimary,
            title,
            this, //接口监听
            selectTimeType, //时间选择类型
            textView,  //传回去，textView赋值用
            c.timeInMillis, //当前时间戳（毫秒）
            DateTimePickerDialog.LIMIT_TYPE.BEFORE
        )
        timePickerView.setCalendar(Calendar.getInstance())
        timePickerView.show()
    }

    override fun onPicked(what: Int, dateTimeLng: Long) {
        //选择时间回调，返回时间戳，这里不处理
    }

    override fun onPicked(what: Int, dateTimeStr: String?) {
        //选择时间回调，返回时间字符串，这里不处理
    }

    /**
     * The ordering check applies only when both bounds are positive. For example, with eTime 1000,
     * picking a start of 2000 shows a toast and returns, so neither sTime nor the view changes.
     * Otherwise the value is stored and the view shows the picked string.
     */
    override fun onPicked(what: Int, dateTimeLng: Long, dateTimeStr: String?, view: View?) {
        if (what == DATE_WHAT_START_TIME) {
            if (dateTimeLng > 0 && eTime > 0 && dateTimeLng > eTime) {
                ToastUtils2.showShortToast("开始时间不能大于结束时间")
                return
            }
            sTime = dateTimeLng
        } else if (what == DATE_WHAT_END_TIME) {
            if (sTime > 0 && dateTimeLng > 0 && sTime > dateTimeLng) {
                ToastUtils2.showShortToast("结束时间不能小于开始时间")
                return
            }
            eTime = dateTimeLng
        }

        (view as TextView).text = dateTimeStr
    }

    /**
     * The type label is set to "城区版", which matches the initial typeName.
     */
    override fun initUI() {

        setTitle("问卷记录")
        setRightTv1("筛选")

        tvQuestionType = findViewById(R.id.tvQuestionType)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)

        tvQuestionType.text = "城区版"

    }

    private lateinit var mAdapter: DcwjRecordListAdapter

    /**
     * isHave is read and the adapter is attached and given the initial type before the first load,
     * so the first rows render as type "1".
     */
    override fun initData() {
        isHave = intent.getBooleanExtra("key_entity_1",false)

        mAdapter = DcwjRecordListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setRecordType(wjType)

        getNewData(true)
    }

    /**
     * Turns off load-more so an empty list cannot trigger page requests, then shows the default
     * empty state on the adapter.
     */
    fun setEmptyView() {
        refreshLayout.setEnableLoadMore(false)
        AppUtils2.setEmptyStateDefault(this, mAdapter)
    }

    /**
     * A null result shows the empty state. On page 1 an empty list also shows it; otherwise the
     * rows replace the old ones. Later pages append, and load-more stays on while the adapter
     * holds fewer rows than total. For example, with total 45: page 1 gives 20 rows (45 > 20, on),
     * page 2 gives 40 (still on), page 3 gives 45 (off). Exceptions are only printed.
     */
    private fun showData(result: PageListBean<DcwjRecordBean>?) {
        try {
            if (result == null) {
                setEmptyView()
                return
            } else if (page == 1) {
                if (result.list.isEmpty()) {
                    setEmptyView()
                    return
                } else {
                    mAdapter.setNewData(result.list)
                    // On the first page, load-more is offered only when the total is more than
                    // one full page of 20.
                    refreshLayout.setEnableLoadMore(result.total > 20)
                }
            } else {
                mAdapter.addData(result.list)
                refreshLayout.setEnableLoadMore(mAdapter.data.size < result.total)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only OK results that carry data are handled. A new street clears the community and point,
     * since those were chosen under the old street.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_STREET) {
                var bean = data.getParcelableExtra<PointBean?>("key_entity_1")
                StreetName = bean?.name ?: ""
                StreetCode = bean?.id ?: ""
                tvStreet?.text = StreetName

                ComName = ""
                ComCode = ""
                tvCom?.text = ComName

                pointName = ""
                pointId = ""
                tvPointName?.text = pointName

            } else if (requestCode == REQUEST_CODE_SELECT_COM) {
                var bean = data.getParcelableExtra<PointBean?>("key_entity_1")
                ComName = bean?.name ?: ""
                ComCode = bean?.id ?: ""
                tvCom?.text = ComName

                // Both path strings must contain a comma. Their first elements become the street,
                // so the street filter stays consistent with the chosen community. For example,
                // pathName "A,B" with pathId "1,2" sets the street to A/1.
                if (bean?.pathName?.contains(",") == true && bean.pathId?.contains(",") == true) {
                    var pathNames = bean.pathName?.split(",")
                    var pathIds = bean.pathId?.split(",")

                    if (!pathNames.isNullOrEmpty() && !pathIds.isNullOrEmpty()) {
                        StreetName = pathNames[0]
                        StreetCode = pathIds[0]
                        tvStreet?.text = StreetName
                    }
                }

                // Any earlier point is cleared, since it was chosen under the old community.
                pointName = ""
                pointId = ""
                tvPointName?.text = pointName
            } else if (requestCode == REQUEST_CODE_SELECT_POINT) {
                var bean = data.getParcelableExtra<PointBean?>("key_entity_1")
                pointName = bean?.name ?: ""
                pointId = bean?.id ?: ""
                tvPointName?.text = pointName

                // Beyond the comma check, both paths need at least two elements: index 0 fills the
                // street and index 1 the community. For example, "A,B,C" with ids "1,2,3" gives
                // street A/1 and community B/2.
                if (bean?.pathName?.contains(",") == true && bean.pathId?.contains(",") == true) {
                    var pathNames = bean.pathName?.split(",")
                    var pathIds = bean.pathId?.split(",")

                    if (!pathNames.isNullOrEmpty() && !pathIds.isNullOrEmpty()) {
                        if (pathNames.size >= 2 && pathIds.size >= 2) {
                            StreetName = pathNames[0]
                            StreetCode = pathIds[0]
                            tvStreet?.text = StreetName

                            ComName = pathNames[1]
                            ComCode = pathIds[1]
                            tvCom?.text = ComName
                        }
                    }
                }
            }
        }
    }

    /**
     * wjType is the type currently selected, which can differ from the type the list was loaded
     * with if it was changed without pressing Search.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter.data[position] as DcwjRecordBean
        val intent = Intent()
        intent.putExtra("key_entity_1", bean.id)
        intent.putExtra("key_entity_2", wjType)
        AppUtils2.startActivityWithIntent(
            this, DcwjQuestionRecordDetailsActivity::class.java,
            intent
        )
    }
}
