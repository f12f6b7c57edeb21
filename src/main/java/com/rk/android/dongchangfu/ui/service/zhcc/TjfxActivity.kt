/*
 * Builds a statistics screen that filters survey results by street, community, point, type and a
 * date range, then shows totals and a per-question list. The filter labels and the summary block
 * live in a header view added to the RecyclerView adapter, not in the activity layout. Selectors
 * open for a result, and onActivityResult writes the chosen names and ids into the activity's
 * fields, clearing or back-filling the dependent levels. The analyse button gathers the non-empty
 * filters into a map for getData, whose callbacks fill or clear the summary and list. rcyResult is
 * assigned in initUI and used in initData, so initUI has to run first.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import app.json.CommonHelper
import app.nav.AppUtils2
import app.nav.OnDialogItemClickListener
import app.nav.ZhccOptions
import app.util2.AppHelper
import app.util4.ToastUtils2

import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.DcwjTjfxAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjTjfxBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.rk.android.library.ui.view.DateTimePickerDialog

import java.util.Calendar

/*** 统计分析
 * ***/

class TjfxActivity : BaseActivity(), View.OnClickListener, DateTimePickerDialog.OnPickedListener {
    /**
     * Request codes tell onActivityResult which selector returned, so the three values must stay
     * distinct.
     */
    val REQUEST_CODE_SELECT_STREET = 1011 //选择 街道
    val REQUEST_CODE_SELECT_POINT = 1013 //选择商户或楼盘
    val REQUEST_CODE_SELECT_COM= 1015 //选择 小区

    /**
     * Passed to the picker as `what` and compared in onPicked to decide whether the start or the
     * end bound is being set.
     */
    var DATE_WHAT_START_TIME = 0  // 开始时间
    val DATE_WHAT_END_TIME = 1    // 结束时间

    /**
     * The code and id fields are the values sent as filters; an empty string means that level is
     * left out of the request.
     */
    var StreetName = ""
    var StreetCode = ""
    var ComName = ""
    var ComCode = ""
    var pointName = ""
    var pointId = ""
    var type=""
    /**
     * Epoch values of the picked bounds, used only for the order check in onPicked; 0 means not
     * yet picked.
     */
    private var sTime: Long = 0   //开始时间
    private var eTime: Long = 0   //结束时间

    /**
     * showPb is handed to RxSubscriber, so the analyse button passes true.
     */
    private fun getData(showPb: Boolean, map: Map<String, String>) {
        LcdcfApi.getLcdcfApi_Test().getDcwjTjfx(map)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<DcwjTjfxBean>(this, showPb) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        // A failed request hides the summary and empties the list, so results from
                        // an earlier query are not left on screen.
                        conZs.visibility = View.GONE
                        mAdapter.setNewData(null)
                        if (!errorMsg.isNullOrEmpty()) {
                            ToastUtils2.showShortToast(errorMsg)
                        }
                    }

                    override fun onSuccess(result: DcwjTjfxBean?) {
                        showResult(result)
                    }

                })
    }

    /**
     * Binds every lateinit header label, so it must run before showResult, onFailure,
     * onActivityResult or the pickers touch them.
     */
    private fun getHeaderView(): View {
        val view = layoutInflater.inflate(R.layout.view_headerview_tjfx, null)
        conZs = view.findViewById(R.id.conZs)
        tvZhs = view.findViewById(R.id.tvZhs)
        tvWcsl = view.findViewById(R.id.tvWcsl)
        tvWcb = view.findViewById(R.id.tvWcb)
        tvSsjd = view.findViewById(R.id.tvSsjd)
        tvSssq = view.findViewById(R.id.tvSssq)
        tvDwmc = view.findViewById(R.id.tvDwmc)
        tvType = view.findViewById(R.id.tvType)
        tvStime = view.findViewById(R.id.tvStime)
        tvEtime = view.findViewById(R.id.tvEtime)
        val tvFx = view.findViewById<TextView>(R.id.tvFx)

        // The street selector gets mode "0", the community selector "1" with the current
        // StreetCode, and the point selector "2" with the current ComCode; both codes may be
        // empty.
        tvSsjd.setOnClickListener {
            AppUtils2.startActivityForResultWithFragment(
                    this
                    , null
                    , SelectStreetComActivity::class.java
                    , CommonHelper.newExtraIntent(
                    "key_entity_1"
                    , "0")
                    , REQUEST_CODE_SELECT_STREET)
        }

        tvSssq.setOnClickListener {

            val intent = CommonHelper.newExtraIntent("key_entity_1", "1")
            intent.putExtra("key_entity_2", StreetCode)
            AppUtils2.startActivityForResultWithFragment(
                    this
                    , null
                    , SelectStreetComActivity::class.java
                    , intent
                    , REQUEST_CODE_SELECT_COM)
        }

        tvDwmc.setOnClickListener {

            val intent = CommonHelper.newExtraIntent("key_entity_1", "2")
            intent.putExtra("key_entity_2", ComCode)
            AppUtils2.startActivityForResultWithFragment(
                    this
                    , null
                    , SelectComPointActivity::class.java
                    , intent
                    , REQUEST_CODE_SELECT_POINT)
        }

        tvType.setOnClickListener {
            selectTypeDialog()
        }

        tvStime.setOnClickListener {
            showTimePicker(DATE_WHAT_START_TIME, "开始时间", 6, tvStime)
        }
        tvEtime.setOnClickListener {
            showTimePicker(DATE_WHAT_END_TIME, "结束时间", 6, tvEtime)
        }

        tvFx.setOnClickListener {
            // Only non-empty filters are added. For example, with just a street and a start date
            // chosen, the map holds streetCommunityId and createTimeStart.
            val map = LinkedHashMap<String, String>()
            if (StreetCode.isNotEmpty()) {
                map["streetCommunityId"] = StreetCode
            }
            if (ComCode.isNotEmpty()) {
                map["communityId"] = ComCode
            }
            if (pointId.isNotEmpty()) {
                map["villageId"] = pointId
            }
            if (type.isNotEmpty()) {
                map["type"] = type
            }

            // Dates are read from the label text, not from sTime or eTime, so the picker's
            // formatted string is what gets sent.
            val stime= tvStime.text.toString()
            val etime= tvEtime.text.toString()
            if (stime.isNotEmpty()) {
                map["createTimeStart"] = stime
            }
            if (etime.isNotEmpty()) {
                map["createTimeEnd"] = etime
            }
            getData(true, map)

        }


        return view
    }

    /**
     * Names and codes are filled in parallel, so a dialog position indexes both lists; a null name
     * or code becomes "".
     */
    private fun selectTypeDialog(){
        val array = ArrayList<String>()
        val list = ArrayList<String>()
        val lookup=ZhccOptions.regionTypes
        for (bean in lookup) {
            array.add(bean.name?:"")
            list.add(bean.code?:"")
        }
        AppHelper.showListDialog(this, array, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, text: CharSequence?) {
                tvType.text = array[position]
                type=list[position]
            }

        })

    }

    private fun showResult(listBean: DcwjTjfxBean?) {
        conZs.visibility = View.VISIBLE
        tvZhs.text = listBean?.cou_all.toString()
        tvWcsl.text = listBean?.cou_ed.toString()
        tvWcb.text = listBean?.cou_complete_ratio

        // The completed count goes to the adapter alongside the question list, defaulting to 0
        // when the result or its count is null.
        mAdapter.cou_ed=listBean?.cou_ed?:0
        mAdapter.setNewData(listBean?.queList)
    }

    lateinit var tvZhs: TextView
    lateinit var tvWcsl: TextView
    lateinit var tvWcb: TextView
    lateinit var tvSsjd: TextView
    lateinit var tvSssq: TextView
    lateinit var tvDwmc: TextView
    lateinit var tvType: TextView
    lateinit var tvStime: TextView
    lateinit var tvEtime: TextView
    lateinit var conZs: ConstraintLayout

    /**
     * endDate is the current time with LIMIT_TYPE.BEFORE, and the dialog opens on the current
     * date. v is the label that receives the picked text in onPicked.
     */
    private fun showTimePicker(what: Int, title: String, selectTimeType: Int, v: View) {
        val colorPrimary = R.color.colorPrimary
        val endDate = Calendar.getInstance().timeInMillis
        val limitType = DateTimePickerDialog.LIMIT_TYPE.BEFORE
        val dialog = DateTimePickerDialog(
                what
                , this, colorPrimary
                , title, this
                , selectTimeType, v
                , endDate, limitType)
        val calendar = Calendar.getInstance()
        dialog.setCalendar(calendar)
        dialog.show()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {

        }
    }

    override fun onPicked(what: Int, dateTimeLng: Long, dateTimeStr: String?, v: View?) {

        if (what == DATE_WHAT_START_TIME) {
            // The order check runs only once both times have been picked (both > 0). On rejection
            // the method returns before the time or the label is written, so both keep their
            // previous values.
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

        // v is the label passed to showTimePicker, so the cast holds for both pickers.
        val tv = v as TextView
        tv.text = dateTimeStr
    }

    override fun onPicked(what: Int, dateTimeLng: Long) {
    }

    override fun onPicked(what: Int, dateTimeStr: String?) {
    }

    private lateinit var mAdapter: DcwjTjfxAdapter
    /**
     * The adapter is created and attached before the header is added, and getHeaderView binds the
     * header labels at this point.
     */
    override fun initData() {
        mAdapter = DcwjTjfxAdapter(this)

        rcyResult.layoutManager = LinearLayoutManager(this)
        rcyResult.adapter = mAdapter
        mAdapter.addHeaderView(getHeaderView())
    }

    lateinit var rcyResult: RecyclerView
    override fun initUI() {
        title = "统计分析"


        rcyResult = findViewById(R.id.rcyResult)

    }

    override fun initListener() {

    }

    override fun setLayout(): Int {
        return R.layout.activity_dcwj_tjfx
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or empty result leaves every filter unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_SELECT_STREET) {
            //选择的街道
            val bean = data.getParcelableExtra<PointBean>("key_entity_1")
            StreetName = bean?.name ?: ""
            StreetCode = bean?.id ?: ""
            tvSsjd.text = StreetName

            // A new street clears the community and point, since they were chosen under the
            // previous street.
            ComName = ""
            ComCode = ""
            tvSssq.text = ComName
            pointName = ""
            pointId = ""
            tvDwmc.text = pointName

        } else if (requestCode == REQUEST_CODE_SELECT_COM) {
            val bean = data.getParcelableExtra<PointBean>("key_entity_1")
            ComName = bean?.name ?: ""
            ComCode = bean?.id ?: ""
            tvSssq.text = ComName
            // pathName and pathId are comma-separated ancestor chains. Only when both contain a
            // comma is the street back-filled from the first element, for example pathId "s1,c2"
            // sets StreetCode to "s1".
            if (bean != null && bean.pathName?.contains(",") == true
                    && bean.pathId?.contains(",") == true) {
                val pathNames = bean.pathName?.split(",")
                val pathIds = bean.pathId?.split(",")
                if (pathNames != null && !pathNames.isEmpty() && pathIds != null && !pathIds.isEmpty()) {
                    StreetName = pathNames[0]
                    StreetCode = pathIds[0];
                    tvSsjd.text = StreetName
                }
            }
            // Changing the community always clears the point, even when the street was not
            // back-filled.
            pointName = ""
            pointId = ""
            tvDwmc.text = pointName

        } else if (requestCode == REQUEST_CODE_SELECT_POINT) {
            val bean = data.getParcelableExtra<PointBean>("key_entity_1")
            pointName = bean?.name ?: ""
            pointId = bean?.id ?: ""
            tvDwmc.text = pointName
            if (bean != null && bean.pathName?.contains(",") == true
                    && bean.pathId?.contains(",") == true) {
                val pathNames = bean.pathName?.split(",")
                val pathIds = bean.pathId?.split(",")
                // At least two parts are required, because index 0 fills the street and index 1
                // fills the community. For example, pathId "s1,c2,p3" gives StreetCode "s1" and
                // ComCode "c2".
                if (pathNames != null && pathNames.size >= 2 && pathIds != null && pathIds.size >= 2) {
                    StreetName = pathNames[0]
                    StreetCode  = pathIds[0];
                    tvSsjd.text = StreetName
                    ComName = pathNames[1]
                    ComCode = pathIds[1]
                    tvSssq.text = ComName

                }
            }
        }
    }
}
