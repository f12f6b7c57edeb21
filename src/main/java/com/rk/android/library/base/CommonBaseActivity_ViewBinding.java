package com.rk.android.library.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.library.R;

/**
 * Binds the optional header views of CommonBaseActivity. An id missing from the layout leaves its
 * field null instead of throwing. Back, right text and right image get their default clicks.
 */
public class CommonBaseActivity_ViewBinding implements Unbinder {
  public CommonBaseActivity target;

  public View viewRlBack;
  public View viewRightTv1;
  public View viewRightImg;

  @UiThread
  public CommonBaseActivity_ViewBinding(CommonBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonBaseActivity_ViewBinding(final CommonBaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlBack = Utils.findOptionalViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.barView = source.findViewById(R.id.barView);
    target.toolbarLL = Utils.findOptionalViewAsType(source, R.id.toolbarLL, "field 'toolbarLL'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv1 = Utils.findOptionalViewAsType(source, R.id.rightTv1, "field 'rightTv1'", TextView.class);
    target.rightImg = Utils.findOptionalViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    viewRlBack = target.rlBack;
    if (viewRlBack != null) {
      viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doFinish();
        }
      });
    }
    viewRightTv1 = target.rightTv1;
    if (viewRightTv1 != null) {
      viewRightTv1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doRightTv1();
        }
      });
    }
    viewRightImg = target.rightImg;
    if (viewRightImg != null) {
      viewRightImg.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doRightImg();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.barView = null;
    target.toolbarLL = null;
    target.tvTitle = null;
    target.rightTv1 = null;
    target.rightImg = null;

    if (viewRlBack != null) {
      viewRlBack.setOnClickListener(null);
      viewRlBack = null;
    }
    if (viewRightTv1 != null) {
      viewRightTv1.setOnClickListener(null);
      viewRightTv1 = null;
    }
    if (viewRightImg != null) {
      viewRightImg.setOnClickListener(null);
      viewRightImg = null;
    }
  }
}
