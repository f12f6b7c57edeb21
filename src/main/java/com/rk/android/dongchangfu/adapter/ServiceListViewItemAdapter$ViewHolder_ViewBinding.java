/*
 * Butter Knife binding for ServiceListViewItemAdapter.ViewHolder. The constructor looks up the
 * four views in source by id, casts them and assigns them to the holder's fields, and unbind sets
 * those fields back to null. unbind may run only once; a second call throws IllegalStateException.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ServiceListViewItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ServiceListViewItemAdapter.ViewHolder target;

    @UiThread
    public ServiceListViewItemAdapter$ViewHolder_ViewBinding(ServiceListViewItemAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        target.icoIV = Utils.findRequiredViewAsType(source, R.id.icoIV, "field 'icoIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.descTV, "field 'descTV'", TextView.class);
        target.menuLL = Utils.findRequiredViewAsType(source, R.id.menuLL, "field 'menuLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceListViewItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.icoIV = null;
        target.titleTV = null;
        target.descTV = null;
        target.menuLL = null;
    }
}
