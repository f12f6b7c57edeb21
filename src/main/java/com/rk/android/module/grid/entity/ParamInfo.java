package com.rk.android.module.grid.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.rk.android.dongchangfu.entity.ecological.ParamInfoValue;

import app.nav.AppUtils2;

/**
 * 空气参数信息
 *
 */
public class ParamInfo implements Serializable {

	/**
	 * Fixed id for Java serialization; changing it stops previously serialized ParamInfo objects
	 * from being read back.
	 */
	public static final long serialVersionUID = 4046793280457939129L;

	public String code;//指标代码：
	public String paramCode;//参数编码
	public String name;//参数名称
	public String value;//参数值
	public String valueDesc;//分类型的值
	public String unit;//单位
	public String time;//时间
	public String type;//参数类型
	/**
	 * A primitive int, so an unset order is 0; ParamComparator sorts on it.
	 */
	public int signalOrder;//排序
	public int selectType = 0;//是否选中

	/**
	 * Holds the 24-hour series. ParamInfoValue.getDisplayValue and getDisplayValueStr take this
	 * object's code and paramCode as arguments.
	 */
	public List<ParamInfoValue> list;//24小时实时数据

	/**
	 * 构造函数
	 *
	 * @param code
	 * @param type
	 */
	public ParamInfo(String code,String type) {
		this.code=code;
		// The second argument is stored in paramCode, not in type; the type field stays null.
		this.paramCode=type;
	}

	/**
	 * 构造函数
	 *
	 * @param code
	 * @param type
	 */
	public ParamInfo(String code,String type,int selectType) {
		this.code=code;
		this.paramCode=type;
		this.selectType=selectType;
	}

	/**
	 * 构造函数
	 *
	 * @param code
	 * @param paramCode
	 * @param name
	 * @param value
	 * @param valueDesc
	 * @param unit
	 * @param time
	 * @param type
	 * @param list
	 */
	public ParamInfo(String code,String paramCode,String name,String value,String valueDesc,String unit,String time,String type,List<ParamInfoValue> list) {
		this.code = code;
		this.paramCode = paramCode;
		this.name = name;
		this.value = value;
		this.valueDesc = valueDesc;
		this.unit = unit;
		this.time = time;
		this.type = type;
		this.list = list;
	}

	public String getCode() {
		if (TextUtils.isEmpty(code)){
			// A null or empty code falls back to "aqi". getCode never returns null or empty.
			return "aqi";
		}else {
			return code;
		}
	}

	public String getDisplayName() {
		// paramCode wins over name; "--" is shown only when both are null or empty.
		if (!TextUtils.isEmpty(paramCode)) {
			return AppUtils2.toSubscriptLabel(paramCode);
		} else if (!TextUtils.isEmpty(name)) {
			return AppUtils2.toSubscriptLabel(name);
		} else {
			return "--";
		}
	}

	public String getDisplayUnit() {
		if (TextUtils.isEmpty(unit)) {
			return "--";
		} else {
			return unit;
		}
	}

	/**
	 * 1-气象类型显示其文字说明，2-风速也显示文字，其他数字向上取整
	 *
	 * @return
	 */
	public String getDisplayValueStr() {
		// Only the type field is checked here, not paramCode. Text types with an empty valueDesc
		// show "--".
		if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("2"))) {
			return TextUtils.isEmpty(valueDesc) ? "--" : valueDesc;
		}
		return AppUtils2.toCeilIntString(value);
	}

	public List<ParamInfoValue> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public String getParamCode() {
		return paramCode;
	}

	public int getSelectType() {
		return selectType;
	}

	public int getSignalOrder() {
		return signalOrder;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public String getValue() {
		return value;
	}

	public String getValueDesc() {
		return valueDesc;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<ParamInfoValue> list) {
		this.list = list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}

	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

	public void setSignalOrder(int signalOrder) {
		this.signalOrder = signalOrder;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setValueDesc(String valueDesc) {
		this.valueDesc = valueDesc;
	}
}
