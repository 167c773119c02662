/*
 * Connects a MessageActivity to its layout and undoes it. The constructor stores the required
 * recyclerview in the target and hooks back_view to target.onClick. unbind nulls that field,
 * detaches the listener and clears target, so a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the message list and routes back_view clicks to onClick.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View view2131296382;

  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list gets no listener here; only back_view does, so view2131296382 is the only view kept
    // for unbind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    this.target = null;
  }
}
