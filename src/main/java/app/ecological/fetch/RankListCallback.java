/*
 * Splits a ranking response into ten ranked lists of RankCommon held in one map, and hands that
 * map to the Handler as message 100081; failed sends 100082 with no payload. success parses an
 * array of RankEntity, filters it with AppUtils2.removeInvalidEntities, and walks the rest once.
 * Each usable entity goes into eight lists built from its own fields. It goes into the two
 * signal-based lists only when its signal list has a matching code with a value. Every list is
 * then sorted through sortRankList before the map is sent.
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

/**
 * 排行列表数据结果回调
 */
public class RankListCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean showLoading = false;
	public Handler handler = null;
	public String requestParam = "";
	public int pageType;
	public String rankFilter = "";

	public RankListCallback(Activity activity, boolean showLoading, Handler handler, String requestParam, int pageType, String rankFilter) {
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.requestParam = requestParam;
		this.pageType = pageType;
		this.rankFilter = rankFilter;
	}

	/**
	 * Sorts the list in place with RankCommonComparator. A null or empty list is returned
	 * untouched, so this can be called on any map entry, including ones that stayed empty.
	 */
	public final void sortRankList(List<RankCommon> rankList) {
		if (rankList == null || rankList.size() == 0) {
			return;
		}
		Collections.sort(rankList, new RankCommonComparator());
	}

	@Override
	public void success(String resultDataString) {
		if (handler == null) {
			return;
		}

		List<RankEntity> entityList = null;
		RankEntity[] arr = CommonHelper.fromJsonClass(resultDataString, RankEntity[].class);
		// A null or empty parse is not a failure here. The entity list becomes empty, and the
		// handler still receives 100081 with a map of ten empty lists.
		if (arr != null && arr.length != 0) {
			entityList = new ArrayList<RankEntity>(Arrays.asList(arr));
			// Entries are removed before the loop, so the code and control-point checks below act
			// only on what is left.
			AppUtils2.removeInvalidEntities(entityList);
		} else {
			entityList = new ArrayList<RankEntity>();
		}

		Message resultMsg = new Message();
		resultMsg.what = 100081;

		// All ten keys are always put, even when their lists stay empty, so looking up any of
		// these keys in the sent map never returns null.
		Map<String, List<RankCommon>> rankListMap = new HashMap<String, List<RankCommon>>();

		List<RankCommon> aqiList = new ArrayList<RankCommon>();
		List<RankCommon> airIndexList = new ArrayList<RankCommon>();
		List<RankCommon> pm25List = new ArrayList<RankCommon>();
		List<RankCommon> so2List = new ArrayList<RankCommon>();
		List<RankCommon> no2List = new ArrayList<RankCommon>();
		List<RankCommon> coList = new ArrayList<RankCommon>();
		List<RankCommon> o3List = new ArrayList<RankCommon>();
		List<RankCommon> pm10List = new ArrayList<RankCommon>();
		List<RankCommon> waterQuality = new ArrayList<RankCommon>();
		List<RankCommon> oilList = new ArrayList<RankCommon>();

		// Each key maps to exactly one list. The same key strings are used again below to fetch
		// the lists for sorting, so a renamed key must be changed in both places.
		rankListMap.put("aqi", aqiList);
		rankListMap.put("index", airIndexList);
		rankListMap.put("a34004", pm25List);
		rankListMap.put("a21026", so2List);
		rankListMap.put("a21004", no2List);
		rankListMap.put("a21005", coList);
		rankListMap.put("a05024", o3List);
		rankListMap.put("a34002", pm10List);
		rankListMap.put("a34001", waterQuality);
		rankListMap.put("n00001", oilList);

		if (entityList.size() > 0) {
			for (RankEntity tempEntity : entityList) {
				// Entities without a code appear in none of the ten lists. For example, given
				// three entities, one with an empty code and one whose control point is "4", only
				// the third is added, which gives one row in each of the eight field-based lists.
				if (tempEntity == null || TextUtils.isEmpty(tempEntity.getCode())) {
					continue;
				}

				// 控制点类型为 "4" 的站点不参与排名
				if(tempEntity.getIsControlPoint().equals("4")){
					continue;
				}
				// RankCommon(code, name, type, onLine, state, areaType, value,
				// order, level, dataTime)
				aqiList.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getAqi(), tempEntity.getTotal_order(), tempEntity.getAqi_level(), tempEntity
						.getDataTime(), tempEntity.getArea(), tempEntity.getAddress(), false, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				// The index list reads getTotalIndex and getTotalIndexOrder and passes 0 where the
				// others pass a level getter. It also passes true for the boolean argument, as the
				// list under key a21005 does.
				airIndexList.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getTotalIndex(), tempEntity.getTotalIndexOrder(), 0, tempEntity.getDataTime(),
						tempEntity.getArea(), tempEntity.getAddress(), true, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				// Each of the next six lists repeats the same station fields. They differ only in
				// the value, order and level getters they read and in the boolean argument. For
				// example, the list under key a34004 reads getPm25, getPm25_order and
				// getPm25_level.
				pm25List.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getPm25(), tempEntity.getPm25_order(), tempEntity.getPm25_level(),
						tempEntity.getDataTime(), tempEntity.getArea(), tempEntity.getAddress(), false, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				so2List.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getSo2(), tempEntity.getSo2_order(), tempEntity.getSo2_level(), tempEntity.getDataTime(),
						tempEntity.getArea(), tempEntity.getAddress(), false, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				no2List.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getNo2(), tempEntity.getNo2_order(), tempEntity.getNo2_level(), tempEntity.getDataTime(),
						tempEntity.getArea(), tempEntity.getAddress(), false, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				coList.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getCo(), tempEntity.getCo_order(), tempEntity.getCo_level(), tempEntity.getDataTime(),
						tempEntity.getArea(), tempEntity.getAddress(), true, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				o3List.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getO3(), tempEntity.getO3_order(), tempEntity.getO3_level(), tempEntity.getDataTime(),
						tempEntity.getArea(), tempEntity.getAddress(), false, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				pm10List.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
						.getState(), tempEntity.getAreaType(), tempEntity.getPm10(), tempEntity.getPm10_order(), tempEntity.getPm10_level(),
						tempEntity.getDataTime(), tempEntity.getArea(), tempEntity.getAddress(), false, tempEntity.getPrimaryPollutant(), tempEntity.getReductionRate(), tempEntity.getImproveRate(), tempEntity.getDeteriorationRate(), tempEntity.getBelong(), tempEntity.getIsControlPoint(), tempEntity.getIsComparePoint(), tempEntity.getLatitude(), tempEntity.getLongitude()));

				// 从信号取指标
				if (tempEntity.getSignalList().size() > 0) {

					// Signal entries feed the two remaining lists. They use a shorter RankCommon
					// constructor that takes value, order and level from the JcParam instead of
					// the entity.
					for (JcParam tempParam : tempEntity.getSignalList()) {
						// An entry is used only when its code matches and its value string is
						// non-empty. An entity whose signal list holds two matching entries adds
						// two rows, and one with none adds nothing, so these lists can be shorter
						// or longer than the other eight.
						if ("a34001".equals(tempParam.getCode()) && !TextUtils.isEmpty(tempParam.getValueSting())) {
							waterQuality.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
									.getState(), tempEntity.getAreaType(), tempParam.getValueSting(), tempParam.getOrder(), tempParam.getLevel(), tempEntity
									.getDataTime(), tempEntity.getArea(), tempEntity.getAddress(), false));
						}

						// The same rule applies for code n00001, which fills the list stored under
						// that key.
						if ("n00001".equals(tempParam.getCode()) && !TextUtils.isEmpty(tempParam.getValueSting())) {
							oilList.add(new RankCommon(tempEntity.getCode(), tempEntity.getName(), tempEntity.getType(), tempEntity.getOnLineState(), tempEntity
									.getState(), tempEntity.getAreaType(), tempParam.getValueSting(), tempParam.getOrder(), tempParam.getLevel(), tempEntity
									.getDataTime(), tempEntity.getArea(), tempEntity.getAddress(), false));
						}
					}
				}
			}
		}

		// 然后对各个排名分别进行排序
		sortRankList(rankListMap.get("aqi"));
		// Lists are fetched back from the map by key, so each sort works on the same list object
		// that is sent. Sorting runs only after every entity has been added, so the order covers
		// the full set.
		sortRankList(rankListMap.get("index"));
		sortRankList(rankListMap.get("a34004"));
		sortRankList(rankListMap.get("a21026"));
		sortRankList(rankListMap.get("a21004"));
		sortRankList(rankListMap.get("a21005"));
		sortRankList(rankListMap.get("a05024"));
		sortRankList(rankListMap.get("a34002"));
		sortRankList(rankListMap.get("a34001"));
		sortRankList(rankListMap.get("n00001"));
		// The message object is the whole map, not a single list.
		resultMsg.obj = rankListMap;
		// The handler runs synchronously here and sees the fully sorted lists.
		handler.handleMessage(resultMsg);

	}

	@Override
	public void failed(String error) {
		if (handler == null) {
			return;
		}
		Message resultMsg = new Message();
		resultMsg.what = 100082;
		handler.handleMessage(resultMsg);
	}

}
