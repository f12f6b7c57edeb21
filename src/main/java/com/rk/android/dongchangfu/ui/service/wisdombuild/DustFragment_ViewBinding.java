/*
 * Binds a DustFragment's layout. Three views, ivGdznjk, ivEqu and tvSywrwValue, get click
 * listeners that all forward to the fragment's onViewClicked. The rest are found by id and cast
 * into the fragment's fields: text views, RelativeLayout rows, two RadioGroups with their
 * RadioButtons, a list, a scroll view and a SwipeRefreshLayout. The three clickable views are also
 * stored here so that unbind can remove their listeners after it has nulled every fragment field.
 * Each binding serves one unbind, and a second call throws.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.CustomScrollView;
import com.rk.android.dongchangfu.ui.view.MyListView;

public class DustFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to refuse a second call.
   */
  public DustFragment target;

  /**
   * Mirrors target.ivGdznjk, and ivEquView and tvSywrwValueView mirror their fields the same way,
   * so the listeners can be removed after the fragment's fields are cleared.
   */
  public View ivGdznjkView;

  public View ivEquView;

  public View tvSywrwValueView;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException, naming the field, if its
   * id is absent from source or the view is not of the stated class.
   */
  @UiThread
  public DustFragment_ViewBinding(final DustFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivGdznjk, "field 'ivGdznjk' and method 'onViewClicked'");
    target.ivGdznjk = Utils.castView(view, R.id.ivGdznjk, "field 'ivGdznjk'", ImageView.class);
    ivGdznjkView = view;
    // The listener holds the final target, so the view keeps the fragment reachable until unbind
    // removes it. Rapid repeat clicks are debounced before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so the fragment branches on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEqu, "field 'ivEqu' and method 'onViewClicked'");
    target.ivEqu = Utils.castView(view, R.id.ivEqu, "field 'ivEqu'", ImageView.class);
    ivEquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A TextView is clickable here too, and it takes the same untyped-fetch-then-cast path as the
    // two ImageViews.
    view = Utils.findRequiredView(source, R.id.tvSywrwValue, "field 'tvSywrwValue' and method 'onViewClicked'");
    target.tvSywrwValue = Utils.castView(view, R.id.tvSywrwValue, "field 'tvSywrwValue'", TextView.class);
    tvSywrwValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only looked up and cast; none gets a listener, so none needs a
    // mirror field.
    target.tvAqiDes = Utils.findRequiredViewAsType(source, R.id.tvAqiDes, "field 'tvAqiDes'", TextView.class);
    target.tvSywrwName = Utils.findRequiredViewAsType(source, R.id.tvSywrwName, "field 'tvSywrwName'", TextView.class);
    target.tvPM25 = Utils.findRequiredViewAsType(source, R.id.tvPM25, "field 'tvPM25'", TextView.class);
    target.rlPM25 = Utils.findRequiredViewAsType(source, R.id.rlPM25, "field 'rlPM25'", RelativeLayout.class);
    target.tvPM10 = Utils.findRequiredViewAsType(source, R.id.tvPM10, "field 'tvPM10'", TextView.class);
    target.rlPM10 = Utils.findRequiredViewAsType(source, R.id.rlPM10, "field 'rlPM10'", RelativeLayout.class);
    target.tvZaoSheng = Utils.findRequiredViewAsType(source, R.id.tvZaoSheng, "field 'tvZaoSheng'", TextView.class);
    target.rlNoise = Utils.findRequiredViewAsType(source, R.id.rlNoise, "field 'rlNoise'", RelativeLayout.class);
    target.tvTsp = Utils.findRequiredViewAsType(source, R.id.tvTsp, "field 'tvTsp'", TextView.class);
    target.rlTsp = Utils.findRequiredViewAsType(source, R.id.rlTsp, "field 'rlTsp'", RelativeLayout.class);
    // Several ids use snake case, such as tv_sywrw, while their fields use camel case. Renaming
    // either side means updating this lookup.
    target.tvSywrw = Utils.findRequiredViewAsType(source, R.id.tv_sywrw, "field 'tvSywrw'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    // Five time-range buttons belong to rgTime, bound just below, and rbZheng and rbDao belong to
    // rgPaixu. Each button is still bound to its own field.
    target.rbMinute = Utils.findRequiredViewAsType(source, R.id.rb_minute, "field 'rbMinute'", RadioButton.class);
    target.rbShi = Utils.findRequiredViewAsType(source, R.id.rb_shi, "field 'rbShi'", RadioButton.class);
    target.rbRi = Utils.findRequiredViewAsType(source, R.id.rb_ri, "field 'rbRi'", RadioButton.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.rbNian = Utils.findRequiredViewAsType(source, R.id.rb_nian, "field 'rbNian'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.llParam = Utils.findRequiredViewAsType(source, R.id.llParam, "field 'llParam'", LinearLayout.class);
    target.llParamLayout = Utils.findRequiredViewAsType(source, R.id.llParamLayout, "field 'llParamLayout'", LinearLayout.class);
    target.rbZheng = Utils.findRequiredViewAsType(source, R.id.rb_zheng, "field 'rbZheng'", RadioButton.class);
    target.rbDao = Utils.findRequiredViewAsType(source, R.id.rb_dao, "field 'rbDao'", RadioButton.class);
    target.rgPaixu = Utils.findRequiredViewAsType(source, R.id.rg_paixu, "field 'rgPaixu'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tvValueName, "field 'tvValueName'", TextView.class);
    // MyListView and CustomScrollView are project view classes. The cast succeeds only if the
    // layout declares that class or a subclass of it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // The refresh layout is bound last, so a missing id earlier in the list is reported before
    // this one.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  /**
   * Overrides must call super, since only this method nulls the fragment's views and detaches the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DustFragment target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGdznjk = null;
    target.ivEqu = null;
    target.tvSywrwValue = null;
    target.tvAqiDes = null;
    target.tvSywrwName = null;
    target.tvPM25 = null;
    target.rlPM25 = null;
    target.tvPM10 = null;
    target.rlPM10 = null;
    target.tvZaoSheng = null;
    target.rlNoise = null;
    target.tvTsp = null;
    target.rlTsp = null;
    target.tvSywrw = null;
    target.tvPublishTime = null;
    target.rbMinute = null;
    target.rbShi = null;
    target.rbRi = null;
    target.rbYue = null;
    target.rbNian = null;
    target.rgTime = null;
    target.llParam = null;
    target.llParamLayout = null;
    target.rbZheng = null;
    target.rbDao = null;
    target.rgPaixu = null;
    target.tvTitle = null;
    target.tvValueName = null;
    target.listView = null;
    target.scrollView = null;
    target.refreshlayout = null;

    // Each listener is removed before its mirror field is nulled, so the fragment reference the
    // listener captured is released from the view.
    ivGdznjkView.setOnClickListener(null);
    ivGdznjkView = null;
    ivEquView.setOnClickListener(null);
    ivEquView = null;
    tvSywrwValueView.setOnClickListener(null);
    tvSywrwValueView = null;
  }
}
