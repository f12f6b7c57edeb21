/*
 * Lets the user pick one point record from a list fetched by the type and id passed in the intent,
 * then returns that record to the caller as the activity result. initData reads the two extras,
 * sets the title, attaches the adapter and starts the first load, while pull-to-refresh reloads
 * the list without a dialog. Each non-empty load replaces allDatas, the full copy that the search
 * filters by name and that clearing the search restores. Tapping a row sends that record back
 * under key_entity_1 with RESULT_OK and finishes the screen. initUI has to run before initData and
 * initListener, because both use the views it binds.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.nav.AppUtils2
import app.util4.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectPointAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 选择点位
 * 参数一:点位类型  0:所属街道  1:所属社区  2:选择点位
 * 参数二:点位id
 */
class SelectStreetComActivity : BaseActivity(), OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Holds the full, unfiltered result of the last non-empty load; the search filters it and
     * ivClear restores it.
     */
    var allDatas: MutableList<PointBean> = mutableListOf()

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var edtSearch: EditText
    lateinit var ivClear: ImageView
    lateinit var tvSearch: TextView

    lateinit var mAdapter: SelectPointAdapter

    var type: String = "" //点位类型
    var id: String = ""

    override fun setLayout(): Int {
        return R.layout.activity_select_point
    }

    override fun initData() {
        // Missing extras become empty strings, which match no title case and are still sent as-is
        // in the request.
        type = intent.getStringExtra("key_entity_1") ?: ""
        id = intent.getStringExtra("key_entity_2") ?: ""

        when (type) {
            "0" -> {
                setTitle("所属街道")
            }

            "1" -> {
                setTitle("所属社区")
            }

            "2" -> {
                setTitle("选择点位")
            }
        }

        mAdapter = SelectPointAdapter()

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        getStreetList(true)
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)

        mAdapter.setOnItemClickListener(this)

        ivClear.setOnClickListener(this)
        tvSearch.setOnClickListener(this)
        edtSearch.setOnEditorActionListener(this)
    }

    override fun initUI() {
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        edtSearch = findViewById(R.id.edtSearch)
        ivClear = findViewById(R.id.ivClear)
        tvSearch = findViewById(R.id.tvSearch)
    }

    /**
     * Loads points for the current type and id; showDialog is true only for the first load and
     * false for pull-to-refresh.
     */
    private fun getStreetList(showDialog: Boolean) {
        LcdcfApi.getLcdcfApi_Test()
                .getPointList(type, id)
                .compose(RxHelper.handleResult<MutableList<PointBean>>())
                .subscribe(object :
                        RxSubscriber<MutableList<PointBean>>(this@SelectStreetComActivity, showDialog) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        refreshLayout.finishRefresh()
                        if (!errorMsg.isNullOrEmpty()) {
                            ToastUtils2.showShort(errorMsg)
                        }

                        // On failure the refresh spinner is stopped first, then the empty state
                        // replaces the list.
                        AppUtils2.setEmptyStateDefault(this@SelectStreetComActivity, mAdapter)
                    }

                    override fun onSuccess(result: MutableList<PointBean>) {
                        refreshLayout.finishRefresh()

                        // An empty result leaves allDatas unchanged, so clearing the search later
                        // can bring back the previous list.
                        if (result.isEmpty()) {
                            AppUtils2.setEmptyStateDefault(this@SelectStreetComActivity, mAdapter)
                            return
                        }

                        allDatas.clear()
                        allDatas.addAll(result)

                        // The adapter receives allDatas itself here, while filtered results go
                        // into a separate list so allDatas stays whole.
                        mAdapter.setNewData(allDatas)
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClear -> {
                edtSearch.setText("")

                // If nothing has loaded yet, the current list or empty state is left as it is.
                if (allDatas.isNotEmpty()) {
                    mAdapter.setNewData(allDatas)
                }
            }

            R.id.tvSearch -> {
                searchName()
            }
        }
    }

    private fun searchName() {
        // All whitespace is removed, not just trimmed, so "East Road" searches for "EastRoad".
        var key = edtSearch.text.toString().filterNot { it.isWhitespace() }

        if (key.isEmpty()) {
            return
        }

        if (allDatas.isEmpty()) {
            return
        }

        val queryDatas: MutableList<PointBean> = mutableListOf()

        for (item in allDatas) {
            // The match is a case-sensitive substring test, and items with a null name never
            // match.
            if (item.name?.contains(key) == true) {
                queryDatas.add(item)
            }
        }

        if (queryDatas.isNotEmpty()) {
            mAdapter.setNewData(queryDatas)
        } else {
            AppUtils2.setEmptyStateDefault(this@SelectStreetComActivity, mAdapter)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard search action is consumed; other actions return false so they get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchName()

            return true
        }

        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, which may be the filtered list rather than
        // allDatas.
        val item = mAdapter.data[position] as PointBean
        val intent = Intent()
        intent.putExtra("key_entity_1", item)
        setResult(Activity.RESULT_OK, intent)
        doFinish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getStreetList(false)
    }
}
