/*
 * Fragment base that fixes the layout id at 0, leaving getView and the other hooks abstract.
 */
package com.rk.android.dongchangfu.ui.base;

public abstract class BaseFragment extends BaseBusFragment {

    @Override
    public int setLayout() {
        return 0;
    }


}
