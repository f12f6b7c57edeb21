/*
 * Orders ParamInfo items by ascending signalOrder; no ParamInfo constructor sets it, so items
 * never given setSignalOrder all hold 0 and compare equal.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

/**
 * 参数 比较
 */
public class ParamComparator implements Comparator<ParamInfo> {
	@Override
	public int compare(ParamInfo object1, ParamInfo object2) {
		int result;
		try {
			int order1 = object1.getSignalOrder();
			int order2 = object2.getSignalOrder();
			if(order1>order2){
				result=1;
			}else if(order1==order2){
				result=0;
			}else{
				result=-1;
			}
		} catch (Exception e) {
			// A null item throws inside the try and is treated as equal rather than failing the
			// sort.
			return 0;
		}
		return result;
	}
}
