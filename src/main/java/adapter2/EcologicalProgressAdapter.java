package adapter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Oper;
import com.rk.android.dongchangfu.entity.ecological.OperMedia;
import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

import app.nav.UserSession;
import prefs.AppChannel;

import java.util.List;

/**
 * Shows one row per progress node, with that node's operations stacked inside it. The constructor
 * does not set details; it must be assigned before the list is shown.
 */
public class EcologicalProgressAdapter extends BaseAdapter {
    public Context context;
    public List<ProgressDetails> details;
    public Activity activity;
    public EcologicalProgressAdapter(Context context, Activity activity){
        this.context = context;

        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With details null or empty, no rows exist and getView is never called.
        if (details==null||details.size()<=0)
            return 0;
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgressHolder h;
        if(convertView == null){
            h = new ProgressHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.progress_item,parent,false);
            h.icon = convertView.findViewById(R.id.ivProgress);
            h.contentLayout = convertView.findViewById(R.id.contentLinear);
            h.titleView = convertView.findViewById(com.rk.android.hkvideo.R.id.tvTitle);
            convertView.setTag(h);
        }else {
            h = (ProgressHolder) convertView.getTag();
        }
        // Only the first node gets progress_icon2; every later node gets progress_icon1.
        if (position==0){
            h.icon.setBackgroundResource(R.drawable.progress_icon2);
        }else {
            h.icon.setBackgroundResource(R.drawable.progress_icon1);
        }
        // A recycled row still holds the previous item's operation views. They are cleared here,
        // or they would pile up on each bind.
        h.contentLayout.removeAllViews();
        ProgressDetails detail = details.get(position);
        List<Oper> operList = detail.getOperList();
        if (operList!=null){
            for (int i=0;i<operList.size();i++){
                LinearLayout contentLayout = h.contentLayout;
                LayoutInflater inflater = LayoutInflater.from(context);
                Oper oper = operList.get(i);
                // The status comes from the node, so every operation in the row is formatted the
                // same way.
                String status = detail.getCustomStatus();

                    // With a null root, the third argument has no effect and the item's root
                    // layout params are not applied. addView then gives it the LinearLayout's
                    // default params.
                    View v = inflater.inflate(R.layout.progress_oper_item, null, true);
                    TextView tvHeadName = (TextView)v.findViewById(R.id.tvHeadName);
                    LinearLayout lyCompany = (LinearLayout) v.findViewById(R.id.lyCompany);
                    TextView tvCompany = (TextView)v.findViewById(R.id.tvCompany);
                    TextView tvState = (TextView)v.findViewById(R.id.tvState);
                    TextView tv_time = (TextView)v.findViewById(R.id.tvTime);
                    LinearLayout lyAddress = (LinearLayout) v.findViewById(R.id.lyAddress);
                    TextView tv_address = (TextView)v.findViewById(R.id.tvAddress);
                    TextView tvDescTitle = (TextView)v.findViewById(R.id.tvDescTitle);
                    TextView tvDesc = (TextView)v.findViewById(R.id.tvDesc);
                    LinearLayout lyMedia = (LinearLayout) v.findViewById(R.id.lyMedia);
                    NoScrollGridView gridView = (NoScrollGridView) v.findViewById(R.id.noScrollGridView);
                    // The media block is hidden by default and shown only when the operation has
                    // attachments.
                    lyMedia.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(oper.getAddress())) {
                        lyAddress.setVisibility(View.GONE);
                    } else {
                        lyAddress.setVisibility(View.VISIBLE);
                        tv_address.setText(oper.getAddress());
                    }
                    if (UserSession.getUserType().equals("1")) {
                        tvHeadName.setText(oper.getUserName());
                    } else if (!TextUtils.isEmpty(UserSession.getOrgId())) {
                        tvHeadName.setText(oper.getUserName());
                    } else {
                        tvHeadName.setText(oper.getUserName());
                    }
                    tvState.setText(oper.getOperDesc());
                    tv_time.setText(oper.getEndTime());
                    // This is the default description; status 0 may replace it below.
                    tvDesc.setText(oper.getContent());

                    // With an empty status, the description title and text keep their inflated
                    // state.
                    if (!TextUtils.isEmpty(status)) {
                        // A status that is not an integer makes parseInt throw
                        // NumberFormatException.
                        switch (Integer.parseInt(status)) {
                            case 0:
                                tvDescTitle.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                tvDescTitle.setText("事件描述:");
                                // When the channel's event_report_type is 3, a fixed text replaces
                                // the operation content.
                                if (Integer.valueOf(AppChannel.getIntValue("event_report_type")) == 3) {
                                    tvDesc.setText("现场确认处理");
                                } else {
                                    tvDesc.setText(oper.getContent());
                                }
                                break;
                            case 2:
                                tvDescTitle.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                tvDescTitle.setText("完成情况:");
                                break;
                            // Status 5 shows no description at all.
                            case 5:
                                    tvDescTitle.setVisibility(View.GONE);
                                    tvDesc.setVisibility(View.GONE);
                                break;
                            // Every other status is labelled as a handling opinion.
                            default:
                                tvDescTitle.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                tvDescTitle.setText("处理意见:");
                        }
                    }
                    if (oper.getFlInstanceAttachs() != null
                            && oper.getFlInstanceAttachs().size() > 0) {

                        lyMedia.setVisibility(View.VISIBLE);
                        // A new grid adapter is built for each operation on every bind, so it is
                        // never shared between rows.
                        OperMediaAdapter gridViewAdapter =new OperMediaAdapter(activity);
                        List<OperMedia> operMediaList =oper.getFlInstanceAttachs();
                        gridViewAdapter.medias.clear();
                        if (operMediaList != null) {
                            gridViewAdapter.medias.addAll(operMediaList);
                        }
                        gridViewAdapter.notifyDataSetChanged();
                        gridView.setAdapter(gridViewAdapter);



                    }


                contentLayout.addView(v);
            }
        }
        // getNodeDesc() must not be null here, or toString() throws.
        h.titleView.setText(detail.getNodeDesc().toString());
        return convertView;
    }
    public class ProgressHolder{
        public ImageView icon;
        public LinearLayout contentLayout;
        public TextView titleView;
    }

}
