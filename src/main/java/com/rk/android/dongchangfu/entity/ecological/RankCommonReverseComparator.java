/*
 * Sorts RankCommon entries by descending order, so rank 5 precedes rank 2; a null entry compares
 * as equal.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

/**
 * 按排名降序排序
 */
public class RankCommonReverseComparator implements Comparator<RankCommon> {
    @Override
    public int compare(RankCommon rc1, RankCommon rc2) {
        try {
            return rc1.getOrder() > rc2.getOrder() ? -1 : (rc1.getOrder() < rc2.getOrder() ? 1 : 0);
        } catch (Exception ignored) {
        }
        return 0;
    }
}
