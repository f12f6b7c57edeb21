/*
 * Lists the saved stations from the greenDAO ZhanDianDetail table in a drag-sortable grid. The
 * user can pick one, which stores its grid index in AppChannel as "select_zd", or reorder
 * stations, delete them in edit mode and fetch each station's detail again from the server. One
 * list, zhanDians, is shared by the activity, the ManagerZhanDianHolder adapter and RefreshTask;
 * outside edit mode it ends with a null entry drawn as an add cell, which the adapter's
 * notifyDataSetChanged keeps in place. refresh(true) starts RefreshTask, which walks the list on a
 * pool thread, replaces slots through loadZhanDian and reports progress so a spinner marks the
 * cell being loaded; refresh(false) cancels it and runs on every pause. Leaving posts an EventBus
 * MessageEvent with code 100249 and, on a first-run launch, opens MainActivity only when the
 * station table is not empty.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.WuRanWuDao;
import com.rk.android.dongchangfu.db.ZhanDianDetailDao;
import com.rk.android.dongchangfu.entity.ecological.WuRanWu;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.DragSortGridView;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import prefs.AppChannel;

import app.ecological.events.ManagerZhanDianHandler;
import app.ecological.events.ManagerZhanDianItemClickListener;
import app.ecological.events.ManagerZhanDianRefreshListener;

import app.nav.UserSession;
import app.nav.AppUtils2;

import retrofit2.Call;

import app.util4.ToastUtils2;

/**
 * Acts as its own click listener for the toolbar buttons and as the grid's item click listener;
 * the item listener is attached only when type is 0.
 */
public class ManagerZhanDianActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public DragSortGridView gridView;
    public ManagerZhanDianHolder adapter;
    /**
     * Holds the visible stations in grid order and may end with one null placeholder for the add
     * cell, so code that reads stations from it must expect a null last entry.
     */
    public List<ZhanDianDetail> zhanDians = new ArrayList<>();
    public ImageView refreshButton;
    public ImageView dividerLine;
    public ImageView editButton;
    public ImageView confirmButton;
    public ProgressBar progressBar;
    /**
     * The most recently started task; refresh(false) cancels it.
     */
    public RefreshTask refreshTask;
    public int type = 0;// 0:选择站点
    /**
     * Static, so it is shared by every instance of this activity; true from refresh(true) until
     * refresh(false).
     */
    public static boolean refreshing;
    /**
     * Set when edit mode is left, when a refresh starts and by updateGrid(true); onItemClick posts
     * 100249 with 0 when it is set and 100256 otherwise.
     */
    public boolean changed = false;
    /**
     * True when the activity is launched with the first_init extra; leaving then requires at least
     * one stored station and opens MainActivity.
     */
    public boolean firstInit = false;

    @Override
    public int setLayout() {
        return R.layout.manager_zd;
    }

    @Override
    public void initUI() {
        // Cleared first so that a repeated call does not duplicate entries.
        zhanDians.clear();
        List<ZhanDianDetail> loadAll = RKApplication.instance.getDaoSession()
                .getZhanDianDetailDao().loadAll();
        ((RelativeLayout)findViewById(R.id.rlBack)).setOnClickListener(this);
        // The environment mode "1" (as in GuanZhuActivity) sees every saved station except type 6;
        // any other mode sees only type 6.
        // deleteItem repeats this filter.
        if(UserSession.getAppMode().equals("1")){
            for(int i = 0; i < loadAll.size(); i++){
                if(loadAll.get(i).getType() != 6){
                    zhanDians.add(loadAll.get(i));
                }
            }
        }else{
            for(int i = 0; i < loadAll.size(); i++){
                if(loadAll.get(i).getType() == 6){
                    zhanDians.add(loadAll.get(i));
                }
            }
        }

        gridView = (DragSortGridView) findViewById(R.id.gridView);
        // Created after the list is filled, so its constructor can append the add placeholder to
        // the real stations.
        adapter = new ManagerZhanDianHolder();
        gridView.setAdapter(adapter);
        gridView.setOnReorderingListener(reorderListener);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        if (type == 0) {// 点击才可以选择
            gridView.setOnItemClickListener(this);
        } else {
            gridView.setOnItemClickListener(null);
        }
        refreshButton = (ImageView) findViewById(R.id.ivRefresh);
        dividerLine = (ImageView) findViewById(R.id.dividerLine);
        editButton = (ImageView) findViewById(R.id.ivEdit);
        confirmButton = (ImageView) findViewById(R.id.ivConfirm);
        progressBar = (ProgressBar) findViewById(R.id.pbRefresh);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);
        refreshButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        progressBar.setOnClickListener(this);
        // Runs after the placeholder is added, so the size it checks already counts the add cell.
        updateButtons();
        // Created last; RefreshTask posts to it and onDestroy nulls it, so a task still running
        // after destroy posts nothing.
        handler = new ManagerZhanDianHandler(ManagerZhanDianActivity.this);
    }

    @Override
    public void initData() {
        try {
            // Any exception while reading the extra is ignored and leaves firstInit false.
            firstInit = getIntent().getBooleanExtra("first_init", false);
        } catch (Exception e) {

        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a running refresh and clears its spinner whenever the screen leaves the
        // foreground.
        refresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is null, getHandler returns null, and RefreshTask checks for that before
        // sending.
        handler = null;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * 网格项视图缓存
     */
    public static class ViewTag {
        public ProgressBar progress;
        public TextView nameText, valueDesText, valueText, tempText;
        public ImageView deleteBtn;
        public RelativeLayout valueBg;
        public LinearLayout valueLayout;
        public View itemView;

        public ViewTag() {

        }

        public static ProgressBar getProgressBar(ViewTag viewTag) {
            return viewTag.progress;
        }

        public static LinearLayout getValueLayout(ViewTag viewTag) {
            return viewTag.valueLayout;
        }
    }

    /**
     * 刷新数据
     *
     */
    public final class RefreshTask extends AsyncTask<Void, Integer, ZhanDianDetail> {

        public int position = -1;

        public RefreshTask() {
            // Starting at 0 lets onPreExecute put the spinner on the first cell before any request
            // is made.
            this.position = 0;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            adapter.loadingPosition = position;
            adapter.notifyDataSetChanged();
        }

        @Override
        public ZhanDianDetail doInBackground(Void... params) {
            // Iterates the live shared list; the null placeholder is skipped but still advances
            // position.
            for (ZhanDianDetail zhanDian : zhanDians) {
                position++;
                if (zhanDian != null) {
                    // position is 1-based here; loadZhanDian writes into slot position - 1.
                    boolean syncDate = loadZhanDian(zhanDian.getCode(), position);
                    if ((syncDate)) {
                        // A message with what 100259 tells the activity's handler that a slot was
                        // replaced; nothing is sent once onDestroy has nulled the handler.
                        if (getHandler(ManagerZhanDianActivity.this) != null) {
                            Message message = new Message();
                            message.what = 100259;
                            getHandler(ManagerZhanDianActivity.this).sendMessage(message);
                        }

                    }
                }
                // onProgressUpdate receives this on the UI thread and moves the spinner to index
                // position, the next entry.
                publishProgress(position);
                // A stopped refresh ends here: once stopped, the grid can delete and reorder again.
                if (isCancelled()) {
                    break;
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            adapter.loadingPosition = values[0];
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onPostExecute(ZhanDianDetail zhanDianDetail) {
            super.onPostExecute(zhanDianDetail);
            // -1 matches no cell, so every spinner is hidden.
            position = -1;

            adapter.loadingPosition = position;
            adapter.notifyDataSetChanged();
            // Restores the idle toolbar and grid state; the task it cancels has already finished.
            refresh(false);

        }
    }

    /**
     * Draws the shared list: stations as type 0 cells and the trailing null as a type 1 add cell.
     * editing hides the add cell and shows delete buttons; loadingPosition is the index whose cell
     * shows a spinner, and -1 means none.
     */
    public class ManagerZhanDianHolder extends BaseAdapter {
        public int loadingPosition = -1;
        public boolean editing;
        public final ManagerZhanDianActivity activity = ManagerZhanDianActivity.this;

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Called by the grid's reorder listener. Removing first shifts later items down, so target
         * indexes the shortened list: [A, B, C] with origin 0 and target 2 becomes [B, C], then
         * [B, C, A].
         */
        public void moveItem(int origin, int target) {
            if (origin != target) {
                ZhanDianDetail temp = zhanDians.get(origin);
                zhanDians.remove(origin);
                zhanDians.add(target, temp);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {

            return zhanDians.size();
        }

        @Override
        public Object getItem(int position) {

            return zhanDians.get(position);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The null placeholder is the only entry drawn as type 1.
            if (zhanDians.get(position) == null) {
                return 1;
            }
            return 0;
        }

        /**
         * Get a View that displays the data at the specified position
         * in the data set. You can either create a View manually or
         * inflate it from an XML layout file. When the View is inflated,
         * the parent View (GridView, ListView...) will apply layout
         * parameters using
         * {@link android.view.ViewGroup.LayoutParams}
         * which could be defined in this XML file. You can use a different
         * set of layout parameters by calling
         * {@link View#setLayoutParams(android.view.ViewGroup.LayoutParams)}
         * <p/>
         * When only one type of View is used across all items, it is
         * encouraged that you re-use the updated convertView, provided that
         * it is not null. If it is, you can inflate a new View and
         * configure it as needed before returning it. Here is an example:
         * </p>
         * <pre>
         * public View getView(int position, View convertView, ViewGroup parent) {
         *      if (convertView == null) {
         *          convertView = new ImageView(context);
         *      }
         *      bitmap = getItem(position);
         * ((ImageView) convertView).setImageBitmap(bitmap);
         * return convertView;
         * }
         * </pre>
         *
         * @param position    The position of the item within the adapter's data set of the
         *                    item whose view we want.
         * @param convertView The old view to reuse, if possible. Note: You should check
         *                    that this view is non-null and of an appropriate type before
         *                    using. If it is not possible to convert this view to display
         *                    the correct data, this method can create a new view.
         *                    Heterogeneous lists can specify their number of view types, so
         *                    that this View is always of the right type (see {@link #getViewTypeCount()} and
         *                    {@link #getItemViewType(int)}).
         * @param parent      The parent that this view will eventually be attached to
         * @return A View corresponding to the data at the specified position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewTag viewTag;
            int viewType = getItemViewType(position);
            // Each type keeps its ViewTag under its own key, viewType plus a resource id, so a
            // recycled view of the other type finds no tag and a fresh layout is inflated.
            if (view == null || view.getTag(viewType + R.id.city_manager_name_tv) == null) {
                switch (viewType) {
                    case 0:
                        view = LayoutInflater.from(ManagerZhanDianActivity.this).inflate(R.layout.manger_grid_item_normal, parent, false);
                        break;
                    case 1:
                        view = LayoutInflater.from(ManagerZhanDianActivity.this).inflate(R.layout.manger_grid_item_add, parent, false);
                        break;
                    default:
                        break;
                }
                viewTag = new ViewTag();
                viewTag.nameText = (TextView) view.findViewById(R.id.city_manager_name_tv);
                viewTag.tempText = (TextView) view.findViewById(R.id.city_manager_temp_tv);
                viewTag.deleteBtn = (ImageView) view.findViewById(R.id.city_delete_btn);
                viewTag.progress = (ProgressBar) view.findViewById(R.id.city_manager_progressbar);

                viewTag.valueLayout = (LinearLayout) view.findViewById(R.id.llValueLayout);
                viewTag.valueText = (TextView) view.findViewById(R.id.tvValue);
                viewTag.valueDesText = (TextView) view.findViewById(R.id.tvValueDes);
                viewTag.valueBg = (RelativeLayout) view.findViewById(R.id.rlValueBg);
                viewTag.itemView = view;
                view.setTag(viewType + R.id.city_manager_name_tv, viewTag);
            } else {
                viewTag = (ViewTag) view.getTag(viewType + R.id.city_manager_name_tv);
            }
            ZhanDianDetail zhanDian = zhanDians.get(position);
            switch (viewType) {
                case 0:
                    // The cell RefreshTask will load next shows a spinner and loading text in
                    // place of its values.
                    if (loadingPosition == position) {
                        ViewTag.getProgressBar(viewTag).setVisibility(View.VISIBLE);
                        ViewTag.getValueLayout(viewTag).setVisibility(View.GONE);
                        viewTag.tempText.setText("加载中...");

                    } else {
                        ViewTag.getProgressBar(viewTag).setVisibility(View.GONE);
                        ViewTag.getValueLayout(viewTag).setVisibility(View.VISIBLE);
                        WuRanWu weatherMap;
                        try {
                            // Prefers the WuRanWu row stored under the station's signal map id;
                            // with no id, or when the query throws, it falls back to
                            // getSignalMap1.
                            if (zhanDian.getSignalMapId() != null) {
                                weatherMap = RKApplication.instance.getDaoSession().
                                        getWuRanWuDao().queryBuilder().where(WuRanWuDao.Properties.DbId.eq(zhanDian.getSignalMapId())).unique();
                            } else {
                                weatherMap = zhanDian.getSignalMap1();
                            }
                        } catch (Exception e) {
                            weatherMap = zhanDian.getSignalMap1();
                        }
                        if (weatherMap != null) {
                            // onLineState 0 is drawn as offline with dashes; type 3 stations show
                            // an empty temperature text in both branches.
                            if (zhanDian.getOnLineState() == 0) {
                                if (zhanDian.getType() == 3) {
                                    viewTag.tempText.setText("");
                                } else {
                                    viewTag.tempText.setText("--");
                                }
                                viewTag.valueBg.setBackgroundResource(R.drawable.city_offline);
                                viewTag.valueText.setText("--");
                                viewTag.valueDesText.setText("--");
                            } else {
                                if (zhanDian.getType() == 3) {
                                    viewTag.tempText.setText("");
                                } else {
                                    viewTag.tempText.setText(weatherMap.getFlFx());
                                }

                                int bgLevel = R.drawable.city_you;
                                // The background follows the station's own WuRanWu level, while
                                // the figures come from weatherMap; level "1" or any value outside
                                // "1" to "6" keeps city_you.
                                String level = zhanDian.getWuRanWu().getAqiLevel();
                                switch (level) {
                                    case "1":
                                        break;
                                    case "2":
                                        bgLevel = R.drawable.city_liang;
                                        break;
                                    case "3":
                                        bgLevel = R.drawable.city_qing;
                                        break;
                                    case "4":
                                        bgLevel = R.drawable.city_zhongdu;
                                        break;
                                    case "5":
                                        bgLevel = R.drawable.city_zongdu;
                                        break;
                                    case "6":
                                        bgLevel = R.drawable.city_yanzhong;
                                }
                                viewTag.valueBg.setBackgroundResource(bgLevel);
                                viewTag.valueText.setText(weatherMap.getAqi());
                                viewTag.valueDesText.setText(weatherMap.getAqiLevelDesc());
                            }
                        } else {
                            // Without any pollutant record the cell shows a default of 0 and 优 on
                            // the city_you background.
                            viewTag.tempText.setText("");
                            viewTag.valueBg.setBackgroundResource(R.drawable.city_you);
                            viewTag.valueText.setText("0");
                            viewTag.valueDesText.setText("优");

                        }
                    }
                    viewTag.nameText.setText(zhanDian.getNameStr());
                    if (editing) {//编辑状态显示删除按钮
                        // The station with code "1" never shows a delete button.
                        if (!zhanDians.get(position).getCode().equals("1")) {
                            viewTag.deleteBtn.setVisibility(View.VISIBLE);
                        } else {
                            viewTag.deleteBtn.setVisibility(View.GONE);
                        }
                    } else {
                        viewTag.deleteBtn.setVisibility(View.GONE);

                    }
                    // A new listener is bound on every call, so it carries this cell's current
                    // position after reorders and deletes.
                    viewTag.deleteBtn.setOnClickListener(new ManagerZhanDianItemClickListener(ManagerZhanDianHolder.this, position));
                    break;
                case 1:
                    // The add cell handles its own clicks through ManagerZhanDianRefreshListener.
                    viewTag.itemView.setOnClickListener(new ManagerZhanDianRefreshListener(this));
                    break;
                default:
                    break;
            }
            return view;
        }

        /**
         * Notifies the attached observers that the underlying data has been changed
         * and any View reflecting the data set should refresh itself.
         */
        @Override
        public void notifyDataSetChanged() {
            // last is clamped to 0 so that an empty list still gives a valid index for the checks
            // below.
            int last = this.getCount() - 1 < 0 ? 0 : this.getCount() - 1;
            // Keeps the placeholder rule before every redraw: no placeholder in edit mode,
            // otherwise one trailing null while there are fewer than 9 entries. Eight stations get
            // a ninth, null entry and nine get none; a repeated call adds nothing because the last
            // entry is then already null.
            if (editing) {
                if ((!zhanDians.isEmpty()) && zhanDians.get(last) == null) { // 编辑状态，最后一个若为添加按钮，则去掉它
                    zhanDians.remove(last);
                }
            } else {
                if (zhanDians.isEmpty() || (zhanDians.get(last) != null && this.getCount() < 9)) { // 非编辑状态，最后一个若非添加按钮，则添加一个
                    zhanDians.add(null);
                }
            }
            super.notifyDataSetChanged();
        }

        public ManagerZhanDianHolder() {

            // Uses the same bound as notifyDataSetChanged: a list that already holds 9 stations
            // gets no add cell.
            if (zhanDians.size() < 9) {
                zhanDians.add(null);
            }
        }
    }

    public final void clearSelection() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRefresh:
            case R.id.pbRefresh:
                // The refresh icon starts a refresh; the progress bar, which is shown in its place
                // while a refresh runs, stops it.
                refresh(view.getId() == R.id.ivRefresh ? true : false);
                break;
            case R.id.ivEdit:
            case R.id.ivConfirm:
                toggleEditMode();
                break;
            //返回
            case R.id.rlBack:
                doFinish();
                break;
        }

    }

    public final void startRefresh() {
        refresh(true);
    }

    /**
     * The adapter's notifyDataSetChanged drops or restores the add cell as editing flips. Leaving
     * edit mode shows the refresh icon again only if the progress bar is not visible, and it sets
     * changed so that a later selection reports the edits.
     */
    public final void toggleEditMode() {
        adapter.editing = !adapter.editing;
        adapter.notifyDataSetChanged();
        if (adapter.editing) {
            confirmButton.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.INVISIBLE);
            dividerLine.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.INVISIBLE);
        } else {
            confirmButton.setVisibility(View.INVISIBLE);
            if (progressBar.getVisibility() != View.VISIBLE) {
                refreshButton.setVisibility(View.VISIBLE);
            }
            dividerLine.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            changed = true;
        }
        updateButtons();
    }

    /**
     * The size counts the add placeholder when one is present: one station outside edit mode (2
     * entries) enables these controls, and one station in edit mode (1 entry) disables them.
     */
    public final void updateButtons() {
        editButton.setEnabled(zhanDians.size() > 1);
        refreshButton.setEnabled(zhanDians.size() > 1);
        progressBar.setEnabled(zhanDians.size() > 1);
    }

    //拖动网格监听
    public DragSortGridView.OnReorderingListener reorderListener = new DragSortGridView.OnReorderingListener() {
        @Override
        public void reorder(int from, int to) {
            adapter.moveItem(from, to);
        }
    };

    /**
     * With enable true and no network it only shows a toast and changes nothing. Otherwise it
     * swaps the refresh icon for the progress bar, disables editing, the grid and reordering, and
     * starts RefreshTask on BaseApplication.threadPool. With false it undoes all of that, clears
     * the spinner and cancels the task with interruption.
     */
    public final void refresh(boolean enable) {
        if (enable && !AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
            return;
        }
        refreshing = enable;
        progressBar.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        refreshButton.setVisibility(!enable ? View.VISIBLE : View.INVISIBLE);
        editButton.setEnabled(!enable && zhanDians.size() > 1);
        gridView.setEnabled(!enable);
        gridView.setOnReorderingListener(enable ? null : reorderListener);
        if (enable) {
            changed = true;
            refreshTask = new RefreshTask();
            refreshTask.executeOnExecutor(BaseApplication.threadPool);
        } else {
            adapter.loadingPosition = -1;
            adapter.notifyDataSetChanged();
            if (refreshTask != null) {
                refreshTask.cancel(true);
            }
        }
    }

    /**
     * 更新站点信息
     *
     * @param position
     */
    public boolean loadZhanDian(String zdl, int position) {
        // This runs on the task's background thread and blocks on the request. It returns false
        // for an empty code, no network, an unparsable or empty body, a slot that no longer holds
        // the station, or any exception.
        if (!TextUtils.isEmpty(zdl) && AppUtils2.isNetworkAvailable()) {
            try {
                Call<String> responseBodyCall;
                // With no air server set in UserSession the request goes through
                // requestRetrofitOld, otherwise through requestRetrofitZJ_air; both call detail
                // with the station code.
                if (TextUtils.isEmpty(UserSession.getAirServer())) {
                    responseBodyCall = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).detail(zdl);
                } else {
                    responseBodyCall = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).detail(zdl);

                }
                final String response = responseBodyCall.execute().body();
                ZhanDianDetail zhanDianDetail = new Gson().fromJson(response, ZhanDianDetail.class);
                // The slot is written only while it still holds this station: a refresh stopped
                // during the request may see a delete or a move before the answer comes.
                if (zhanDianDetail != null && position <= zhanDians.size() && zhanDians.get(position - 1) != null
                        && zdl.equals(zhanDians.get(position - 1).getCode())) {
                    // Only the object in the slot is replaced, so the list keeps its size.
                    zhanDians.set(position - 1, zhanDianDetail);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Created in initUI as a ManagerZhanDianHandler and nulled in onDestroy; getHandler reads it
     * for RefreshTask.
     */
    public Handler handler = null;

    public static Handler getHandler(ManagerZhanDianActivity zhanDianActivity) {
        return zhanDianActivity.handler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK marks the list as changed and redraws it; the list is not
        // reloaded from the database here.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                updateGrid(true);
            }
        }
    }

    public static void updateGrid(ManagerZhanDianActivity groupActivity, boolean changed) {
        groupActivity.updateGrid(changed);
    }

    public final void updateGrid(boolean changed) {
        if (changed) {
            this.changed = true;

        }
        // The size checked here includes the add placeholder when one is present.
        if (changed && this.zhanDians.size() >= 9) {
            ToastUtils2.showShortMessage("最多可添加9个");
        }
        // The redraw also applies the placeholder rule again.
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    /**
     * In edit mode, back only leaves edit mode. Otherwise it posts 100249 with 1 and closes the
     * activity. On a first-run launch it opens MainActivity instead, but only if the station
     * table, counted without the mode filter, has rows; otherwise it shows a toast and the
     * activity stays open.
     */
    @Override
    public void doFinish() {
        if (adapter != null && adapter.editing) {
            toggleEditMode();
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>(100249, 1));
        if (firstInit) {
            if (RKApplication.instance.getDaoSession().getZhanDianDetailDao().loadAll().size() <= 0) {
                ToastUtils2.showShortMessage("请至少选择一个站点");
            } else {
                openMainActivity();
                finish();
                overridePendingTransition(R.anim.no_move, R.anim.right_out);
            }
        }else{
            finish();
            overridePendingTransition(R.anim.no_move, R.anim.right_out);
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null && !adapter.editing) { // 编辑状态，去掉选择功能
            // Edit mode ignores taps. The saved index is the tap position in the filtered and
            // possibly reordered list.
            AppChannel.setIntValue("select_zd", position);
            // After changes it posts 100249 with 0 and closes directly; without changes it posts
            // 100256 and goes through doFinish, which also posts 100249 with 1.
            if (changed) {
                EventBus.getDefault().post(new MessageEvent<>(100249, 0));
                if (firstInit) {
                    if (RKApplication.instance.getDaoSession().getZhanDianDetailDao().loadAll().size() <= 0) {
                        ToastUtils2.showShortMessage("请至少选择一个站点");
                    } else {
                        openMainActivity();
                        finish();
                        overridePendingTransition(R.anim.no_move, R.anim.right_out);
                    }
                }else{
                    finish();
                    overridePendingTransition(R.anim.no_move, R.anim.right_out);
                }

            } else {
                EventBus.getDefault().post(new MessageEvent<>(100256));
                doFinish();
            }
        }
    }

    public static void deleteItem(ManagerZhanDianActivity managerActivity, int position) {
        managerActivity.deleteItem(position);
    }

    public final void deleteItem(int position) {
        // This guard counts every stored station, including those the mode filter hides, so the
        // visible list can still become empty below.
        if (RKApplication.instance.getDaoSession().getZhanDianDetailDao().loadAll().size() <= 1) {
            ToastUtils2.showShortMessage("请至少保留一个站点");
        } else {
            // The row is found by the code of the station in the tapped slot; if no row matches,
            // nothing is deleted, but the list is still rebuilt.
            ZhanDianDetail zhanDianItem = RKApplication.instance.getDaoSession().getZhanDianDetailDao().queryBuilder().where(ZhanDianDetailDao.Properties.Code.eq(zhanDians.get(position).getCode())).unique();
            if (zhanDianItem != null) {
                RKApplication.instance.getDaoSession().getZhanDianDetailDao().delete(zhanDianItem);
            }
            // Rebuilt from the database with the same mode filter as initUI, so the grid takes the
            // database order again.
            zhanDians.clear();
            List<ZhanDianDetail> loadAll = RKApplication.instance.getDaoSession()
                    .getZhanDianDetailDao().loadAll();
            if(UserSession.getAppMode().equals("1")){
                for(int i = 0; i < loadAll.size(); i++){
                    if(loadAll.get(i).getType() != 6){
                        zhanDians.add(loadAll.get(i));
                    }
                }
            }else{
                for(int i = 0; i < loadAll.size(); i++){
                    if(loadAll.get(i).getType() == 6){
                        zhanDians.add(loadAll.get(i));
                    }
                }
            }
            // Redraws without marking the list as changed; in edit mode no add cell is appended.
            updateGrid(false);
            // With no visible station left, edit mode is closed so that the add cell comes back.
            if (zhanDians.isEmpty()) {
                toggleEditMode();
            }
        }
    }

}
