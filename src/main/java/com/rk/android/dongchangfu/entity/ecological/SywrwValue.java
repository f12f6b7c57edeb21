/*
 * Serializable per-area record holding an area code and name, six value strings named for PM2.5,
 * PM10, SO2, NO2, CO and O3, and a total. Every value is kept as the string it was given. The only
 * computed result is getPersent, which parses one value and the total and returns their ratio.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

public class SywrwValue implements Serializable {

	public static final long serialVersionUID = 5226817410852745244L;
	
	public String code;		//区域编码
	public String name;		//区域名称
	
	public String pm25_num;
	public String pm10_num;
	public String so2_num;
	public String no2_num;
	public String co_num;
	public String o3_num;
	
	public String total_num;	//总数
	
	/**
	 * The last parameter is stored in total_num, which getPersent uses as the denominator.
	 */
	public SywrwValue(String code, String name, String pm25_num, String pm10_num, String so2_num, String no2_num,
			String co_num, String o3_num, String total) {
		this.code = code;
		this.name = name;
		this.pm25_num = pm25_num;
		this.pm10_num = pm10_num;
		this.so2_num = so2_num;
		this.no2_num = no2_num;
		this.co_num = co_num;
		this.o3_num = o3_num;
		this.total_num = total;
	}
	
	public String getCo() {
		return co_num;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getNo2() {
		return no2_num;
	}

	public String getO3() {
		return o3_num;
	}

	/**
	 * @param num	数值
	 * @return 占比
	 */
	public float getPersent(String num) {
		// Returns a fraction, not a percentage: num "3" with total_num "12" gives 3 / 12 = 0.25. A
		// null or empty num or total, a total that parses to 0, or text that fails to parse (the
		// exception is printed and swallowed) all yield 0, so a real zero and unusable input
		// return the same value.
		if (TextUtils.isEmpty(num)) {
			return 0;
		} else {
			if (TextUtils.isEmpty(total_num)) {
				return 0;
			} else {
				try {
					float a = Float.parseFloat(num);
					float b = Float.parseFloat(total_num);
					if (b == 0) {
						return 0;
					}
					return a / b;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return 0;
	}

	public String getPm10() {
		return pm10_num;
	}

	public String getPm25() {
		return pm25_num;
	}

	public String getSo2() {
		return so2_num;
	}

	public String getTotal() {
		return total_num;
	}

	public void setCo(String co_num) {
		this.co_num = co_num;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo2(String no2_num) {
		this.no2_num = no2_num;
	}

	public void setO3(String o3_num) {
		this.o3_num = o3_num;
	}

	public void setPm10(String pm10_num) {
		this.pm10_num = pm10_num;
	}

	public void setPm25(String pm25_num) {
		this.pm25_num = pm25_num;
	}

	public void setSo2(String so2_num) {
		this.so2_num = so2_num;
	}

	public void setTotal(String total_num) {
		this.total_num = total_num;
	}
}
