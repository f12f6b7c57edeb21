/*
 * Shows a ranking list loaded from LcdcfApi.getDcwjRank and filtered by two string codes, type and
 * orderStr, which both start at "1". initUI binds the views and sets the two label texts. initData
 * builds the adapter and makes the first request with a loading dialog. initListener sets up
 * pull-to-refresh and the two label clicks. initUI must run before initData and initListener,
 * because both use the lateinit views it assigns. Picking an item in either dialog changes one
 * label and its matching code, then reloads the list; pulling down reloads without the dialog.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.DcwjRankAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRankBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import app.util2.AppHelper
import app.nav.ZhccOptions
import app.nav.OnDialogItemClickListener
import app.nav.AppUtils2
import app.util4.ToastUtils2

class DcwjRankActivity : BaseActivity(), OnRefreshListener, View.OnClickListener {

    private lateinit var mAdapter: DcwjRankAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvQuestionType: TextView
    private lateinit var tvRankType: TextView

    /**
     * Region code, sent as the first argument of getDcwjRank; selectTypeDialog changes it and the
     * tvQuestionType label together.
     */
    private var type: String = "1"
    /**
     * Ranking mode code, sent as the second argument of getDcwjRank; selectRankTypeDialog changes
     * it and the tvRankType label together.
     */
    private var orderStr: String = "1"
    private var isHave: Boolean? = false

    override fun setLayout(): Int {
        return R.layout.activity_dcwj_rank
    }

    override fun initUI() {
        setTitle("排名")
        // These casts run before initData and initListener use the views, so a missing id fails
        // here first.
        tvQuestionType = findViewById(R.id.tvQuestionType) as TextView
        tvRankType = findViewById(R.id.tvRankType) as TextView
        refreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView

        tvQuestionType.text = "城区版"
        tvRankType.text = "总分"
    }

    override fun initData() {
        // getBooleanExtra returns false when the intent has no "key_entity_1" extra.
        isHave = intent.getBooleanExtra("key_entity_1", false)
        mAdapter = DcwjRankAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // The first load passes true, so RxSubscriber gets showDialog = true.
        getData(true)
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止内容的一切手势操作
        refreshLayout.setEnableHeaderTranslationContent(false) //是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableLoadMore(false) //是否启用上拉加载功能
        refreshLayout.setReboundDuration(100) //回弹延迟（毫秒）

        tvQuestionType.setOnClickListener(this)
        tvRankType.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view has no id and falls into the empty else branch, so nothing happens.
        when (v?.id) {
            R.id.tvQuestionType -> selectTypeDialog()
            R.id.tvRankType -> selectRankTypeDialog()
            else -> {

            }
        }
    }

    /**
     * Sends the current type and orderStr, and puts the result into mAdapter. Both callbacks call
     * finishRefresh first, so the header stops whether or not a pull started the request.
     */
    private fun getData(showDialog: Boolean) {
        LcdcfApi.getLcdcfApi()
            .getDcwjRank(type, orderStr)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<List<DcwjRankBean>>(this, showDialog) {
                override fun onSuccess(result: List<DcwjRankBean>?) {
                    refreshLayout.finishRefresh()
                    // A null result shows the default empty state, while a non-null list, even an
                    // empty one, replaces the adapter data.
                    if (result != null) {
                        mAdapter.setNewData(result)
                    } else {
                        AppUtils2.setEmptyStateDefault(this@DcwjRankActivity, mAdapter)
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String?) {
                    refreshLayout.finishRefresh()
                    // The toast appears only for a non-empty message, but the empty state is set
                    // on every failure.
                    if (errorMsg != null && errorMsg.isNotEmpty()) {
                        ToastUtils2.showShortToast(errorMsg)
                    }
                    AppUtils2.setEmptyStateDefault(this@DcwjRankActivity, mAdapter)
                }
            })
    }

    /**
     * 选择排名类型dialog
     */
    private fun selectRankTypeDialog() {
        // names and codes are filled in the same order, so the dialog position picks the matching
        // code; a null name or code becomes "".
        val names: MutableList<String> = mutableListOf()
        val codes: MutableList<String> = mutableListOf()
        for (bean in ZhccOptions.rankingModes) {
            names.add(bean.name ?: "")
            codes.add(bean.code ?: "")
        }
        AppHelper.showListDialog(
            this,
            names,
            object : OnDialogItemClickListener {
                override fun onItemClick(
                    position: Int,
                    searchableItem: CharSequence?
                ) {
                    tvRankType.text = names[position]
                    // orderStr is set before getData so the new request uses it; the label keeps
                    // the new text even if that request fails.
                    this@DcwjRankActivity.orderStr = codes[position]
                    getData(true)
                }
            })
    }

    /**
     * 选择问题类型dialog
     */
    private fun selectTypeDialog() {
        val names: MutableList<String> = mutableListOf()
        val codes: MutableList<String> = mutableListOf()
        for (bean in ZhccOptions.regionTypes) {
            names.add(bean.name ?: "")
            codes.add(bean.code ?: "")
        }
        AppHelper.showListDialog(
            this,
            names,
            object : OnDialogItemClickListener {
                override fun onItemClick(
                    position: Int,
                    searchableItem: CharSequence?
                ) {
                    tvQuestionType.text = names[position]
                    this@DcwjRankActivity.type = codes[position]
                    getData(true)
                }
            })
    }

    /**
     * A pull passes false, so only the refresh header shows progress.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(false)
    }
}
