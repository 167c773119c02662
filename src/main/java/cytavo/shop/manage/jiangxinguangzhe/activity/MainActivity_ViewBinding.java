/*
 * Connects MainActivity to its layout. The constructor looks up each tab text, icon and layout by
 * id, stores them in the activity's fields, and gives the five tab layouts click listeners that
 * forward to onClick. unbind undoes this: it nulls the fields, detaches the listeners and drops
 * the target, so a second unbind throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The five layout views are kept here so unbind can detach their listeners; layout_c to layout_e
   * have no field in the activity at all.
   */
  private View layoutAView;

  private View layoutBView;

  private View layoutCView;

  private View layoutDView;

  private View layoutEView;

  /**
   * Must run after the activity's content view is set, because every lookup is required and fails
   * on a missing id. The description strings name the field or method in that error.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTabA = Utils.findRequiredViewAsType(source, R.id.tv_tab_a, "field 'mTvTabA'", TextView.class);
    target.mTvTabB = Utils.findRequiredViewAsType(source, R.id.tv_tab_b, "field 'mTvTabB'", TextView.class);
    target.mTvTabC = Utils.findRequiredViewAsType(source, R.id.tv_tab_c, "field 'mTvTabC'", TextView.class);
    target.mTvTabD = Utils.findRequiredViewAsType(source, R.id.tv_tab_d, "field 'mTvTabD'", TextView.class);
    target.mTvTabE = Utils.findRequiredViewAsType(source, R.id.tv_tab_e, "field 'mTvTabE'", TextView.class);
    target.mIvTabA = Utils.findRequiredViewAsType(source, R.id.iv_tab_a, "field 'mIvTabA'", ImageView.class);
    target.mIvTabB = Utils.findRequiredViewAsType(source, R.id.iv_tab_b, "field 'mIvTabB'", ImageView.class);
    target.mIvTabC = Utils.findRequiredViewAsType(source, R.id.iv_tab_c, "field 'mIvTabC'", ImageView.class);
    target.mIvTabD = Utils.findRequiredViewAsType(source, R.id.iv_tab_d, "field 'mIvTabD'", ImageView.class);
    target.mIvTabE = Utils.findRequiredViewAsType(source, R.id.iv_tab_e, "field 'mIvTabE'", ImageView.class);
    // layout_a is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.layout_a, "field 'layout_a' and method 'onClick'");
    target.layout_a = Utils.castView(view, R.id.layout_a, "field 'layout_a'", LinearLayout.class);
    layoutAView = view;
    // DebouncingOnClickListener forwards a tap to doClick but drops repeat taps that arrive in
    // quick succession, so a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "field 'layout_b' and method 'onClick'");
    target.layout_b = Utils.castView(view, R.id.layout_b, "field 'layout_b'", LinearLayout.class);
    layoutBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    // layout_c, layout_d and layout_e are click targets only, so they need no cast and no field
    // assignment.
    view = Utils.findRequiredView(source, R.id.layout_c, "method 'onClick'");
    layoutCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_d, "method 'onClick'");
    layoutDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_e, "method 'onClick'");
    layoutEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: it is cleared at the end, so a second unbind reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTabA = null;
    target.mTvTabB = null;
    target.mTvTabC = null;
    target.mTvTabD = null;
    target.mTvTabE = null;
    target.mIvTabA = null;
    target.mIvTabB = null;
    target.mIvTabC = null;
    target.mIvTabD = null;
    target.mIvTabE = null;
    target.layout_a = null;
    target.layout_b = null;
    target.layout_1 = null;

    // Clearing each listener removes the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    layoutAView.setOnClickListener(null);
    layoutAView = null;
    layoutBView.setOnClickListener(null);
    layoutBView = null;
    layoutCView.setOnClickListener(null);
    layoutCView = null;
    layoutDView.setOnClickListener(null);
    layoutDView = null;
    layoutEView.setOnClickListener(null);
    layoutEView = null;

    this.target = null;
  }
}
