/*
 * Shows the user's menu of city-management features as a two-column grid and opens the screen
 * behind the tapped tile. initData loads the menu list and the user's sub-roles in two separate
 * requests. setMenus turns the server's menu names into ZhccMenuBean tiles sorted by their order
 * value. For two tiles, menuName1 and menuName2, a click first needs the roles list: if it is
 * still empty, getUserTypeData fetches it and then finishes the navigation itself. toXxlr and
 * toSjcx check the role ids and pass the result to the next screen as the "key_entity" extra.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import app.nav.AppUtils2
import app.nav.UserSession
import app.util4.ToastUtils2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.Menu
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccMenuAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccMenuBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccUserTypeBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber

import java.util.Collections

class ZhccActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    private lateinit var rcyMenu: RecyclerView
    private lateinit var mAdapter: ZhccMenuAdapter
    /**
     * Null until getUserTypeData first runs. Each call then replaces it with a new empty list, and
     * the list is filled only when the response is non-empty.
     */
    private var roles: MutableList<ZhccUserTypeBean>? = null
    /**
     * Stays -1 until toXxlr finds a matching role id; it keeps the last match across later calls.
     */
    private var userTypeId: Int = -1

    /**
     * Matched both against server menu names in setMenus and against tile names in onItemClick, so
     * a change here changes both the mapping and the role-checked navigation.
     */
    private var menuName1 = "信息录入"
    private var menuName2 = "事件查询"

    override fun setLayout(): Int {
        return R.layout.activity_zhcc
    }

    override fun getStatusBarColorRs(): Int {
        return R.color.transparent
    }

    override fun initUI() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarView(R.id.barView).init()

        statusBarDarkFont(true)
        setImmersionToolbarBg(R.color.transparent)
        setTitleTextColor(R.color.black)
        setImageBackRs(R.drawable.back_black)
        setTitle("智慧创城")

        rcyMenu = findViewById(R.id.rcyMenu)
    }

    override fun initListener() {
        // mAdapter is lateinit and is only assigned in initData, so this throws
        // UninitializedPropertyAccessException if initData has not already run.
        mAdapter.onItemClickListener = this
    }

    override fun initData() {
        mAdapter = ZhccMenuAdapter()
        rcyMenu.layoutManager = GridLayoutManager(this, 2)
        rcyMenu.adapter = mAdapter

        getData()

        // With null arguments the callback only fills roles, because a null name equals neither
        // menu name, so no screen opens.
        getUserTypeData(null, null)
    }

    //获取登录用户的子角色
    private fun getUserTypeData(cls: Class<*>?, name: String?) {
        // Replacing the list before the request means a repeated call starts empty instead of
        // adding duplicate roles.
        roles = ArrayList()

        LcdcfApi.getLcdcfApi().getZhccUserType(UserSession.getUserName(), "zhcc")
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<List<ZhccUserTypeBean>?>(this, true) {
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if (!errorMsg.isNullOrEmpty()) {
                        ToastUtils2.showShortToast(errorMsg)
                    }
                }

                override fun onSuccess(result: List<ZhccUserTypeBean>?) {
                    // An empty or null result leaves roles empty and opens nothing, so the next
                    // tap on a guarded tile requests the roles again.
                    if (!result.isNullOrEmpty()) {
                        roles?.addAll(result)

                        // Finishes the navigation that onItemClick put off while roles were still
                        // empty.
                        if (name == menuName1) {
                            toXxlr(cls)
                        } else if (name == menuName2) {
                            toSjcx(cls)
                        }
                    }
                }
            })
    }

    //获取菜单数据
    fun getData() {
        LcdcfApi.getLcdcfApi().getZhccUserRole(UserSession.getUserId(), "zhcc")
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<List<Menu>?>(this, true) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        if (!errorMsg.isNullOrEmpty()){
                            ToastUtils2.showShortToast(errorMsg)
                        }
                    }

                    override fun onSuccess(result: List<Menu>?) {
                        // A null result leaves the adapter unchanged, while an empty list still
                        // shows the single fixed legal-regulations tile.
                        if (result != null){
                            setMenus(result)
                        }
                    }
                })
    }

    private fun setMenus(menus: List<Menu>) {
        val menuList = ArrayList<ZhccMenuBean>()
        // Server names that match none of the four branches are dropped, and a name that appears
        // twice produces two tiles.
        for (i in menus) {
            if (i.name == menuName1) {
                menuList.add(ZhccMenuBean(XxlrNewActivity::class.java, menuName1, "信息录入中心", R.drawable.zhrs_xxlr, 1))
            }
            else if (i.name == "事件处理") {
                menuList.add(ZhccMenuBean(ZhccSjclActivity::class.java, "事件处理", "与我相关的事件", R.drawable.zhrs_sjcl, 2))
            }
            else if (i.name == menuName2) {
                menuList.add(ZhccMenuBean(ZhccSjcxListActivity::class.java, menuName2, "查看相关事件", R.drawable.zhrs_sjcx, 3))
            }
            else if (i.name == "问卷调查") {
                menuList.add(ZhccMenuBean(DcwjActivity::class.java, "问卷调查", "收集信息设计调查", R.drawable.zhcc_dcwj, 5))
            }
        }
        // Added whatever the server returns; its order value of 4 places it between menuName2 (3)
        // and the survey tile (5).
        menuList.add(ZhccMenuBean(ZhccFlfgListActivity::class.java, "法律法规", "解释说明规则", R.drawable.zhcc_flfg, 4))

        // For example, a server list of [menuName2, survey, menuName1] gives orders 3, 5, 1, plus
        // the fixed 4, which sort to 1, 3, 4, 5.
        Collections.sort(menuList) { o1, o2 ->
            o1.order.compareTo(o2.order)
        }

        mAdapter.setNewData(menuList)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tile is taken from the adapter's current data by position, so the cast relies on
        // setMenus being the only source of that data.
        val bean = mAdapter.data[position] as ZhccMenuBean
        val toClass = bean.toClass

        if (toClass != null) {
            if (bean.name == menuName1) {
                // Roles may not have arrived yet after the initial load, so the tile name and
                // class are handed to getUserTypeData, which navigates on success.
                if (roles.isNullOrEmpty()){
                    getUserTypeData(toClass, bean.name)
                } else {
                    toXxlr(toClass)
                }
            } else if (bean.name == menuName2) {
                if (roles.isNullOrEmpty()){
                    getUserTypeData(toClass, bean.name)
                } else {
                    toSjcx(toClass)
                }
            } else {
                AppUtils2.startActivityWithAnim(this, toClass)
            }
        }
    }

    private fun toSjcx(cls: Class<*>?) {
        if (cls == null) return
        // True when any role id is one of the three listed ids, and false when none are.
        val isNeedUserId = roles?.any {
            it.id == 369 || it.id == 385 || it.id == 386
        }
        AppUtils2.startActivityWithIntent(this, cls, Intent().putExtra("key_entity", isNeedUserId))
    }

    private fun toXxlr(cls: Class<*>?) {
        var hasChild = false
        if (cls != null) {
            if (roles != null && roles!!.isNotEmpty()) {
                // Roles are checked in list order and the first listed id wins: roles with ids
                // [371, 395] give userTypeId 371.
                for (p in roles!!) {
                    val id = p.id
                    if (id != null && (id == 395 || id == 371 || id == 396)) {
                        userTypeId = id
                        hasChild = true
                        break
                    }
                }
                if (hasChild) {
                    AppUtils2.startActivityWithIntent(this, cls, Intent().putExtra("key_entity", userTypeId))
                } else {
                    ToastUtils2.showShortToast("没有权限!")
                }
            } else {
                ToastUtils2.showShortToast("没有权限!")
            }
        } else {
            ToastUtils2.showShortToast("没有权限!")
        }
    }
}
