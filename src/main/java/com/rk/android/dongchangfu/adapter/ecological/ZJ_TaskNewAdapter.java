/*
 * Binds each task row in a list from one TaskDetails, covering the title, read and check marks,
 * time, description, status, coordinates, address, cause, nearby station readings, a media grid
 * and a tap into the detail screen. BaseQuickAdapter calls convert once per row. convert hands
 * each reading view to bindSignalValue and builds the grid from buildMediaList. The grid and its
 * click handler both rely on buildMediaList returning items in the same order every time. Every
 * screen launch and color lookup goes through the activity field set in the constructor.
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
import android.widget.GridView;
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
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_TaskDetailsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

import app.ecological.fetch.EventReadTask;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import adapter2.ReportMediaAdapter;

import app.nav.AppConstants;
import app.nav.UserSession;
import app.nav.AppUtils2;

public class ZJ_TaskNewAdapter extends BaseQuickAdapter<TaskDetails, BaseViewHolder> {
    /**
     * Context used for text colors, the media grid adapter, launching the map, image pager and
     * detail screens, and playing video or audio.
     */
    public Activity activity;

    public ZJ_TaskNewAdapter(Activity activity, @Nullable List<TaskDetails> data) {
        // Each row is inflated from the zj_task_item_new layout, so every view id looked up in
        // convert must exist in that layout.
        super(R.layout.zj_task_item_new, data);
        this.activity = activity;

    }

    @Override
    public void convert(BaseViewHolder helper, final TaskDetails item) {
        // All views are looked up again on each call, so every branch below has to set its views
        // explicitly for a reused row.
        LinearLayout llItem = helper.getView(R.id.llItem);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivItemType = helper.getView(R.id.ivItemType);

        TextView tvTime = helper.getView(R.id.tvTime);
        LinearLayout pollutionLinear = helper.getView(R.id.pollutionLinear);
        LinearLayout nearLinear = helper.getView(R.id.nearLinear);
        LinearLayout ll2 = helper.getView(R.id.llAirData1);
        LinearLayout ll3 = helper.getView(R.id.llAirData2);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvLocation = helper.getView(R.id.tvLocation);
        RelativeLayout rlAddress = helper.getView(R.id.rlAddress);
        TextView tvLocationStreet = helper.getView(R.id.tvLocationStreet);
        TextView tvLocationBtn = helper.getView(R.id.tvLocationBtn);
        TextView tvWuranType = helper.getView(R.id.tvWuranType);
        TextView tvEventType = helper.getView(R.id.tvEventType);

        // The cast checks that the grid in the layout is a NoScrollGridView, and the result is
        // then used through the plain GridView type.
        final GridView noScrollGridView = (NoScrollGridView) helper.getView(R.id.noScrollGridView);

        TextView tvZhandian = helper.getView(R.id.tvZhandian);
        TextView tvFangxiang = helper.getView(R.id.tvFangxiang);
        TextView tvPM25 = helper.getView(R.id.tvPM25);
        TextView tvPM10 = helper.getView(R.id.tvPM10);
        TextView tvSO2 = helper.getView(R.id.tvSO2);
        TextView tvNO2 = helper.getView(R.id.tvNO2);
        TextView tvCO = helper.getView(R.id.tvCO);
        TextView tvO3 = helper.getView(R.id.tvO3);
        TextView tvWendu = helper.getView(R.id.tvWendu);
        TextView tvShidu = helper.getView(R.id.tvShidu);
        TextView tvFengxiang = helper.getView(R.id.tvFengxiang);
        ImageView ivChoucha = helper.getView(R.id.ivChoucha);



        // When the session's user flag is "1", the pollution, nearby-station and both air-data
        // blocks are hidden for this row.
        if (UserSession.getUserFlag().equals("1")) {
            pollutionLinear.setVisibility(View.GONE);
            nearLinear.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
        }

        tvName.setText(item.getBaEvent().getEventTitle());
        // Level 0 gives a black title and level 1 a red one. Any other level leaves whatever color
        // the view already had.
        if (item.getBaEvent().getEventLevel() == 0) {
            CommonHelper.setTextColorFromActivity(activity, R.color.text_black, tvName);
        } else if (item.getBaEvent().getEventLevel() == 1) {
            CommonHelper.setTextColorFromActivity(activity, R.color.red, tvName);
        }
        // A read flag of "1" hides ivItemType. Any other value, null included, shows it, so the
        // marker flags unread tasks.
        if ("1".equals(item.getReadFlag())) {
            ivItemType.setVisibility(View.GONE);
        } else {
            ivItemType.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty is true for null or "", and both hide the check image. A parsed 0
        // hides it, 1 shows the hege drawable and 2 shows no_hege. Any other number leaves the
        // image as it was.
        if (!TextUtils.isEmpty(item.getBaEvent().getCheckStatus())) {
            switch (Integer.parseInt(item.getBaEvent().getCheckStatus())) {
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
        } else {
            ivChoucha.setVisibility(View.GONE);
        }


        Log.e("ww", item.getBaEvent().getEventOccurrenceTime() + "");
        tvTime.setText(item.getBaEvent().getEventOccurrenceTime());
        tvContent.setText(item.getBaEvent().getEventDesc());
        // AppUtils2 styles tvEventType from the event status, so the status text depends on that
        // helper and is not set here.
        AppUtils2.setStatusTextColor(tvEventType, item.getBaEvent().getEventStatus());
        // Coordinates are shown only when both lat and lon are present, as "lon,lat" with
        // longitude first. The map launch hands MapActivity the two values under the "Latitude"
        // and "Longitude" keys.
        if (item.getLat() != null && item.getLon() != null) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getLon() + "," + item.getLat());
            tvLocationBtn.setVisibility(View.GONE);
            tvLocationBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, MapActivity.class);
                    intent.putExtra(
                            "Latitude",
                            item.getLat());
                    intent.putExtra(
                            "Longitude",
                            item.getLon());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                }
            });

        } else {
            tvLocationBtn.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
        }
        // An address that is null or empty hides the whole address block rather than showing a
        // blank street line.
        if (!TextUtils.isEmpty(item.getBaEvent().getEventOccurrenceAddress())) {
            rlAddress.setVisibility(View.VISIBLE);
            tvLocationStreet.setText(item.getBaEvent().getEventOccurrenceAddress());
        } else {
            rlAddress.setVisibility(View.GONE);
        }
        tvWuranType.setText(item.getEventCauses());

        if (item.getStationData() != null) {
            if (item.getStationData().getDistance() != null) {

                // The distance string is parsed as a float. Anything under 0.01 shows as zero, so
                // "0.005" becomes "Name(0km)" and "1.2" becomes "Name(1.2km)". A null distance
                // clears the label.
                if (Float.parseFloat(item.getStationData().getDistance()) < 0.01) {
                    tvZhandian.setText(item.getStationData().getStationName() + "(" + "0km" + ")");
                } else {
                    tvZhandian.setText(item.getStationData().getStationName() + "(" + item.getStationData().getDistance() + "km" + ")");
                }
            } else {
                tvZhandian.setText("");
            }
            // Each pollutant view is paired with its own signal code and gets a level-colored
            // background. Temperature and humidity below pass false, so they get the value plus
            // its unit and no background.
            bindSignalValue(tvPM25, "a34004", item.getStationData().getSignalList(), true);
            bindSignalValue(tvPM10, "a34002", item.getStationData().getSignalList(), true);
            bindSignalValue(tvSO2, "a21026", item.getStationData().getSignalList(), true);
            bindSignalValue(tvNO2, "a21004", item.getStationData().getSignalList(), true);
            bindSignalValue(tvCO, "a21005", item.getStationData().getSignalList(), true);
            bindSignalValue(tvO3, "a05024", item.getStationData().getSignalList(), true);

            bindSignalValue(tvWendu, "a01001", item.getStationData().getSignalList(), false);
            bindSignalValue(tvShidu, "a01002", item.getStationData().getSignalList(), false);

            // Only the first entry with code a01008 is used. An empty description leaves the text
            // empty.
            tvFengxiang.setText("");
            for (int i = 0; i < item.getStationData().getSignalList().size(); i++) {
                JcParam jcParam = item.getStationData().getSignalList().get(i);
                if (jcParam.getCode().equals("a01008")) {
                    if (!TextUtils.isEmpty(jcParam.getValueDesc())) {
                        tvFengxiang.setText("" + jcParam.getValueDesc());
                    }
                    break;
                }
            }
            // The first a01007 entry appends its float value and unit to the a01008 text already
            // set above. An entry whose valueStr is "--" adds nothing.
            for (int i = 0; i < item.getStationData().getSignalList().size(); i++) {
                JcParam jcParam = item.getStationData().getSignalList().get(i);
                if (jcParam.getCode().equals("a01007")) {
                    if (!"--".equals(jcParam.getValueStr())) {
                        tvFengxiang.setText(tvFengxiang.getText().toString() + jcParam.getFloatValue() + jcParam.getUnit());
                    }
                    break;
                }
            }
        } else {
            // With no station data, PM2.5, PM10, SO2, NO2, CO and O3 fall back to "--" on the
            // level-1 background, the same fallback bindSignalValue uses.
            tvZhandian.setText("");
            tvPM25.setText("--");
            tvPM25.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            tvPM10.setText("--");
            tvPM10.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            tvSO2.setText("--");
            tvSO2.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            tvNO2.setText("--");
            tvNO2.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            tvCO.setText("--");
            tvCO.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            tvO3.setText("--");
            tvO3.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            tvWendu.setText("");
            tvShidu.setText("");
            tvFengxiang.setText("");
        }

        // This list, built once, fills the grid. The click handler later reads it to collect image
        // paths, and an empty list hides the grid.
        final List<Report_media> mediaList = buildMediaList(item);
        if (mediaList.size() > 0) {
            noScrollGridView.setVisibility(View.VISIBLE);
            // A fresh ReportMediaAdapter is created per bind, so a reused row never keeps the
            // previous task's media.
            final ReportMediaAdapter mediaAdapter = new ReportMediaAdapter(activity);
            noScrollGridView.setAdapter(mediaAdapter);
            // A second build gives the adapter its own list with the same items in the same order.
            // The position the grid reports therefore indexes both lists alike.
            List<Report_media> mediaList2 = buildMediaList(item);
            mediaAdapter.mediaList.clear();
            mediaAdapter.mediaList.addAll(mediaList2);
            mediaAdapter.notifyDataSetChanged();
            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Type 0 opens the image pager, type 1 the video player and type 2 the audio
                    // player. Any other type does nothing.
                    Report_media report_media = mediaAdapter.mediaList.get(position);
                    if (report_media.getType() == 0) {
                        // Image paths are gathered in list order, so the pager shows only the
                        // images and skips videos and audio.
                        ArrayList<String> imagelist = new ArrayList<String>();
                        for (int i = 0; i < mediaList.size(); i++) {
                            if (mediaList.get(i).getType() == 0) {
                                imagelist.add(mediaList.get(i).getPath());
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", imagelist);
                        // The pager index is where the tapped path appears among the image paths.
                        // If one path occurs twice, the later index wins, so with paths [a, b, a]
                        // a tap on either a gives index 2.
                        for (int i = 0; i < imagelist.size(); i++) {
                            if (report_media.getPath().equals(imagelist.get(i))) {
                                intent.putExtra("image_index", i);
                            }
                        }
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                    } else if (report_media.getType() == 1) {
                        AppHelper.openVideo(activity, report_media.getPath());
                    } else if (report_media.getType() == 2) {
                        AppHelper.openAudio(activity, report_media.getPath());
                    }
                }
            });
        } else {
            noScrollGridView.setVisibility(View.GONE);
        }
        // Tapping the row starts EventReadTask only while the task is unread, keyed by its operId.
        // The detail screen opens either way.
        llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //未读才设置已读
                if (!"1".equals(item.getReadFlag())) {
                    new EventReadTask(activity, false, item.getOperId()).start();
                }
                Intent intent = new Intent();
                intent.setClass(activity, ZJ_TaskDetailsActivity.class);
                intent.putExtra("key_entity_1", AppConstants.detailsType);
                // Passing the whole TaskDetails as an extra means it has to be Serializable or
                // Parcelable. AppConstants.detailsType travels alongside it under key_entity_1.
                intent.putExtra("key_entity", item);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });
    }

    /**
     * Scans the list for the first entry whose code equals signalCode. Pollution views show
     * valueStr on a background chosen by the entry's level. Other views show valueStr followed by
     * unit. With no match, or a null or empty list, the view shows "--", and pollution views get
     * the level-1 background.
     */
    public final void bindSignalValue(TextView tv, String signalCode, List<JcParam> list, boolean isPollution) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                JcParam jcParam = list.get(i);
                if (jcParam.getCode().equals(signalCode)) {
                    tv.setText("" + jcParam.getValueStr());
                    if (isPollution) {
                        tv.setBackgroundResource(AppHelper.getMapDesIconByLevel(jcParam.getLevel()));
                    } else {
                        tv.setText(jcParam.getValueStr() + jcParam.getUnit());
                    }
                    break;
                } else {
                    tv.setText("--");
                    if (isPollution) {
                        tv.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
                    }
                }
            }
        } else {
            tv.setText("--");
            if (isPollution) {
                tv.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
            }
        }
    }

    /**
     * Builds the media list in a fixed order: images (type 0), then videos (type 1), then audio
     * (type 2). The grid's positions depend on this order. A non-empty field is split on ';', so a
     * lone path gives one item. String.split drops trailing empty parts, so "a.jpg;b.jpg;" yields
     * two items.
     */
    public final List<Report_media> buildMediaList(TaskDetails me) {
        List<Report_media> mediaList = new ArrayList<Report_media>();
        // Any of the three path fields may be null or empty. TextUtils.isEmpty catches both before
        // split is called.
        String img_path = me.getBaEvent().getEventImgPath();
        String video_path = me.getBaEvent().getEventVideoPath();
        String audio_path = me.getBaEvent().getEventAudioPath();
        if (!TextUtils.isEmpty(img_path)) {
            if (!img_path.isEmpty()) {
                String[] paths = img_path.split(";");
                for (int i = 0; i < paths.length; i++) {
                    Report_media report_media = CommonHelper
                            .newReportMediaType(0);
                    // A path containing "http:" is used as given. Any other path goes through
                    // CommonHelper.setMediaPath with a builder on the fixed media base, which sets
                    // the final path on the item.
                    if (paths[i].contains("http:")) {
                        report_media.setPath(paths[i]);
                    } else {
                        CommonHelper.setMediaPath(CommonHelper.newBuilderSingle("http://www.media-host.example/"), paths[i], report_media);
                    }
                    mediaList.add(report_media);
                }
            }
        }
        if (!TextUtils.isEmpty(video_path)) {
            if (!video_path.isEmpty()) {
                String[] paths = video_path.split(";");
                for (int i = 0; i < paths.length; i++) {
                    // Video items get type 1, which the grid click sends to AppHelper.openVideo.
                    Report_media report_media = CommonHelper
                            .newReportMediaType(1);
                    if (paths[i].contains("http:")) {
                        report_media.setPath(paths[i]);
                    } else {
                        CommonHelper.setMediaPath(CommonHelper.newBuilderSingle("http://www.media-host.example/"), paths[i], report_media);
                    }
                    mediaList.add(report_media);
                }
            }
        }
        if (!TextUtils.isEmpty(audio_path)) {
            if (!audio_path.isEmpty()) {
                String[] paths = audio_path.split(";");
                for (int i = 0; i < paths.length; i++) {
                    // Audio items get type 2 and come last, after every image and video.
                    Report_media report_media = CommonHelper
                            .newReportMediaType(2);
                    if (paths[i].contains("http:")) {
                        report_media.setPath(paths[i]);
                    } else {
                        CommonHelper.setMediaPath(CommonHelper.newBuilderSingle("http://www.media-host.example/"), paths[i], report_media);
                    }
                    mediaList.add(report_media);
                }
            }
        }
        // The result is never null. It is empty when the event has no image, video or audio paths,
        // and the caller hides the grid in that case.
        return mediaList;
    }
}
