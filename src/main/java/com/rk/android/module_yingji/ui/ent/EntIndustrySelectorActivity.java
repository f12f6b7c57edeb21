/*
 * Lets the user pick an industry by walking down a tree of industries parsed from a JSON array
 * cached in SPUtils under "ent_industry". Each entry points to its parent by parent code, and the
 * root level has parent code "0". Tapping an entry records it in industryStack, updates the
 * breadcrumb text and loads that entry's children. Back steps pop the stack and reload, and with
 * an empty stack the screen closes. Confirming returns, as a RESULT_OK intent, the name and code
 * of the entry that CommonHelper.itemAt(industryStack, -1) picks.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.ui.ent.adapter.EntIndustrySelectorAdapter;
import com.rk.android.module_yingji.ui.ent.entity.Industry;

import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntIndustrySelectorActivity extends YingJiBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R2.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R2.id.llSelect)
    public LinearLayout llSelect;
    @BindView(R2.id.selectTV)
    public TextView selectTV;
    @BindView(R2.id.industryBarTV)
    public TextView industryBarTV;
    /**
     * Not bound through the view binding: initUI looks it up by id, so it is null until initUI
     * runs.
     */
    public PullToRefreshListView industryPLV;

    // 数据集合
    public List<Industry> mList;
    public EntIndustrySelectorAdapter entIndustryAdapter;

    // 选中的国民经济行业
    public Industry selectIndustry;
    // 选中国民经济行业栈
    public List<Industry> industryStack = new ArrayList<>();
    /**
     * 已到最后一级
     */
    public boolean lastLevel;
    /**
     * 默认传递进来的选项
     */
    public Industry defaultIndustry;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_dict_selector;
    }

    @Override
    public void initUI() {
        industryBarTV = findViewById(R.id.industryBarTV);
        industryPLV = findViewById(R.id.industryPLV);
        // Pull gestures are turned off, so the widget serves only as a plain list.
        industryPLV.setMode(PullToRefreshBase.Mode.DISABLED);

    }

    @Override
    public void initData() {
        setTitle("选择行业");
        setRightTv1("确认");

        defaultIndustry = (Industry) getIntent().getSerializableExtra("ent_default_industry");

        llSelect.setVisibility(View.VISIBLE);
        // Must run after initUI, which sets industryPLV; the adapter starts empty and loadIndustry
        // fills it.
        entIndustryAdapter = new EntIndustrySelectorAdapter(this, new ArrayList<Industry>());
        industryPLV.setAdapter(entIndustryAdapter);

        // A synthetic root with code "0", so the first load lists entries whose parent code is
        // "0"; it is never pushed on the stack.
        selectIndustry = new Industry();
        selectIndustry.setName("全部行业");
        selectIndustry.setCode("0");
        selectIndustry.setParentCode(null);

        loadIndustry(selectIndustry);
    }

    @Override
    public void initListener() {
        industryPLV.setOnItemClickListener(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backLevel();
            }
        });
    }

    /**
     * 返回上一级
     */
    private void backLevel() {
        // With nothing picked, back closes the screen without a result; otherwise it only steps up
        // one level.
        if(industryStack.size() == 0) {
            doFinish();
        } else {
            backIndustryStatck();
        }
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        doSelect();
    }

    /**
     * 选择国民经济行业并返回
     */
    private void doSelect() {
        // Confirm is refused until at least one entry is on the stack.
        if(industryStack.size() == 0) {
            ToastUtils2.showShortToast("请至少选择一个行业");
            return ;
        }
        Intent intent = new Intent();
        // Both extras come from the same stack entry, the one CommonHelper.itemAt returns for
        // index -1.
        intent.putExtra("ent_industry_name", CommonHelper.itemAt(industryStack, -1).getName());
        intent.putExtra("ent_industry_code", CommonHelper.itemAt(industryStack, -1).getCode());
        setResult(RESULT_OK, intent);
        doFinish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the clicked position minus one, so position 1 maps to adapter item
        // 0.
        Industry material = entIndustryAdapter.getItem(position - 1);
        if(material != null) {
            selectIndustry = new Industry();
            selectIndustry.setCode(material.getCode());
            selectIndustry.setName(material.getName());
            selectIndustry.setParentCode(material.getParentCode());

            // If the picked entry shares its parent code with the stack's top entry, it is a
            // sibling and replaces that entry. This happens when the previous pick had no
            // children, so the list still shows its level: with stack [A], where A and A2 both
            // have parent code "0", tapping A2 gives [A2]. Otherwise the entry is pushed unless
            // contains already finds it.
            if(industryStack.size() > 0) {
                String parentCode = CommonHelper.itemAt(industryStack, -1).getParentCode();
                if(material.getParentCode().equals(parentCode)) {
                    industryStack.set((industryStack.size() - 1), material);
                } else {
                    if(!industryStack.contains(material)) {
                        industryStack.add(material);
                    }
                }
            } else {
                industryStack.add(material);
            }

            showIndustryBarText();

            // Loads from the copy in selectIndustry; if the entry has no children, the list keeps
            // showing the current level and lastLevel is set.
            loadIndustry(selectIndustry);
        }
    }

    @Override
    public void onBackPressed() {
        backLevel();
    }

    /**
     * 加载下一级的行业
     * @param industryPm 父级行业
     */
    private void loadIndustry(Industry industryPm) {
        // The JSON is parsed only when mList is null or empty. If the cached string is empty, the
        // toast shows and the list stays as it was, so a later call tries again.
        if(mList == null || mList.size() <= 0) {
            String industryJson = SPUtils.getInstance().getString("ent_industry");
            if(TextUtils.isEmpty(industryJson)) {
                ToastUtils.showShort("国民经济分类解析失败");
                return;
            } else {
                Industry[] industryArray = CommonHelper.fromJson(industryJson, Industry[].class);
                mList = new ArrayList<>(Arrays.asList(industryArray));
            }
        }

        List<Industry> indList = new ArrayList<>();
        for(Industry industry : mList) {
            // Keeps entries whose parent code equals the parent's code; null entries are skipped.
            if(industry != null && industryPm.getCode().equals(industry.getParentCode())) {
                indList.add(industry);
            }
        }

        // An empty result leaves the adapter's current items in place rather than showing an empty
        // list.
        if(indList.size() > 0) {
            entIndustryAdapter.setNewItems(indList);
        } else {
            lastLevel = true;
        }
    }

    /**
     * 回到上一级
     */
    private void backIndustryStatck() {
        // Leaving any level clears the last-level flag before reloading.
        lastLevel = false;
        if(industryStack.size() > 0) {
            industryStack.remove(industryStack.size() - 1);
            Industry industryPm = new Industry();
            if(industryStack.size() > 0) {
                // After the pop, the list is reloaded with the children of the new top entry's
                // parent, that is, that entry and its siblings; once the stack is emptied, it
                // reloads the root level with code "0".
                industryPm.setCode(CommonHelper.itemAt(industryStack, -1).getParentCode());
                loadIndustry(industryPm);
            } else {
                industryPm.setCode("0");
                loadIndustry(industryPm);
            }

            showIndustryBarText();
        }
    }

    /**
     * 显示选择国民经济行业栈文字
     */
    private void showIndustryBarText() {
        String text = "";
        for(Industry industry : industryStack) {
            // Each name is followed by ">", so a stack of A then B shows "已选行业：A>B>"; an empty
            // stack shows only the label.
            text = CommonHelper.newBuilder(text).append(industry.getName()).append(">").toString();
        }
        industryBarTV.setText("已选行业：" + text);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
