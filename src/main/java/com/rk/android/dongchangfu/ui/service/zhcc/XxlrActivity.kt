/*
 * Drives an event-entry form in which the user fills a chain of levels: event type, then street or
 * township, then community, then area, plus optional responsible units, one or more event views
 * with photos, and an address. The street picker's result sets streetCode. getEventComList loads
 * communities for that code. Picking a community fills grid and help unit and loads areas through
 * getAreaList, and each pick resets the levels below it. Location fixes and POI search picks move
 * the map through animateMapStatus, which also stores the lat and lng sent on submit. submitData
 * validates the form, uploadPic uploads each event view's photos, and submit sends the form only
 * after every upload has reported success.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ZoomControls
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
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
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventCauseTypeBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.SelectDutyEntMapBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.rk.android.dongchangfu.ui.service.zhcc.view.ZhccEventTypeView
import com.rk.android.library.entity.PicEntity
import com.rk.android.library.file_selector.model.FileInfo
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import app.util2.AppHelper
import app.util4.LocationHelper
import app.util4.ToastUtils2
import app.nav.AppUtils2
import app.nav.OnDialogItemClickListener
import app.nav.UserSession
import app.permission.PermissionRequester
import app.callback.LocationCallback
import io.reactivex.functions.Consumer as RxConsumer
import upload.UploadCallback
import java.util.ArrayList

/**
 * Serves as its own click, editor-action, location, map and POI search listener, so initListener
 * and initMap register this instance rather than separate listener objects.
 */
class XxlrActivity : BaseActivity(), View.OnClickListener, LocationCallback,
    OnMapStatusChangeListener, OnMarkerClickListener, OnMapClickListener,
    TextView.OnEditorActionListener, OnGetPoiSearchResultListener {
    lateinit var btnAdd: TextView
    lateinit var tvEventType: TextView
    lateinit var tvStreet: TextView
    lateinit var tvComDesc: TextView
    lateinit var tvCom: TextView
    lateinit var tvAreaDesc: TextView
    lateinit var tvArea: TextView
    lateinit var llGrid: LinearLayout
    lateinit var tvGrid: TextView
    lateinit var tvBb: TextView
    lateinit var tvBbEnt: TextView
    lateinit var tvDutyEnt: TextView
    lateinit var mapView: MapView
    lateinit var edtAddress: TextView
    lateinit var edtAddressDesc: EditText
    lateinit var llEventType: LinearLayout
    lateinit var btnDel: TextView
    lateinit var btnCancel: TextView
    lateinit var btnClear: TextView
    lateinit var btnSubmit: TextView

    /**
     * Index in eventTypeView of the event view being worked on. btnAdd validates the view at this
     * index, selectPic sets it so picked photos reach the view that asked, and btnDel resets it to
     * the last index.
     */
    private var viewPos = 0
    lateinit var eventTypeView: MutableList<ZhccEventTypeView>

    lateinit var baiduMap: BaiduMap
    /**
     * Coordinates sent on submit. They stay 0.0 until a location fix or a search pick passes
     * through animateMapStatus.
     */
    private var lat: Double = 0.toDouble()
    private var lng: Double = 0.toDouble()
    lateinit var locationUtils: LocationHelper
    lateinit var rxPermissions: PermissionRequester

    /**
     * Hits of the last POI search. The address dialog is built from this list in order, so a
     * dialog position maps directly to an entry here.
     */
    lateinit var mPointAddress: MutableList<PoiInfo>
    lateinit var mPoiSearch: PoiSearch

    lateinit var eventCauseTypeBeanList: MutableList<EventCauseTypeBean>
    /**
     * Counts successful photo uploads in the current submit. submit runs only when this equals the
     * number of event views, so a single failed upload leaves the form unsent.
     */
    private var uploadPicSuccessCount: Int = 0

    lateinit var eventComList: MutableList<ZhccEventTypeBean>
    lateinit var areaList: MutableList<ZhccEventTypeBean>
    /**
     * Request code for the responsible-unit picker. It is distinct from 1011 and from the photo
     * picker's 100, so onActivityResult can route each result to its branch.
     */
    private val REQUEST_CODE_SELECT_DUTY_ENT: Int = 1010
    /**
     * Last picked responsible units, passed back to the picker on the next tap. It is set to null
     * when the street changes or the form is cleared.
     */
    private var selectDutyEntMapBean: SelectDutyEntMapBean? = null
    var selectedIndicesDuty: Array<Int>? = null
    private val REQUEST_CODE_SELECT_STREET: Int = 1011

    /**
     * Codes behind the text in the matching TextViews, each reset together with its text. The
     * community and area clicks read an empty code as that level not picked yet.
     */
    private var eventTypeCode: String = ""
    private var streetCode: String = ""
    private var eventComCode: String = ""
    private var areaCode: String = ""
    private var gridCode: String = ""
    private var bbEntCode: String = ""
    /**
     * Comma-joined names and ids of the picked responsible units, built in onActivityResult. Both
     * stay empty when nothing is picked.
     */
    private var dutyEntNames: String = ""
    private var dutyEntCodes: String = ""
    /**
     * Holds street or township as returned by the street picker, and falls back to street when the
     * picker sends nothing. It decides the labels, whether the grid row and help unit are shown,
     * and which fields submitData requires.
     */
    private var streetType: String = "street"
    /**
     * additionalType of the picked community and area, sent as their type fields on submit.
     */
    private var com_additionalType: String = ""
    private var area_additionalType: String = ""

    override fun setLayout(): Int {
        return R.layout.activity_zhcc_xxlr
    }

    /**
     * Every view field here is lateinit, so touching any of them before this method runs throws.
     */
    override fun initUI() {
        setTitle("信息录入")

        tvEventType = findViewById(R.id.tvEventType)
        tvStreet = findViewById(R.id.tvStreet)
        tvComDesc = findViewById(R.id.tvComDesc)
        tvCom = findViewById(R.id.tvCom)
        tvAreaDesc = findViewById(R.id.tvAreaDesc)
        tvArea = findViewById(R.id.tvArea)
        llGrid = findViewById(R.id.llGrid)
        tvGrid = findViewById(R.id.tvGrid)
        tvBb = findViewById(R.id.tvBb)
        tvBbEnt = findViewById(R.id.tvBbEnt)
        tvDutyEnt = findViewById(R.id.tvDutyEnt)

        mapView = findViewById(R.id.bmapView)

        edtAddress = findViewById(R.id.edtAddress)
        edtAddressDesc = findViewById(R.id.edtAddressDesc)

        llEventType = findViewById(R.id.llEventType)
        btnDel = findViewById(R.id.btnDel)
        btnAdd = findViewById(R.id.btnAdd)
        btnCancel = findViewById(R.id.btnCancel)
        btnClear = findViewById(R.id.btnClear)
        btnSubmit = findViewById(R.id.btnSubmit)
    }

    override fun initListener() {
        tvEventType.setOnClickListener(this)
        tvStreet.setOnClickListener(this)
        tvCom.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        tvGrid.setOnClickListener(this)
        tvBbEnt.setOnClickListener(this)
        tvDutyEnt.setOnClickListener(this)
        btnDel.setOnClickListener(this)
        btnAdd.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnClear.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        edtAddress.setOnEditorActionListener(this)
    }

    /**
     * Sets up the map first, because animateMapStatus needs baiduMap once the location fix
     * arrives. Then it seeds the form with one event view at position 0 and starts the permission
     * and location request.
     */
    override fun initData() {
        initMap()
        // Passes this activity as both the context and the LocationCallback, so fixes come back to
        // succeed.
        locationUtils = LocationHelper(this, this)

        eventTypeView = ArrayList()
        eventTypeView.add(ZhccEventTypeView(this, viewPos))
        llEventType.addView(eventTypeView[0])

        eventComList = ArrayList()
        areaList = ArrayList()

        getLocationInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvEventType -> showEventTypeDialog()
            // The result returns under REQUEST_CODE_SELECT_STREET and resets everything below the
            // street.
            R.id.tvStreet ->
                AppUtils2.startActivityForResultWithFragment(this, null, SelectStreetActivity::class.java, null, REQUEST_CODE_SELECT_STREET)
            // A street or township code is required first. The community list is fetched only when
            // the cache is empty; otherwise the cached list is shown at once.
            R.id.tvCom -> {
                // Both branches test the same code and differ only in their message. Any other
                // streetType skips the check.
                when (streetType) {
                    "street" -> if (streetCode.isEmpty()) {
                        ToastUtils2.showShortToast("请先选择所属街道!")
                        return
                    }
                    "township" -> if (streetCode.isEmpty()) {
                        ToastUtils2.showShortToast("请先选择所属乡镇!")
                        return
                    }
                }
                if (eventComList.size > 0) {
                    showSelectComDialog()
                } else {
                    getEventComList(true)
                }
            }
            // A community code is required first. areaList is usually already filled, because
            // getAreaList(false) runs right after a community pick, so the tap shows the cache.
            R.id.tvArea -> {
                when (streetType) {
                    "street" -> if (eventComCode.isEmpty()) {
                        ToastUtils2.showShortToast("请先选择所属社区!")
                        return
                    }
                    "township" -> if (eventComCode.isEmpty()) {
                        ToastUtils2.showShortToast("请先选择行政新村!")
                        return
                    }
                }

                if (areaList.size > 0) {
                    showSelectAreaDialog()
                } else {
                    getAreaList(true)
                }
            }
            // Hands the current selection, or null when none exists, to the picker. The result is
            // read back in onActivityResult.
            R.id.tvDutyEnt -> {
                val intent = Intent()
                intent.putExtra("key_entity_1", selectDutyEntMapBean)
                AppUtils2.startActivityForResultWithFragment(this, null, SelectDutyEntActivity::class.java, intent, REQUEST_CODE_SELECT_DUTY_ENT)
            }
            // This removes the last view and drops the last list entry. Hiding the button at
            // one view keeps at least one event view on screen.
            R.id.btnDel -> {
                llEventType.removeView(eventTypeView.last())
                eventTypeView.removeLast()
                // Resets viewPos to the new last index; for example, going from three views to two
                // gives viewPos 1.
                viewPos = eventTypeView.size - 1
                if (eventTypeView.size == 1) {
                    btnDel.visibility = View.INVISIBLE
                }
            }
            // A new view can be added only once the current view has an event type, a child type,
            // photos and a position description. The new view takes the next index; for example,
            // with two views viewPos becomes 2.
            R.id.btnAdd -> {
                val eventCauseTypeBean = eventTypeView[viewPos].getEventCauseTypeBean()
                if (eventCauseTypeBean.foundingEventType.isNullOrEmpty()) {
                    ToastUtils2.showShortToast("事件类型不能为空!")
                    return
                } else if (eventCauseTypeBean.foundingEventChildType.isNullOrEmpty()) {
                    ToastUtils2.showShortToast("问题类型不能为空!")
                    return
                } else if (eventCauseTypeBean.foundingEventImgPath.isNullOrEmpty()) {
                    ToastUtils2.showShortToast("照片不能为空!")
                    return
                } else if (eventCauseTypeBean.foundingEventPositionDesc.isNullOrEmpty()) {
                    ToastUtils2.showShortToast("位置描述不能为空!")
                    return
                }
                viewPos = eventTypeView.size
                eventTypeView.add(ZhccEventTypeView(this, viewPos))
                llEventType.addView(eventTypeView[viewPos])
                btnDel.visibility = View.VISIBLE
            }
            R.id.btnCancel -> doFinish()
            R.id.btnClear -> clearAllDatas()
            R.id.btnSubmit -> submitData()
        }
    }

    /**
     * Offers the two fixed event types. Dialog positions match eventTypeList because the labels
     * are built from it in the same order. The chosen dictId becomes eventTypeCode and its
     * dictValue becomes the shown text.
     */
    private fun showEventTypeDialog() {
        val eventTypeList = mutableListOf<ZhccEventTypeBean>()
        eventTypeList.add(ZhccEventTypeBean("0", "日常创城"))
        eventTypeList.add(ZhccEventTypeBean("1", "专项督导"))

        val list = mutableListOf<String>()
        for (bean in eventTypeList) {
            list.add(bean.dictValue ?: "")
        }

        AppHelper.showListDialog(this, list, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, text: CharSequence?) {
                val bean = eventTypeList[position]
                eventTypeCode = bean.dictId ?: ""
                tvEventType.text = bean.dictValue ?: ""
            }
        })
    }

    /**
     * Clears eventComList, then refills it with the children of streetCode. With showDialog true
     * the dialog opens after loading; with false the call only prefetches for a later tap. Errors
     * and a null result leave the list empty, so the next tap on tvCom fetches again.
     */
    private fun getEventComList(showDialog: Boolean) {
        eventComList.clear()
        HelperUtil.getEventTypeList(this, showDialog, null, streetCode, object : HelperUtil.Companion.EventTypeListener {
            override fun onError(errorMsg: String?) {

            }

            override fun EventTypeResult(result: MutableList<ZhccEventTypeBean>?) {
                if (result != null) {
                    eventComList.addAll(result)
                    if (showDialog) {
                        showSelectComDialog()
                    }
                }
            }
        })
    }

    /**
     * Picking a community clears area, grid and help unit. For a street it then fills grid and
     * help unit from the community's linked ids; for a township they stay empty, matching the
     * hidden grid row. Finally it prefetches that community's areas.
     */
    private fun showSelectComDialog() {
        val list = mutableListOf<String>()
        for (bean in eventComList) {
            list.add(bean.dictValue ?: "")
        }

        AppHelper.showListDialog(this, list, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, text: CharSequence?) {
                val bean = eventComList[position]

                eventComCode = bean.dictId ?: ""
                tvCom.text = bean.dictValue ?: ""

                com_additionalType = bean.additionalType ?: ""

                areaCode = ""
                tvArea.text = ""

                gridCode = ""
                tvGrid.text = ""
                bbEntCode = ""
                tvBbEnt.text = ""

                if (streetType == "street") {
                    gridCode = bean.corrReseauId ?: ""
                    tvGrid.text = bean.corrReseauName ?: ""

                    bbEntCode = bean.corrHelpUnitId ?: ""
                    tvBbEnt.text = bean.corrHelpUnitName ?: ""
                }

                // Loads the new community's areas without a dialog, so the next tap on tvArea uses
                // the cache.
                getAreaList(false)
            }
        })
    }

    /**
     * Follows the same pattern as getEventComList, but keyed on eventComCode and filling areaList.
     */
    private fun getAreaList(showDialog: Boolean) {
        areaList.clear()
        HelperUtil.getEventTypeList(this, showDialog, null, eventComCode, object : HelperUtil.Companion.EventTypeListener {
            override fun onError(errorMsg: String?) {

            }

            override fun EventTypeResult(result: MutableList<ZhccEventTypeBean>?) {
                if (result != null) {
                    areaList.addAll(result)
                    if (showDialog) {
                        showSelectAreaDialog()
                    }
                }
            }
        })
    }

    /**
     * The chosen area sets areaCode, its shown text and area_additionalType, which submit sends as
     * the area's type.
     */
    private fun showSelectAreaDialog() {
        val list = mutableListOf<String>()
        for (bean in areaList) {
            list.add(bean.dictValue ?: "")
        }

        AppHelper.showListDialog(this, list, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, text: CharSequence?) {
                val bean = areaList[position]

                areaCode = bean.dictId ?: ""
                tvArea.text = bean.dictValue ?: ""
                area_additionalType = bean.additionalType ?: ""
            }
        })
    }

    /**
     * Hides the map's child at index 1 when it is an image or zoom control, and turns off the
     * scale and zoom controls, compass, rotation and overlook. It keeps scroll and zoom gestures,
     * and creates the POI search that reports to onGetPoiResult. mPointAddress is created here, so
     * search results have a list to fill.
     */
    private fun initMap() {
        val childAt: View = mapView.getChildAt(1)
        if (childAt is ImageView || childAt is ZoomControls) {
            childAt.visibility = View.INVISIBLE
        }
        mapView.showScaleControl(false)
        mapView.showZoomControls(false)
        baiduMap = mapView.map
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapClickListener(this)

        baiduMap.isMyLocationEnabled = true
        val config = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        baiduMap.setMyLocationConfigeration(config)
        val l: Float = 3f
        val f: Float = 20f
        // The maximum is passed first, so zoom stays between 3 and 20; the 15 used by
        // animateMapStatus falls inside that range.
        baiduMap.setMaxAndMinZoomLevel(f, l)

        var uiSettings = baiduMap.uiSettings
        uiSettings.isCompassEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isOverlookingGesturesEnabled = false
        uiSettings.setZoomGesturesEnabled(true)

        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch.setOnGetPoiSearchResultListener(this)

        mPointAddress = ArrayList()
    }

    override fun detecting() {

    }

    /**
     * No action on failure, so the address field keeps the pending hint set by getLocationInfo.
     */
    override fun failed() {

    }

    /**
     * Moves the map only for GPS, network or offline fix types. addrStr is written into the
     * address field for any non-null location, whatever its type.
     */
    override fun succeed(location: BDLocation?) {
        if (location == null) {
            return
        }
        if (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeNetWorkLocation || location.locType == BDLocation.TypeOffLineLocation) {
            animateMapStatus(location.latitude, location.longitude)
        }
        edtAddress.text = location.addrStr
    }

    /**
     * Asks for both location permissions only when location services are on. A grant starts
     * locating; a denial opens the app settings page and shows a toast. When location services are
     * off, only a toast is shown.
     */
    private fun getLocationInfo() {
        if (LocationHelper.isLocationEnabled(this)) {
            // The hint tells the user a result is pending until succeed fills the field.
            edtAddress.hint = "获取中..."
            // A new requester is created on each call, so clearAllDatas can run this again.
            rxPermissions = PermissionRequester(this)
            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe(object : RxConsumer<Boolean> {
                @Throws(Throwable::class)
                override fun accept(b: Boolean) {
                    if (b) {
                        locationUtils.startLocating()
                    } else {
                        PermissionUtils.launchAppDetailsSettings()
                        ToastUtils2.showShortToast("请开启应用定位权限!")
                    }
                }
            })
        } else {
            ToastUtils2.showShortToast("请打开GPS!")
        }
    }

    /**
     * A point with either coordinate exactly 0.0 is treated as no fix and skipped. Otherwise the
     * method clears all overlays so only one marker remains, stores the point for submit, adds the
     * marker and animates to zoom 15 over 1200 ms.
     */
    private fun animateMapStatus(latitude: Double, longitude: Double) {
        if (latitude == 0.0 || longitude == 0.0) {
            return
        }
        baiduMap.clear()

        this.lng = longitude
        this.lat = latitude
        val latLng = LatLng(latitude, longitude)
        val zoom = 15f
        val update = MapStatusUpdateFactory.newLatLngZoom(latLng, zoom)
        val option = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_zhandian))
        baiduMap.addOverlay(option)
        baiduMap.animateMapStatus(update, 1200)
    }

    override fun onMapClick(point: LatLng?) {

    }

    override fun onMapPoiClick(poi: MapPoi?) {

    }

    /**
     * Returning false does not consume the tap, so the map's default marker handling still runs.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return false
    }

    override fun onMapStatusChange(status: MapStatus?) {

    }

    override fun onMapStatusChangeStart(status: MapStatus?) {

    }

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {

    }

    override fun onMapStatusChangeFinish(status: MapStatus?) {

    }

    /**
     * Null or empty results are ignored and the previous list is kept. Otherwise mPointAddress is
     * replaced with the returned page of up to 50 hits, and the hits are shown.
     */
    override fun onGetPoiResult(result: PoiResult?) {
        if (result == null || result.getAllPoi().isNullOrEmpty()) {
            return
        }
        mPointAddress.clear()
        mPointAddress.addAll(result.getAllPoi())
        showResultAddress()
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

    }

    /**
     * Searches the keyword within the fixed city value, first page only, with up to 50 results.
     * The results arrive asynchronously in onGetPoiResult.
     */
    private fun getAddressSearch(address: String) {
        mPoiSearch.searchInCity(
            PoiCitySearchOption()
                .city("山东")
                .keyword(address)
                .pageNum(0)
                .pageCapacity(50)
        )
    }

    /**
     * Lists each hit's address. Picking one writes that address into the field and moves the map
     * and marker there, which also updates lat and lng.
     */
    private fun showResultAddress() {
        val list = mutableListOf<String>()
        for (info: PoiInfo in mPointAddress) {
            val address = info.address
            list.add(address)
        }

        AppHelper.showListDialog(this, list, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, text: CharSequence?) {
                val info = mPointAddress[position]
                edtAddress.text = info.address
                lng = info.location.longitude
                lat = info.location.latitude

                animateMapStatus(lat, lng)
            }
        })
    }

    /**
     * Only the IME search action with non-blank text starts a search and returns true. A blank
     * field and every other action return false, so the event is not consumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val searchText = this.edtAddress.text.toString().trim()
                if (searchText.isEmpty()) {
                    return false
                }

                getAddressSearch(searchText)
                return true
            }
        }
        return false
    }

    /**
     * The MapView needs the activity's pause, resume and destroy forwarded to it.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * Stops the location client and releases the POI search before the map view itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationUtils.client.stop()
        mPoiSearch.destroy()
        baiduMap.isMyLocationEnabled = false
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /**
     * Returns true as soon as any event view lacks an event type, a child type or photos. The
     * position description is checked only by btnAdd.
     */
    private fun checkEventCauseType(): Boolean {
        for (view: ZhccEventTypeView in eventTypeView) {
            val bean = view.getEventCauseTypeBean()
            if (bean.foundingEventType.isNullOrEmpty()) {
                return true
            } else if (bean.foundingEventChildType.isNullOrEmpty()) {
                return true
            } else if (bean.foundingEventImgPath.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Validates event type, street, then the streetType-specific fields, the event views and the
     * address, in that order. It stops at the first empty field with a toast. It then builds
     * XxlrBean from codes, shown names, coordinates and the user id, and passes each event view to
     * uploadPic, where submission continues.
     */
    private fun submitData() {
        val eventType = tvEventType.text.toString().trim()
        val street = tvStreet.text.toString().trim()
        val com = tvCom.text.toString().trim()
        val area = tvArea.text.toString().trim()
        val grid = tvGrid.text.toString().trim()
        val bbEnt = tvBbEnt.text.toString().trim()
        val address = edtAddress.text.toString().trim()

        if (eventType.isEmpty()) {
            ToastUtils2.showShortToast("所属类型不能为空!")
            return
        } else if (street.isEmpty()) {
            ToastUtils2.showShortToast("所属街道不能为空!")
            return
        } else {
            // A street needs community, area, grid and help unit. A township needs only community
            // and area, because grid and help unit stay empty for it.
            when (streetType) {
                "street" -> {
                    if (com.isEmpty()) {
                        ToastUtils2.showShortToast("所属社区不能为空!")
                        return
                    } else if (area.isEmpty()) {
                        ToastUtils2.showShortToast("小区/街巷不能为空!")
                        return
                    } else if (grid.isEmpty()) {
                        ToastUtils2.showShortToast("所属网格不能为空!")
                        return
                    } else if (bbEnt.isEmpty()) {
                        ToastUtils2.showShortToast("帮包单位不能为空!")
                        return
                    }
                }
                "township" -> {
                    if (com.isEmpty()) {
                        ToastUtils2.showShortToast("行政新村不能为空!")
                        return
                    } else if (area.isEmpty()) {
                        ToastUtils2.showShortToast("所属村庄不能为空!")
                        return
                    }
                }
            }
        }

        if (checkEventCauseType()) {
            ToastUtils2.showShortToast("事件、问题类型、照片不能为空!")
            return
        } else if (address.isEmpty()) {
            ToastUtils2.showShortToast("地址信息不能为空!")
            return
        }

        val xxlrBean = XxlrBean()
        xxlrBean.belongType = eventTypeCode
        xxlrBean.foundingEventStrName = street
        xxlrBean.foundingEventStr = streetCode
        xxlrBean.foundingEventStrType = streetType
        xxlrBean.foundingEventCom = eventComCode
        xxlrBean.foundingEventComName = com
        xxlrBean.foundingEventComType = com_additionalType
        xxlrBean.foundingEventThirdCom = areaCode
        xxlrBean.foundingEventThirdComName = area
        xxlrBean.foundingEventThirdComType = area_additionalType
        xxlrBean.foundingEventReseau = gridCode
        xxlrBean.foundingEventReseauName = grid
        // The help unit's name is taken from the TextView and its code from bbEntCode; responsible
        // units may be empty.
        xxlrBean.foundingEventHelpUnit = bbEnt
        xxlrBean.foundingEventHelpUnitCode = bbEntCode
        xxlrBean.foundingEventRespUnit = dutyEntNames
        xxlrBean.foundingEventRespUnitCode = dutyEntCodes
        xxlrBean.foundingEventAddrInfo = address
        xxlrBean.foundingEventLongitude = this.lng
        xxlrBean.foundingEventLatitude = this.lat
        xxlrBean.reportId = UserSession.getUserId()

        // Reset on each submit, so entries and counts from an earlier attempt do not mix into this
        // one.
        eventCauseTypeBeanList = ArrayList()
        uploadPicSuccessCount = 0
        for (view: ZhccEventTypeView in eventTypeView) {
            val bean = view.getEventCauseTypeBean()
            uploadPic(xxlrBean, bean)
        }
    }

    // Submits the form once the pictures of every event view have been uploaded
    private fun uploadPic(xxlrBean: XxlrBean, eventCauseTypeBean: EventCauseTypeBean) {
        // foundingEventImgPath is parsed as a JSON list of FileInfo for upload. After success it
        // is replaced with the JSON of the returned PicEntity list, so the bean sent to the server
        // carries the uploaded file data.
        val type = object : TypeToken<MutableList<FileInfo>>() {}.type
        AppUtils2.uploadFiles(
            this,
            ServerSettings.get("base.upload.portal"),
            GsonUtils.fromJson<MutableList<FileInfo>>(eventCauseTypeBean.foundingEventImgPath, type),
            object : UploadCallback {
                override fun upLoadSuccess(picBeans: MutableList<PicEntity?>?) {
                    // An empty reply counts as a failure and does not raise the count, so submit
                    // is never reached for this attempt.
                    if (picBeans.isNullOrEmpty()) {
                        ToastUtils2.showShortToast("图片上传失败!")
                        return
                    }
                    uploadPicSuccessCount++
                    eventCauseTypeBean.foundingEventImgPath = GsonUtils.toJson(picBeans)
                    eventCauseTypeBeanList.add(eventCauseTypeBean)
                    // Uploads may finish in any order, so infoList follows completion order rather
                    // than view order. For example, with three views, the third success triggers
                    // submit.
                    if (uploadPicSuccessCount == eventTypeView.size) {
                        xxlrBean.infoList = eventCauseTypeBeanList
                        submit(xxlrBean)
                    }
                }

                override fun upLoadFail(errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }
            }
        )
    }

    /**
     * Posts the bean, passing the response through RxHelper.handleResult. On success only the
     * photos are cleared; every other field stays filled.
     */
    private fun submit(xxlrBean: XxlrBean) {
        LcdcfApi.getLcdcfApi()
            .zhccXxlr(xxlrBean)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<Any>(this, true) {
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }

                override fun onSuccess(result: Any?) {
                    ToastUtils2.showShortToast("提交成功")
                    clearPic()
                }
            })
    }

    /**
     * Resets each code with its text, both cached lists and the duty units. It rebuilds a single
     * event view at position 0, clears the description and fetches the location again. streetType
     * and its labels are left unchanged, and lat and lng keep their old values until a new fix.
     */
    private fun clearAllDatas() {
        eventTypeCode = ""
        tvEventType.text = ""

        streetCode = ""
        tvStreet.text = ""

        eventComCode = ""
        tvCom.text = ""
        eventComList.clear()

        areaCode = ""
        tvArea.text = ""
        areaList.clear()

        gridCode = ""
        tvGrid.text = ""

        bbEntCode = ""
        tvBbEnt.text = ""

        dutyEntNames = ""
        dutyEntCodes = ""
        selectDutyEntMapBean = null
        tvDutyEnt.text = ""

        viewPos = 0
        llEventType.removeAllViews()
        btnDel.visibility = View.INVISIBLE
        // Uses a fresh list with one view, so btnAdd and selectPic start again from index 0.
        eventTypeView = ArrayList()
        eventTypeView.add(ZhccEventTypeView(this, viewPos))
        llEventType.addView(eventTypeView[0])

        edtAddressDesc.setText("")

        getLocationInfo()
    }

    /**
     * Runs after a successful submit and clears only the photos held by each event view.
     */
    private fun clearPic() {
        for (view: ZhccEventTypeView in eventTypeView) {
            view.clearPics()
        }
    }

    /**
     * Public so an event view can ask for photos. It records which view asked, so the result under
     * request code 100 goes to that view; this 100 must match the branch in onActivityResult.
     */
    fun selectPic(position: Int) {
        viewPos = position
        AppUtils2.openPictureSelectorSingle(this, 100, null, 20)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored; the rest are routed by request
        // code.
        if (null != data && resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    val result: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)

                    if (result == null || result.size == 0) {
                        return
                    }
                    // Each picked item becomes a FileInfo whose name is its media path and whose
                    // type is 1. The list is then handed to the view at viewPos.
                    val filePathList = mutableListOf<FileInfo>()
                    for (localMedia in result) {
                        val mediaPath = AppUtils2.getMediaPathB(localMedia)
                        val fileInfo = FileInfo()
                        fileInfo.name = mediaPath
                        fileInfo.type = 1
                        filePathList.add(fileInfo)
                    }
                    eventTypeView[viewPos].setPics(filePathList)
                }
                REQUEST_CODE_SELECT_DUTY_ENT -> {
                    // Rebuilds both comma lists from the returned map's values, keeping names and
                    // ids in the same order. A null bean or a null map clears both lists.
                    selectDutyEntMapBean = data.getParcelableExtra<SelectDutyEntMapBean?>("key_entity_1")
                    if (selectDutyEntMapBean != null) {
                        val map = selectDutyEntMapBean?.map
                        if (map != null) {
                            val dictValueBuffer = StringBuffer()
                            val dictIdBuffer = StringBuffer()
                            for (bean in map.values) {
                                dictValueBuffer.append(bean.dictValue)
                                dictValueBuffer.append(",")
                                dictIdBuffer.append(bean.dictId)
                                dictIdBuffer.append(",")
                            }
                            // The trailing comma is cut at its last index; for example, values A
                            // and B build A,B, which becomes A,B.
                            if (dictValueBuffer.toString().length > 0)
                                dutyEntNames = dictValueBuffer.toString().substring(
                                    0,
                                    dictValueBuffer.toString().lastIndexOf(",")
                                )
                            if (dictIdBuffer.toString().length > 0)
                                dutyEntCodes = dictIdBuffer.toString().substring(
                                    0,
                                    dictIdBuffer.toString().lastIndexOf(",")
                                )
                        } else {
                            dutyEntNames = ""
                            dutyEntCodes = ""
                        }
                    } else {
                        dutyEntNames = ""
                        dutyEntCodes = ""
                    }
                    tvDutyEnt.text = dutyEntNames
                }
                REQUEST_CODE_SELECT_STREET -> {
                    // The picker returns the type in key_entity_1 and the chosen street in
                    // key_entity_2.
                    this.streetType = data.getStringExtra("key_entity_1") ?: "street"

                    val zhccEventTypeBean =
                        data.getParcelableExtra<ZhccEventTypeBean?>("key_entity_2")

                    tvStreet.text = zhccEventTypeBean?.dictValue
                    streetCode = zhccEventTypeBean?.dictId.toString()

                    // A new street invalidates every level below it. The community is cleared and
                    // its list prefetched, and area, grid, help unit and responsible units are
                    // reset.
                    eventComCode = ""
                    tvCom.text = ""
                    getEventComList(false)

                    areaCode = ""
                    tvArea.text = ""
                    areaList.clear()

                    gridCode = ""
                    tvGrid.text = ""
                    bbEntCode = ""
                    tvBbEnt.text = ""

                    dutyEntNames = ""
                    dutyEntCodes = ""
                    selectDutyEntMapBean = null
                    tvDutyEnt.text = ""

                    // A street shows the help-unit label and the grid row along with its own
                    // labels. A township hides both, with GONE collapsing the grid row, and
                    // switches the labels.
                    when (streetType) {
                        "street" -> {
                            tvBb.visibility = View.VISIBLE
                            llGrid.visibility = View.VISIBLE

                            tvComDesc.text = "所属社区"
                            tvAreaDesc.text = "小区/街巷"
                        }
                        "township" -> {
                            tvBb.visibility = View.INVISIBLE
                            llGrid.visibility = View.GONE

                            tvComDesc.text = "行政新村"
                            tvAreaDesc.text = "所属村庄"
                        }
                    }
                }
            }
        }
    }
}
