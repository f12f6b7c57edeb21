/*
 * Lists ReportForm entries, each row showing the report name and a year-month label, with row
 * backgrounds that alternate by position. The list starts empty, and appendData adds to it and
 * refreshes. Tapping a row opens the report file from local storage when that file is already
 * there. Otherwise it requests the file by report ID through RetrofitUtil_String, using a
 * ReportFormFileCallback that carries the activity and the handler.
 */
package adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ReportForm;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import storage.StorageUtils;
import app.request.ReportFormFileCallback;
import app.util4.FileOpenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description ： 报表adapter
 */

public class ReportFormAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Null until the first non-null appendData call, and getCount treats null as zero rows.
     */
    public List<ReportForm> reportForms;
    /**
     * Passed to each ReportFormFileCallback; the adapter does not use it for anything else.
     */
    public Handler handler;

    public ReportFormAdapter(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return reportForms != null && reportForms.size() > 0 ? reportForms.size() : 0;
    }

    public void appendData(List<ReportForm> reportForms) {
        // A null argument leaves both the list and the view unchanged.
        if (reportForms == null) return;
        if (this.reportForms == null) {
            this.reportForms = new ArrayList<>();
        }
        // New items go after the existing ones, so repeated calls add up and duplicates are kept.
        this.reportForms.addAll(reportForms);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return reportForms.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ReportFormViewHolder holder;
        // A recycled row reuses the holder kept in its tag; only new rows inflate the layout and
        // look up the child views.
        if (view == null) {
            holder = new ReportFormViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.report_form_item, null);
            holder.titleText = (TextView) view.findViewById(R.id.tvTitle);
            holder.timeText = (TextView) view.findViewById(R.id.tvTime);
            holder.fileLayout = (LinearLayout) view.findViewById(R.id.linGetFile);
            view.setTag(holder);
        } else {
            holder = (ReportFormViewHolder) view.getTag();
        }
        // Odd positions use the color resource and even positions the fixed light gray, so
        // position 3 gets the resource color. The color is set on every bind because a recycled
        // row may still carry the other color.
        if (position % 2 != 0) {
            holder.fileLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_pm_item_bg2));
        } else {
            holder.fileLayout.setBackgroundColor(Color.parseColor("#F5F4F4"));
        }
        final ReportForm reportForm = reportForms.get(position);
        holder.titleText.setText(reportForm.getREPORT_NAME());
        // Joins the year, 年, the month and 月 into a single label.
        holder.timeText.setText(reportForm.getREPORTYEAR() + "年" + reportForm.getREPORTMONTH() + "月");
        final String fileName = reportForm.getREPORT_FILE();
        // A new listener is set on every bind, so a recycled row acts on the item now at this
        // position and not on the one it showed before.
        holder.fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local path is the storage folder, then "/", then the item's REPORT_FILE
                // name.
                String path = StorageUtils.getStoragePath("/rk_air_dongchangfu/form") + "/" + fileName;
                if (FileOpenUtil.fileExists(path)) {
                    FileOpenUtil.openFile(activity, new File(path));
                } else {
                    String id = reportForm.getID();
                    // With no ID, no request is made and the tap does nothing.
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // true asks for a progress indicator, and the ID becomes the callback's tag,
                    // which is what getReportFormFile receives.
                    ReportFormFileCallback callback = new ReportFormFileCallback(activity, true, handler, id);
                    try {
                        new RetrofitUtil_String(callback.activity, callback.showProgress)
                                .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                                        .getReportFormFile(callback.tag), callback);
                    } catch (Exception e) {
                        // Any exception while building or sending the request goes to
                        // callback.failed with a null message.
                        e.printStackTrace();
                        callback.failed(null);
                    }
                }
            }
        });
        return view;
    }

    public class ReportFormViewHolder {
        public TextView titleText;
        public TextView timeText;
        public LinearLayout fileLayout;
    }
}
