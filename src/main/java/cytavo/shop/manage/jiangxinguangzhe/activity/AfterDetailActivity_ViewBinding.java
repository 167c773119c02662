/*
 * Looks up the eight detail views of AfterDetailActivity into its fields and forwards debounced
 * back_view clicks to its onClick. unbind nulls those fields, removes the listener and marks the
 * binding cleared; calling it again throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * target is kept until unbind so that the activity's view fields can be nulled there.
 */
public class AfterDetailActivity_ViewBinding<T extends AfterDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public AfterDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds a different type, so a layout change
    // fails at bind time instead of showing up later as a null.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    // back_view is only a click source, so it is kept here for unbind rather than stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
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
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_good_name = null;
    target.tv_amount = null;
    target.tv_type = null;
    target.tv_step = null;
    target.tv_reason = null;
    target.tv_desc = null;
    target.tv_create_time = null;

    // Removing the listener lets the view drop its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
