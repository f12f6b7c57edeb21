/*
 * Builds a report form from several inputs: a street and point picked in a selection screen, the
 * community, grid and bbEnt fields filled from the chosen point, an address taken from device
 * location or a place search, and one or more ZhccEventTypeView panels that each hold their own
 * pictures. The panels are kept in eventTypeViewMap under increasing viewPos keys and shown in
 * llEventType. They call back into the activity through addItem, delItem, selectPic and
 * getPointTypeId. Submitting first validates the form, then uploads each panel's pictures, and
 * sends one XxlrNewBean only after every panel's upload has succeeded.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ZoomControls
import app.nav.AppUtils2
import app.nav.UserSession
import app.nav.ZhccOptions
import app.callback.LocationCallback
import app.json.CommonHelper
import app.permission.PermissionRequester
import app.util2.AppHelper
import app.util4.LocationHelper
import app.util4.ToastUtils2
import io.reactivex.functions.Consumer as RxConsumer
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
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.http.ServerSettings
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrNewBean
import com.rk.android.dongchangfu.ui.service.zhcc.inter.XxlrSelectParamInter
import com.rk.android.dongchangfu.ui.service.zhcc.view.ZhccEventTypeView
import com.rk.android.library.entity.PicEntity
import com.rk.android.library.file_selector.model.FileInfo
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import upload.UploadCallback

class XxlrNewActivity : BaseActivity(), View.OnClickListener, LocationCallback, BaiduMap.OnMapStatusChangeListener,
    BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, TextView.OnEditorActionListener, OnGetPoiSearchResultListener,
    XxlrSelectParamInter {
    //常量
    private val REQUEST_CODE_SELECT_STREET = 1011
    private val REQUEST_CODE_SELECT_PIC = 1012
    private val REQUEST_CODE_SELECT_POINT = 1013

    //UI
    lateinit var tvUserType: TextView
    lateinit var tvStreet: TextView
    lateinit var tvCom: TextView
    lateinit var tvPointName: TextView
    lateinit var llGrid: LinearLayout
    lateinit var tvGrid: TextView
    lateinit var tvBb: TextView
    lateinit var tvBbEnt: TextView
    lateinit var mapView: MapView
    lateinit var edtAddress: TextView
    lateinit var edtAddressDesc: EditText
    lateinit var llEventType: LinearLayout
    lateinit var btnCancel: TextView
    lateinit var btnClear: TextView
    lateinit var btnSubmit: TextView


    //成员变量
    private var streetCode = ""
    private var pointCode = ""
    private var eventComCode = ""
    private var gridCode = ""
    private var bbEntCode = ""
    private var pointType = ""
    private var pointTypeId = ""
    private var selectedPics: List<LocalMedia> = ArrayList()
    private var streetType = "street"

    lateinit var locationUtils: LocationHelper
    /**
     * These hold the last position placed on the map. They stay 0.0 until a location fix or a
     * search pick arrives, and submit sends them as text, for example "0.0".
     */
    private var lng = 0.0
    private var lat = 0.0
    private var com_additionalType = ""
    private var area_additionalType = ""
    /**
     * The default is -1 when the intent carries no "key_entity" extra. ZhccOptions turns this code
     * into the shown role name and into the submitted role id.
     */
    private var identityType: Int = -1
    lateinit var rxPermissions: PermissionRequester

    //百度地图成员变量
    lateinit var baiduMap: BaiduMap
    lateinit var mPoiSearch: PoiSearch
    lateinit var mPointAddress: MutableList<PoiInfo>


    /**
     * This is the key for the newest panel. It only grows as panels are added, so a deleted
     * panel's key is not reused until clearAllDatas resets it to 0 or delItem leaves one panel.
     */
    private var viewPos = 0
    /**
     * A LinkedHashMap iterates in insertion order. addItem and delItem depend on that order to
     * find the last panel, which owns the visible add button.
     */
    private lateinit var eventTypeViewMap: MutableMap<Int, ZhccEventTypeView>
    /**
     * This is the panel waiting for a picture selection. selectPic sets it, and the picture result
     * is handed to it when it comes back.
     */
    private var eventTypeView: ZhccEventTypeView? = null

    /**
     * Panel beans are added here as their uploads succeed, so the list follows the order in which
     * uploads finish, not the order of the panels.
     */
    private lateinit var eventCauseTypeBeanList: MutableList<EventTypeBean>

    /**
     * Counts successful panel uploads in the current submit. The request is sent when this count
     * equals the number of panels.
     */
    private var uploadPicSuccessCount = 0

    private lateinit var selectedIndicesDuty : Array<Int>

    override fun setLayout(): Int {
        return R.layout.activity_zhcc_xxlr_new
    }

    override fun initUI() {
        title = "信息录入"
        tvUserType = findViewById(R.id.tvUserType)
        tvStreet = findViewById(R.id.tvStreet)
        tvCom = findViewById(R.id.tvCom)
        tvPointName = findViewById(R.id.tvPointName)
        llGrid = findViewById(R.id.llGrid)
        tvGrid = findViewById(R.id.tvGrid)
        tvBb = findViewById(R.id.tvBb)
        tvBbEnt = findViewById(R.id.tvBbEnt)
        mapView = findViewById(R.id.bmapView)
        edtAddress = findViewById(R.id.edtAddress)
        edtAddressDesc = findViewById(R.id.edtAddressDesc)
        llEventType = findViewById(R.id.llEventType)
        btnCancel = findViewById(R.id.btnCancel)
        btnClear = findViewById(R.id.btnClear)
        btnSubmit = findViewById(R.id.btnSubmit)
    }

    override fun initData() {
        identityType = intent.getIntExtra("key_entity", -1)
        tvUserType.text = ZhccOptions.roleNameFromCode(identityType)
        // initMap must run before locating starts, because the location callback draws on
        // baiduMap. locationUtils must exist before getLocationInfo, whose permission callback
        // starts it.
        initMap()
        locationUtils = LocationHelper(this, this)
        eventTypeViewMap = LinkedHashMap()
        // The first panel always starts at key 0.
        eventTypeViewMap[viewPos] = ZhccEventTypeView(this, viewPos, this)
        llEventType.addView(eventTypeViewMap[viewPos])

        getLocationInfo()
    }

    override fun initListener() {
        tvStreet.setOnClickListener(this)
        tvPointName.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnClear.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        edtAddress.setOnEditorActionListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvStreet -> {
                // Mode "0" asks the shared selection screen for a street, and its result returns
                // under REQUEST_CODE_SELECT_STREET.
                val bundle = CommonHelper.newExtraIntent("key_entity_1", "0")
                AppUtils2.startActivityForResultWithFragment(this, null, SelectStreetComActivity::class.java, bundle, REQUEST_CODE_SELECT_STREET)
            }
            R.id.tvPointName -> {
                //需先选择所属街道
                if (TextUtils.isEmpty(streetCode)) {
                    ToastUtils2.showShortToast("请先选择所属街道!")
                    return
                }

                //选择点位
                val bundle = CommonHelper.newExtraIntent("key_entity_1", "2")
                bundle.putExtra("key_entity_2", streetCode)
                AppUtils2.startActivityForResultWithFragment(
                    this,
                    null,
                    SelectStreetComActivity::class.java,
                    bundle,
                    REQUEST_CODE_SELECT_POINT
                )
            }
            R.id.btnCancel -> doFinish()
            R.id.btnClear -> clearAllDatas()
            R.id.btnSubmit -> submitData()
        }
    }

    private fun initMap() {
        // Hides the map view's child at index 1 only when it is an image or a zoom control. Any
        // other child is left as it is.
        val child = mapView.getChildAt(1)
        if (child is ImageView || child is ZoomControls) {
            child.visibility = View.INVISIBLE
        }

        //隐藏比例尺
        mapView.showScaleControl(false)

        //去掉地图缩放按钮
        mapView.showZoomControls(false)

        baiduMap = mapView.map
        //设置地图状态的监听
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapClickListener(this)
        baiduMap.isMyLocationEnabled = true
        val mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL

        // Uses NORMAL mode with direction shown and a null custom marker, so the SDK draws its
        // default location icon.
        val mLocationConfiguration = MyLocationConfiguration(mCurrentMode, true, null)
        baiduMap.setMyLocationConfigeration(mLocationConfiguration)
        // Zoom is limited to the range 3 to 20. The zoom of 15 used in animateMapStatus falls
        // inside this range.
        baiduMap.setMaxAndMinZoomLevel(20f, 3f)

        val mUiSettings: UiSettings = baiduMap.uiSettings // 获取UI控制器
        mUiSettings.isCompassEnabled = false // 禁用指南针图层
        mUiSettings.isRotateGesturesEnabled = false // 禁用旋转手势
        mUiSettings.setScrollGesturesEnabled(true) // 设置滚动手势
        mUiSettings.isOverlookingGesturesEnabled = false // 禁用俯视角手势
        mUiSettings.isZoomGesturesEnabled = true // 启用缩放手势

        //百度地图poi查询
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch.setOnGetPoiSearchResultListener(this)

        // Holds the last POI search result. Positions chosen in the result dialog index straight
        // into this list.
        mPointAddress = ArrayList()
    }

    override fun succeed(bdLocation: BDLocation?) {
        if (bdLocation == null) {
            return
        }
        // Only GPS, network or offline fixes move the map. The address text is written for any
        // location type, even when the map stays where it is.
        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
            animateMapStatus(bdLocation.getLatitude(), bdLocation.getLongitude())
        }
        edtAddress.text = bdLocation.getAddrStr()

    }

    override fun failed() {
    }

    override fun detecting() {
    }

    private fun animateMapStatus(la: Double, lg: Double) {
        // A latitude or longitude of exactly 0.0 counts as having no position. For example, (36.4,
        // 0.0) is ignored and leaves both the map and lat/lng unchanged.
        if (la == 0.0 || lg == 0.0) {
            return
        }
        // Clearing first removes the previous marker, so the map shows only the newest one. It
        // also removes any other overlays.
        baiduMap.clear()
        lng = lg
        lat = la
        val ll = LatLng(la, lg)
        // Centres the map on the point at zoom 15, and the update below runs as a 1200 ms
        // animation.
        val mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, 15.0f)
        // 定义Maker坐标点
        //设置marker
        val option = MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_zhandian))
        //在地图上添加Marker，并显示

        baiduMap.addOverlay(option)
        //移动到某经纬度
        baiduMap.animateMapStatus(mapStatusUpdate, 1200)
    }


    private fun getLocationInfo() {
        // When location services are off, only a toast is shown. No permission is requested and
        // the address hint stays unchanged.
        if (LocationHelper.isLocationEnabled(this)) {
            edtAddress.hint = "获取中..."
            rxPermissions = PermissionRequester(this)
            rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(object : RxConsumer<Boolean> {
                    override fun accept(isGranted: Boolean) {
                        // When permission is granted, locating starts and its results arrive in
                        // succeed. When it is refused, the app's system settings screen is opened
                        // so the user can grant it.
                        if (isGranted) {
                            locationUtils.startLocating()
                        } else {
                            ToastUtils2.showLongToast("请开启应用定位权限!")
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                })
        } else
            ToastUtils2.showShortToast("请打开GPS!")
    }


    /*地图事件回调*/
    /*======================================================================================*/
    override fun onMapStatusChangeStart(status: MapStatus?) {
    }

    override fun onMapStatusChange(status: MapStatus?) {
    }

    override fun onMapStatusChangeFinish(status: MapStatus?) {
    }

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {

    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Returning false leaves the map's default handling of marker clicks in place.
        return false
    }
    /*======================================================================================*/

    /*百度地图poi查询 回调*/
    /*======================================================================================*/
    override fun onMapPoiClick(mapPoi: MapPoi?) {
    }

    override fun onMapClick(latLng: LatLng?) {
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action starts a POI search. Empty text returns false, so the
        // keyboard handles the key in its default way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val addStr = edtAddress.text.toString().trim()
            if (addStr.isEmpty())
                return false
            getAddressSearch(addStr)
            return true
        }
        return false
    }

    override fun onGetPoiResult(poiResult: PoiResult?) {
        // A null or empty result does nothing: the previous list stays and no dialog opens.
        if (poiResult == null || poiResult.allPoi.isNullOrEmpty()) {
            return
        }
        mPointAddress.clear()
        mPointAddress.addAll(poiResult.allPoi)
        showResultAddress()        //显示查询结果
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    /*======================================================================================*/

    private fun getAddressSearch(address: String) {
        // Requests the first page, with at most 50 results. Results arrive later and
        // asynchronously in onGetPoiResult.
        val poiCitySearchOption = PoiCitySearchOption()
            .city("山东")
            .keyword(address)
            .pageNum(0)
            .pageCapacity(50)
        mPoiSearch.searchInCity(poiCitySearchOption)
    }

    private fun showResultAddress() {
        val addressTitle: MutableList<String> = ArrayList()
        // The dialog lists each POI's address, not its name. A tapped position maps back into
        // mPointAddress at the same index.
        for (poi in mPointAddress) {
            val name = poi.address
            addressTitle.add(name)
        }
        AppHelper.showListDialog(this, addressTitle) { position, _ ->
            val info = mPointAddress[position]
            edtAddress.text = info.address
            // Copies the chosen POI's coordinates and then animates the map. animateMapStatus sets
            // lat and lng again and replaces the marker.
            lng = info.location.longitude
            lat = info.location.latitude
            animateMapStatus(lat, lng)
        }
    }

    /**
     * Builds a new panel list that starts again at key 0, rather than clearing each panel. It then
     * restarts locating so the address fills in again.
     */
    private fun clearAllDatas() {
        streetCode = ""
        tvStreet.text = ""
        pointCode = ""
        tvPointName.text = ""
        eventComCode = ""
        tvCom.text = ""
        gridCode = ""
        tvGrid.text = ""
        bbEntCode = ""
        tvBbEnt.text = ""
        viewPos = 0
        llEventType.removeAllViews()
        eventTypeViewMap = LinkedHashMap()
        eventTypeViewMap[viewPos] = ZhccEventTypeView(this, viewPos, this)
        llEventType.addView(eventTypeViewMap[viewPos])
        edtAddressDesc.setText("")
        getLocationInfo()
    }

    /**
     * Keeps the street and point but blanks their derived fields and each panel's content, without
     * removing any panel. The point result calls this before it refills those fields.
     */
    private fun clearAboutPointData() {
        eventComCode = ""
        tvCom.text = ""
        gridCode = ""
        tvGrid.text = ""
        bbEntCode = ""
        tvBbEnt.text = ""

        for (bean in eventTypeViewMap) {
            bean.value.clearData()
        }
    }

    /**
     * Also clears the point name and code, since a point belongs to the street that was just
     * changed.
     */
    private fun clearAboutStreetData() {
        pointCode = ""
        tvPointName.text = ""
        eventComCode = ""
        tvCom.text = ""
        gridCode = ""
        tvGrid.text = ""
        bbEntCode = ""
        tvBbEnt.text = ""

        for (bean in eventTypeViewMap) {
            bean.value.clearData()
        }
    }

    /**
     * 数据提交
     */
    private fun submitData() {
        val streetStr = tvStreet.text.toString().trim()
        val pointNameStr = tvPointName.text.toString().trim()
        val comStr = tvCom.text.toString().trim()
        val gridStr = tvGrid.text.toString().trim()
        val bbStr = tvBbEnt.text.toString().trim()
        val addressStr = edtAddress.text.toString().trim()
        // Checks run in this order: street, point, community, grid, bbEnt, panels, then address.
        // The first empty field shows a toast and stops the submit.
        if (streetStr.isEmpty()) {
            ToastUtils2.showShortToast("所属街道不能为空!")
            return
        }
        if (pointNameStr.isEmpty()) {
            ToastUtils2.showShortToast("点位名称不能为空!")
            return
        }
        if (comStr.isEmpty()) {
            ToastUtils2.showShortToast("所属社区不能为空!")
            return
        }
        if (gridStr.isEmpty()) {
            ToastUtils2.showShortToast("所属网格不能为空!")
            return
        }
        if (bbStr.isEmpty()) {
            ToastUtils2.showShortToast("帮包单位不能为空!")
            return
        }

        //检查事件类型视图是否填写完整
        if (checkEventCauseType()) {
            ToastUtils2.showShortToast("事件、问题类型有未填报项!")
            return
        }

        if (addressStr.isEmpty()) {
            ToastUtils2.showShortToast("地址信息不能为空!")
            return
        }

        // The bean takes both the ids and the displayed names. lon and lat are sent as strings.
        val bean = XxlrNewBean()
        bean.identityType = ZhccOptions.roleIdFromCode(identityType)
        bean.streetVillageId = streetCode
        bean.streetVillageName = streetStr
        bean.pointId = pointCode
        bean.pointName = pointNameStr
        bean.pointType = pointType
        bean.pointTypeId = pointTypeId
        bean.communityNewvillageId = eventComCode
        bean.communityNewvillageName = comStr
        bean.foundingEventReseauId = gridCode
        bean.foundingEventReseau = gridStr
        bean.foundingEventHelpUnitId = bbEntCode
        bean.foundingEventHelpUnit = bbStr
        bean.address = addressStr
        bean.lon = "$lng"
        bean.lat = "$lat"
        bean.reportPerson = UserSession.getUserName()
        bean.reportPersonId = UserSession.getUserId()
        // Each submit starts with a new list and a zero count, so results from an earlier attempt
        // are never counted.
        eventCauseTypeBeanList = ArrayList()
        uploadPicSuccessCount = 0
        // Starts one upload per panel without waiting for the others. The final request is sent
        // from inside the upload callbacks.
        for (enity in eventTypeViewMap) {
            uploadPic(bean, enity.value.getEventTypeInfosBean())
        }
    }


    //有任一事件类型存在未填项时返回 true
    private fun checkEventCauseType(): Boolean {
        // Returns true at the first panel that is missing an event type, a problem type, a
        // responsible unit id, a problem number or pictures. This makes submitData stop.
        for (bean in eventTypeViewMap) {
            val data = bean.value.getEventTypeInfosBean()
            if (data.eventtypeId.isNullOrEmpty())
                return true
            if (data.problemType.isNullOrEmpty())
                return true
            if (data.foundingEventRespUnitId.isNullOrEmpty())
                return true
            if (data.problemNumber == null)
                return true
            if (data.uploadPictures.isNullOrEmpty())
                return true
        }
        return false
    }


    private fun uploadPic(xxlrNewBean: XxlrNewBean, eventTypeInfosBean: EventTypeBean) {
        // Before upload, uploadPictures holds a JSON list of FileInfo built from local paths.
        // After a successful upload it is replaced by the JSON of the returned PicEntity list.
        val picsList = GsonUtils.fromJson<MutableList<FileInfo>>(
            eventTypeInfosBean.uploadPictures, object : TypeToken<MutableList<FileInfo>>() {}.type
        )
        AppUtils2.uploadFiles(
            this, ServerSettings.get("base.service.host"),
            picsList,
            object : UploadCallback {
                override fun upLoadSuccess(picBeans: List<PicEntity>?) {
                    // An empty result is treated as a failure. The counter is not raised, so this
                    // submit attempt never reaches the server.
                    if (picBeans.isNullOrEmpty()) {
                        ToastUtils2.showShortToast("图片上传失败!")
                        return
                    }
                    uploadPicSuccessCount++
                    eventTypeInfosBean.uploadPictures = GsonUtils.toJson(picBeans)
                    eventCauseTypeBeanList.add(eventTypeInfosBean)
                    // For example, with three panels only the third successful upload sends the
                    // request. A failure in any panel keeps the count below the panel count.
                    if (uploadPicSuccessCount == eventTypeViewMap.size) {
                        xxlrNewBean.eventTypeInfos = eventCauseTypeBeanList
                        //全部图片上传完成后提交
                        submit(xxlrNewBean)
                    }

                }

                override fun upLoadFail(errorMes: String) {
                    ToastUtils2.showShortToast(errorMes)
                }
            })
    }

    private fun submit(xxlrNewBean: XxlrNewBean) {
        // The API response passes through RxHelper.handleResult before reaching the subscriber,
        // which shows a toast on either outcome.
        LcdcfApi.getLcdcfApi_Test()
            .zhccXxlrNew(xxlrNewBean)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<Any>(this@XxlrNewActivity, true) {
                override fun onSuccess(t: Any?) {
                    ToastUtils2.showShortToast("提交成功")
                    submitSuccess()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }

            })
    }

    /**
     * After success only the panels are cleared. The street, point, derived fields and address
     * stay in place for the next entry.
     */
    private fun submitSuccess() {
        for (bean in eventTypeViewMap) {
            bean.value.clearData()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, are ignored for every request code.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PIC) {
                // Turns each chosen LocalMedia into a FileInfo whose name is the file path and
                // whose type is 1. Both the FileInfo list and the raw selection go to the panel
                // that asked for them.
                val images = PictureSelector.obtainMultipleResult(data)
                if (images == null || images.size == 0) {
                    return
                }
                var picList = mutableListOf<FileInfo>()
                for (media in images) {
                    val filePath = AppUtils2.getMediaPathB(media)
                    val fileInfo = FileInfo()
                    fileInfo.name = filePath
                    fileInfo.type = 1
                    picList.add(fileInfo)
                }
                eventTypeView?.setPics(picList)
                eventTypeView?.selectPics(images)

            } else if (requestCode == REQUEST_CODE_SELECT_STREET) {
                //选择所属街道回调
                val street =
                    data.getStringExtra("key_entity_1")
                streetType = street ?: "street"
                val village = data.getParcelableExtra<PointBean>("key_entity_1")
                tvStreet.text = village?.name
                streetCode = village?.id ?: ""
                // Clearing after the street is set drops the old point and everything derived from
                // it.
                clearAboutStreetData()
            } else if (requestCode == REQUEST_CODE_SELECT_POINT) {
                //选择点位回调
                val point = data.getParcelableExtra<PointBean>("key_entity_1")
                tvPointName.text = point?.name
                pointCode = point?.id ?: ""
                pointType = point?.pointTypeName ?: ""
                pointTypeId = point?.pointTypeId ?: ""
                // This clear must come before the assignments below, because it blanks the same
                // community, grid and bbEnt fields that they then fill from the point.
                clearAboutPointData()
                eventComCode = point?.parentId ?: ""
                tvCom.text = point?.parentName ?: ""
                gridCode = point?.foundingEventReseauId ?: ""
                tvGrid.text = point?.foundingEventReseau ?: ""
                bbEntCode = point?.foundingEventHelpUnitId ?: ""
                tvBbEnt.text = point?.foundingEventHelpUnit ?: ""
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location client and releases the POI search. It then turns off the location
        // layer before destroying the map view.
        locationUtils.client.stop()
        //百度地图回收
        mPoiSearch.destroy()
        //关闭定位图层
        baiduMap.isMyLocationEnabled = false
        //销毁地图
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The map view needs the activity's resume and pause forwarded to it.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun addItem(pos: Int) {
        try {
            // Hides the add button on the current last panel, which is found by insertion order.
            // It then appends a new panel under the next key, and the pos argument is not used.
            eventTypeViewMap.values.toMutableList().get(eventTypeViewMap.size - 1)?.btnAdd?.visibility =
                View.GONE
            viewPos++
            eventTypeViewMap[viewPos] = ZhccEventTypeView(this, viewPos, this)
            llEventType.addView(eventTypeViewMap[viewPos])
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    override fun delItem(pos: Int) {
        try {
            // Removes the panel with this key and shows the add button on whichever panel is now
            // last. For example, with keys 0, 1 and 2, deleting 2 makes 1 the last panel, but
            // viewPos stays 2, so the next panel added gets key 3.
            llEventType.removeView(eventTypeViewMap[pos])
            eventTypeViewMap.remove(pos)
            eventTypeViewMap.values.toMutableList().get(eventTypeViewMap.size - 1)?.btnAdd?.visibility = View.VISIBLE
            if (eventTypeViewMap.size == 1) {
                // When only one panel remains, viewPos goes back to that panel's key, so the next
                // panel added gets that key plus one.
                viewPos = eventTypeViewMap.keys.first()
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    override fun selectPic(pos: Int) {
        // Remembers the requesting panel before opening the picker so the result reaches it. The
        // panel's current selection and a limit of 20 are passed to the picker.
        eventTypeView = eventTypeViewMap[pos]
        val pictureRequestCode = REQUEST_CODE_SELECT_PIC
        AppUtils2.openPictureSelectorSingle(this, pictureRequestCode, eventTypeView?.selectedPics, 20)
    }

    override fun getPointTypeId(): String {
        // Panels read the chosen point's type id through this callback. It is empty until a point
        // is selected.
        return pointTypeId
    }
}
