/*
 * Lets the user pick responsible units from a paged, searchable list, in either single or multiple
 * selection mode. initData reads the mode and any earlier selection from the launching intent,
 * builds the adapter and requests page 1. getNewData resets the page to 1 and getMoreData advances
 * it; both go through getData, which queries with the trimmed search text at 20 items per page and
 * passes the result to showData. Each search, clear or pull-to-refresh drops the adapter's
 * selection before reloading. In single mode a tap returns the tapped item under "key_entity_2",
 * while in multiple mode the confirm button returns the adapter's selection map under
 * "key_entity_1".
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
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectDutyEntAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.SelectDutyEntMapBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 描述：责任单位选择
 */
class SelectDutyEntActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set once in initData and read by the adapter, by the confirm button setup and by onItemClick
     * to choose between returning at once and marking a selection.
     */
    private var isSingle: Boolean = false                      //是否单选
    private lateinit var mAdapter: SelectDutyEntAdapter //列表适配器
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var edtSearch: EditText
    private lateinit var ivClear: ImageView
    private lateinit var tvSearch: TextView

    override fun setLayout(): Int = R.layout.activity_select_duty_ent


    override fun initUI() {

        setTitle("责任单位")

        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        edtSearch = findViewById(R.id.edtSearch)
        ivClear = findViewById(R.id.ivClear)
        tvSearch = findViewById(R.id.tvSearch)

    }

    /**
     * Selection passed in by the caller; when present its map is preloaded into the adapter so
     * earlier choices appear selected.
     */
    private var dutyEntMapBean: SelectDutyEntMapBean? = null
    override fun initData() {

        // Read before the adapter is built because the adapter's constructor takes the mode; only
        // multiple mode needs a confirm button, since single mode finishes on the first tap.
        isSingle = intent.getBooleanExtra("key_entity_1", false)
        if (!isSingle) {
            setRightTv1("确认")
        }

        mAdapter = SelectDutyEntAdapter(isSingle)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        dutyEntMapBean = intent.getParcelableExtra("key_entity_1")
        if (dutyEntMapBean != null) {
            if (dutyEntMapBean?.map != null) {
                mAdapter.setSelMap(dutyEntMapBean?.map)
            }
        } else {
            mAdapter.clearSelMap()
        }

        getNewData(true)

    }


    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this)
        refreshLayout.setDisableContentWhenRefresh(true)         //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true)         //是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false)   //是否下拉Header的时候向下平移列表或者内容
        // Load-more starts off and is switched on by showData only once the server's total shows
        // there are more rows.
        refreshLayout.setEnableLoadMore(false)                        //是否启用上拉加载功能
        refreshLayout.setReboundDuration(100)
        mAdapter.onItemClickListener = this
        ivClear.setOnClickListener(this)
        tvSearch.setOnClickListener(this)
        edtSearch.setOnEditorActionListener(this)
    }

    //加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getMoreData()
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // No progress dialog here because the pull-down header already shows the refresh in
        // progress.
        mAdapter.clearSelMap()
        getNewData(false)
    }

    //条目点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast expects every adapter row to be a ZhccEventTypeBean, as getData supplies.
        val bean = mAdapter.data[position] as ZhccEventTypeBean
        if (isSingle) {
            val intent = Intent()
            intent.putExtra("key_entity_2", bean)
            setResult(Activity.RESULT_OK, intent)
            doFinish()
        } else {
            mAdapter.selectItem(bean)
        }
    }

    //清空搜索内容 / 搜索
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClear -> {
                mAdapter.clearSelMap()
                edtSearch.setText("")
                getNewData(true)
            }
            R.id.tvSearch -> {
                mAdapter.clearSelMap()
                getNewData(true)
            }
        }
    }

    //键盘事件监听
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mAdapter.clearSelMap()
            getNewData(true)
            true
        } else {
            false
        }
    }

    override fun doRightTv1() {
        super.doRightTv1()

        val selectedBean = mAdapter.getSelectMap()

        val intent = Intent()
        intent.putExtra("key_entity_1", selectedBean)
        setResult(Activity.RESULT_OK, intent)
        doFinish()

    }

    /**
     * 刷新获取数据
     */
    private fun getNewData(showProgress: Boolean) {
        // Starting from page 1 makes showData replace the list rather than append to it.
        page = 1
        getData(showProgress)
    }

    /**
     * 加载获取更多
     */
    private fun getMoreData() {
        // Incremented before the request; onFailure steps it back if the load fails.
        page++
        getData(false)
    }

    /**
     * 获取列表数据
     */
    private fun getData(showProgress: Boolean) {

        val key = edtSearch.text.toString().trim()

        LcdcfApi.getLcdcfApi_Test()
                .getDutyEntList("respUnit", 20, page, key)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<PageListBean<ZhccEventTypeBean>>(this, showProgress) {
                    override fun onSuccess(result: PageListBean<ZhccEventTypeBean>) {
                        // Both finish calls run whichever gesture started the request, so neither
                        // the header nor the footer is left spinning.
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        showData(result)
                    }

                    override fun onFailure(e: Throwable, errorMsg: String?) {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()

                        // A failed first page shows the empty state; a failed later page keeps the
                        // rows already shown and only raises a toast.
                        if (page == 1) {
                            setEmptyView()
                        } else {
                            if (!errorMsg.isNullOrEmpty()) {
                                ToastUtils2.showShortToast(errorMsg)
                            }
                        }
                        // For example, if page 3 fails the page returns to 2, so the next
                        // load-more asks for page 3 again.
                        if (page > 1) {
                            page -= 1
                        }
                    }
                })

    }

    /**
     * 显示列表数据
     */
    private fun showData(result: PageListBean<ZhccEventTypeBean>?) {

        // Any exception while binding is printed and swallowed, leaving the list as it was.
        try {

            // A null result is treated the same as an empty first page.
            if (result == null) {
                setEmptyView()
                return
            }

            if (page == 1) {
                if (result.list.isEmpty()) {
                    setEmptyView()
                } else {
                    mAdapter.setNewData(result.list)
                    // First page: load-more turns on only when the total exceeds one full page.
                    // For example, a total of 45 enables it, and a total of 12 keeps it off.
                    refreshLayout.setEnableLoadMore(result.total > 20)
                }
            } else {
                mAdapter.addData(result.list)
                // With a total of 45, page 2 leaves 40 rows, so load-more stays on; page 3 brings
                // 45 rows and turns it off.
                refreshLayout.setEnableLoadMore(mAdapter.data.size < result.total)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置 缺省页
     */
    fun setEmptyView() {
        // Turned off so the empty state cannot start paging.
        refreshLayout.setEnableLoadMore(false)
        AppUtils2.setEmptyStateDefault(this, mAdapter)
    }

}
