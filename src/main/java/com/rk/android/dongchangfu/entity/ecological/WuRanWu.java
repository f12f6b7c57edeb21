/*
 * Holds one reading of air and wind data as Strings, plus an optional database id. Besides plain
 * accessors it turns the raw text into display values: placeholder text for empty fields, a
 * rounded-up PM2.5 integer, a float wind speed bucketed into a level from 0 to 12, a time-of-day
 * label cut from time, and a drawable chosen from the wind direction. The parsing steps catch
 * their own exceptions and fall back to 0 or a default label.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;

import java.io.Serializable;

import app.nav.AppUtils;

/**
 * 污染物扩散相关数据
 */
public class WuRanWu implements Serializable {

	public static final long serialVersionUID = 3488127949921454072L;
	/** 数据库id */
	public Long dbId;
	/** pm2.5浓度 */
	public String pm25;
	/** 风等级 */
	public String windSpeed;
	/** 风向 */
	public String windDir;
	/** 风速，单位m/s */
	public String windSpeedValue;
	/** 采集时间 */
	public String time;
	/** 空气质量级别 */
	public String aqiLevel;
	/** 空气质量级别描述 */
	public String aqiLevelDesc;
	/** 空气质量指数 */
	public String aqi;
	/** 首要污染物 */
	public String primaryPollutant;

	/**
	 * Constructors fill progressively more fields; anything not passed stays null and is covered
	 * by the defaults in the display getters.
	 */
	public WuRanWu(String pm25) {
		this.pm25 = pm25;
	}

	public WuRanWu(String pm25, String windSpeed, String windDir) {
		this.pm25 = pm25;
		this.windSpeed = windSpeed;
		this.windDir = windDir;
	}

	public WuRanWu(String pm25, String windSpeed, String windDir,
			String windSpeedValue, String time) {
		this.pm25 = pm25;
		this.windSpeed = windSpeed;
		this.windDir = windDir;
		this.windSpeedValue = windSpeedValue;
		this.time = time;
	}

	public WuRanWu(Long dbId, String pm25, String windSpeed, String windDir,
			String windSpeedValue, String time, String aqiLevel,
			String aqiLevelDesc, String aqi, String primaryPollutant) {
		this.dbId = dbId;
		this.pm25 = pm25;
		this.windSpeed = windSpeed;
		this.windDir = windDir;
		this.windSpeedValue = windSpeedValue;
		this.time = time;
		this.aqiLevel = aqiLevel;
		this.aqiLevelDesc = aqiLevelDesc;
		this.aqi = aqi;
		this.primaryPollutant = primaryPollutant;
	}

	public WuRanWu() {

	}

	public String getAqi() {
		if (TextUtils.isEmpty(aqi)) {
			return "--";
		}
		return aqi;
	}

	/**
	 * 空气质量级别显示
	 * 
	 * @return
	 */
	public String getAqiLevel() {
		// An empty level reads as "1", and getAqiLevelDesc likewise returns a fixed description,
		// so missing data displays as a level rather than as the "--" getAqi uses.
		if (TextUtils.isEmpty(aqiLevel)) {
			return "1";
		}
		return aqiLevel;
	}

	/**
	 * 空气质量级别描述显示
	 * 
	 * @return
	 */
	public String getAqiLevelDesc() {
		if (TextUtils.isEmpty(aqiLevelDesc)) {
			return "优";
		}
		return aqiLevelDesc;
	}

	public Long getDbId() {
		return dbId;
	}

	/**
	 * 风级风向显示
	 * 
	 * @return
	 */
	public String getFlFx() {
		if (TextUtils.isEmpty(windDir) || TextUtils.isEmpty(windSpeed)) {
			return "--";
		}
		// Needs both parts; for example windDir "北风" and windSpeed "3" give "北风3", direction
		// first.
		return windDir + windSpeed;
	}

	public float getFloatWindSpeedValue() {
		try {
			// Float.valueOf throws NullPointerException for null and NumberFormatException for
			// text such as "" or "abc"; both are caught and the method returns 0.
			return Float.valueOf(windSpeedValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0f;
	}

	public String getHourTime() {
		if (TextUtils.isEmpty(time)) {
			return "小时数据";
		}
		try {
			// Takes characters 11 to 15, which for a "yyyy-MM-dd HH:mm:ss" value is the HH:mm
			// part; a string shorter than 16 characters throws and falls back to the bare label.
			return time.substring(11, 16) + "小时数据";
		} catch (Exception e) {
		}
		return "小时数据";
	}

	/**
	 * pm2.5浓度向上取整，超出 (0, 1000] 时返回 0
	 */
	public int getIntPm25() {
		float value = 0f;
		try {
			value = Float.parseFloat(pm25);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unparsable input stays 0 and is rejected here along with negatives and anything above
		// 1000.
		if (value <= 0 || value > 1000) {
			return 0;
		}
		// Rounds up by truncating and adding one when a fraction was dropped: "35.2" gives 35,
		// then 36, while "40" stays 40.
		int roundedUp = (int) value;
		if (roundedUp < value) {
			roundedUp++;
		}
		if (roundedUp > 1000) {
			return 0;
		}
		return roundedUp;
	}

	public String getPm25() {
		float value = 0f;
		try {
			value = Float.parseFloat(pm25);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing or unparsable pm25 reaches the formatter as 0f, not as an empty value.
		return AppUtils.formatCeilValue(value);
	}

	public String getPrimaryPollutant() {
		return primaryPollutant;
	}

	public String getRealTime() {
		if (TextUtils.isEmpty(time)) {
			return "实时数据";
		}
		try {
			// Same HH:mm slice as getHourTime, differing only in the label text.
			return time.substring(11, 16) + "实时数据";
		} catch (Exception e) {
		}
		return "实时数据";
	}

	public String getTime() {
		return time;
	}

	public String getWindDir() {
		return windDir;
	}

	/**
	 * 风向显示
	 * 
	 * @return
	 */
	public String getWindDirStr() {
		if (TextUtils.isEmpty(windDir)) {
			return "--";
		}
		return windDir;
	}

	public int getWindDrawableRes() {
		if (TextUtils.isEmpty(windDir)) {
			return R.drawable.wind_small;
		}
		// Matching is exact, so a direction with extra spaces or other wording falls through to
		// wind_small.
		if (windDir.equals("北风")) {
			return R.drawable.wind_nf;
		}
		if (windDir.equals("南风")) {
			return R.drawable.wind_bf;
		}
		if (windDir.equals("西风")) {
			return R.drawable.wind_df;
		}
		if (windDir.equals("东风")) {
			return R.drawable.wind_xf;
		}
		if (windDir.equals("西北风")) {
			return R.drawable.wind_dnf;
		}
		if (windDir.equals("东北风")) {
			return R.drawable.wind_xnf;
		}
		if (windDir.equals("西南风")) {
			return R.drawable.wind_dbf;
		}
		if (windDir.equals("东南风")) {
			return R.drawable.wind_xbf;
		}
		return R.drawable.wind_small;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	/**
	 * 风等级显示
	 * 
	 * @return
	 */
	public int getWindSpeedInt() {
		// The float is widened to double, so "0.2" becomes slightly above 0.2 and lands in level
		// 1, while "3.3" becomes slightly below 3.3 and stays at level 2.
		double value = getFloatWindSpeedValue();
		// Each bound is inclusive on the upper side: 5.4 gives 3 and 5.41 gives 4; an unparsable
		// value reads as 0 and gives 0.
		if (value <= 0.2) {
			return 0;
		}
		if (value > 0.2 && value <= 1.5) {
			return 1;
		}
		if (value > 1.5 && value <= 3.3) {
			return 2;
		}
		if (value > 3.3 && value <= 5.4) {
			return 3;
		}
		if (value > 5.4 && value <= 7.9) {
			return 4;
		}
		if (value > 7.9 && value <= 10.7) {
			return 5;
		}
		if (value > 10.7 && value <= 13.8) {
			return 6;
		}
		if (value > 13.8 && value <= 17.1) {
			return 7;
		}
		if (value > 17.1 && value <= 20.7) {
			return 8;
		}
		if (value > 20.7 && value <= 24.4) {
			return 9;
		}
		if (value > 24.4 && value <= 28.4) {
			return 10;
		}
		if (value > 28.4 && value <= 32.6) {
			return 11;
		}
		if (value > 32.6) {
			return 12;
		}
		// Reached only by NaN, which fails every comparison above.
		return 0;
	}

	public String getWindSpeedStr() {
		if (TextUtils.isEmpty(windSpeed)) {
			return "--";
		}
		return windSpeed;
	}

	public String getWindSpeedValue() {
		// Returns "" for null, while getFloatWindSpeedValue reads the raw field and turns null
		// into 0.
		return windSpeedValue == null ? "" : windSpeedValue;
	}

	/**
	 * Setters store raw text; the display getters apply their defaults and parsing only when read.
	 */
	public void setAqi(String aqi) {
		this.aqi = aqi;
	}

	public void setAqiLevel(String aqiLevel) {
		this.aqiLevel = aqiLevel;
	}

	public void setAqiLevelDesc(String aqiLevelDesc) {
		this.aqiLevelDesc = aqiLevelDesc;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public void setPrimaryPollutant(String primaryPollutant) {
		this.primaryPollutant = primaryPollutant;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setWindDir(String windDir) {
		this.windDir = windDir;
	}

	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}

	public void setWindSpeedValue(String windSpeedValue) {
		this.windSpeedValue = windSpeedValue;
	}
}
