/*
 * Turns a JSON array of station ranking records into one sorted ranking list per measured value
 * and hands the whole map to a Handler. success parses RankEntity items, passes them through
 * AppUtils2.removeInvalidEntities and keeps only stations whose isControlPoint is "4". For each
 * kept station it adds a RankCommon to eight lists built from the entity's own fields, and to up
 * to two more lists built from its signal list. Each list is sorted with RankCommonComparator
 * before the map is dispatched under code 100081. Failure dispatches 100082.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.nav.AppUtils2;

import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankCommonComparator;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;

import app.callback.StringResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行
 * */
public class RankXZListCallback implements StringResultCallback {

	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	public String dataType;
	public int rankLevel;
	public String regionCode = "";


	public RankXZListCallback(Activity activity, boolean showDialog,
                             Handler handler, String dataType, int rankLevel, String regionCode) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
		this.dataType = dataType;
		this.rankLevel = rankLevel;
		this.regionCode = regionCode;
	}

	/**
	 * Sorts the given list in place, so the list objects already stored in the map end up ordered.
	 * Null or empty lists return early.
	 */
	public final void sortRankList(List<RankCommon> list) {
		if (list == null || list.size() == 0)
			return;
		Collections.sort(list, new RankCommonComparator());
	}

	@Override
	public void failed(String message) {
		if (handler == null)
			return;
		Message msg = new Message();
		msg.what = 100082;
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null)
			return;

		RankEntity[] rankArray = CommonHelper.fromJsonClass(result, RankEntity[].class);
		List<RankEntity> list;
		// Null or empty parse results give an empty list. removeInvalidEntities runs only on a
		// non-empty list.
		if(rankArray==null||rankArray.length==0){
			list=new ArrayList<>();
		}else{
			list = new ArrayList<>(Arrays.asList(rankArray));
			AppUtils2.removeInvalidEntities(list);
		}
		Message msg = new Message();
		msg.what = 100081;
		// All ten keys are created up front, so every key maps to a list even when no station
		// qualifies, and the receiver can call get without null checks.
		Map<String, List<RankCommon>> map = new HashMap<String, List<RankCommon>>();
		map.put("aqi", new ArrayList<RankCommon>());
		map.put("index", new ArrayList<RankCommon>());
		map.put("a34004", new ArrayList<RankCommon>());
		map.put("a21026", new ArrayList<RankCommon>());
		map.put("a21004", new ArrayList<RankCommon>());
		map.put("a21005", new ArrayList<RankCommon>());
		map.put("a05024", new ArrayList<RankCommon>());
		map.put("a34002", new ArrayList<RankCommon>());
		map.put("a34001", new ArrayList<RankCommon>());
		map.put("n00001", new ArrayList<RankCommon>());
		if (list.size() > 0) {
			for (RankEntity ditem : list) {
				// Null entries and entries without a code are skipped before any list is touched.
				if (ditem == null || TextUtils.isEmpty(ditem.getCode()))
					continue;
				//只保留 isControlPoint 为 "4" 的站点
				if(!ditem.getIsControlPoint().equals("4"))
					continue;
				
				// Each of the eight fixed lists gets one RankCommon per kept station, built from
				// one metric's value, order and level. aqi uses the aqi fields, and index uses
				// totalIndex with level 0. a34004 uses pm25, a21026 so2, a21004 no2, a21005 co,
				// a05024 o3 and a34002 pm10. The boolean argument is true only for index and
				// a21005.
				map.get("aqi").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getAqi(), ditem.getTotal_order(),
								ditem.getAqi_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("index").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getTotalIndex(), ditem
					.getTotalIndexOrder(), 0, ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),true,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
						ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("a34004").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getPm25(), ditem
						.getPm25_order(), ditem.getPm25_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("a21026").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getSo2(), ditem
						.getSo2_order(), ditem.getSo2_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("a21004").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getNo2(), ditem
						.getNo2_order(), ditem.getNo2_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("a21005").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getCo(), ditem.getCo_order(),
						ditem.getCo_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),true,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("a05024").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getO3(), ditem.getO3_order(),
						ditem.getO3_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				map.get("a34002").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), ditem.getPm10(), ditem.getPm10_order(),
						ditem.getPm10_level(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false,ditem.getPrimaryPollutant(),ditem.getReductionRate(),ditem.getImproveRate(),
								ditem.getDeteriorationRate(),ditem.getBelong(),ditem.getIsControlPoint(),ditem.getIsComparePoint(),ditem.getLatitude(),ditem.getLongitude()));
				
				// The a34001 and n00001 lists are filled only from matching entries in the
				// station's signal list, using the shorter RankCommon constructor. Entries with an
				// empty value string are skipped, so these two lists can hold fewer stations than
				// the eight above. For example, a station with only an n00001 signal appears in
				// n00001 but not in a34001.
				if(ditem.getSignalList().size()>0){
					for(JcParam entity : ditem.getSignalList()){
						if("a34001".equals(entity.getCode())){
							// continue skips the rest of this signal entry, including the n00001
							// check, which could not match anyway because the code is a34001.
							if(TextUtils.isEmpty(entity.getValueSting()))
								continue;
							map.get("a34001").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), entity.getValueSting(), entity.getOrder(),
									entity.getLevel(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false));
						}
						if("n00001".equals(entity.getCode())){
							if(TextUtils.isEmpty(entity.getValueSting()))
								continue;
							map.get("n00001").add(new RankCommon(ditem.getCode(), ditem.getName(), ditem.getType(), ditem.getOnLineState(), ditem.getState(), ditem.getAreaType(), entity.getValueSting(), entity.getOrder(),
									entity.getLevel(), ditem.getDataTime(),ditem.getArea(),ditem.getAddress(),false));
						}
					}
				}

			}
		}

		// Each list is sorted independently, so a station's position can differ from one metric to
		// another.
		sortRankList(map.get("aqi"));
		sortRankList(map.get("index"));
		sortRankList(map.get("a34004"));
		sortRankList(map.get("a21026"));
		sortRankList(map.get("a21004"));
		sortRankList(map.get("a21005"));
		sortRankList(map.get("a05024"));
		sortRankList(map.get("a34002"));
		sortRankList(map.get("a34001"));
		sortRankList(map.get("n00001"));
		msg.obj = map;
		// Dispatched synchronously through handleMessage with the map as msg.obj, so the receiver
		// runs on the thread calling success.
		handler.handleMessage(msg);
	}

}
