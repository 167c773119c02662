/*
 * Binds the withdraw screen's views to the fields of a withdrawActivity and sends clicks from four
 * views to its single onClick. The constructor looks up each view by id, stores the ones the
 * activity keeps as fields, and holds all four clickable views in its own fields. unbind later
 * uses those held views to detach the listeners. unbind must come after the constructor and may
 * run only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class withdrawActivity_ViewBinding<T extends withdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View view2131231135;

  private View view2131231171;

  private View view2131230819;

  private View view2131231497;

  public withdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source layout or the view is not
    // of the given class, so a layout change fails here and not later in the activity.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_balance_desc = Utils.findRequiredViewAsType(source, R.id.tv_balance_desc, "field 'tv_balance_desc'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layout_alipay' and method 'onClick'");
    target.layout_alipay = Utils.castView(view, R.id.layout_alipay, "field 'layout_alipay'", LinearLayout.class);
    view2131231135 = view;
    // All four listeners call the same target.onClick, so that method has to tell the views apart
    // by the view it receives. DebouncingOnClickListener drops quick repeat clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layout_wechat' and method 'onClick'");
    target.layout_wechat = Utils.castView(view, R.id.layout_wechat, "field 'layout_wechat'", LinearLayout.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view and tv_confirm are not stored on the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231497 = view;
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
    // A second call to unbind finds target already null and throws, because the end of the first
    // call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_balance = null;
    target.tv_balance_desc = null;
    target.edt_price = null;
    target.layout_alipay = null;
    target.layout_wechat = null;

    // Removing each listener and dropping the held view means neither the views nor the activity
    // stays reachable through this binding.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;

    this.target = null;
  }
}
