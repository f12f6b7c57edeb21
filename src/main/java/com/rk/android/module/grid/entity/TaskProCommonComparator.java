/*
 * Orders ProgressDetails by their sort strings parsed as integers. With sorts "5" and "2",
 * Integer.compare(2, 5) is negative, so the "5" entry comes first.
 */
package com.rk.android.module.grid.entity;

import java.util.Comparator;

public class TaskProCommonComparator implements Comparator<ProgressDetails> {

    @Override
    public int compare(ProgressDetails details, ProgressDetails details1) {
        try{
            // descending by sort value; unparsable values compare as equal
            int sortValue = Integer.valueOf(details.getSort());
            int sortValue1 = Integer.valueOf(details1.getSort());
            return Integer.compare(sortValue1, sortValue);
        }catch (Exception e){
            return 0;
        }

    }

}
