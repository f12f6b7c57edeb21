/*
 * Shows a paged list of command center tasks with a to-do/done tab pair and a three-entry category
 * menu, and reloads it as the user switches tab, category or task type. Taps and pull gestures set
 * page, taskType, taskEndType and tabIndex, then requestData starts a CommandCenterListCallback
 * with those values. onMessageEvent turns the events carrying list pages into CommandCenterInfo
 * rows for the adapter and into the count shown beside the selected category. The clickEnabled
 * flag is cleared when most requests start and set again by loadFinish, so taps are ignored while
 * a load is in flight.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import app.json.CommonHelper;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.CommandCenterAdapter;
import com.rk.android.dongchangfu.entity.CommandCenter;
import com.rk.android.dongchangfu.entity.CommandCenterInfo;
import com.rk.android.dongchangfu.entity.CommandCenterPaiFa;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.request.CommandCenterListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandCenterListFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.viewLine1)
    public View viewLine1;

    @BindView(R.id.viewLine2)
    public View viewLine2;

    @BindView(R.id.menuLinear)
    public LinearLayout menuLinear;

    @BindView(R.id.toDoLinear)
    public LinearLayout toDoLinear;

    @BindView(R.id.tvDoType)
    public TextView tvDoType;

    @BindView(R.id.dealtEndLinear)
    public LinearLayout dealtEndLinear;

    @BindView(R.id.tvEndType)
    public TextView tvEndType;

    public CommandCenterAdapter adapter;

    /**
     * Underline views of the two tabs, filled in initView. selectTab indexes this list by tab
     * position, so both entries must be present before the first selectTab call.
     */
    public List<View> menuLines = new ArrayList<>();

    /**
     * Count labels of the menu entries, rebuilt by loadMenu in menu order so that updateMenuCount
     * can pick the selected entry's label by selectedMenu.
     */
    public List<TextView> menuCounts = new ArrayList<>();

    /**
     * Category codes in menu order. loadMenu maps a menu index to taskEndType through this list;
     * for example, index 1 gives "3".
     */
    public List<String> tabTypes = new ArrayList<>();

    /**
     * Index of the selected menu entry, 0 to 2.
     */
    public int selectedMenu = 0;

    /**
     * Category code sent as taskEndtype. Its default "2" matches menu entry 0. The three counts
     * below hold the last total for codes "2", "3" and "6" as strings, which loadMenu parses as
     * integers.
     */
    public String taskEndType = "2";
    public String taskCountType2 = "0";
    public String taskCountType3 = "0";
    public String taskCountType6 = "0";

    /**
     * Starts false, so taps are ignored until the first load reaches loadFinish. The tab, menu,
     * refresh and type-change paths set it back to false before loading.
     */
    public boolean clickEnabled = false;

    /**
     * Task type code sent as type. Its default 10 matches the 待阅 label mapping in onClick.
     */
    public int taskType = 10;

    /**
     * 0 for the to-do tab and 1 for the done tab; set by selectTab.
     */
    public int tabIndex = 0;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.command_center_list_fragment, container, false);
    }

    /**
     * Creates the adapter and loads the menu. tabTypes is filled before loadMenu because loadMenu
     * reads taskEndType from it by index.
     */
    @Override
    public void initData() {
        adapter = new CommandCenterAdapter(getActivity(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(false);

        tabTypes.add("2");
        tabTypes.add("3");
        tabTypes.add("6");
        loadMenu(selectedMenu);
    }

    /**
     * Registers the refresh and tab-header listeners, then selects tab 0. selectTab uses adapter
     * and menuLines, so initData and initView must already have run.
     */
    @Override
    public void initListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The list takes no touches while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        toDoLinear.setOnClickListener(this);
        dealtEndLinear.setOnClickListener(this);

        selectTab(0);
    }

    @Override
    public void initView(View view) {
        menuLines.add(viewLine1);
        menuLines.add(viewLine2);
    }

    /**
     * Clears the list, shows or hides the category menu, and colours the chosen tab's underline
     * white and the other one colorPrimary. The menu is hidden only when the done label reads 已派
     * and position is 1, which is the same condition under which requestData sends no category.
     */
    public final void selectTab(int position) {
        tabIndex = position;
        adapter.setNewData(null);
        if (tvEndType.getText().toString().equals("已派") && position == 1) {
            menuLinear.setVisibility(View.GONE);
        } else {
            menuLinear.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < menuLines.size(); i++) {
            if (i == position) {
                menuLines.get(i).setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                menuLines.get(i).setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        }
    }

    /**
     * Rebuilds the three category entries from scratch, so menuCounts is cleared first to keep its
     * indexes in step with the new views. Each entry's count is hidden when its stored value
     * parses to zero or less, and the selected entry is drawn disabled. Afterwards the page resets
     * to 1 and taskEndType becomes the code at cId; for example, cId 1 gives "3".
     */
    public final void loadMenu(final int cId) {
        menuLinear.removeAllViews();
        menuCounts.clear();
        String[] names = new String[]{"环保", "城管", "其它"};
        String[] counts = new String[]{taskCountType2, taskCountType3, taskCountType6};
        for (int i = 0; i < names.length; i++) {
            final int menuIndex = i;
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_command_center_menu, null);
            View viewLine = view.findViewById(R.id.viewLine);
            LinearLayout bgLinear = view.findViewById(R.id.bgLinear);
            TextView tvName = view.findViewById(R.id.tvName);
            TextView tvNum = view.findViewById(R.id.tvNum);
            tvName.setText(names[i]);
            if (Integer.parseInt(counts[i]) <= 0) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("(" + counts[i] + ")");
            }
            if (selectedMenu == i) {
                viewLine.setEnabled(false);
                bgLinear.setEnabled(false);
                tvName.setEnabled(false);
                tvNum.setEnabled(false);
            } else {
                viewLine.setEnabled(true);
                bgLinear.setEnabled(true);
                tvName.setEnabled(true);
                tvNum.setEnabled(true);
            }
            // A tap is ignored while clickEnabled is false. Otherwise it blocks further taps,
            // selects this entry, rebuilds the menu (which resets the page to 1) and requests data
            // for the new category.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickEnabled) {
                        return;
                    }
                    clickEnabled = false;
                    selectedMenu = menuIndex;
                    loadMenu(selectedMenu);
                    requestData();
                }
            });
            menuLinear.addView(view);
            menuCounts.add(tvNum);
        }
        page = 1;
        adapter.setNewData(null);
        taskEndType = tabTypes.get(cId);
    }

    /**
     * Stores count under the current category and shows it beside the selected entry, hiding it
     * when count is zero or less. For example, count 5 with taskEndType "3" updates taskCountType3
     * and shows (5). A taskEndType other than the three codes leaves the stored counts unchanged
     * but still updates the label.
     */
    public final void updateMenuCount(int count) {
        switch (taskEndType) {
            case "2":
                taskCountType2 = CommonHelper.concatIntString(count, "");
                break;
            case "3":
                taskCountType3 = CommonHelper.concatIntString(count, "");
                break;
            case "6":
                taskCountType6 = CommonHelper.concatIntString(count, "");
                break;
        }
        TextView tvNum = menuCounts.get(selectedMenu);
        if (count <= 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("(" + count + ")");
        }
    }

    /**
     * Builds the query for the current state and starts a CommandCenterListCallback. When the done
     * tab reads 已派, only page and size are sent and the last argument is true. Otherwise the type,
     * page, category and empty time and name filters are sent under page-prefixed keys. Both ask
     * for 10 rows per page. An exception here is only printed, and this method does not call
     * loadFinish.
     */
    public final void requestData() {
        try {
            Map<String, String> paramMap = new HashMap<>();
            if (tvEndType.getText().toString().equals("已派") && tabIndex == 1) {
                paramMap.put("pageNo", "" + page);
                paramMap.put("pageSize", "10");
                new CommandCenterListCallback(getActivity(), false, paramMap, true).loadCommandCenter();
            } else {
                paramMap.put("type", "" + taskType);
                paramMap.put("page.pageNo", "" + page);
                paramMap.put("taskEndtype", taskEndType);
                paramMap.put("beginTime", "");
                paramMap.put("endTime", "");
                paramMap.put("taskName", "");
                paramMap.put("page.pageSize", "10");
                new CommandCenterListCallback(getActivity(), false, paramMap, false).loadCommandCenter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both refresh indicators. refreshLayout is null after the binding's unbind, so it is
     * checked first.
     */
    public final void loadFinish() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Re-enable clicks a moment after loading has finished
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Because of the 1200 ms delay, a tap made within that time after a load finishes
                // is still ignored.
                clickEnabled = true;
            }
        }, 1200);
    }

    /**
     * Handles the two tab headers. Each maps the current label to a task type code (督办 gives 30,
     * 已催 gives 21), then selects the tab and requests page 1. A label with no case, such as 已派 on
     * the done tab, leaves taskType as it was; for 已派, requestData sends no type anyway.
     */
    @Override
    public void onClick(View v) {
        if (!clickEnabled) {
            return;
        }
        switch (v.getId()) {
            case R.id.toDoLinear: //选待办
                clickEnabled = false;
                switch (tvDoType.getText().toString()) {
                    case "待阅":
                        taskType = 10;
                        break;
                    case "派发":
                        taskType = 40;
                        break;
                    case "督办":
                        taskType = 30;
                        break;
                    case "催办":
                        taskType = 20;
                        break;
                }
                selectTab(0);
                page = 1;
                requestData();
                break;
            case R.id.dealtEndLinear: //选已办
                clickEnabled = false;
                switch (tvEndType.getText().toString()) {
                    case "已阅":
                        taskType = 11;
                        break;
                    case "已督":
                        taskType = 31;
                        break;
                    case "已催":
                        taskType = 21;
                        break;
                }
                selectTab(1);
                page = 1;
                requestData();
                break;
        }
    }

    /**
     * The first load comes from autoRefresh, which calls onRefresh through the listener set in
     * initListener.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        refreshLayout.autoRefresh();
    }

    /**
     * Starts over from page 1 with an emptied list and blocks taps until loadFinish.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        clickEnabled = false;
        page = 1;
        adapter.setNewData(null);
        requestData();
    }

    /**
     * Advances the page before requesting it. Event 100146 moves it back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    /**
     * Dispatches on the event code. 100163 triggers a refresh, 100145 carries a CommandCenter
     * page, 100146 steps the page back, 100161 carries a task type code as a string, and 100159
     * carries a CommandCenterPaiFa list. Any other code is ignored.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100163: {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
            }
            case 100145:
                CommandCenter list = (CommandCenter) event.getMsgObj();
                try {
                    // This counts the rows kept plus this page's rows.
                    if ((page == 1 ? 0 : adapter.getData().size()) + list.getData().getResult().size() == list.getData().getTotalCount()) {
                        // For example, on page 2 with 10 rows already held, 10 new rows and a
                        // total of 20, the sum is 20, so load-more is turned off. Any other sum
                        // keeps it on.
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    List<CommandCenterInfo> arrayList = new ArrayList<>();
                    for (CommandCenter.DataBean.ResultBean resultBean : list.getData().getResult()) {
                        CommandCenterInfo commandInfo = new CommandCenterInfo();
                        commandInfo.setTitle(resultBean.getTaskName());
                        commandInfo.setTime(resultBean.getTaskTime());
                        commandInfo.setIsUrge(resultBean.getIsUrge());
                        commandInfo.setIsSuperivise(resultBean.getIsSuperivise());
                        commandInfo.setTaskId(resultBean.getTaskId());
                        commandInfo.setTaskXaxes(resultBean.getTaskXaxes());
                        commandInfo.setTaskYaxes(resultBean.getTaskYaxes());
                        arrayList.add(commandInfo);
                    }
                    // Page 1 replaces the adapter's rows and later pages are appended. Both calls
                    // pass the selected menu, the tab and the done label along with the rows.
                    if (page == 1) {
                        adapter.resetData(arrayList, selectedMenu, tabIndex, tvEndType.getText().toString());
                    } else {
                        adapter.appendData(arrayList, selectedMenu, tabIndex, tvEndType.getText().toString());
                    }
                    // The page's total count, not the number of rows held, is shown beside the
                    // category.
                    updateMenuCount(list.getData().getTotalCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so the indicators stop and taps are re-enabled.
                loadFinish();
                break;
            case 100146:
                // Steps the page back so the next load-more asks for the same page again; page 1
                // is never lowered. The category count is then hidden.
                if (page > 1) {
                    page = page - 1;
                }
                updateMenuCount(0);
                loadFinish();
                break;
            case 100161:
                clickEnabled = false;
                // The message object must be a String. Codes 10, 20, 30 and 40 set taskType and
                // the paired tab labels. Any other code keeps them unchanged but still reloads tab
                // 0 from page 1.
                String taskType = (String) event.getMsgObj();
                switch (taskType) {
                    case "10":
                        this.taskType = 10;
                        tvDoType.setText("待阅");
                        tvEndType.setText("已阅");
                        break;
                    case "20":
                        this.taskType = 20;
                        tvDoType.setText("催办");
                        tvEndType.setText("已催");
                        break;
                    case "30":
                        this.taskType = 30;
                        tvDoType.setText("督办");
                        tvEndType.setText("已督");
                        break;
                    case "40":
                        this.taskType = 40;
                        tvDoType.setText("派发");
                        tvEndType.setText("已派");
                        break;
                }
                selectTab(0);
                page = 1;
                requestData();
                break;
            case 100159:
                CommandCenterPaiFa commandCenterPaiFa = (CommandCenterPaiFa) event.getMsgObj();
                try {
                    List<CommandCenterInfo> arrayList = new ArrayList<>();
                    // These rows carry only a title, an appoint time and an id. The category count
                    // is hidden, and load-more is left as it was.
                    for (CommandCenterPaiFa.DataBean dataBean : commandCenterPaiFa.getData()) {
                        CommandCenterInfo commandInfo = new CommandCenterInfo();
                        commandInfo.setTitle(dataBean.getTaskName());
                        commandInfo.setTime(dataBean.getAppointTime());
                        commandInfo.setTaskId(dataBean.getTaskId());
                        arrayList.add(commandInfo);
                    }
                    if (page == 1) {
                        adapter.resetData(arrayList, selectedMenu, tabIndex, tvEndType.getText().toString());
                    } else {
                        adapter.appendData(arrayList, selectedMenu, tabIndex, tvEndType.getText().toString());
                    }
                    updateMenuCount(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadFinish();
                break;
        }
    }
}
