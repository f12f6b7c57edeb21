/*
 * Sorts reports farthest first: same parsing as PollutionComparator, but Float.compare gets the
 * arguments swapped, so "12" precedes "1.5"; pairs with unparseable distances still compare as 0.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

public class PollutionReverseComparator implements Comparator<Pollution> {
    @Override
    public int compare(Pollution object1, Pollution object2) {
        int result;
        try {
            float distance1 = Float.parseFloat(object1.getDistance());
            float distance2 = Float.parseFloat(object2.getDistance());
            result = Float.compare(distance2, distance1);
        } catch (Exception e) {
            return 0;
        }
        return result;
    }
}
