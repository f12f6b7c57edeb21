/*
 * Shows one questionnaire record, looked up by the ID passed in the intent. The header view holds
 * the record's fields, and the list below it holds the answered questions. The record type also
 * passed in the intent chooses the header's area, community and house-number labels. When the type
 * is "1", it also fills and reveals the grid and help-pack rows. The header is inflated and its
 * text views are bound before the first request, because showDetails writes to them.
 * Pull-to-refresh repeats the same request without a progress dialog.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.DcwjRecordDetailsQuestionListAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRecordBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import app.image.ImageLoader2
import app.nav.AppUtils2
import app.nav.ZhccOptions
import app.util4.ToastUtils2

/**
 * 简介：调查问卷记录详情
 */
class DcwjQuestionRecordDetailsActivity : BaseActivity(), OnRefreshListener {


    /**
     * Read from key_entity_1, or empty if missing, and sent unchanged as the record ID.
     */
    private var id : String = ""
    /**
     * Read from key_entity_2, or empty if missing. It selects the header labels, and the value "1"
     * enables the grid and help-pack rows.
     */
    private var recordType : String = ""
    private lateinit var mAdapter : DcwjRecordDetailsQuestionListAdapter


    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvSsjd : TextView
    private lateinit var tvSssq : TextView
    private lateinit var tvBuildNo : TextView
    private lateinit var tvName : TextView
    private lateinit var tvFenShu : TextView
    private lateinit var tvDwmc : TextView
    private lateinit var tvGrid : TextView
    private lateinit var tvBbdw : TextView
    private lateinit var tvContactInfo : TextView
    private lateinit var tvTime : TextView
    private lateinit var tvAddress : TextView
    private lateinit var ivImageFile : ImageView

    /**
     * 获取数据
     */
    private fun getData(showProgress : Boolean){
        // Both callbacks finish the refresh animation, so a pull-to-refresh never stays spinning
        // after a reply or an error.
        LcdcfApi.getLcdcfApi_Test().getDcwjQuestionRecordDetails(id)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<DcwjRecordBean>(this, showProgress){
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    refreshLayout.finishRefresh()
                    if (errorMsg != null && errorMsg.isNotEmpty()){
                        ToastUtils2.showShortToast(errorMsg)
                    }
                    // A failed load puts the adapter into the default empty state rather than
                    // keeping old rows.
                    AppUtils2.setEmptyStateDefault(this@DcwjQuestionRecordDetailsActivity, mAdapter)
                }

                override fun onSuccess(result: DcwjRecordBean?) {
                    refreshLayout.finishRefresh()
                    if (result != null) showDetails(result)
                    else AppUtils2.setEmptyStateDefault(this@DcwjQuestionRecordDetailsActivity, mAdapter)
                }

            })
    }

    override fun setLayout(): Int = R.layout.activity_question_record_details

    override fun initData() {
        // Must be read before getHeaderView runs, because the header labels are chosen from
        // recordType.
        id = intent.getStringExtra("key_entity_1") ?: ""
        recordType = intent.getStringExtra("key_entity_2") ?: ""

        mAdapter = DcwjRecordDetailsQuestionListAdapter(this)

        // The recyclerView was found in initUI, which must therefore come first.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        // The header is added before the request so that the lateinit text views exist when
        // showDetails writes to them; otherwise an access would throw.
        mAdapter.addHeaderView(getHeaderView())

        getData(true)
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener(this)
        // Blocks touches on the list while a refresh is running.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        // Only pull-to-refresh is used, because the whole record arrives in one response.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)
    }

    override fun initUI() {
        setTitle("详情")
        refreshLayout = this.findViewById(R.id.refreshLayout)
        recyclerView = this.findViewById(R.id.recyclerView)
    }

    /**
     * 创建列表头部视图并绑定其中的控件
     */
    private fun getHeaderView() : View{
        // Inflated with no parent; the adapter attaches it as the list header.
        val headerView = layoutInflater.inflate(R.layout.view_record_details_headerview, null)
        val tvSsjdDesc : TextView = headerView.findViewById(R.id.tvSsjdDesc)
        val tvSssqDesc : TextView = headerView.findViewById(R.id.tvSssqDesc)
        val tvBuildNoDesc : TextView = headerView.findViewById(R.id.tvBuildNoDesc)
        //设置相关描述参数
        tvSsjdDesc.text = ZhccOptions.getAreaLabel(recordType)
        tvSssqDesc.text = ZhccOptions.getCommunityLabel(recordType)
        tvBuildNoDesc.text = ZhccOptions.getHouseNumberLabel(recordType)

        tvName = headerView.findViewById(R.id.tvName)
        tvFenShu = headerView.findViewById(R.id.tvFenShu)
        tvSsjd = headerView.findViewById(R.id.tvSsjd)
        tvDwmc = headerView.findViewById(R.id.tvDwmc)
        tvSssq = headerView.findViewById(R.id.tvSssq)
        tvBuildNo = headerView.findViewById(R.id.tvBuildNo)
        tvGrid = headerView.findViewById(R.id.tvGrid)
        tvBbdw = headerView.findViewById(R.id.tvBbdw)
        tvContactInfo = headerView.findViewById(R.id.tvContactInfo)
        tvTime = headerView.findViewById(R.id.tvTime)
        tvAddress = headerView.findViewById(R.id.tvAddress)
        ivImageFile = headerView.findViewById(R.id.ivImageFile)
        return headerView
    }

    /**
     * 显示记录详情
     */
    private fun showDetails(bean : DcwjRecordBean){
        // Replaces the list with the record's answered questions on every successful load.
        mAdapter.setNewData(bean.queAllHis)

        tvName.text = bean.name
        tvFenShu.text = ""+bean.score
        tvSsjd.text = bean.streetCommunityName
        tvDwmc.text = bean.village
        tvSssq.text = bean.communityName
        tvBuildNo.text = bean.buildNo
        tvContactInfo.text = bean.contactInfo
        tvTime.text = bean.createTime
        tvAddress.text = bean.address
        // The image is loaded only when fileStr is non-empty. If a refresh returns no file, the
        // image loaded earlier stays on screen.
        if (bean.fileStr != null && bean.fileStr!!.isNotEmpty()){
            ImageLoader2.loadImage(this, ivImageFile, bean.fileStr)
        }
        // For any other record type, these two rows are left as the layout defines them and their
        // text is not set.
        if (recordType == "1"){
            tvGrid.text = bean.gridName
            tvBbdw.text = bean.helpPackName
            findViewById<LinearLayout>(R.id.llGrid).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llBbdw).visibility = View.VISIBLE
        }

        // 点击图片查看大图
        ivImageFile.setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (bean.fileStr != null && bean.fileStr!!.isNotEmpty()){
                        // Passes a one-item list under "image_urls" to the image pager.
                        val urlList = arrayListOf(bean.fileStr!!)
                        val intent = Intent(this@DcwjQuestionRecordDetailsActivity, ImagePagerActivity::class.java)
                        intent.putExtra("image_urls",urlList)
                        startActivity(intent)
                        overridePendingTransition(R.anim.right_in, R.anim.no_move)
                    }
                }
            }
        )
    }

    /**
     * Reloads the record without the progress dialog; the pull gesture's own animation shows
     * progress instead.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) { getData(false)}
}
