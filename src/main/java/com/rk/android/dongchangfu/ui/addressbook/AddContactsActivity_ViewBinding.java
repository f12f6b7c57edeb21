/*
 * Fills AddContactsActivity's twelve bound view fields from the given root view by id, and clears
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an exception
 * naming the field when the id is absent or the view has another type, so the source view must
 * contain all twelve. unbind can run once: the target is detached first, and a second call throws
 * IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class AddContactsActivity_ViewBinding implements Unbinder {
    public AddContactsActivity target;

    /**
     * Must be called on the UI thread. Fields are assigned in the order listed, so if one lookup
     * throws, the fields after it are not assigned.
     */
    @UiThread
    public AddContactsActivity_ViewBinding(AddContactsActivity target, View source) {
        this.target = target;

        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtDuty = Utils.findRequiredViewAsType(source, R.id.edtDuty, "field 'edtDuty'", EditText.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
        target.rbSexMan = Utils.findRequiredViewAsType(source, R.id.rbSexMan, "field 'rbSexMan'", RadioButton.class);
        target.rbSexWoMan = Utils.findRequiredViewAsType(source, R.id.rbSexWoMan, "field 'rbSexWoMan'", RadioButton.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtLoginName = Utils.findRequiredViewAsType(source, R.id.edtLoginName, "field 'edtLoginName'", EditText.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
        target.llBirthday = Utils.findRequiredViewAsType(source, R.id.llBirthday, "field 'llBirthday'", LinearLayout.class);
        target.llLoginName = Utils.findRequiredViewAsType(source, R.id.llLoginName, "field 'llLoginName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the binder's reference cleared before the views are nulled, so
        // this binder no longer holds the activity.
        AddContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.edtName = null;
        target.edtDuty = null;
        target.rgSex = null;
        target.rbSexMan = null;
        target.rbSexWoMan = null;
        target.tvBirthday = null;
        target.edtPhone = null;
        target.edtLoginName = null;
        target.llSex = null;
        target.llBirthday = null;
        target.llLoginName = null;
    }
}
