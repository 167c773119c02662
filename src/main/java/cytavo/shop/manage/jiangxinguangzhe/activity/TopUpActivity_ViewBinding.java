/*
 * Gives TopUpActivity its amount EditText and its two payment RadioButtons, and routes back_view
 * and tv_confirm clicks through debouncing listeners into onClick. This is how the activity's
 * fields and @OnClick handler are filled in after ButterKnife.bind. unbind clears the three fields
 * and both listeners, and works only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Fills TopUpActivity's fields and click routing when constructed and removes them in unbind.
 */
public class TopUpActivity_ViewBinding<T extends TopUpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back_view listener; tvConfirmView does the same for
   * tv_confirm.
   */
  private View backView;

  private View tvConfirmView;

  public TopUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another type throws here, before the activity
    // can read these fields.
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.rb_wechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
    target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // Both listeners call the same onClick, which tells back_view and tv_confirm apart by the
    // clicked view's id.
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
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_price = null;
    target.rb_wechat = null;
    target.rb_alipay = null;

    // Removing both listeners frees the views from the target that the listeners captured.
    backView.setOnClickListener(null);
    backView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
