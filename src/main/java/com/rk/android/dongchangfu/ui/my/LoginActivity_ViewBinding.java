/*
 * Connects LoginActivity to its layout. The constructor finds each required view in source, casts
 * it into the activity's fields, and attaches debouncing click listeners that forward to onClick
 * or selectLoginType. Each view that gets a listener is also kept in this object's own fields so
 * unbind can detach it. unbind clears both sets of references and throws if called a second time.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  public LoginActivity target;

  public View viewRememberPwdLL;

  public View viewForgetPwdTV;

  public View viewRegisterTV;

  public View viewLoginBtn;

  public View viewRlBack;

  public View viewIvZwLogin;

  public View viewLlZw;

  public View viewLlGr;

  public View viewLlQy;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener.
    View view;
    target.vZw = Utils.findRequiredView(source, R.id.vZw, "field 'vZw'");
    target.vGr = Utils.findRequiredView(source, R.id.vGr, "field 'vGr'");
    target.vQy = Utils.findRequiredView(source, R.id.vQy, "field 'vQy'");
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.pwdET = Utils.findRequiredViewAsType(source, R.id.pwdET, "field 'pwdET'", EditText.class);
    // rememberPwdLL is both a field and a click target. It is found once, cast, remembered for
    // unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.rememberPwdLL, "field 'rememberPwdLL' and method 'onClick'");
    target.rememberPwdLL = Utils.castView(view, R.id.rememberPwdLL, "field 'rememberPwdLL'", LinearLayout.class);
    viewRememberPwdLL = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed. This keeps a quick double tap on loginBtn from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rememberPwdIV = Utils.findRequiredViewAsType(source, R.id.rememberPwdIV, "field 'rememberPwdIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forgetPwdTV, "field 'forgetPwdTV' and method 'onClick'");
    target.forgetPwdTV = Utils.castView(view, R.id.forgetPwdTV, "field 'forgetPwdTV'", TextView.class);
    viewForgetPwdTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTV, "field 'registerTV' and method 'onClick'");
    target.registerTV = Utils.castView(view, R.id.registerTV, "field 'registerTV'", TextView.class);
    viewRegisterTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZwLogin = Utils.findRequiredViewAsType(source, R.id.llZwLogin, "field 'llZwLogin'", LinearLayout.class);
    target.llLoginType = Utils.findRequiredViewAsType(source, R.id.llLoginType, "field 'llLoginType'", LinearLayout.class);
    target.tvLoginZW = Utils.findRequiredViewAsType(source, R.id.tvLoginZW, "field 'tvLoginZW'", TextView.class);
    // rlBack and ivZwLogin have no activity field. Only the view is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivZwLogin, "method 'onClick'");
    viewIvZwLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab rows forward to selectLoginType, not onClick.
    view = Utils.findRequiredView(source, R.id.llZw, "method 'selectLoginType'");
    viewLlZw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLoginType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGr, "method 'selectLoginType'");
    viewLlGr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLoginType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQy, "method 'selectLoginType'");
    viewLlQy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLoginType(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vZw = null;
    target.vGr = null;
    target.vQy = null;
    target.userNameET = null;
    target.pwdET = null;
    target.rememberPwdLL = null;
    target.rememberPwdIV = null;
    target.forgetPwdTV = null;
    target.registerTV = null;
    target.loginBtn = null;
    target.llZwLogin = null;
    target.llLoginType = null;
    target.tvLoginZW = null;

    // The anonymous listeners capture the activity. Clearing them before dropping the views stops
    // the views from keeping the activity reachable.
    viewRememberPwdLL.setOnClickListener(null);
    viewRememberPwdLL = null;
    viewForgetPwdTV.setOnClickListener(null);
    viewForgetPwdTV = null;
    viewRegisterTV.setOnClickListener(null);
    viewRegisterTV = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvZwLogin.setOnClickListener(null);
    viewIvZwLogin = null;
    viewLlZw.setOnClickListener(null);
    viewLlZw = null;
    viewLlGr.setOnClickListener(null);
    viewLlGr = null;
    viewLlQy.setOnClickListener(null);
    viewLlQy = null;
  }
}
