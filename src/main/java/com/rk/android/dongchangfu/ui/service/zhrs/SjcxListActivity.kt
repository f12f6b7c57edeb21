/*
 * Shows a paged, filterable list of events from LcdcfApi, ten rows per request, and opens a detail
 * screen for a tapped row. A pull-down refresh resets page to 1 and a load-more raises it. Both
 * call getData, whose callbacks end the refresh animation and pass the page to handleResult, which
 * replaces or appends the adapter data and decides whether load-more stays on. The bottom-sheet
 * filter stores name, state and four time strings in fields that getData sends with every request,
 * so a search or clear only has to trigger autoRefresh. mAdapter is created in initData, so
 * initListener needs initData to have run first.
 */
package com.rk.android.dongchangfu.ui.service.zhrs

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhrs.adapter.SjcxAdapter
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjclBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.rk.android.library.ui.view.DateTimePickerDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.util2.AppHelper
import app.nav.AppUtils2
import app.nav.OnDialogItemClickListener
import app.util4.ToastUtils2
import java.util.Calendar

/**
 * Description: 事件查询
 */
class SjcxListActivity : BaseActivity(), OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DateTimePickerDialog.OnPickedListener {

    /**
     * Holds SjclBean rows, which are replaced on page 1 and appended on later pages.
     */
    lateinit var mAdapter: SjcxAdapter

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout

    override fun setLayout(): Int = R.layout.activity_zhrs_sjcx_list

    /**
     * Only binds views; the adapter and its listeners are set up in initData and initListener.
     */
    override fun initUI() {
        setTitle("事件查询")
        setRightTv1("筛选")
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * Runs when the right-hand title text "筛选" set in initUI is tapped.
     */
    override fun doRightTv1() {
        showFilterDialog()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this)
        // Content touches are blocked while a refresh or load runs, so rows cannot be tapped
        // during a request.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        // Load-more starts off; handleResult turns it on only when the total shows that more rows
        // remain.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)

        // Item-child clicks go to onItemChildClick, which does nothing.
        mAdapter.onItemChildClickListener = this
        mAdapter.onItemClickListener = this
    }

    override fun initData() {
        mAdapter = SjcxAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        // Triggers onRefresh through the refresh layout, so the first page loads by the same path
        // as a pull-down.
        refreshLayout.autoRefresh()
    }

    /**
     * position indexes the adapter data directly; the detail screen gets the event's
     * reminderEventId under key_entity and the fixed string "2" under key_entity_1.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter.data[position] as SjclBean
        val intent = Intent()
        intent.putExtra("key_entity", bean.reminderEventId)
        intent.putExtra("key_entity_1", "2")
        toActivity(SjxqActivity::class.java, intent)
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}


    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Resetting to 1 makes handleResult replace the list rather than append to it.
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Advanced before the request; onFailure steps it back if this page fails.
        page++
        getData()
    }

    override fun onMessageEvent(event: MessageEvent<*>?) {

    }


    // Request codes passed to the date picker to tell the four time fields apart
    private var DATE_WHAT_START_TIME = 0
    private val DATE_WHAT_END_TIME = 1
    private val DATE_WHAT_START_TIME1 = 2
    private val DATE_WHAT_END_TIME1 = 3

    /**
     * Filter values sent with each request; state holds the server code and stateStr the label
     * shown in the dialog.
     */
    private var name = ""
    private var state = ""
    private var stateStr = ""

    /**
     * The string fields are sent to the server; the Long fields hold picked millis only for the
     * range checks in onPicked, with 0 meaning unset.
     */
    private var sTimeStr = ""
    private var eTimeStr = ""
    private var sTimeStr1 = ""
    private var eTimeStr1 = ""
    private var sTime = 0L
    private var eTime = 0L
    private var sTime1 = 0L
    private var eTime1 = 0L


    /**
     * 1-based page number shared by getData, onFailure and handleResult; page 1 means the list is
     * replaced.
     */
    var page = 1

    /**
     * Requests the current page with a fixed size of 10 and the current filter fields;
     * handleResult also compares totals against 10.
     */
    fun getData() {
        LcdcfApi.getLcdcfApi()
                .getSjcxList(page, 10, name, state, sTimeStr, eTimeStr, sTimeStr1, eTimeStr1)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<PageListBean<SjclBean>>(this, false) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        // Both finish calls run on every outcome, because the request may have
                        // come from either a refresh or a load-more.
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        // If the first page fails, the list shows the empty state. If a later page
                        // fails, the list is kept, the page steps back and a toast is shown.
                        if (page == 1)
                            setEmptyView()
                        else {
                            page--
                            ToastUtils2.showShortToast(errorMsg)
                        }
                    }

                    override fun onSuccess(result: PageListBean<SjclBean>?) {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        handleResult(result)
                    }
                })
    }

    fun handleResult(result: PageListBean<SjclBean>?) {
        // A null result shows the empty state on any page.
        if (result == null){
            setEmptyView()
            return
        }

        if (page == 1) {
            if (result.list.isEmpty())
                setEmptyView()
            else {
                // A first page with 10 rows or fewer is taken as the whole result. For example,
                // a total of 7 leaves load-more off.
                refreshLayout.setEnableLoadMore(result.total > 10)
                // Replaces rows left from earlier filters or pages.
                mAdapter.setNewData(result.list)
            }
        } else {
            // The size is read before addData, so the page just received is added to it. For
            // example, with a total of 25, loading page 3 compares 25 < 25.
            refreshLayout.setEnableLoadMore(mAdapter.data.size + result.list.size < result.total)
            mAdapter.addData(result.list)
        }
    }


    fun setEmptyView() {
        // Turning load-more off keeps onLoadMore from requesting pages after an empty or failed
        // list.
        refreshLayout.setEnableLoadMore(false)
        AppUtils2.setEmptyStateDefault(this, mAdapter)
    }

    fun showFilterDialog() {
        // The sheet is rebuilt on each open and filled from the stored filter fields.
        val dialog = AppHelper.showBottomSheet(this, R.layout.zhrs_bottom_dialog_sj_filter2)

        val tvClear = dialog.findViewById<TextView>(R.id.tvClear)
        val edtName = dialog.findViewById<EditText>(R.id.edtName)
        // Kept in a field because selectStateDialog writes the chosen label into it from outside
        // this method.
        tvState = dialog.findViewById<TextView>(R.id.tvState)!!
        val tvSTime = dialog.findViewById<TextView>(R.id.tvSTime)
        val tvETime = dialog.findViewById<TextView>(R.id.tvETime)
        val tvSTime1 = dialog.findViewById<TextView>(R.id.tvSTime1)
        val tvETime1 = dialog.findViewById<TextView>(R.id.tvETime1)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnSearch = dialog.findViewById<TextView>(R.id.btnSearch)

        edtName?.setText(name)
        tvState.text = stateStr
        tvSTime?.text = sTimeStr
        tvETime?.text = eTimeStr
        tvSTime1?.text = sTimeStr1
        tvETime1?.text = eTimeStr1

        // The state is stored as soon as it is picked, not when Search is pressed.
        tvState.setOnClickListener {
            selectStateDialog()
        }

        // Each field passes its own request code and its own TextView, which onPicked uses to
        // choose the value to store and the view to update.
        tvSTime?.setOnClickListener {
            showTimePicker(DATE_WHAT_START_TIME, "开始时间", 6, tvSTime)
        }
        tvETime?.setOnClickListener {
            showTimePicker(DATE_WHAT_END_TIME, "结束时间", 6, tvETime)
        }
        tvSTime1?.setOnClickListener {
            showTimePicker(DATE_WHAT_START_TIME1, "开始时间", 6, tvSTime1)
        }
        tvETime1?.setOnClickListener {
            showTimePicker(DATE_WHAT_END_TIME1, "结束时间", 6, tvETime1)
        }


        // Clears every filter, including the Long times so that onPicked's range checks start
        // fresh, then reloads from page 1.
        tvClear?.setOnClickListener {
            name = ""
            state = ""
            stateStr = ""

            sTimeStr = ""
            eTimeStr = ""
            sTimeStr1 = ""
            eTimeStr1 = ""
            sTime = 0L
            eTime = 0L
            sTime1 = 0L
            eTime1 = 0L

            refreshLayout.autoRefresh()
            dialog.cancel()
        }
        btnCancel?.setOnClickListener {
            dialog.cancel()
        }
        btnSearch?.setOnClickListener {
            // Name and the time strings are read back from the views; state was already stored by
            // selectStateDialog.
            name = edtName?.text.toString()

            sTimeStr = tvSTime?.text.toString()
            eTimeStr = tvETime?.text.toString()
            sTimeStr1 = tvSTime1?.text.toString()
            eTimeStr1 = tvETime1?.text.toString()

            // autoRefresh leads to onRefresh, which resets page to 1 before requesting with the
            // new filters.
            refreshLayout.autoRefresh()
            dialog.cancel()
        }
    }


    private fun selectStateDialog() {
        // data and id are parallel lists: picking 进行中 at index 1 sets state to ONGOING and
        // stateStr to 进行中.
        val data = mutableListOf("待处理", "进行中", "已转办", "已驳回", "已办结")
        val id = mutableListOf("PENDING", "ONGOING", "CHANGE", "BACK", "CLOSE")
        AppHelper.showListDialog(this, data, OnDialogItemClickListener { i, _ ->
            state = id[i]
            stateStr = data[i]
            tvState.text = stateStr
        })
    }


    /**
     * Assigned on each showFilterDialog call; as a lateinit it throws if read before the first
     * dialog opens.
     */
    lateinit var tvState: TextView


    /**
     * Passes the current time with LIMIT_TYPE.BEFORE and sets the picker's calendar to now; what
     * and view come back unchanged to onPicked.
     */
    private fun showTimePicker(what: Int, title: String, selectTimeType: Int, view: View) {
        val calendar = Calendar.getInstance()

        val dateTimePickerDialog = DateTimePickerDialog(what, this, R.color.colorPrimary, title,
                this, selectTimeType,
                view, calendar.timeInMillis, DateTimePickerDialog.LIMIT_TYPE.BEFORE)
        dateTimePickerDialog.setCalendar(Calendar.getInstance())
        dateTimePickerDialog.show()
    }


    /**
     * Empty; only the four-argument onPicked acts on a pick.
     */
    override fun onPicked(what: Int, dateTimeLng: Long) {

    }

    override fun onPicked(what: Int, dateTimeStr: String?) {

    }

    /**
     * The start and end of each pair are checked only once both are set, because 0 means not yet
     * picked. The new value is stored only after the check passes. On a rejected range the return
     * skips the store and the TextView update, so the field keeps showing its earlier text.
     */
    override fun onPicked(what: Int, dateTimeLng: Long, dateTimeStr: String, view: View?) {

        if (what == DATE_WHAT_START_TIME) {
            // Example: with eTime at 1000, a pick of 2000 is rejected because 2000 > 1000; while
            // eTime is still 0, any start is accepted.
            if (dateTimeLng > 0 && eTime > 0 && dateTimeLng > eTime) {
                ToastUtils2.showShortToast("开始时间不能大于结束时间")
                return
            }
            sTime = dateTimeLng
            sTimeStr = dateTimeStr
        } else if (what == DATE_WHAT_END_TIME) {
            // Mirrors the start check: with sTime at 2000, an end pick of 1000 is rejected, and
            // with sTime at 0 any end passes.
            if (sTime > 0 && dateTimeLng > 0 && sTime > dateTimeLng) {
                ToastUtils2.showShortToast("结束时间不能小于开始时间")
                return
            }
            eTime = dateTimeLng
            eTimeStr = dateTimeStr
        } else if (what == DATE_WHAT_START_TIME1) {
            if (dateTimeLng > 0 && eTime1 > 0 && dateTimeLng > eTime1) {
                ToastUtils2.showShortToast("开始时间不能大于结束时间")
                return
            }
            sTime1 = dateTimeLng
            sTimeStr1 = dateTimeStr
        } else if (what == DATE_WHAT_END_TIME1) {
            if (sTime1 > 0 && dateTimeLng > 0 && sTime1 > dateTimeLng) {
                ToastUtils2.showShortToast("结束时间不能小于开始时间")
                return
            }
            eTime1 = dateTimeLng
            eTimeStr1 = dateTimeStr
        }

        (view as TextView).text = dateTimeStr
    }


}
