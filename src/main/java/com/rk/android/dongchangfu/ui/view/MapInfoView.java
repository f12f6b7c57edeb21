/*
 * Popup card for one monitoring station on the map. The constructor wires click listeners;
 * bindDetail fills name, the selected indicator's value, level, unit and time, the video icon and
 * the follow button; onClick handles the taps. Follow state comes from the local ZhanDianDetail
 * table: a row with the station's code means followed. Toggling it inserts or deletes rows, then
 * sends message 100245 to the handler and posts EventBus event 100249. Other taps open the town
 * list, video, navigation or station detail screens with the current detail.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.ZhanDianDetailDao;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.WuRanWu;
import com.rk.android.dongchangfu.entity.ecological.XiangZhen;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.NaviLocationActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;
import com.rk.android.dongchangfu.ui.service.ecological.XiangZhenZdActivity;
import com.rk.android.hkvideo.HkVideoActivity;
import com.rk.android.library.entity.MessageEvent;

import app.util2.AppHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

public class MapInfoView extends LinearLayout implements View.OnClickListener {
    public Activity activity;
    public Handler handler;

    public TextView nameView, valueView, timeView, valueDescView,
                unitView, naviView, followView;
    public ImageView followIconView,videoIconView;
    public RelativeLayout toListLayout;
    public View buttonDivider;
    public LinearLayout timeLayout;

    public ZhanDianDetail detail;

    /**
     * Mirrors whether the station's code exists in the local ZhanDianDetail table. bindDetail sets
     * it and the follow tap flips it.
     */
    public boolean followed = false; //是否被关注

    /**
     * Sent back unchanged as arg1 of message 100245 after a follow change.
     */
    public int position;


    public MapInfoView(Context context) {
        super(context);
    }

    /**
     * v is this view, so the root listener set at the end catches taps outside the named children,
     * and onClick sends those to the detail screen.
     */
    public MapInfoView(Activity activity,Handler handler,int position,String indexName) {
        this(activity.getApplicationContext());

        this.activity = activity;
        this.handler=handler;
        this.position=position;

        View v = LayoutInflater.from(this.activity).inflate(
                R.layout.map_info, this, true);
        nameView=(TextView)v.findViewById(R.id.tvName);
        timeView=(TextView)v.findViewById(R.id.tvPublishTime);
        unitView=(TextView)v.findViewById(R.id.tvDanwei);
        valueView=(TextView)v.findViewById(R.id.tvValue);
        valueDescView=(TextView)v.findViewById(R.id.tvValueDes);
        followView=(TextView)v.findViewById(R.id.tvGuanZhu);
        followIconView=(ImageView)v.findViewById(R.id.ivGuanZhu);
        naviView=(TextView)v.findViewById(R.id.tvNavi);
        naviView.setOnClickListener(this);
        videoIconView=(ImageView)v.findViewById(R.id.ivVideo);
        videoIconView.setOnClickListener(this);
        // Hidden until bindDetail sees a logo path other than "0".
        videoIconView.setVisibility(GONE);

        RelativeLayout guanZhuLayout=(RelativeLayout)v.findViewById(R.id.guanZhuLayout);
        guanZhuLayout.setOnClickListener(this);

        toListLayout = (RelativeLayout)v.findViewById(R.id.toListLayout);
        toListLayout.setOnClickListener(this);

        buttonDivider=v.findViewById(R.id.buttonDivider);

        timeLayout = (LinearLayout) v.findViewById(R.id.llTimeLayout);

        v.setOnClickListener(this);
    }



    /** Fills the popup for one station: the same as bindDetail. */
    public void setStationDetail(ZhanDianDetail detail, String indexName) {
        bindDetail(detail, indexName);
    }

    /**
     * The detail is stored before the null check, so a null detail clears what onClick works with
     * but leaves the labels showing the previous station.
     */
    public void bindDetail(ZhanDianDetail detail ,String indexName) {


        this.detail = detail;
        if (this.detail == null)
            return;

        if(this.detail.getType()==1){
            toListLayout.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }else{
            toListLayout.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }

        nameView.setText(this.detail.getFullName());

        // 设置各项信息值
        if (detail.getOnLineState() == 0) {
            // Offline (state 0): no time is shown, the value reads "<indexName>：--" in the offline
            // color, and there is no unit.
            timeLayout.setVisibility(GONE);
            valueView.setText(indexName + "：--");
            CommonHelper.setTextColorFromActivity(activity,R.color.color_offline,valueView);
            valueDescView.setText("--");
            valueDescView.setBackgroundResource(R.drawable.map_des_offline);
            unitView.setVisibility(GONE);
        } else {
            timeLayout.setVisibility(VISIBLE);

            // indexName picks the source. "AQI" reads the WuRanWu AQI and its level. "综合指数" reads
            // the total index with the index level for color and icon. Any other name is matched
            // against each signal's param code.
            if("AQI".equals(indexName)){
                valueView.setText(CommonHelper.builderOf("AQI：").append(this.detail.getWuRanWu().getAqi()).toString());
                valueView.setTextColor(AppHelper.getColorByLevelName(activity,this.detail.getWuRanWu().getAqiLevel()));
                valueDescView.setText(this.detail.getWuRanWu().getAqiLevelDesc());

                valueDescView.setBackgroundResource(AppHelper.getMapDesIcon(this.detail.getWuRanWu().getAqiLevel()));
                timeView.setText(this.detail.getSignalFormatTime(this.detail.getTime()));
                unitView.setVisibility(GONE);

            }else if("综合指数".equals(indexName)){
                valueView.setText(CommonHelper.builderOf("综合指数：").append(this.detail.getTotalIndex()).toString());
                valueView.setTextColor(AppHelper.getColorByLevelName(activity,this.detail.getIndexLevel()));

                valueDescView.setText(this.detail.getWuRanWu().getAqiLevelDesc());

                valueDescView.setBackgroundResource(AppHelper.getMapDesIcon(this.detail.getIndexLevel()));
                timeView.setText(this.detail.getSignalFormatTime(this.detail.getTime()));
                unitView.setVisibility(GONE);

            }else{
                // No break: if several signals share the code, the last one wins. If none matches,
                // the value, level, unit and time views keep their earlier content.
                for(int j=0;j<this.detail.getSignalList().size();j++){
                    JcParam param = this.detail.getSignalList().get(j);// 监测参数

                    if (param.getParamCode().equals(indexName)) {
                        // For example, indexName "SO2" matched to a param gives "SO2：" plus its
                        // value string, and the unit row becomes visible as "单位：" plus its unit.
                        valueView.setText(CommonHelper.joinToBuilder(indexName, "：").append(param.getValueStr()).toString());
                        // The numeric level is turned into a string because the color and icon
                        // helpers take level names.
                        valueView.setTextColor(AppHelper.getColorByLevelName(activity,param.getLevel()+""));

                        valueDescView.setText(param.getLevelDesc());
                        valueDescView.setBackgroundResource(AppHelper.getMapDesIcon(param.getLevel() + ""));
                        unitView.setVisibility(VISIBLE);
                        unitView.setText(CommonHelper.builderOf("单位：").append(param.getUnit()).toString());
                        timeView.setText(this.detail.getSignalFormatTime(param.getTime()));
                    }

                }
            }
            // A logo path of "0" hides the video icon. Any other value shows it, and that path is
            // what the video tap passes to HkVideoActivity.
            if("0".equals(this.detail.getLogoImgPath())){
                videoIconView.setVisibility(View.GONE);
            }else{
                videoIconView.setVisibility(View.VISIBLE);

            }
        }
        // 设置关注按钮信息
        if (this.detail != null) {
            // Follow state is looked up by station code, not by object, so a station saved from an
            // earlier load still counts as followed.
            ZhanDianDetail item = RKApplication.instance2
                    .getDaoSession()
                    .getZhanDianDetailDao()
                    .queryBuilder()
                    .where(ZhanDianDetailDao.Properties.Code.eq(this.detail
                            .getCode())).unique();

            if (item != null) {
                followed = true;
                followIconView
                        .setImageResource(R.drawable.station_gz_cancel);
                followView.setText("取消");
            } else {
                followed = false;
                followIconView
                        .setImageResource(R.drawable.station_gz);
                followView.setText("关注");
            }

        }



    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guanZhuLayout) {
            if (detail != null) {
                // 读取关注列表
                List<ZhanDianDetail> zdzxList = RKApplication.instance2.getDaoSession()
                        .getZhanDianDetailDao().loadAll();
                // 关注列表中至少保留一个站点，不能全部取消关注
                if (followed) {
                    // Unfollowing is refused when the table holds one station or none. This keeps
                    // at least one followed station, and the early return also skips the handler
                    // message and event.
                    if (zdzxList.size() <= 1) {
                        ToastUtils2.showShortMessage("请至少保留一个站点");
                        return;
                    }

                    // The flag flips before the row is removed; the delete runs only if a row with
                    // this code is found.
                    followed = false;
                    // 删除不关注的站点
                    ZhanDianDetail item = RKApplication.instance2
                            .getDaoSession()
                            .getZhanDianDetailDao()
                            .queryBuilder()
                            .where(ZhanDianDetailDao.Properties.Code
                                    .eq(detail.getCode())).unique();

                    if (item != null)
                        RKApplication.instance2.getDaoSession()
                                .getZhanDianDetailDao().delete(item);

                } else {

                    followed = true;
                    // The pollutant values are copied into a new WuRanWu, which is inserted first
                    // so its row id can be stored on the detail. Only the nine fields set below
                    // are copied.
                    WuRanWu entity = detail.getSignalMap1(); // 获取污染物指标
                    WuRanWu newEntity = new WuRanWu();

                    newEntity.setAqi(entity.getAqi());
                    newEntity.setAqiLevel(entity.getAqiLevel());
                    newEntity.setAqiLevelDesc(entity.getAqiLevelDesc());
                    newEntity.setPm25(entity.getPm25());
                    newEntity.setPrimaryPollutant(entity.getPrimaryPollutant());
                    newEntity.setTime(entity.getTime());
                    newEntity.setWindDir(entity.getWindDir());
                    newEntity.setWindSpeed(entity.getWindSpeed());
                    newEntity.setWindSpeedValue(entity.getWindSpeedValue());

                    long id = RKApplication.instance2.getDaoSession()
                            .getWuRanWuDao().insert(newEntity);

                    // The detail is inserted only after it carries the new WuRanWu id.
                    detail.setSignalMapId(id); // 保存指标id
                    // 保存到关注列表
                    RKApplication.instance2.getDaoSession()
                            .getZhanDianDetailDao().insert(detail);
                }

                // 通知关注状态已变化
                if(handler!=null){
                    // Sent after either follow branch with the detail and list position, so the
                    // owner of the handler can update that entry.
                    Message msg = new Message();
                    msg.what= 100245;
                    msg.obj=detail;
                    msg.arg1=position;
                    handler.sendMessage(msg);
                }

                // Posted after every successful toggle, in addition to the handler message, with
                // code 100249 and value 1.
                EventBus.getDefault().post(new MessageEvent<>(100249,1));
            }
        } else if (v.getId() == R.id.toListLayout) {

            if(detail==null)
                return;

            // Same action as MapInfoOtherView: opens the parent town's station list with a
            // XiangZhen under "entity_key".
            Intent intent = new Intent();
            intent.setClass(activity, XiangZhenZdActivity.class);
            Bundle bundle = new Bundle();
            XiangZhen xz=new XiangZhen(detail.getParentCode(),detail.getParentName());
            bundle.putSerializable("entity_key", xz);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else if (v.getId() == R.id.ivVideo) {
            //跳转到视频界面
            Intent intent = new Intent();
            intent.setClass(activity, HkVideoActivity.class);
            // The video screen receives only the logo path string under "key_entity".
            intent.putExtra("key_entity", detail.getLogoImgPath());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);

        }else if (v.getId() == R.id.tvNavi) {
            //开启导航功能
            if(activity==null)
                return;
            Intent intent = new Intent();
            intent.setClass(activity, NaviLocationActivity.class);
            Bundle bundle = new Bundle();
            // Navigation receives the whole detail under "key_entity", while the detail screen
            // below uses "entity_key".
            bundle.putSerializable("key_entity", detail);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else {

            // Reached by taps on the root and any other child; the detail is put into the bundle
            // even when it is null.
            if(activity==null)
                return;

            Intent intent = new Intent();
            intent.setClass(activity, ShowZdDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity_key", detail);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

}
