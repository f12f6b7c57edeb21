/*
 * Orders JcParam objects by ascending getOrder() value; any exception while reading either order
 * makes the pair compare as equal.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

public class ZdDetailsOtherDataComparator implements Comparator<JcParam> {
    @Override
    public int compare(JcParam jcParam, JcParam t1) {
        try {
            return jcParam.getOrder() > t1.getOrder() ? 1 : (jcParam.getOrder() < t1.getOrder() ? -1 : 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
