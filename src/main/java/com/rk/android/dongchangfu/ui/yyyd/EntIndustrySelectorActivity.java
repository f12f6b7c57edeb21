/*
 * Lets the user drill down an industry tree one level at a time and returns the deepest chosen
 * industry. selectedIndustries acts as a breadcrumb stack shared by the tap, back and confirm
 * handlers. A tap pushes or replaces the last entry and loads the tapped industry's level. Back
 * pops an entry and reloads an earlier level. Confirm returns the last entry's name and code. Each
 * load runs through loadIndustries, and a list delivered to onMessageEvent under code 100251
 * replaces the rows shown.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Industry;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.IndustryLoadTask;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.IndustryAdapter;

import app.util4.ToastUtils2;

public class EntIndustrySelectorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public RelativeLayout backLayout;
    public TextView titleTV;
    public RelativeLayout operateLayout;
    public TextView operateTV;

    public TextView industryBarTV;
    public PullToRefreshListView listView;

    public IndustryAdapter adapter;
    public Industry selectedIndustry;
    /**
     * The chosen path from the top level down; the last element is the current, deepest choice.
     */
    public List<Industry> selectedIndustries = new ArrayList<>();

    public final void loadIndustries(Industry ind) {
        IndustryLoadTask loadTask = new IndustryLoadTask(this,true, daoSession, ind);
        // Runs the load task on BaseApplication.threadPool. The code of ind selects the level to
        // load, and "0" stands for the top level.
        loadTask.executeOnExecutor(BaseApplication.threadPool, new Void[0]);
    }

    public final void backLevel() {
        // An empty path means the top level is showing, so back leaves the screen without a
        // result.
        if (selectedIndustries.size() == 0) {
            doFinish();
        } else if (selectedIndustries.size() > 0) {

            selectedIndustries.remove(selectedIndustries.size()-1);

            // This local shadows the selectedIndustry field, so the field keeps the last tapped
            // item. After the pop, the load is keyed by the parentCode of the new last entry. For
            // example, with path A>B>C, back leaves A>B and calls loadIndustries with B's parent
            // code, which is A's code. Popping the only entry loads code "0".
            Industry selectedIndustry = new Industry();
            if(selectedIndustries.size()>0){
                selectedIndustry.setCode(selectedIndustries.get(selectedIndustries.size()-1).getParentCode());
                loadIndustries(selectedIndustry);
            }else {
                selectedIndustry.setCode("0");
                loadIndustries(selectedIndustry);
            }

            showIndustryBarText();

        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ent_dict_selector;
    }

    @Override
    public void initUI() {

        backLayout = findViewById(R.id.rlBack);
        titleTV = findViewById(R.id.tvTitle);
        operateLayout = findViewById(R.id.rlOperateTxt);
        operateLayout.setVisibility(View.VISIBLE);
        operateTV = findViewById(R.id.tvOperate);
        industryBarTV = findViewById(R.id.industryBarTV);
        listView = findViewById(R.id.industryPLV);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

    }

    @Override
    public void initData() {

        titleTV.setText("选择行业");
        operateTV.setText("确认");

        Industry oldSelectedIndustry = (Industry) getIntent().getSerializableExtra("ent_default_industry");

        adapter = new IndustryAdapter(this, new ArrayList<Industry>());
        listView.setAdapter(adapter);

        selectedIndustry = new Industry();
        selectedIndustry.setName("全部行业");
        selectedIndustry.setCode("0");
        // Starts at the root entry, code "0" with no parent, so the first load shows the top
        // level.
        selectedIndustry.setParentCode(null);
        loadIndustries(selectedIndustry);

    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {

            case 100251:
                List<Industry> industries = (ArrayList<Industry>) event.getMsgObj();
                // A non-empty list means the last choice has children, so the rows are replaced
                // and the confirm text is hidden. A null or empty list keeps the previous rows on
                // screen and shows the confirm text, marking the last choice as a leaf.
                if (industries != null && industries.size() > 0) {
                    adapter.setData(industries);
                    operateTV.setVisibility(View.GONE);
                } else {
                    operateTV.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rlBack:
                backLevel();
                break;

            case R.id.rlOperateTxt:

                // Confirm needs at least one chosen industry; otherwise it only shows a toast and
                // the screen stays open.
                if (selectedIndustries.size() == 0) {
                    ToastUtils2.showShortToast("请至少选择一个行业");
                } else {
                    Intent intent = new Intent();
                    // Only the last entry of the path is returned, under ent_industry_name and
                    // ent_industry_code.
                    intent.putExtra("ent_industry_name", selectedIndustries.get(selectedIndustries.size()-1).getName());
                    intent.putExtra("ent_industry_code", selectedIndustries.get(selectedIndustries.size()-1).getCode());
                    setResult(RESULT_OK, intent);
                    doFinish();
                }

                break;
        }

    }


    /**
     * listView 点击事件，选择后返回上级页面
     *
     * @param parent   父类
     * @param view     选择的view
     * @param position listview 中的位置 0开始
     * @param id       选择的id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The minus one skips the header row that the pull-to-refresh list counts before the
        // adapter items.
        Industry item = adapter.getItem(position - 1);

        if (item != null) {

            selectedIndustry = new Industry();
            selectedIndustry.setCode(item.getCode());
            selectedIndustry.setName(item.getName());
            selectedIndustry.setParentCode(item.getParentCode());

            if (selectedIndustries.size() > 0) {

                String parentCode = ((Industry) CommonHelper.listGetFromEnd(selectedIndustries, -1)).getParentCode();

                // A parentCode equal to that of the stack entry read through listGetFromEnd means
                // the tap picked a sibling at the same level, so the item replaces the last entry
                // instead of growing the path. Otherwise the item is appended, unless contains,
                // which relies on Industry's equality, already finds it.
                if (item.getParentCode().equals(parentCode)) {
                    selectedIndustries.set(selectedIndustries.size() - 1, item);
                } else {
                    if (!selectedIndustries.contains(item)) {
                        selectedIndustries.add(item);
                    }
                }

            } else {
                selectedIndustries.add(item);
            }

            showIndustryBarText();

            loadIndustries(selectedIndustry);

        }
    }

    @Override
    public void onBackPressed() {
        backLevel();
    }

    public final void showIndustryBarText() {
        String selectedPath = "";
        for (Industry industry : selectedIndustries) {
            // Each entry is followed by ">", so a path A, B shows as "已选行业：A>B>" with a trailing
            // separator. An empty path shows the label alone.
            selectedPath = CommonHelper.newBuilderSingle(selectedPath).append(industry.getName()).append(">").toString();
        }
        industryBarTV.setText("已选行业：" + selectedPath);
    }
}
