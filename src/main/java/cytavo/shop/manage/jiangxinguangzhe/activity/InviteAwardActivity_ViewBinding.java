/*
 * Wires the back_view click in the target activity's inflated layout to the activity's onClick,
 * through a DebouncingOnClickListener that drops repeated taps. The constructor stores the target
 * and the view. unbind removes the listener and clears both references.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class InviteAwardActivity_ViewBinding<T extends InviteAwardActivity> implements Unbinder {
  protected T target;

  private View view2131230819;

  public InviteAwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws instead of clearing again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131230819.setOnClickListener(null);
    view2131230819 = null;

    this.target = null;
  }
}
