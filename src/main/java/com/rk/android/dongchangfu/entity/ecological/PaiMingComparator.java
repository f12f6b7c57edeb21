/*
 * Orders ZhanDianDetail items by ascending station order: orders 5 and 2 compare as 1, so the
 * order-2 item sorts first.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

public class PaiMingComparator implements Comparator<ZhanDianDetail> {
	@Override
	public int compare(ZhanDianDetail object1, ZhanDianDetail object2) {
		int result;
		try {
			int order1 = object1.getStationOrder();
			int order2 = object2.getStationOrder();
			if(order1<order2){
				result=-1;
			}else if(order1>order2){
				result=1;
			}else{
				result=0;
			}
		} catch (Exception e) {
			// Any exception, such as one from a null item, makes the pair compare as equal.
			return 0;
		}
		return result;
	}
}
