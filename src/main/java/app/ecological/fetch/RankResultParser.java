/*
 * Turns a JSON ranking reply, received through the StringResultCallback methods, into ten sorted
 * lists keyed by category code and hands them to a Handler; it sends no request itself. success
 * parses RankEntity objects, removes invalid ones and copies each entity with a code into one
 * RankCommon per category. It then sorts each list with RankCommonComparator and sends the map
 * with what 100081. failed sends 100082 with no data, and neither method does anything when no
 * Handler was given.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;

import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankCommonComparator;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankResultParser implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public Handler handler;
    public String cityCode;
    public int period;
    public int rankType;

    public RankResultParser(Activity activity, boolean showDialog, Handler handler, String cityCode, int period, int rankType) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.handler = handler;
        this.cityCode = cityCode;
        this.period = period;
        this.rankType = rankType;
    }

    /**
     * 将比较结果的集合按照排名排序
     */
    public final void sortRankList(List<RankCommon> list) {
        // A null or empty list is left alone. Otherwise Collections.sort reorders the list in
        // place, and since it is stable, rows the comparator ties keep their insertion order.
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, new RankCommonComparator());
    }

    @Override
    public void failed(String func) {
        // Without a Handler the failure is dropped.
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100082;
        // handleMessage is called directly, so the Handler's code runs at once on the current
        // thread rather than being queued.
        handler.handleMessage(msg);
    }

    @Override
    public void success(String rankResult) {
        // The check comes before parsing, so with no Handler the reply is not parsed at all.
        if (handler == null) {
            return;
        }
        RankEntity[] rankArray = CommonHelper.fromJsonClass(rankResult, RankEntity[].class);
        List<RankEntity> rankEntityList = new ArrayList<RankEntity>();
        // A null or empty parse leaves the list empty, and ten empty lists are then sent, still
        // with 100081. removeInvalidEntities runs only on a non-empty list.
        if (rankArray != null && rankArray.length != 0) {
            rankEntityList = new ArrayList<RankEntity>(Arrays.asList(rankArray));
            AppUtils2.removeInvalidEntities(rankEntityList);
        }

        Message msg = new Message();
        msg.what = 100081;

        //空气综合排名/空气综合指数排名/PM2.5/SO2/NO2/CO/O3/PM10/a34001/n00001
        Map<String, List<RankCommon>> pointRankMap = new HashMap<>();
        List<RankCommon> aqiRankList = new ArrayList<>();
        List<RankCommon> indexRankList = new ArrayList<>();
        List<RankCommon> a34004RankList = new ArrayList<>();
        List<RankCommon> a21026RankList = new ArrayList<>();
        List<RankCommon> a21004RankList = new ArrayList<>();
        List<RankCommon> a21005RankList = new ArrayList<>();
        List<RankCommon> a05024RankList = new ArrayList<>();
        List<RankCommon> a34002RankList = new ArrayList<>();
        List<RankCommon> a34001RankList = new ArrayList<>();
        List<RankCommon> n00001RankList = new ArrayList<>();

        // All ten keys are put before the loop, so the sent map always holds every key, and the
        // get calls below never return null.
        pointRankMap.put("aqi", aqiRankList);
        pointRankMap.put("index", indexRankList);
        pointRankMap.put("a34004", a34004RankList);
        pointRankMap.put("a21026", a21026RankList);
        pointRankMap.put("a21004", a21004RankList);
        pointRankMap.put("a21005", a21005RankList);
        pointRankMap.put("a05024", a05024RankList);
        pointRankMap.put("a34002", a34002RankList);
        pointRankMap.put("a34001", a34001RankList);
        pointRankMap.put("n00001", n00001RankList);
        if (rankEntityList.size() > 0) {
            for (RankEntity entity : rankEntityList) {
                // Null entities and entities with an empty code are skipped. Every other entity
                // adds one row to each of the eight lists from aqi to a34002, whatever its values
                // are.
                if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                    // Every row here uses the thirteen-argument RankCommon constructor, so unlike
                    // RankLoader no pollutant, rate, belong, point-flag or location values are
                    // copied.
                    pointRankMap.get("aqi").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getAqi(),
                            entity.getTotal_order(), entity.getAqi_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                    // The index row reuses getAqi_level as its level. It passes true for the
                    // boolean argument, as the a21005 rows do; all other rows pass false.
                    pointRankMap.get("index").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getTotalIndex(),
                            entity.getTotalIndexOrder(), entity.getAqi_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), true));
                    pointRankMap.get("a34004").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getPm25(),
                            entity.getPm25_order(), entity.getPm25_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                    pointRankMap.get("a21026").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getSo2(),
                            entity.getSo2_order(), entity.getSo2_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                    pointRankMap.get("a21004").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getNo2(),
                            entity.getNo2_order(), entity.getNo2_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                    pointRankMap.get("a21005").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getCo(),
                            entity.getCo_order(), entity.getCo_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), true));
                    pointRankMap.get("a05024").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getO3(),
                            entity.getO3_order(), entity.getO3_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                    pointRankMap.get("a34002").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getPm10(),
                            entity.getPm10_order(), entity.getPm10_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                    // A signal adds a row only when its code is a34001 or n00001 and getValueSting
                    // is non-empty. For example, signals [a34001 "12", n00001 ""] give one a34001
                    // row and no n00001 row. Two matching a34001 signals give two rows for the
                    // same entity.
                    if (entity.getSignalList().size() > 0) {
                        for (JcParam p : entity.getSignalList()) {
                            if ("a34001".equals(p.getCode()) && !TextUtils.isEmpty(p.getValueSting())) {
                                pointRankMap.get("a34001").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), p.getValueSting(),
                                        p.getOrder(), p.getLevel(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                            }
                            if ("n00001".equals(p.getCode()) && !TextUtils.isEmpty(p.getValueSting())) {
                                pointRankMap.get("n00001").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), p.getValueSting(),
                                        p.getOrder(), p.getLevel(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                            }
                        }
                    }
                }
            }
        }
        // Sorting runs only after every row is in, so each list is ordered over the whole reply
        // before the map is attached as obj.
        sortRankList(pointRankMap.get("aqi"));
        sortRankList(pointRankMap.get("index"));
        sortRankList(pointRankMap.get("a34004"));
        sortRankList(pointRankMap.get("a21026"));
        sortRankList(pointRankMap.get("a21004"));
        sortRankList(pointRankMap.get("a21005"));
        sortRankList(pointRankMap.get("a05024"));
        sortRankList(pointRankMap.get("a34002"));
        sortRankList(pointRankMap.get("a34001"));
        sortRankList(pointRankMap.get("n00001"));
        msg.obj = pointRankMap;
        handler.handleMessage(msg);

    }
}
