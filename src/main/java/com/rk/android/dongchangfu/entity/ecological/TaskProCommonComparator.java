/*
 * Orders ProgressDetails by their sort value converted to an int, largest first.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

/**
 * 按 sort 值降序排列进度详情
 */
public class TaskProCommonComparator implements Comparator<ProgressDetails> {

	@Override
	public int compare(ProgressDetails lhs, ProgressDetails rhs) {
		try {
			int ageL = Integer.valueOf(lhs.getSort());
			int ageR = Integer.valueOf(rhs.getSort());
			// Ternaries rather than subtraction, so extreme values cannot overflow; for example,
			// sort 7 against 3 gives -1, putting 7 first.
			return ageL > ageR ? -1 : (ageL < ageR ? 1 : 0);
		} catch (Exception e) {

		}
		// Reached when converting either sort value throws; such pairs count as equal.
		return 0;
	}

}
