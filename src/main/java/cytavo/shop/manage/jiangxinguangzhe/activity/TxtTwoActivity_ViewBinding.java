/*
 * Wires TxtTwoActivity's views for ButterKnife. The constructor looks up tv_txt, the title and the
 * back view within source, stores the first two on the target and routes back-view clicks to
 * target.onClick. unbind reverses each step, and because it clears target, a second unbind throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class TxtTwoActivity_ViewBinding<T extends TxtTwoActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public TxtTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, naming the field or
    // method in the message.
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_txt = null;
    target.tv_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
