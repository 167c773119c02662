/*
 * Connects a LiveOverActivity to its inflated layout. The constructor looks up each required view
 * in source, stores it in the target's fields, and attaches a listener that forwards back_view
 * taps to target.onClick. unbind reverses this and works once; a second call throws because target
 * has been cleared.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class LiveOverActivity_ViewBinding<T extends LiveOverActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener attached here.
   */
  private View backView;

  public LiveOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_browse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tv_browse'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession before it calls
    // doClick.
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

    target.tv_browse = null;
    target.tv_focus = null;
    target.tv_order_count = null;
    target.tv_order_amount = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer holds on to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
