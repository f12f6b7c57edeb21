/*
 * Lets the user pick people from an organisation directory and returns them as the activity
 * result. A horizontal breadcrumb row holds the path of opened departments, starting with a root
 * entry. The main list shows companies and departments (type 0) and contacts (type 1) for the
 * current level. A list of common contacts appears only on the root load. getData picks the remote
 * query by tag: "0" is the root, "1" a sub-department, "2" a search. getContacts sends the shared
 * oaParam. Confirm gathers the ticked items from whichever list is visible and returns them under
 * "entity".
 */
package com.rk.android.module_oa.ui.process;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.R2;
import com.rk.android.module_oa.adapter.SelectDeptAdapter;
import com.rk.android.module_oa.adapter.SelectPeopleAdapter;
import com.rk.android.module_oa.base.OABusBaseActivity;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.OAContact;
import com.rk.android.module_oa.entity.OAContactParam;
import com.rk.android.module_oa.entity.OAMsgData;
import com.rk.android.module_oa.entity.OAParam;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.http.OAApi;

import app.util4.DoubleClickGuard;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName OASelectPeopleActivity
 * @Description 选择联系人
 */
public class OASelectPeopleActivity extends OABusBaseActivity {
    @BindView(R2.id.etSearch)
    public EditText etSearch;  //搜索
    @BindView(R2.id.rvSelect)
    public RecyclerView rvSelect;  //部门
    @BindView(R2.id.rvContent)
    public RecyclerView rvContent; //联系人列表
    @BindView(R2.id.llCommonUsed)
    public LinearLayout llCommonUsed;  //常用联系人
    @BindView(R2.id.rvCommonUsed)
    public RecyclerView rvCommonUsed;  //常用联系人列表

    public ArrayList<OAContact> selects;
    /**
     * Shared by every getContacts call. orgId is only written when non-empty, so a value set once
     * is also sent with later requests. searchValue is cleared when searchContent is empty.
     */
    public OAContactParam oaParam;
    public List<OAContact> departs;
    public SelectDeptAdapter deptAdapter;
    public SelectPeopleAdapter peopleAdapter;
    public SelectPeopleAdapter commonUsedAdapter;

    /**
     * Root breadcrumb at index 0. Its id is empty, so choosing it never writes an orgId.
     */
    public OAContact firstDept;
    /**
     * Id of the department whose children are wanted. Set before getData("1"); set to "" when the
     * user goes back to the root.
     */
    public String deptId;
    /**
     * Trimmed text from the last search action. getContacts sends it with every tag while it is
     * non-empty.
     */
    public String searchContent;

    @Override
    public int setLayout() {
        return R.layout.module_oa_activity_select_people;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("来自");
        setRightTv1("确定");

        selects = (ArrayList<OAContact>)getIntent().getSerializableExtra("entity");
        oaParam = new OAContactParam();

        departs = new ArrayList<>();
        deptAdapter = new SelectDeptAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal layout, so the breadcrumb path reads left to right.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelect.setLayoutManager(manager);
        rvSelect.setAdapter(deptAdapter);

        peopleAdapter = new SelectPeopleAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(peopleAdapter);

        commonUsedAdapter = new SelectPeopleAdapter();
        rvCommonUsed.setLayoutManager(new LinearLayoutManager(this));
        rvCommonUsed.setAdapter(commonUsedAdapter);

        firstDept = new OAContact();
        firstDept.setId("");
        firstDept.setName("通讯录");
        departs.add(firstDept);
        deptAdapter.setNewData(departs);

        // getData("0") starts two requests, and each callback hides the progress, so the first
        // reply to arrive hides it.
        showProgress();
        getData("0");
    }

    @Override
    public void initListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(etSearch);
                    // An empty search text sets searchValue to null, so the search query runs with
                    // no filter text.
                    getData("2");
                    return true;
                }
                return false;
            }
        });

        deptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleClickGuard.isFastDoubleClick(-1, 500L)) {
                    return;
                }

                OAContact entity = deptAdapter.getItem(position);
                if (entity == null) {
                    return;
                }

                // Keeps the crumbs up to and including the tapped one. For example, the path
                // [root, A, B, C] with a tap on A (position 1) becomes [root, A].
                List<OAContact> temps = new ArrayList<>();
                for (int i = 0; i < departs.size(); i++){
                    if (i <= position){
                        temps.add(departs.get(i));
                    }
                }

                // The list is emptied and refilled in place, so departs stays the same instance
                // that the adapter was given.
                departs.removeAll(departs);
                departs.addAll(temps);
                deptAdapter.setNewData(departs);

                if (position == 0){ //"通讯录"
                    // deptId becomes empty, so getContacts keeps whatever orgId the shared param
                    // already holds.
                    deptId = "";
                    getData("0");
                }else {
                    showProgress();
                    deptId = entity.getId();
                    getData("1");
                }
            }
        });

        peopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OAContact entity = peopleAdapter.getItem(position);
                if (entity == null) {
                    return;
                }

                // rlSelect toggles the tick; llDept opens the department by adding it to the path
                // and loading its children.
                if (view.getId() == R.id.rlSelect){
                    entity.setSelect(!entity.isSelect());
                    peopleAdapter.selectItem(entity);
                }else if (view.getId() == R.id.llDept){
                    //点击部门
                    departs.add(entity);
                    deptAdapter.setNewData(departs);

                    showProgress();
                    deptId = entity.getId();
                    getData("1");
                }
            }
        });

        commonUsedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OAContact entity = commonUsedAdapter.getItem(position);
                if (entity == null) {
                    return;
                }
                // In the common list the row can only be ticked; departments cannot be opened from
                // here.
                if (view.getId() == R.id.rlSelect){
                    entity.setSelect(!entity.isSelect());
                    commonUsedAdapter.selectItem(entity);
                }
            }
        });
    }

    private void getData(String tag){
        final String sid = OAPreferenceSetting.getTokenSid();

        // Any other tag does nothing. Tags "1" and "2" hide the common panel, which also makes
        // doRightTv1 read from the main list.
        if ("0".equals(tag)){
            getCommonUsed(sid);
            getContacts(sid, "aslp://com.actionsoft.apps.entaddress/queryMyCompanysAndDepartment");
        }else if ("1".equals(tag)){
            llCommonUsed.setVisibility(View.GONE);
            getContacts(sid, "aslp://com.actionsoft.apps.entaddress/querySubDepartmentAndContacts");
        }else if ("2".equals(tag)){
            llCommonUsed.setVisibility(View.GONE);
            getContacts(sid, "aslp://com.actionsoft.apps.entaddress/searchDepartmentsAndContacts");
        }
    }

    /**
     * 常用联系人
     * @param sid
     */
    private void getCommonUsed(String sid) {
        // A local parameter that carries only the sid, separate from the shared oaParam field.
        OAParam oaParam = new OAParam();
        oaParam.setSid(sid);

        OAApi.oaApiService()
                .getContacts("API_CALL_ASLP", "com.actionsoft.apps.entaddress", "aslp://com.actionsoft.apps.entaddress/queryHistoryRecords", new Gson().toJson(oaParam), sid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<OAMsgData<OATaskEntity>>(OASelectPeopleActivity.this, false) {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        hideProgress();
                        llCommonUsed.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(OAMsgData<OATaskEntity> data) {
                        hideProgress();

                        // An empty reply is handled like a failure: the panel stays hidden. This
                        // onFailure does not show the message.
                        if (data == null || data.getData() == null || data.getData().getContacts() == null || data.getData().getContacts().size() <= 0){
                            onFailure(null, "暂无常用联系人");
                            return;
                        }

                        llCommonUsed.setVisibility(View.VISIBLE);
                        List<OAContact> list = data.getData().getContacts();
                        for (OAContact entity : list){
                            // Marked with type 1, the same type that getContacts gives to
                            // contacts.
                            entity.setType(1);
                        }
                        commonUsedAdapter.setNewData(list);
                    }
                });
    }

    private void getContacts(String sid, String url) {
        oaParam.setSid(sid);
        if (!TextUtils.isEmpty(deptId)){
            // orgId is changed only by a non-empty deptId.
            oaParam.setOrgId(deptId);
        }
        if (!TextUtils.isEmpty(searchContent)){
            oaParam.setSearchValue(searchContent);
        }else {
            oaParam.setSearchValue(null);
        }

        OAApi.oaApiService()
                .getContacts("API_CALL_ASLP", "com.actionsoft.apps.entaddress", url, new Gson().toJson(oaParam), sid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<OAMsgData<OATaskEntity>>(OASelectPeopleActivity.this, false) {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        hideProgress();
                        ToastUtils.showShort(error);
                        // On failure the main list is emptied and the error text is shown.
                        peopleAdapter.setNewData(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(OAMsgData<OATaskEntity> data) {
                        hideProgress();

                        if (data == null || data.getData() == null){
                            onFailure(null, "暂无数据");
                            return;
                        }

                        OATaskEntity entity = data.getData();
                        // Rows are built in a fixed order: own department, companies, departments,
                        // then contacts. For example, a reply with an own department, 2
                        // departments and 3 contacts gives 6 rows, and the first three are type 0.
                        List<OAContact> lists = new ArrayList<>();
                        if (entity.getMyDepartment() != null){
                            OAContact contact = entity.getMyDepartment();
                            contact.setType(0);
                            lists.add(contact);
                        }

                        if(entity.getCompanys() != null && entity.getCompanys().size() > 0){
                            for (OAContact contact : entity.getCompanys()){
                                contact.setType(0);
                                lists.add(contact);
                            }
                        }

                        if (entity.getDepartments() != null && entity.getDepartments().size() > 0){
                            for (OAContact contact : entity.getDepartments()){
                                contact.setType(0);
                                lists.add(contact);
                            }
                        }

                        if (entity.getContacts() != null && entity.getContacts().size() > 0){
                            for (OAContact contact : entity.getContacts()){
                                contact.setType(1);
                                lists.add(contact);
                            }
                        }
                        peopleAdapter.setNewData(lists);
                    }
                });
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();

        ArrayList<OAContact> results = new ArrayList<>();
        // The common panel is visible only after the root load found entries. While it shows, only
        // ticks in that list count and ticks in the main list are ignored.
        if (llCommonUsed.getVisibility() == View.VISIBLE){
            //常用联系人
            if (commonUsedAdapter.getData() != null && commonUsedAdapter.getData().size() > 0){
                for (OAContact entity : commonUsedAdapter.getData()){
                    if (entity != null && entity.isSelect()){
                        results.add(entity);
                    }
                }
            }
        }else {
            //普通联系人
            if (peopleAdapter.getData() != null || peopleAdapter.getData().size() > 0){
                for (OAContact entity : peopleAdapter.getData()){
                    if (entity != null && entity.isSelect()){
                        results.add(entity);
                    }
                }
            }
        }

        doBack(results);
    }

    private void doBack(ArrayList<OAContact> contacts){
        // With nothing ticked, a toast asks the user to pick people and the screen stays open.
        if (contacts == null || contacts.size() <= 0){
            ToastUtils2.showShortToast("请选择人员");
            return;
        }

        Intent intent = new Intent();
        // Returned under the same "entity" key that initData reads its input from.
        intent.putExtra("entity", contacts);
        setResult(RESULT_OK, intent);
        doFinish();
    }
}
