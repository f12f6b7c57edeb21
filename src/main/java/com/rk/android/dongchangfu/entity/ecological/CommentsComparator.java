/*
 * Orders comments by descending commentOrder for use in sorts.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

public class CommentsComparator implements Comparator<Comment> {

    @Override
    public int compare(Comment lhs, Comment rhs) {
        try {
            // A null commentOrder throws during unboxing and is caught, so the pair compares as
            // equal. Orders 5 and 2 return -1, which puts 5 first.
            Integer first = Integer.valueOf(lhs.getCommentOrder());
            Integer second = Integer.valueOf(rhs.getCommentOrder());
            if (first.equals(second)) {
                return 0;
            } else if (first > second) {
                return -1;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 0;
        }

    }

}
