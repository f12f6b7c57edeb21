/*
 * Lists the pollution reports saved in the local store and lets the user reopen, delete or add
 * one. initUI creates the list and adapter, and initData then fills it from SubmitWuRanDBUtil and
 * registers dbChangeReceiver. A tap opens ReportWuRanActivity with the chosen entry; a long press
 * asks for confirmation before deleting from the store and from submitList. The receiver reloads
 * the list whenever the store changes, and the screen closes itself as soon as no entries remain.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import adapter2.WuranInfoAdapter;

import app.map.handlers.TipDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.SubmitWuRanDBUtil;
import com.rk.android.dongchangfu.entity.ecological.ReportWuranInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.RKBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SubmitWuRanCatchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced as a whole on each reload; click positions and delete positions both index into it.
     */
    public List<ReportWuranInfo> submitList = new ArrayList<>();
    public ListView catchListView;
    public WuranInfoAdapter catchAdapter;
    public LinearLayout addSubmitLayout;



    @Override
    public int setLayout() {
        return R.layout.activity_submit_catch;
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        RKBaseActivity.startListenerSwitchWuRanDB(this, dbChangeReceiver);

        SubmitWuRanDBUtil submitWuRanDBUtil = new SubmitWuRanDBUtil(this.getContentResolver());
        submitList = submitWuRanDBUtil.getSubmit();
        // An empty store leaves nothing to show, so the screen closes at once.
        if (submitList.size() == 0) {
            doFinish();
            return;
        }
        catchAdapter.setItems(submitList);

        catchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.setClass(SubmitWuRanCatchActivity.this, ReportWuRanActivity.class);
                // The chosen entry goes out under "submit_catch" together with "report_catch_type"
                // set to 5.
                i.putExtra("submit_catch", submitList.get(position));
                i.putExtra("report_catch_type", 5);
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);

            }
        });
        catchListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the normal item click does not also
                // open the entry.
                confirmDelete(SubmitWuRanCatchActivity.this, position);
                return true;
            }
        });

    }


    @Override
    public void initUI() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.rlBack);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText("污染源上报");
        addSubmitLayout = (LinearLayout) findViewById(R.id.lyAddSubmit);
        addSubmitLayout.setOnClickListener(this);
        catchListView = (ListView) findViewById(R.id.lvCatch);
        catchAdapter = new WuranInfoAdapter(this);
        catchListView.setAdapter(catchAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;

            // Opens the report screen with no extras, that is, for a new report.
            case R.id.lyAddSubmit:
                Intent i = new Intent();
                i.setClass(this, ReportWuRanActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
                break;

        }
    }



    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initData; the receiver must not outlive the activity.
        unregisterReceiver(dbChangeReceiver);
    }

    /**
     * The position is fixed when the dialog opens; the buttons are looked up only after show(),
     * once the dialog's content exists.
     */
    public final void showDeleteDialog(int position) {
        final TipDialog dialog = new TipDialog(this, "请确认删除！", "", "确认", "");
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View btnSure = dialog.findViewById(R.id.btnSure);
        btnSure.setOnClickListener(new OnSureClick(dialog, position));

        View btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new OnCancelClick(dialog));
    }

    /**
     * Confirm action: the entry is removed from the store first, then from submitList by index,
     * and then the adapter is refreshed.
     */
    class OnSureClick implements View.OnClickListener {
        TipDialog dialog;
        int position;

        public OnSureClick(TipDialog dialog, int p) {
            this.dialog = dialog;
            position = p;
        }

        @Override
        public void onClick(View v) {

            try {
                SubmitWuRanDBUtil submitWuRanDBUtil = new SubmitWuRanDBUtil(getContentResolver());
                // The store delete runs before the in-memory removal, so if it throws, submitList
                // stays unchanged.
                submitWuRanDBUtil.deleteById(submitList.get(position));
                submitList.remove(position);
                catchAdapter.setItems(submitList);
                catchAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes whether or not the delete succeeded.
            if (dialog != null)
                dialog.dismiss();

        }

    }

    class OnCancelClick implements View.OnClickListener {
        TipDialog dialog;

        public OnCancelClick(TipDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog != null)
                dialog.dismiss();
        }

    }

    /**
     * Static entry point that the long-click listener uses to open the delete dialog.
     */
    public static void confirmDelete(SubmitWuRanCatchActivity activity, int position) {
        activity.showDeleteDialog(position);
    }


    /**
     * On every store change the list is reread from the store; the adapter update or the finish is
     * then posted through runOnUiThread.
     */
    public BroadcastReceiver dbChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            submitList.clear();
            SubmitWuRanDBUtil submitWuRanDBUtil = new SubmitWuRanDBUtil(getContentResolver());
            submitList = submitWuRanDBUtil.getSubmit();
            SubmitWuRanCatchActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removing the last entry closes the screen instead of showing an empty list.
                    if (submitList.size() == 0) {
                        doFinish();
                        return;
                    }
                    catchAdapter.setItems(submitList);
                    catchAdapter.notifyDataSetChanged();
                }
            });

        }
    };


}
