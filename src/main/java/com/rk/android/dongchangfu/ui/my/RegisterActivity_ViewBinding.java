/*
 * Binds the views of RegisterActivity's layout to its fields and releases them again. The
 * constructor looks up each view by id in the given source view and assigns it to the matching
 * activity field, cast to the declared widget type. unbind later sets every one of those fields to
 * null. Construction must come first, and unbind may run only once per binding.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each lookup is required: if an id is absent from source, or the view has another type,
        // ButterKnife's Utils throws with the quoted field name in its message. A layout change
        // that drops one of these ids therefore fails here, when the binding is built.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.register_layout1 = Utils.findRequiredViewAsType(source, R.id.register_layout1, "field 'register_layout1'", LinearLayout.class);
        target.register_layout2 = Utils.findRequiredViewAsType(source, R.id.register_layout2, "field 'register_layout2'", LinearLayout.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
        target.pwdET1 = Utils.findRequiredViewAsType(source, R.id.pwdET1, "field 'pwdET1'", EditText.class);
        target.pwdET2 = Utils.findRequiredViewAsType(source, R.id.pwdET2, "field 'pwdET2'", EditText.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.llSfCard = Utils.findRequiredViewAsType(source, R.id.llSfCard, "field 'llSfCard'", LinearLayout.class);
        // viewLine is kept as a plain View, so no widget type is checked for it.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call hits the exception above
        // rather than nulling the fields a second time.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.register_layout1 = null;
        target.register_layout2 = null;
        target.rgType = null;
        target.etName = null;
        target.etNum = null;
        target.userNameET = null;
        target.pwdET1 = null;
        target.pwdET2 = null;
        target.btnRegister = null;
        target.etPhone = null;
        target.iv1 = null;
        target.iv2 = null;
        target.llSfCard = null;
        target.viewLine = null;
    }
}
