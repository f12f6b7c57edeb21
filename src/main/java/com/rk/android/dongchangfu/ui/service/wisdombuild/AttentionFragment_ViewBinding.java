/*
 * Binds the views of an AttentionFragment's layout into the fragment's fields and sends clicks on
 * its nine RelativeLayout tiles to the fragment's onViewClicked, then undoes all of it in unbind.
 * The constructor finds each view in source by resource id and casts it where the field needs a
 * type. Each clickable tile is also kept in a matching field here so that unbind can detach its
 * listener. One binding pairs with one unbind: afterwards the target's fields are null, and a
 * second unbind throws.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  public AttentionFragment target;

  /**
   * Holds the same object as target.rlAddZd, and the other fields ending in View mirror their
   * tiles the same way. They are kept apart from the fragment's fields because unbind nulls those
   * first and still needs the views to clear their listeners.
   */
  public View rlAddZdView;

  public View rlRiLiView;

  public View rlPaiMingView;

  public View rlQuShiView;

  public View rlRiBaoView;

  public View rlQiXiangView;

  public View rlAqiView;

  public View rlZhuangtaiView;

  public View rlAirNewsView;

  /**
   * Must run on the UI thread. If an id is missing from source, Utils throws IllegalStateException
   * using the quoted field description, and a view of the wrong class fails the cast the same way.
   * The layout ids and classes must therefore stay in step with these lookups.
   */
  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable tile: it is fetched untyped, cast into the field,
    // stored above, then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddZd, "field 'rlAddZd' and method 'onViewClicked'");
    target.rlAddZd = Utils.castView(view, R.id.rlAddZd, "field 'rlAddZd'", RelativeLayout.class);
    rlAddZdView = view;
    // The anonymous listener captures target, so while it stays on the view, the view keeps the
    // fragment reachable. DebouncingOnClickListener also drops a click that arrives before its
    // previous click's re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tile calls the same onViewClicked with the clicked view, so the fragment tells the
        // tiles apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    target.weatherBg = Utils.findRequiredViewAsType(source, R.id.weatherBg, "field 'weatherBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRiLi, "field 'rlRiLi' and method 'onViewClicked'");
    target.rlRiLi = Utils.castView(view, R.id.rlRiLi, "field 'rlRiLi'", RelativeLayout.class);
    rlRiLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPaiMing, "field 'rlPaiMing' and method 'onViewClicked'");
    target.rlPaiMing = Utils.castView(view, R.id.rlPaiMing, "field 'rlPaiMing'", RelativeLayout.class);
    rlPaiMingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 and view2 are bound as plain View, so no cast applies, and neither gets a listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.rlQuShi, "field 'rlQuShi' and method 'onViewClicked'");
    target.rlQuShi = Utils.castView(view, R.id.rlQuShi, "field 'rlQuShi'", RelativeLayout.class);
    rlQuShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRiBao, "field 'rlRiBao' and method 'onViewClicked'");
    target.rlRiBao = Utils.castView(view, R.id.rlRiBao, "field 'rlRiBao'", RelativeLayout.class);
    rlRiBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQiXiang, "field 'rlQiXiang' and method 'onViewClicked'");
    target.rlQiXiang = Utils.castView(view, R.id.rlQiXiang, "field 'rlQiXiang'", RelativeLayout.class);
    rlQiXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.rlAqi, "field 'rlAqi' and method 'onViewClicked'");
    target.rlAqi = Utils.castView(view, R.id.rlAqi, "field 'rlAqi'", RelativeLayout.class);
    rlAqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZhuangtai, "field 'rlZhuangtai' and method 'onViewClicked'");
    target.rlZhuangtai = Utils.castView(view, R.id.rlZhuangtai, "field 'rlZhuangtai'", RelativeLayout.class);
    rlZhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAirNews, "field 'rlAirNews' and method 'onViewClicked'");
    target.rlAirNews = Utils.castView(view, R.id.rlAirNews, "field 'rlAirNews'", RelativeLayout.class);
    rlAirNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in this order, so the first missing id met is the one reported.
    target.ivRiLi = Utils.findRequiredViewAsType(source, R.id.ivRiLi, "field 'ivRiLi'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super, because the fields and listeners are cleared only
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // The first call nulled target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding drops its own reference to the fragment even
    // if a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.rlAddZd = null;
    target.viewPager = null;
    target.indicatorLayout = null;
    target.weatherBg = null;
    target.rlRiLi = null;
    target.rlPaiMing = null;
    target.view1 = null;
    target.rlQuShi = null;
    target.rlRiBao = null;
    target.rlQiXiang = null;
    target.view2 = null;
    target.rlAqi = null;
    target.rlZhuangtai = null;
    target.rlAirNews = null;
    target.ivRiLi = null;

    // Removing each listener drops the fragment reference the view held through the captured
    // target.
    rlAddZdView.setOnClickListener(null);
    rlAddZdView = null;
    rlRiLiView.setOnClickListener(null);
    rlRiLiView = null;
    rlPaiMingView.setOnClickListener(null);
    rlPaiMingView = null;
    rlQuShiView.setOnClickListener(null);
    rlQuShiView = null;
    rlRiBaoView.setOnClickListener(null);
    rlRiBaoView = null;
    rlQiXiangView.setOnClickListener(null);
    rlQiXiangView = null;
    rlAqiView.setOnClickListener(null);
    rlAqiView = null;
    rlZhuangtaiView.setOnClickListener(null);
    rlZhuangtaiView = null;
    rlAirNewsView.setOnClickListener(null);
    rlAirNewsView = null;
  }
}
