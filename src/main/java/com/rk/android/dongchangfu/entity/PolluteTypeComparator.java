/*
 * Orders PolluteType items by ascending sort value, for example sort 2 before sort 5.
 */
package com.rk.android.dongchangfu.entity;

import java.util.Comparator;

public class PolluteTypeComparator implements Comparator<PolluteType> {

    public PolluteTypeComparator() {
        super();
    }

    @Override
    public int compare(PolluteType type, PolluteType other) {
        // If either argument is null, getSort throws, and the catch reports the pair as equal.
        try {
            int sort1 = type.getSort();
            int sort2 = other.getSort();
            if (sort1 == sort2) {
                return 0;
            }
            // Reached only when the values differ, so this acts as a strict less-than: 3 vs 5
            // gives -1, and 5 vs 3 gives 1.
            if (sort1 <= sort2) {
                return -1;
            }
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

}
