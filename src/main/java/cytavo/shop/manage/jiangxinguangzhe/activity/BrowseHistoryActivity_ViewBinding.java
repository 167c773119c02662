/*
 * Binds BrowseHistoryActivity's list and its empty-state text into the activity's fields, and
 * routes debounced clicks on back_view and iv_delete to onClick. unbind clears all of this and
 * throws if called again.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class BrowseHistoryActivity_ViewBinding<T extends BrowseHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Click sources for back_view and iv_delete, kept only for unbind.
   */
  private View view2131296391;

  private View view2131296445;

  public BrowseHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both fields are required, so a layout without either id fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_delete is a click source only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view2131296445 = view;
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
    // Because target is nulled at the end of unbind, any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.tv_no_data = null;

    // Detaching both listeners releases the activity held by the anonymous classes.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;

    this.target = null;
  }
}
