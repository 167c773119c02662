/*
 * Stores TxtThreeActivity's tv_txt TextView in the activity and sends back_view clicks to onClick;
 * unbind clears the field and the listener, and may run only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds tv_txt and routes back_view clicks to onClick.
 */
public class TxtThreeActivity_ViewBinding<T extends TxtThreeActivity> implements Unbinder {
  protected T target;

  private View view2131296382;

  public TxtThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without a TextView called tv_txt makes binding throw with the
    // quoted field name.
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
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
    // Fails on a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_txt = null;

    // Clearing the listener releases the target captured by the anonymous click handler.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    this.target = null;
  }
}
