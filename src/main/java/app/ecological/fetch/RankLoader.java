/*
 * Requests a ranking for a city and region over HTTP and turns the JSON reply into ten sorted
 * lists handed to a Handler. requestRank builds a Retrofit call through RequestService.rankNewAll,
 * choosing the client by whether a user token is stored, and passes this loader to
 * RetrofitUtil_String as the callback. success parses the reply into RankEntity objects and copies
 * each valid entity into one RankCommon per category. It then sorts every list with
 * RankCommonComparator and sends the map, keyed by category code, with what 100081. failed, and
 * any exception while building the request, sends 100082 with no data.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankCommonComparator;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RankLoader implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public Handler handler;
    public String cityCode;
    public int rankType;
    /**
     * Both constructors overwrite this initial empty string: the five-argument one with a fixed
     * region code, the six-argument one with the caller's value.
     */
    public String regionCode = "";

    public RankLoader(Activity activity, boolean showDialog, Handler handler, String cityCode, int rankType) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.handler = handler;
        this.cityCode = cityCode;
        this.rankType = rankType;
        // Callers that give no region send this fixed region code in every request.
        this.regionCode = "371502";
    }

    public RankLoader(Activity activity, boolean showDialog, Handler handler, String cityCode, int rankType, String regionCode) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.handler = handler;
        this.cityCode = cityCode;
        this.rankType = rankType;
        this.regionCode = regionCode;
    }


    /**
     * 请求排名数据
     */
    public void requestRank() {
        try {
            RetrofitUtil_String retrofitUtilString = new RetrofitUtil_String(activity, showDialog);
            Call<String> call;
            // With no stored user token the call goes through requestRetrofitOld, otherwise
            // through requestRetrofitZJ_air. Both pass the same city, rank type, user id and
            // region, so only the client differs.
            if (TextUtils.isEmpty(UserSession.getUserToken())) {
                call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                        .rankNewAll(cityCode, rankType, UserSession.getUserId(), regionCode);
            } else {
                call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class)
                        .rankNewAll(cityCode, rankType, UserSession.getUserId(), regionCode);
            }
            // This loader is passed as the StringResultCallback, whose success and failed methods
            // below handle the reply. showDialog was handed to RetrofitUtil_String above.
            retrofitUtilString.sendRequest(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the call is reported like a request failure,
            // with a null func, so the Handler still gets 100082.
            failed(null);
        }
    }


    @Override
    public void failed(String func) {
        // Without a Handler there is no one to notify, so the failure is dropped.
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100082;
        // handleMessage is called directly, so the Handler's code runs at once on the current
        // thread instead of being queued on its Looper.
        handler.handleMessage(msg);
    }

    @Override
    public void success(String data) {
        // The null-handler check comes before parsing, so with no Handler the reply is not parsed
        // at all.
        if (handler == null) {
            return;
        }

        RankEntity[] rankArray = CommonHelper.fromJsonClass(data, RankEntity[].class);
        List<RankEntity> rankEntityList = new ArrayList<RankEntity>();
        // A null or empty parse leaves rankEntityList empty, and ten empty lists are then sent,
        // still with 100081. removeInvalidEntities runs only on a non-empty list, before any
        // entity is copied.
        if (rankArray != null && rankArray.length != 0) {
            rankEntityList = new ArrayList<RankEntity>(Arrays.asList(rankArray));
            AppUtils2.removeInvalidEntities(rankEntityList);
        }

        Message msg = new Message();
        msg.what = 100081;

        //空气综合排名/空气综合指数排名/PM2.5/SO2/NO2/CO/O3/PM10/a34001/n00001
        Map<String, List<RankCommon>> anotherRankMap = new HashMap<>();
        List<RankCommon> rcAqiList = new ArrayList<RankCommon>();
        List<RankCommon> rcIndexList = new ArrayList<RankCommon>();
        List<RankCommon> a34004List = new ArrayList<RankCommon>();
        List<RankCommon> a21026List = new ArrayList<RankCommon>();
        List<RankCommon> a21004List = new ArrayList<RankCommon>();
        List<RankCommon> a21005List = new ArrayList<RankCommon>();
        List<RankCommon> a05024List = new ArrayList<RankCommon>();
        List<RankCommon> a34002List = new ArrayList<RankCommon>();
        List<RankCommon> a34001List = new ArrayList<RankCommon>();
        List<RankCommon> n00001List = new ArrayList<RankCommon>();

        // All ten keys are put before the loop, so the sent map always holds every key, each with
        // a list that may be empty. This also means the get calls below never return null.
        anotherRankMap.put("aqi", rcAqiList);
        anotherRankMap.put("index", rcIndexList);
        anotherRankMap.put("a34004", a34004List);
        anotherRankMap.put("a21026", a21026List);
        anotherRankMap.put("a21004", a21004List);
        anotherRankMap.put("a21005", a21005List);
        anotherRankMap.put("a05024", a05024List);
        anotherRankMap.put("a34002", a34002List);
        anotherRankMap.put("a34001", a34001List);
        anotherRankMap.put("n00001", n00001List);

        // Null entities and entities with an empty code are skipped. Every other entity adds
        // exactly one row to each of the eight lists from aqi to a34002, whatever its values are.
        if (rankEntityList.size() > 0) {
            for (RankEntity entity : rankEntityList) {
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getCode())) {
                        // Each row takes the entity's value, order and level for its category.
                        // Here aqi uses getAqi, getTotal_order and getAqi_level.
                        anotherRankMap.get("aqi").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getAqi(),
                                entity.getTotal_order(), entity.getAqi_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        // The index row has no level getter of its own and passes 0. Its boolean
                        // argument is true.
                        anotherRankMap.get("index").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getTotalIndex(),
                                entity.getTotalIndexOrder(), 0, entity.getDataTime(), entity.getArea(), entity.getAddress(), true, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        anotherRankMap.get("a34004").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getPm25(),
                                entity.getPm25_order(), entity.getPm25_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        anotherRankMap.get("a21026").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getSo2(),
                                entity.getSo2_order(), entity.getSo2_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        anotherRankMap.get("a21004").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getNo2(),
                                entity.getNo2_order(), entity.getNo2_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        // a21005 rows take the CO fields and, like index rows, pass true for the
                        // boolean argument. All other rows pass false.
                        anotherRankMap.get("a21005").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getCo(),
                                entity.getCo_order(), entity.getCo_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), true, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        anotherRankMap.get("a05024").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getO3(),
                                entity.getO3_order(), entity.getO3_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        anotherRankMap.get("a34002").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getPm10(),
                                entity.getPm10_order(), entity.getPm10_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false, entity.getPrimaryPollutant(),
                                entity.getReductionRate(), entity.getImproveRate(), entity.getDeteriorationRate(), entity.getBelong(), entity.getIsControlPoint(), entity.getIsComparePoint(),
                                entity.getLatitude(), entity.getLongitude()));
                        // The a34001 and n00001 rows come only from the signal list and use the
                        // shorter RankCommon constructor, which has no pollutant, rate, belong,
                        // point-flag or location fields. A signal is used only when its code
                        // matches and getValueSting is non-empty. For example, signals [a34001
                        // "12", n00001 ""] add one a34001 row and no n00001 row. Two matching
                        // a34001 signals would add two rows for the same entity.
                        if (entity.getSignalList().size() > 0) {
                            for (JcParam p : entity.getSignalList()) {
                                if ("a34001".equals(p.getCode()) && !TextUtils.isEmpty(p.getValueSting())) {
                                    anotherRankMap.get("a34001").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), p.getValueSting(),
                                            p.getOrder(), p.getLevel(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                                }
                                if ("n00001".equals(p.getCode()) && !TextUtils.isEmpty(p.getValueSting())) {
                                    anotherRankMap.get("n00001").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), p.getValueSting(),
                                            p.getOrder(), p.getLevel(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorting runs only after every row is in, so each list is ordered over the whole reply
        // before the map is attached as obj.
        sortRankList(anotherRankMap.get("aqi"));
        sortRankList(anotherRankMap.get("index"));
        sortRankList(anotherRankMap.get("a34004"));
        sortRankList(anotherRankMap.get("a21026"));
        sortRankList(anotherRankMap.get("a21004"));
        sortRankList(anotherRankMap.get("a21005"));
        sortRankList(anotherRankMap.get("a05024"));
        sortRankList(anotherRankMap.get("a34002"));
        sortRankList(anotherRankMap.get("a34001"));
        sortRankList(anotherRankMap.get("n00001"));
        msg.obj = anotherRankMap;
        // The map is sent with 100081 even when every list is empty.
        handler.handleMessage(msg);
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

}
