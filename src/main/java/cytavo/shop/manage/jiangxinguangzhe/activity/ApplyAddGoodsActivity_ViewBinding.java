/*
 * Binds ApplyAddGoodsActivity. Six views fill its fields, and debounced listeners on back_view and
 * tv_apply pass clicks to onClick. unbind reverses both steps and refuses a second call.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds ApplyAddGoodsActivity's views and sends clicks on back_view and tv_apply to onClick.
 */
public class ApplyAddGoodsActivity_ViewBinding<T extends ApplyAddGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Click sources for back_view and tv_apply, kept only so that unbind can remove their listeners.
   */
  private View view2131296377;

  private View view2131296396;

  public ApplyAddGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    target.edt_reason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edt_reason'", EditText.class);
    // tv_time is looked up as an EditText, so the view with this id must be an EditText or a
    // subclass, or binding throws.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_apply is not stored on the activity; onClick picks the action by view id.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131296396 = view;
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
    // target is nulled at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.iv_image = null;
    target.edt_price = null;
    target.edt_num = null;
    target.edt_reason = null;
    target.tv_time = null;

    // The listeners are removed before the references are dropped, so neither view keeps the
    // activity reachable.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;

    this.target = null;
  }
}
