/* Stand-in for WheelView (contrarywind, not served): told the index of the item the wheel settled on. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
