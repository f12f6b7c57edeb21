/*
 * Binds each task record to one row of a list, filling its title, time, description, location,
 * address, air-station readings and media grid, and wiring three kinds of taps. The binding method
 * reads the record's event, station data and media paths and sets visibility, text and backgrounds
 * on views the row may be reusing. Station readings go through setSignalText, which looks up one
 * monitoring code per view. Media paths go through buildMediaList, whose type numbers 0, 1 and 2
 * are what the grid's tap handler later uses to pick the image pager, a video player or an audio
 * player.
 */
package com.rk.android.dongchangfu.adapter.ecological;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.MapActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

import app.ecological.fetch.EventReadTask;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import adapter2.ReportMediaAdapter;

import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.UserSession;

public class TaskNewAdapter extends BaseQuickAdapter<TaskDetails, BaseViewHolder> {

    /**
     * Context for starting the map, image pager and detail screens, for setting their transition
     * animations, and for looking up the title colour.
     */
    public Activity activity;

    public TaskNewAdapter(Activity activity,@Nullable List<TaskDetails> data) {
        super(R.layout.task_item_new, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final TaskDetails item) {
        // Each call fills every view of one row, and that row may be reused for another record. So
        // a view that only some branches touch keeps whatever a previous record gave it.
        LinearLayout llItem=helper.getView(R.id.llItem);
        ImageView ivAvatar=helper.getView(R.id.ivAvatar);
        TextView tvName=helper.getView(R.id.tvName);
        ImageView ivItemType=helper.getView(R.id.ivItemType);
        TextView tvTime=helper.getView(R.id.tvTime);
        final LinearLayout pollutionLinear=helper.getView(R.id.pollutionLinear);
        final LinearLayout nearLinear=helper.getView(R.id.nearLinear);
        final LinearLayout airData1=helper.getView(R.id.llAirData1);
        final LinearLayout airData2=helper.getView(R.id.llAirData2);
        TextView tvContent=helper.getView(R.id.tvContent);
        TextView tvLocation=helper.getView(R.id.tvLocation);
        final RelativeLayout rlAddress=helper.getView(R.id.rlAddress);
        TextView tvLocationStreet=helper.getView(R.id.tvLocationStreet);
        TextView tvLocationBtn=helper.getView(R.id.tvLocationBtn);
        TextView tvWuranType=helper.getView(R.id.tvWuranType);
        TextView tvEventType=helper.getView(R.id.tvEventType);
        final NoScrollGridView noScrollGridView=helper.getView(R.id.noScrollGridView);
        TextView tvZhandian=helper.getView(R.id.tvZhandian);
        TextView tvFangxiang=helper.getView(R.id.tvFangxiang);
        TextView tvPM25=helper.getView(R.id.tvPM25);
        TextView tvPM10=helper.getView(R.id.tvPM10);
        TextView tvSO2=helper.getView(R.id.tvSO2);
        TextView tvNO2=helper.getView(R.id.tvNO2);
        TextView tvCO=helper.getView(R.id.tvCO);
        TextView tvO3=helper.getView(R.id.tvO3);
        TextView tvWendu=helper.getView(R.id.tvWendu);
        TextView tvShidu=helper.getView(R.id.tvShidu);
        TextView tvFengxiang=helper.getView(R.id.tvFengxiang);
        ImageView ivChoucha=helper.getView(R.id.ivChoucha);

        // For user level "1" the pollution, nearby and both air-data blocks are hidden. No branch
        // in this method makes them visible again.
        if(UserSession.getUserLevel().equals("1")){
            pollutionLinear.setVisibility(View.GONE);
            nearLinear.setVisibility(View.GONE);
            airData1.setVisibility(View.GONE);
            airData2.setVisibility(View.GONE);
        }
        tvName.setText(item.getBaEvent().getEventTitle());
        // Level 0 gives a black title and level 1 a red one. Any other level leaves the colour the
        // row already had.
        if(item.getBaEvent().getEventLevel()==0){
            CommonHelper.setTextColorFromActivity(activity,R.color.text_black,tvName);
        }else if(item.getBaEvent().getEventLevel()==1){
            CommonHelper.setTextColorFromActivity(activity,R.color.red,tvName);
        }

        // A read flag of "1" hides the unread marker. Any other value, null included, shows it.
        if ("1".equals(item.getReadFlag())) {
            ivItemType.setVisibility(View.GONE);
        } else {
            ivItemType.setVisibility(View.VISIBLE);
        }


        // An empty check status hides the badge. Otherwise the status must parse as an integer: 0
        // hides the badge, 1 shows the pass image and 2 shows the fail image. Other numbers leave
        // the badge as the row last had it.
        if(TextUtils.isEmpty(item.getBaEvent().getCheckStatus())){
            ivChoucha.setVisibility(View.GONE);
        }else {
            int i = Integer.parseInt(item.getBaEvent().getCheckStatus());
            switch (i) {
                case 0:
                    ivChoucha.setVisibility(View.GONE);

                    break;
                case 1:
                    ivChoucha.setVisibility(View.VISIBLE);
                    ivChoucha.setImageResource(R.drawable.hege);
                    break;
                case 2:
                    ivChoucha.setVisibility(View.VISIBLE);
                    ivChoucha.setImageResource(R.drawable.no_hege);

                    break;
            }
        }
        Log.e("ww",item.getBaEvent().getEventOccurrenceTime()+"");
        tvTime.setText(item.getBaEvent().getEventOccurrenceTime());//    时间显示
        tvContent.setText(item.getBaEvent().getEventDesc());

        AppUtils2.setStatusTextColor(tvEventType, item.getBaEvent().getEventStatus());

        // The coordinates show only when both are present, as longitude then latitude, for example
        // "116.4,39.9". The map button stays hidden in both branches, but its listener would open
        // the map screen with these values.
        if (item.getLat() != null && item.getLon() != null) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getLon() + "," + item.getLat());
            tvLocationBtn.setVisibility(View.GONE);
            tvLocationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, MapActivity.class);
                    intent.putExtra("Latitude", item.getLat());
                    intent.putExtra("Longitude", item.getLon());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                }
            });
        } else {
            tvLocationBtn.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
        }

        // The address row shows only for a non-empty address.
        if (!TextUtils.isEmpty(item.getBaEvent().getEventOccurrenceAddress())) {
            rlAddress.setVisibility(View.VISIBLE);
            tvLocationStreet.setText(item.getBaEvent().getEventOccurrenceAddress());
        } else {
            rlAddress.setVisibility(View.GONE);
        }

        tvWuranType.setText(item.getEventCauses());
        if (item.getStationData() != null) {
            if(item.getStationData().getDistance()!=null) {
                // The distance string must parse as a float. Below 0.01 it shows as "(0km)", so
                // 0.004 gives "Name(0km)", while 0.25 keeps the raw string as "Name(0.25km)". A
                // null distance clears tvZhandian.
                if (Float.parseFloat(item.getStationData().getDistance()) < 0.01) {
                    tvZhandian.setText(item.getStationData().getStationName() + "(0km)");
                } else {
                    tvZhandian.setText(item.getStationData().getStationName() + "(" + item.getStationData().getDistance() + "km)");
                }
            } else {
                tvZhandian.setText("");
            }
            //PM2.5，PM10，SO2，NO2，CO，O3
            setSignalText(tvPM25, "a34004", item.getStationData().getSignalList(), true);
            setSignalText(tvPM10, "a34002", item.getStationData().getSignalList(), true);
            setSignalText(tvSO2, "a21026", item.getStationData().getSignalList(), true);
            setSignalText(tvNO2, "a21004", item.getStationData().getSignalList(), true);
            setSignalText(tvCO, "a21005", item.getStationData().getSignalList(), true);
            setSignalText(tvO3, "a05024", item.getStationData().getSignalList(), true);

            setSignalText(tvWendu, "a01001", item.getStationData().getSignalList(), false);
            setSignalText(tvShidu, "a01002", item.getStationData().getSignalList(), false);
            //tvFengxiang: a01008, then a01007 appended
            tvFengxiang.setText("");
            // The a01008 description is written first so that the a01007 value can be appended to
            // it. For example, "NE" then 3.2 with unit "m/s" shows "NE3.2m/s".
            for (int i = 0; i < item.getStationData().getSignalList().size(); i++) {
                JcParam jcParam = item.getStationData().getSignalList().get(i);
                // Only the first a01008 entry counts. An empty description leaves the text empty,
                // and the a01007 pass below appends to it.
                if (jcParam.getCode().equals("a01008")) {
                    if (!TextUtils.isEmpty(jcParam.getValueDesc())) {
                        tvFengxiang.setText(jcParam.getValueDesc() + "");
                    }
                    break;
                }
            }

            for (int i = 0; i < item.getStationData().getSignalList().size(); i++) {
                JcParam jcParam = item.getStationData().getSignalList().get(i);
                if (jcParam.getCode().equals("a01007")) {
                    // A value string of "--" means there is no reading, so nothing is appended.
                    // Only the first a01007 entry is used.
                    if (!"--".equals(jcParam.getValueStr())) {
                        tvFengxiang.setText(tvFengxiang.getText().toString() + jcParam.getFloatValue() + jcParam.getUnit());
                    }
                    break;
                }
            }
        } else {
            // Without station data, tvZhandian, tvWendu, tvShidu and tvFengxiang are cleared.
            // tvPM25, tvPM10, tvSO2, tvNO2, tvCO and tvO3 show "--" on the level-1 background.
            tvZhandian.setText("");
            tvPM25.setText("--");
            tvPM25.setBackgroundResource(AppHelper.getLevelBackground(1));
            tvPM10.setText("--");
            tvPM10.setBackgroundResource(AppHelper.getLevelBackground(1));
            tvSO2.setText("--");
            tvSO2.setBackgroundResource(AppHelper.getLevelBackground(1));
            tvNO2.setText("--");
            tvNO2.setBackgroundResource(AppHelper.getLevelBackground(1));
            tvCO.setText("--");
            tvCO.setBackgroundResource(AppHelper.getLevelBackground(1));
            tvO3.setText("--");
            tvO3.setBackgroundResource(AppHelper.getLevelBackground(1));
            tvWendu.setText("");
            tvShidu.setText("");
            tvFengxiang.setText("");
        }

        // The grid is shown only when at least one image, video or audio path survives parsing.
        final List<Report_media> mediaList = buildMediaList(item);
        if (mediaList.size() > 0) {
            noScrollGridView.setVisibility(View.VISIBLE);
            // A new grid adapter is made on every bind, so the tap handler below reads the media
            // of this record only.
            final ReportMediaAdapter mediaAdapter = new ReportMediaAdapter(activity);
            noScrollGridView.setAdapter(mediaAdapter);
            List<Report_media> mlist = buildMediaList(item);
            mediaAdapter.mediaList.clear();
            mediaAdapter.mediaList.addAll(mlist);
            mediaAdapter.notifyDataSetChanged();
            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // For an image tap the pager gets only the image paths, in list order, and the
                    // tapped image's place among them. With media [image A, video V, image B],
                    // tapping B at position 2 sends urls [A, B] and index 1. If the same path
                    // appears twice, the later match wins.
                    Report_media rm = mediaAdapter.mediaList.get(i);
                    if (rm.getType() == 0) {
                        ArrayList<String> imageUrlList = new ArrayList<>();
                        for (int j = 0; j < mediaList.size(); j++) {
                            if (mediaList.get(j).getType() == 0) {
                                imageUrlList.add(mediaList.get(j).getPath());
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", imageUrlList);
                        for (int j = 0; j < imageUrlList.size(); j++) {
                            if (rm.getPath().equals(imageUrlList.get(j))) {
                                intent.putExtra("image_index", j);
                            }
                        }
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                    } else if (rm.getType() == 1) {
                        AppHelper.openVideo(activity, rm.getPath());
                    } else if (rm.getType() == 2) {
                        AppHelper.openAudio(activity, rm.getPath());
                    }
                }
            });
        } else {
            noScrollGridView.setVisibility(View.GONE);
        }

        // Tapping the row first sends a read request, but only when the record is not already
        // marked read. It then opens the detail screen with the whole record.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(item.getReadFlag())) {
                    new EventReadTask(activity, false, item.getOperId()).request();
                }
                Intent intent = new Intent();
                intent.setClass(activity, TaskDetailsActivity.class);
                intent.putExtra("key_entity_1", AppConstants.ENTITY_FLAG);
                intent.putExtra("key_entity", item);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });
    }
    /**
     * Searches list for the first entry whose code equals code. On a match it shows the value
     * string, and then either the level background for a pollutant (isText true) or the value with
     * its unit appended (isText false), and stops. Each entry that does not match writes "--"
     * (plus the level-1 background when isText), so if no entry matches, or the list is null or
     * empty, the view ends up showing "--".
     */
    public final void setSignalText(TextView textView, String code, List<JcParam> list, boolean isText) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                JcParam jcParam = list.get(i);
                if (jcParam.getCode().equals(code)) {
                    textView.setText("" + jcParam.getValueStr());
                    if (isText) {
                        textView.setBackgroundResource(AppHelper.getLevelBackground(jcParam.getLevel()));
                    } else {
                        textView.setText(jcParam.getValueStr() + jcParam.getUnit());
                    }
                    return;
                } else {
                    textView.setText("--");
                    if (isText) {
                        textView.setBackgroundResource(AppHelper.getLevelBackground(1));
                    }
                }
            }
        } else {
            textView.setText("--");
            if (isText) {
                textView.setBackgroundResource(AppHelper.getLevelBackground(1));
            }
        }
    }

    /**
     * Returns images, then videos, then audio, each in the order they appear in its
     * semicolon-separated path string. Empty segments are skipped, so "a.jpg;;b.jpg;" yields two
     * images. Any segment containing "http" anywhere is used as it stands.
     */
    public final List<Report_media> buildMediaList(TaskDetails item) {
        List<Report_media> rmlist = new ArrayList<>();
        String imgPaths = item.getBaEvent().getEventImgPath();
        String videoPaths = item.getBaEvent().getEventVideoPath();
        String auidoPaths = item.getBaEvent().getEventAudioPath();
        if (!TextUtils.isEmpty(imgPaths)) {
            if (!imgPaths.isEmpty()) {
                String ss[] = imgPaths.split(";");
                for (int i = 0; i < ss.length; i++) {
                    String s = ss[i];
                    if (!TextUtils.isEmpty(s)) {
                        // Type 0 marks an image. A relative image path has the fixed media host
                        // prefixed directly onto it.
                        Report_media rm = CommonHelper.newReportMediaType(0);
                        if (s.contains("http")) {
                            rm.setPath(s);
                        } else {
                            rm.setPath("http://www.media-host.example/" + s);
                        }
                        rmlist.add(rm);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(videoPaths)) {
            if (!videoPaths.isEmpty()) {
                String ss[] = videoPaths.split(";");
                for (int i = 0; i < ss.length; i++) {
                    String s = ss[i];
                    if (!TextUtils.isEmpty(s)) {
                        // Type 1 marks a video. A relative video path goes to
                        // CommonHelper.setMediaPath together with a builder that holds the media
                        // host.
                        Report_media rm = CommonHelper.newReportMediaType(1);
                        if (s.contains("http")) {
                            rm.setPath(s);
                        } else {
                            CommonHelper.setMediaPath(CommonHelper.newBuilderSingle("http://www.media-host.example/"), ss[i], rm);
                        }
                        rmlist.add(rm);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(auidoPaths)) {
            if (!auidoPaths.isEmpty()) {
                String ss[] = auidoPaths.split(";");
                for (int i = 0; i < ss.length; i++) {
                    String s = ss[i];
                    if (!TextUtils.isEmpty(s)) {
                        // Type 2 marks audio, and its relative paths are handled the same way as
                        // video paths.
                        Report_media rm = CommonHelper.newReportMediaType(2);
                        if (s.contains("http")) {
                            rm.setPath(s);
                        } else {
                            CommonHelper.setMediaPath(CommonHelper.newBuilderSingle("http://www.media-host.example/"), ss[i], rm);
                        }
                        rmlist.add(rm);
                    }
                }
            }
        }
        return rmlist;
    }

}
