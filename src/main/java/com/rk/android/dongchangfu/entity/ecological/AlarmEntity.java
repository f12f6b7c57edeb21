/*
 * Carries four integer counters that are set together through the single constructor and can later
 * be read or replaced one at a time. AlarmList wraps one instance in its warnMap field.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class AlarmEntity implements Serializable{
/**
 * Fixed serial version. Keep it unchanged while the field layout stays compatible, or streams
 * written earlier will fail to deserialize.
 */
public static final long serialVersionUID = 7692626795318959597L;
	
	public int single_offline_num;
	public int single_exception_num;
	public int simple_offline_num;
	public int simple_exception_num;
	/**
	 * The only constructor takes all four counts in field order. Because all four are int, passing
	 * them in another order compiles and silently swaps counters.
	 */
	public AlarmEntity(int single_offline_num, int single_exception_num,
			int simple_offline_num, int simple_exception_num) {
		super();
		this.single_offline_num = single_offline_num;
		this.single_exception_num = single_exception_num;
		this.simple_offline_num = simple_offline_num;
		this.simple_exception_num = simple_exception_num;
	}
	public int getSimple_exception_num() {
		return simple_exception_num;
	}
	public int getSimple_offline_num() {
		return simple_offline_num;
	}
	public int getSingle_exception_num() {
		return single_exception_num;
	}
	public int getSingle_offline_num() {
		return single_offline_num;
	}
	public void setSimple_exception_num(int simpleExceptionNum) {
		simple_exception_num = simpleExceptionNum;
	}
	public void setSimple_offline_num(int simpleOfflineNum) {
		simple_offline_num = simpleOfflineNum;
	}
	public void setSingle_exception_num(int singleExceptionNum) {
		single_exception_num = singleExceptionNum;
	}
	public void setSingle_offline_num(int singleOfflineNum) {
		single_offline_num = singleOfflineNum;
	}
	
}
