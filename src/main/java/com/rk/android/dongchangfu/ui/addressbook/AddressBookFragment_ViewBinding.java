/*
 * Binds AddressBookFragment's six view fields (title, operate area, its icon and text, refresh
 * layout and list) from the fragment's root view, and nulls them again on unbind.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressBookFragment_ViewBinding implements Unbinder {
    public AddressBookFragment target;

    @UiThread
    public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view there has a different
        // type, so all six views must exist in the view passed in.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
        target.ivOperate = Utils.findRequiredViewAsType(source, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is detached before the fields are cleared, so a second unbind throws instead
        // of touching the fragment again.
        AddressBookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlOperate = null;
        target.ivOperate = null;
        target.tvOperate = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
