/*
 * Shows one event's details fetched by id and, unless opened in view-only mode, lets the user
 * handle it by choosing an allowed operation, attaching images, optionally picking a dispatch unit
 * and finish time, and submitting. initData sets up the map and adapters and calls getData, whose
 * success passes through showDetails; showDetails stores dataDetails, sets visibility from the
 * event status and builds the operation buttons with initHandleBtn. The radio group, the date
 * picker and onActivityResult each fill shared fields (operStatusStr, finishTime, the dispatch
 * unit id and name, selectList) that submit later reads. Submitting uploads the attached files
 * first when any exist and passes the JSON of the upload result to submit; otherwise submit runs
 * at once with an empty file string.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ZoomControls
import app.callback.LocationCallback
import app.json.CommonHelper
import app.nav.AppUtils2
import app.nav.UserSession
import app.nav.ZhccOptions
import app.permission.PermissionRequester
import app.util4.DateUtils
import app.util4.LocationHelper
import app.util4.ToastUtils2
import io.reactivex.functions.Consumer as RxConsumer
import upload.UploadCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.http.ServerSettings
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccSjOperAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccSjxqEventCauseTypeAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccSjxqHandleFileAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.OperNodeVO
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrNewBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccGridBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.entity.PicEntity
import com.rk.android.library.file_selector.model.FileInfo
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.rk.android.library.ui.view.DateTimePickerDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * 事件详情（新）
 */
class ZhccSjxqNewActivity : BaseActivity(), OnRefreshListener, View.OnClickListener, DateTimePickerDialog.OnPickedListener, LocationCallback, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var tvCode: TextView
    lateinit var tvUserType: TextView
    lateinit var tvPointName: TextView
    lateinit var tvStreet: TextView
    lateinit var tvComDesc: TextView
    lateinit var tvEventCom: TextView
    lateinit var llGrid: LinearLayout
    lateinit var tvGrid: TextView
    lateinit var tvBgEnt: TextView
    lateinit var rcyEventCauseType: RecyclerView
    lateinit var eventCauseTypeAdapter: ZhccSjxqEventCauseTypeAdapter
    lateinit var mapView: MapView
    lateinit var baiduMap: BaiduMap
    lateinit var tvAddress: TextView
    lateinit var tvSubmit: TextView
    lateinit var rcyOper: RecyclerView
    lateinit var operAdapter: ZhccSjOperAdapter
    lateinit var llHandleView: LinearLayout
    lateinit var tvAddFile: TextView
    lateinit var edtContent: EditText
    /**
     * Set only by showDetails after a successful fetch; until then it is null and submit would
     * send a null eventId.
     */
    var dataDetails: XxlrNewBean ?=null
    lateinit var tvHandleDesc: TextView
    lateinit var tvContentDesc: TextView
    lateinit var rgHandle: RadioGroup
    lateinit var rbBJ: RadioButton
    lateinit var rbSB: RadioButton
    lateinit var rbFF: RadioButton
    lateinit var rbTJ: RadioButton
    lateinit var rbBH: RadioButton
    lateinit var rbTG: RadioButton
    lateinit var rbBTG: RadioButton
    lateinit var llHandleBtn: LinearLayout
    lateinit var tvFenfa: TextView
    lateinit var tvFinishTime: TextView
    lateinit var llCcbHandle: LinearLayout
    lateinit var llFinishTime: LinearLayout
    lateinit var llFile: LinearLayout
    lateinit var llHandle: LinearLayout
    lateinit var rcyFile: RecyclerView
    lateinit var sjxqHandleFileAdapter: ZhccSjxqHandleFileAdapter
    /**
     * Read from the "key_entity" extra and used as the argument of every detail request, both the
     * first load and each pull-to-refresh.
     */
    var foundingEventId: String = ""
    var xqType: String = "1" // 详情类型，1 为仅查看
    val REQUEST_CODE = 1000
    /**
     * The two request codes below tell apart the results that onActivityResult receives from the
     * dispatch-unit screen and the image picker.
     */
    val REQUEST_CODE_SELECT_DUTY_ENT = 1001
    val REQUEST_CODE_SELECT_PIC = 1002
    /**
     * Holds the picker's last result and is passed back into the picker on each open;
     * delSelectedPic prunes it when a file is removed, so it follows the file list shown in
     * rcyFile.
     */
    private var selectList: MutableList<LocalMedia> ?=null
    /**
     * Set by the radio-group listener. While it is empty, checkHandleData rejects submission
     * without showing any toast.
     */
    var operStatusStr: String ="" // 操作类型
    /**
     * ISO form of the picked completion time, sent as reCompTime. It is required only while the
     * dispatch block is shown and may be sent empty otherwise.
     */
    var finishTime: String =""
    var address: String =""
    /**
     * The id and the name below come from SelectDutyEntActivity's result, and submit attaches them
     * only when both are non-empty.
     */
    var foundingEventRespUnitIdStr: String =""// 分发单位
    var foundingEventRespUnitStr: String =""// 分发单位
    /**
     * Created at the end of initData with this activity as its callback; onDestroy stops its
     * client.
     */
    lateinit var locationUtils: LocationHelper // 定位
    lateinit var zhccGridBeans: List<ZhccGridBean>
    lateinit var rxPermissions: PermissionRequester

    /**
     * 设置布局
     */
    override fun setLayout(): Int {
        return R.layout.activity_zhcc_sjxq_new
    }

    /**
     * 初始化UI
     */
    override fun initUI() {
        setTitle("事件详情")
        refreshLayout = this.findViewById(R.id.refreshLayout)
        tvCode = this.findViewById(R.id.tvCode)
        tvUserType = this.findViewById(R.id.tvUserType)
        tvPointName = this.findViewById(R.id.tvPointName)
        tvStreet = this.findViewById(R.id.tvStreet)
        tvComDesc = this.findViewById(R.id.tvComDesc)
        tvEventCom = this.findViewById(R.id.tvEventCom)
        llGrid = this.findViewById(R.id.llGrid)
        tvGrid = this.findViewById(R.id.tvGrid)
        tvBgEnt = this.findViewById(R.id.tvBgEnt)
        rcyEventCauseType = this.findViewById(R.id.rcyEventCauseType)
        mapView = this.findViewById(R.id.bmapView)
        tvAddress = this.findViewById(R.id.tvAddress)
        tvSubmit = this.findViewById(R.id.tvSubmit)
        rcyOper = this.findViewById(R.id.rcyOper)
        llHandleView = this.findViewById(R.id.llHandleView)
        tvAddFile = this.findViewById(R.id.tvAddFile)
        edtContent = this.findViewById(R.id.edtContent)
        tvHandleDesc = this.findViewById(R.id.tvHandleDesc)
        tvContentDesc = this.findViewById(R.id.tvContentDesc)
        rgHandle = this.findViewById(R.id.rgHandle)
        rbBJ = this.findViewById(R.id.rbBJ)
        rbSB = this.findViewById(R.id.rbSB)
        rbFF = this.findViewById(R.id.rbFF)
        rbTJ = this.findViewById(R.id.rbTJ)
        rbBH = this.findViewById(R.id.rbBH)
        rbTG = this.findViewById(R.id.rbTG)
        rbBTG = this.findViewById(R.id.rbBTG)
        llHandleBtn = this.findViewById(R.id.llHandleBtn)
        tvFenfa = this.findViewById(R.id.tvFenfa)
        tvFinishTime = this.findViewById(R.id.tvFinishTime)
        llCcbHandle = this.findViewById(R.id.llCcbHandle)
        llFinishTime = this.findViewById(R.id.llFinishTime)
        llFile = this.findViewById(R.id.llFile)
        llHandle = this.findViewById(R.id.llHandle)
        rcyFile = this.findViewById(R.id.rcyFile)
    }

    /**
     * 初始化事件监听
     */
    override fun initListener() {
        // Pull-to-refresh calls onRefresh, which reloads without a dialog. Content is locked while
        // refreshing and load-more is off, so only the pull-down gesture works.
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(200)

        tvSubmit.setOnClickListener(this)
        tvAddFile.setOnClickListener(this)
        tvFenfa.setOnClickListener(this)
        tvFinishTime.setOnClickListener(this)

        // Tapping a file sends the names of all listed files, which are local media paths, to the
        // image pager, opened at the tapped index.
        sjxqHandleFileAdapter.setOnItemClickListener { _, _, position ->
            val stringList: ArrayList<String> = arrayListOf()
            for (info in sjxqHandleFileAdapter.data) {
                stringList.add(info.getName())
            }
            val intent = Intent()
            intent.putExtra("image_urls", stringList)
            intent.putExtra("image_index", position)
            toActivity(ImagePagerActivity::class.java, intent)
        }
        // A click on any child view of a file item asks for confirmation before removal.
        sjxqHandleFileAdapter.setOnItemChildClickListener { _, _, position ->
            removeItem(position)
        }
        // Maps the checked button to the operation code that submit sends. Only rbFF (CHANGE)
        // shows llCcbHandle, and that visibility is what makes checkHandleData require a dispatch
        // unit and a finish time. rbBJ and rbTG both send CLOSE; initHandleBtn shows only one of
        // them, depending on the event status.
        rgHandle.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbSB -> {
                    llCcbHandle.setVisibility(View.GONE)
                    operStatusStr = "REPORT"
                }
                R.id.rbFF -> {
                    llCcbHandle.setVisibility(View.VISIBLE)
                    operStatusStr = "CHANGE"
                }
                R.id.rbTJ -> {
                    llCcbHandle.setVisibility(View.GONE)
                    operStatusStr = "COMMIT"
                }
                R.id.rbBH -> {
                    llCcbHandle.setVisibility(View.GONE)
                    operStatusStr = "REJECTED"
                }
                R.id.rbBJ -> {
                    llCcbHandle.setVisibility(View.GONE)
                    operStatusStr = "CLOSE"
                }
                R.id.rbTG -> {
                    llCcbHandle.setVisibility(View.GONE)
                    operStatusStr = "CLOSE"
                }
                R.id.rbBTG -> {
                    llCcbHandle.setVisibility(View.GONE)
                    operStatusStr = "NOPASS"
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Runs first so that baiduMap exists before showDetails moves the map after the fetch, and
        // before onDestroy touches it.
        initMap()
        foundingEventId = intent?.getStringExtra("key_entity") ?: ""
        // When the extra is missing, toString() yields the text "null". That text is not "1", so
        // the handling panel is shown.
        xqType = intent?.getStringExtra("key_entity_1").toString()
        // An empty id closes the screen.
        if (foundingEventId.isEmpty()) doFinish()
        if (xqType == "1") {
            llHandleView.setVisibility(View.GONE)
        } else {
            llHandleView.setVisibility(View.VISIBLE)
        }

        operAdapter = ZhccSjOperAdapter(this)
        rcyOper.setLayoutManager(LinearLayoutManager(this))
        rcyOper.setAdapter(operAdapter)

        eventCauseTypeAdapter = ZhccSjxqEventCauseTypeAdapter(this)
        rcyEventCauseType.setLayoutManager(LinearLayoutManager(this))
        rcyEventCauseType.setAdapter(eventCauseTypeAdapter)

        // 图片
        sjxqHandleFileAdapter = ZhccSjxqHandleFileAdapter()
        // Attached files are shown in a grid five columns wide.
        rcyFile.setLayoutManager(GridLayoutManager(this, 5))
        rcyFile.setAdapter(sjxqHandleFileAdapter)

        // The first load shows a progress dialog. Later pull-to-refresh loads pass false and rely
        // on the refresh header instead.
        getData(true)
        locationUtils = LocationHelper(this, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // With no files attached, the operation is submitted with an empty operFile. Otherwise
            // the files are uploaded first, and submit is called from the upload callback with
            // their JSON.
            R.id.tvSubmit -> {
                if (sjxqHandleFileAdapter.data.isEmpty()) {
                    this.submit("")
                } else {
                    this.uploadPic() // 先上传图片，再提交
                }
            }
            R.id.tvAddFile -> { // 选择图片
                AppUtils2.openPictureSelectorSingle(this, REQUEST_CODE_SELECT_PIC, selectList, 20)
            }
            R.id.tvFinishTime -> { //完成时间选择
                // The picker is given tvFinishTime as its target view, so onPicked can write the
                // chosen text back into that same view.
                showTimePicker(0, "完成时间", 6, tvFinishTime)
            }
            R.id.tvFenfa -> { // 分发单位，选择主要处置单位
                // The selection screen receives key_entity_1 = true, and its result returns to
                // onActivityResult under REQUEST_CODE_SELECT_DUTY_ENT.
                val intent = Intent()
                intent.putExtra("key_entity_1", true)
                AppUtils2.startActivityForResultWithFragment(this, null, SelectDutyEntActivity::class.java, intent, REQUEST_CODE_SELECT_DUTY_ENT)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location client is stopped and the my-location layer switched off before the MapView
        // itself is destroyed. The pause and resume overrides below forward the lifecycle to the
        // MapView, as the Baidu map SDK expects.
        locationUtils.client.stop()
        baiduMap.setMyLocationEnabled(false)
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
    }

    /**
     * Shows the picker's text in the view that opened it and keeps an ISO version for submission.
     */
    override fun onPicked(what: Int, dateTimeLng: Long, dateTimeStr: String?, view: View?) {
        (view as TextView).setText(dateTimeStr)
        finishTime = DateUtils.toIsoDateTime(dateTimeStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that were cancelled or carry no data are ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PIC) {
                // Each pick replaces both selectList and the whole file list (setNewData), so new
                // images are not appended to the earlier ones. Every entry is marked with type 1.
                selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList == null || selectList!!.isEmpty()) return
                val stringList: MutableList<FileInfo> = arrayListOf()
                for (item in selectList!!) {
                    val info = FileInfo()
                    info.name = AppUtils2.getMediaPathB(item)
                    info.type = 1
                    stringList.add(info)
                }
                sjxqHandleFileAdapter.setNewData(stringList)
            } else if (requestCode == REQUEST_CODE_SELECT_DUTY_ENT) { // 分发单位
                // A missing bean leaves both fields empty, and checkHandleData then treats the
                // dispatch unit as not chosen.
                val entity = data.getParcelableExtra<ZhccEventTypeBean>("key_entity_2")
                foundingEventRespUnitStr = entity?.dictValue?:""
                foundingEventRespUnitIdStr = entity?.dictId?:""
                tvFenfa.setText(foundingEventRespUnitStr)
            }
        }
    }

    /**
     * 获取事件详情
     */
    fun getData(showDialog: Boolean) {
        // Both outcomes finish the refresh so that the pull header always stops. Errors are shown
        // as a toast, and successes are passed to showDetails.
        LcdcfApi.getLcdcfApi_Test().getZhccSjxq(foundingEventId)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<XxlrNewBean>(this, showDialog) {
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        refreshLayout.finishRefresh()
                        ToastUtils2.showShortToast(errorMsg)
                    }

                    override fun onSuccess(result: XxlrNewBean) {
                        refreshLayout.finishRefresh()
                        showDetails(result)
                    }
                })
    }

    // 办理
    fun submit(paths: String) {
        // Validation runs before anything is built or sent. An invalid state returns without
        // making a request.
        val checkHandle = checkHandleData()
        if (!checkHandle) return
        val vo = OperNodeVO()
        vo.eventId = dataDetails?.id
        if (foundingEventRespUnitIdStr.length > 0 && foundingEventRespUnitStr.length > 0) {
            vo.foundingEventRespUnitId = foundingEventRespUnitIdStr
            vo.foundingEventRespUnit = foundingEventRespUnitStr
        }
        // Every whitespace character is removed, not only the leading and trailing ones; for
        // example, "ok done" is sent as "okdone".
        vo.operContent = edtContent.text.toString().filterNot { it.isWhitespace() }
        // Either an empty string or the JSON array of PicEntity returned by the upload.
        vo.operFile = paths
        vo.operId = UserSession.getUserId()
        vo.operName = UserSession.getUserName()
        vo.operStatus = operStatusStr
        vo.reCompTime = finishTime
        LcdcfApi.getLcdcfApi_Test().zhccHandle(vo)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<Any>(this, true) {
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        ToastUtils2.showShortToast(errorMsg)
                    }

                    // On success, MessageEvent 700002 with a null payload is posted on the default
                    // EventBus for other subscribers, and then this screen is closed.
                    override fun onSuccess(result: Any) {
                        ToastUtils2.showShortToast("提交成功")
                        EventBus.getDefault().post(MessageEvent(700002, null))
                        doFinish()
                    }
                })
    }

    fun showDetails(result: XxlrNewBean?) {
        if (result == null) return
        // Stored before any view is updated, so submit still has the event id even if rendering
        // below throws.
        dataDetails = result
        try {
            // 事件状态
            when (result.foundingEventStatus) {
                "ALLOCATED" -> {
                    rbFF.setChecked(true)
                    llHandle.setVisibility(View.VISIBLE)
                    llFile.setVisibility(View.GONE)
                }
                "EXAMINE" -> {
                    llHandle.setVisibility(View.VISIBLE)
                }
                "WGYPENDING" -> {
                    llHandle.setVisibility(View.VISIBLE)
                }
                "CZBMPENDING" -> {
                    llHandle.setVisibility(View.VISIBLE)
                }
                "WARNING" -> {
                    llHandle.setVisibility(View.VISIBLE)
                }
                else -> {
                    llCcbHandle.setVisibility(View.GONE)
                    llHandle.setVisibility(View.GONE)
                }
            }
            // Builds the operation buttons from the server's list of allowed operations, after the
            // status-based visibility has been set.
            initHandleBtn(result)
            // 头部信息
            tvUserType.setText(ZhccOptions.getSupervisorRoleName(result.identityType))
            tvStreet.setText(result.streetVillageName)
            tvPointName.setText(result.pointName)
            tvEventCom.setText(result.communityNewvillageName)
            tvGrid.setText(result.foundingEventReseau)
            tvBgEnt.setText(result.foundingEventHelpUnit)
            // 事件位置
            tvAddress.setText(result.address)
            // An empty lon or lat becomes 0.0, which animateMapStatus treats as having no
            // position. A non-numeric value throws, and the catch below then leaves the cause
            // types and the operation history unchanged.
            val lng = if (result.lon.isEmpty()) 0.0 else result.lon.toDouble()
            val lat = if (result.lat.isEmpty()) 0.0 else result.lat.toDouble()
            animateMapStatus(lat, lng)
            // 涉及事件信息
            eventCauseTypeAdapter.setNewData(result.eventTypeInfos)
            operAdapter.setNewData(result.eventOperInfos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeItem(position: Int) {
        val builder = MaterialDialog.Builder(this)
        val dialog: MaterialDialog =
                CommonHelper.buildContentDialog(builder, Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive { dialog, which ->
                            val item: FileInfo = sjxqHandleFileAdapter.getData().get(position)
                            sjxqHandleFileAdapter.remove(position)
                            delSelectedPic(item.name)
                            sjxqHandleFileAdapter.notifyDataSetChanged()
                        }
                        .build()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * 初始化百度地图
     */
    private fun initMap() {
        // The MapView's second child is made invisible when it is an ImageView or a ZoomControls.
        val child = mapView.getChildAt(1)
        if (child is ImageView || child is ZoomControls) {
            child.setVisibility(View.INVISIBLE)
        }
        // 隐藏比例尺控件
        mapView.showScaleControl(false)
        // 隐藏缩放控件
        mapView.showZoomControls(false)
        baiduMap = mapView.getMap()
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapClickListener(this)
        baiduMap.setMyLocationEnabled(true)
        // The my-location layer uses NORMAL mode with direction shown and the default icon (null).
        baiduMap.setMyLocationConfigeration(MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null))
        // 设置地图放大比例
        baiduMap.setMaxAndMinZoomLevel(20f, 3f)
        // 单独设置功能
        val uiSettings = baiduMap.getUiSettings()
        uiSettings.setCompassEnabled(false) // 不显示指南针
        uiSettings.setRotateGesturesEnabled(false) // 禁止旋转手势操作
        uiSettings.setScrollGesturesEnabled(true) // 是否可以移动地图
        uiSettings.setOverlookingGesturesEnabled(false) // 不允许俯视手势操作
        uiSettings.setZoomGesturesEnabled(true) // 是否能缩放
    }

    private fun animateMapStatus(lat: Double, lng: Double) {
        // The map moves only when both coordinates are non-zero; for example, lat 36.45 with lng
        // 0.0 changes nothing. clear() removes the previous marker, so repeated refreshes do not
        // stack markers, and the camera then animates over 1200 ms.
        if (lat != 0.0 && lng != 0.0) {
            baiduMap.clear()
            val latLng = LatLng(lat, lng)
            val update = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f)
            //构建MarkerOption，用于在地图上添加Marker
            val option: OverlayOptions = MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_zhandian))
            //在地图上添加Marker
            baiduMap.addOverlay(option)
            baiduMap.animateMapStatus(update, 1200)
        }
    }

    private fun uploadPic() {
        // Only the names, which are local paths, are copied into new FileInfo objects; the type
        // set at pick time is not carried over.
        val stringList: MutableList<FileInfo> = arrayListOf()
        for (item in sjxqHandleFileAdapter.data) {
            val info = FileInfo()
            info.name = item.name
            stringList.add(info)
        }
        AppUtils2.uploadFiles(this, ServerSettings.get("base.files"), stringList, object : UploadCallback {
            override fun upLoadFail(errorMsg: String) {
                ToastUtils2.showShortToast(errorMsg)
            }

            override fun upLoadSuccess(picBeans: List<PicEntity>?) {
                // A successful callback with no entities is reported as a failed upload and does
                // not submit. A real failure only shows a toast, so no handling request is sent in
                // either case.
                if (picBeans == null || picBeans.isEmpty()) {
                    ToastUtils2.showShortToast("图片上传失败!")
                    return;
                }
                submit(GsonUtils.toJson(picBeans))
            }
        })
    }

    private fun initHandleBtn(result: XxlrNewBean) {
        // A null or empty list returns early and leaves every operation button at its layout
        // default. Each listed code reveals its own button.
        if (result.operStatusEnumList == null || result.operStatusEnumList.isEmpty()) return
        llHandleBtn.setVisibility(View.VISIBLE)
        // The two header texts follow whichever matching check runs last, and the checks run in
        // this fixed order, not in list order. For example, the list [REPORT, NOPASS] ends with
        // the audit texts, because the NOPASS check runs last.
        if (result.operStatusEnumList!!.contains("REPORT")) {
            rbSB.setVisibility(View.VISIBLE) // 上报
            tvHandleDesc.setText("事件办理")
            tvContentDesc.setText("办理意见")
        }
        if (result.operStatusEnumList!!.contains("CHANGE")) {
            rbFF.setVisibility(View.VISIBLE)
            tvHandleDesc.setText("事件办理")
            tvContentDesc.setText("办理意见")
        }
        if (result.operStatusEnumList!!.contains("COMMIT")) {
            rbTJ.setVisibility(View.VISIBLE) // 提交
            tvHandleDesc.setText("事件办理")
            tvContentDesc.setText("办理意见")
        }
        if (result.operStatusEnumList!!.contains("REJECTED")) { // 驳回
            rbBH.setVisibility(View.VISIBLE)
            tvHandleDesc.setText("事件办理")
            tvContentDesc.setText("办理意见")
        }
        if (result.operStatusEnumList!!.contains("CLOSE")) {
            // CLOSE appears as rbBJ when the status is WGYPENDING and as rbTG otherwise; both
            // buttons send the same CLOSE code.
            if (result.foundingEventStatus == "WGYPENDING") {
                rbBJ.setVisibility(View.VISIBLE) // 办结
                tvHandleDesc.setText("事件办理")
                tvContentDesc.setText("办理意见")
            } else {
                rbTG.setVisibility(View.VISIBLE) // 通过
                tvHandleDesc.setText("事件审核")
                tvContentDesc.setText("审核意见")
            }
        }
        if (result.operStatusEnumList!!.contains("NOPASS")) {
            rbBTG.setVisibility(View.VISIBLE)
            tvHandleDesc.setText("事件审核")
            tvContentDesc.setText("审核意见")
        }
    }

    // 检查办理数据
    private fun checkHandleData(): Boolean {
        // Having no operation chosen fails silently, with no toast.
        if (operStatusStr.isEmpty()) return false
        // isShown is true only when llCcbHandle and all its ancestors are visible. So when
        // llHandleView or llHandle is hidden, the dispatch-unit and finish-time checks are
        // skipped.
        if (llCcbHandle.isShown) {
            if (foundingEventRespUnitIdStr.isEmpty()){
                ToastUtils2.showShortToast("请选择分发单位")
                return false
            }
            if (finishTime.isEmpty()){
                ToastUtils2.showShortToast("请选择完成时间")
                return false
            }
        }
        return true
    }

    /**
     * 删除选择图片数据
     */
    private fun delSelectedPic(path: String) {
        // Paths are compared with getMediaPathB, the same function that built the file names in
        // onActivityResult, and every match is removed, including duplicates.
        if (selectList == null || selectList!!.isEmpty()) return
        val iterator = selectList!!.iterator()
        while (iterator.hasNext()) {
            if (AppUtils2.getMediaPathB(iterator.next()) == path) {
                iterator.remove()
            }
        }
    }

    /**
     * 获取定位
     */
    private fun getLocationInfo() {
        // Location services must be on before any permission is requested. Once both location
        // permissions are granted, locating starts and the result arrives in succeed. If they are
        // denied, the app's settings page opens together with a long toast.
        if (LocationHelper.isLocationEnabled(this)) {
            rxPermissions = PermissionRequester(this)
            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .subscribe(object : RxConsumer<Boolean> {
                    override fun accept(b: Boolean) {
                        if (b) {
                            locationUtils.startLocating()
                        } else {
                            PermissionUtils.launchAppDetailsSettings()
                            ToastUtils2.showLongToast("请开启应用定位权限!")
                        }
                    }
                })
        } else {
            ToastUtils2.showShortToast("请打开GPS!")
        }
    }

    /**
     * 定位
     */
    override fun detecting() {
    }

    override fun succeed(location: BDLocation?) {
        // A location without an address string stores an empty string.
        address = if (location?.addrStr == null) "" else location.addrStr//地址
    }

    override fun failed() {
    }

    /**
     * The dialog opens at the current time with a ten-year range. The what value and target view
     * passed here come back in the four-argument onPicked.
     */
    private fun showTimePicker(what: Int, title: String, selectTimeType: Int, view: View) {
        val calendar = Calendar.getInstance()
        val currentTimeMillis = calendar.timeInMillis
        val dialog = DateTimePickerDialog(what, this, R.color.colorPrimary, title, this, selectTimeType, view, currentTimeMillis, null)
        dialog.yearRange = 10
        dialog.initPickers()
        // 初始时间
        dialog.setCalendar(Calendar.getInstance())
        dialog.show()
    }

    override fun onMapClick(latLng: LatLng?) {
    }

    override fun onMapPoiClick(mapPoi: MapPoi?) {
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
    }

    /**
     * Returns false for every marker click.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return false
    }

    /**
     * This overload and the next are empty. Only the overload that receives the target view
     * updates any state.
     */
    override fun onPicked(what: Int, dateTimeLng: Long) {
    }

    override fun onPicked(what: Int, dateTimeStr: String?) {
    }
}
