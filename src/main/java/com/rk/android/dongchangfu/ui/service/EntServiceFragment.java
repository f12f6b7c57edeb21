/*
 * Shows an enterprise service screen: a one-entry menu list and a three-column grid of service
 * tiles, and sends tile taps to other activities. initListener relies on contentAdapter, which
 * only initData creates, so initData has to run first. The enterprise record is fetched on demand:
 * a tap on 基本信息 or 安全检查 with no cached enterprise calls loadEnt, which stores the first result in
 * ent and in SPUtils under "ent", so later taps open the target screen directly. A MessageEvent
 * can reset the heading and refill the grid from the same contents list.
 */
package com.rk.android.dongchangfu.ui.service;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.PersonalServiceContentAdapter;
import com.rk.android.dongchangfu.adapter.PersonalServiceMenuAdapter;
import com.rk.android.dongchangfu.entity.PersonalServiceContent;
import com.rk.android.dongchangfu.entity.PersonalServiceMenu;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.ui.FuelMainActivity;
import com.rk.android.module_yingji.ui.ent.EntDetailBaseInfoActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import retrofit2.Call;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

//企业的首页服务
public class EntServiceFragment extends BaseFragment {
    /**
     * Both adapters are created in initData and stay null until then.
     */
    public PersonalServiceMenuAdapter menuAdapter;
    public PersonalServiceContentAdapter contentAdapter;

    /**
     * These view fields are filled by EntServiceFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind.
     */
    @BindView(R.id.ryMenu)
    public RecyclerView ryMenu;
    @BindView(R.id.ryContent)
    public RecyclerView ryContent;
    @BindView(R.id.tvType)
    public TextView tvType;
    /**
     * Backing lists handed to the adapters; onMessageEvent reuses contents to refill the grid.
     */
    public List<PersonalServiceMenu> menus = new ArrayList<>();
    public List<PersonalServiceContent> contents = new ArrayList<>();
    /**
     * Cached enterprise, null until loadEnt succeeds; tile taps use null to decide whether to
     * fetch first.
     */
    public YjEnt ent;

    // Loads the enterprise, then opens basic info ("1") or the safety check ("2")
    public final void loadEnt(final String type) {
        RequestService service = CommonHelper.createService(RequestService.class);
        // The request passes the logged-in user's user name; only the first entry of the returned
        // page is used below.
        Call<String> call = service.getAroundEntListData(36.449939, 115.976393, 1000000f, 1, 1, "", UserSession.getUser().getUserName(), "", "", "", "", "2", "");
        new RetrofitUtil_Data<Page<YjEnt>>(mActivity, false) {
        }.sendRequest(call, new DataCallback<Page<YjEnt>>() {
            @Override
            public void failed(String msg) {
                // On failure only a toast is shown and ent stays null, so the next tap on the same
                // tile requests again.
                ToastUtils2.showShortToast("获取该企业信息失败");

            }

            @Override
            public void success(DataResult_<Page<YjEnt>> data) {
                // The response counts only when it is non-null, its message is exactly "success"
                // and the result list is non-empty; anything else shows the failure toast.
                if (data != null && data.getMessage().equals("success") && !data.getData().getResult().isEmpty()) {
                    Page<YjEnt> dataReult = data.getData();

                    // Only the first enterprise is kept; it is also written as JSON to the default
                    // SPUtils store under "ent".
                    ent = dataReult.getResult().get(0);
                    SPUtils.getInstance().put("ent",new Gson().toJson(ent));
                    Log.e("TAG",SPUtils.getInstance().getString("ent"));
                    // A type other than "1" or "2" still caches ent but opens no screen.
                    if ("1".equals(type)) {
                        Intent intent = new Intent();
                        intent.putExtra("key_entity", ent);
                        AppUtils2.startActivityWithIntent(mActivity, EntDetailBaseInfoActivity.class, intent);
                    } else if ("2".equals(type)) {
                        // user_id is written to preferences before SafeMainActivity starts,
                        // matching the cached path in initListener.
                        SPUtils.getInstance().put("user_id", UserSession.getUserId());
                        toActivity(SafeMainActivity.class);
                    }
                } else {
                    ToastUtils2.showShortToast("获取该企业信息失败");
                }
            }
        });
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller attaches the returned view itself.
        return inflater.inflate(R.layout.ent_service_fragment, container, false);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // Adapters start with empty lists; setNewData below swaps in menus and contents.
        menuAdapter = new PersonalServiceMenuAdapter(new ArrayList<PersonalServiceMenu>());
        contentAdapter = new PersonalServiceContentAdapter(new ArrayList<PersonalServiceContent>());
        ryMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Three columns, so the three tiles added below fill one row.
        ryContent.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ryMenu.setAdapter(menuAdapter);
        ryContent.setAdapter(contentAdapter);
        menus.add(new PersonalServiceMenu("企业"));
        menuAdapter.setNewData(menus);


        // Tiles appear in the order added; their names must match the case labels in initListener,
        // because clicks are dispatched on the name.
        CommonHelper.addPersonalService(R.drawable.ent_service_jbxx, "基本信息", contents);
        CommonHelper.addPersonalService(R.drawable.ent_service_qyxx, "安全检查", contents);
        CommonHelper.addPersonalService(R.drawable.ent_service_qyxx, "燃气监管", contents);

        contentAdapter.setNewData(contents);
        tvType.setText("社会保障");
    }

    @Override
    public void initListener() {
//点击企业的图标
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check returns early when no item is found for the tapped position.
                PersonalServiceContent service = (PersonalServiceContent) contentAdapter.getItem(position);
                if (service == null) return;
                // Dispatch is by tile name, not position; a name with no matching case does
                // nothing.
                switch (service.getName()) {
                    case "基本信息":
                        // With no cached enterprise the screen is opened from loadEnt's callback
                        // once the request succeeds; later taps open it straight away.
                        if (ent == null) {
                            loadEnt("1");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("key_entity", ent);
                            AppUtils2.startActivityWithIntent(mActivity, EntDetailBaseInfoActivity.class, intent);
                        }


                        break;
                    case "安全检查":
                        if (ent == null) {
                            loadEnt("2");
                        } else {
                            SPUtils.getInstance().put("user_id", UserSession.getUserId());
                            toActivity(SafeMainActivity.class);
                        }
                        break;
                    case "燃气监管":
                        // The auth-report flag is set to true before the fuel screen starts.
                        FuelPreferenceSetting.setAuthReport(true);
                        toActivity(FuelMainActivity.class);
                        break;
                }

            }
        });


    }

    @Override
    public void onMessageEvent(MessageEvent msgEvent) {
        // Reacts only to message code 100098 whose payload, cast to Integer, equals 0.
        if (msgEvent.getMsgWhat() == 100098 && ((Integer) msgEvent.getMsgObj()) == 0) {
            // Resets the heading to 企业 and sets the same contents list on the grid again.
            tvType.setText("企业");
            contentAdapter.setNewData(contents);
        }
    }

}
