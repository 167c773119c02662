/*
 * Attaches a SelectGroupQueryActivity to its layout. A RecyclerView, an empty-state TextView and a
 * SmartRefreshLayout with its classic header and footer are looked up and stored in the activity.
 * Clicks on back_view are forwarded to onClick. Only the back view is kept in this class, because
 * it is the only view with a listener that unbind must remove.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the group list and its refresh views and routes back_view clicks to onClick.
 */
public class SelectGroupQueryActivity_ViewBinding<T extends SelectGroupQueryActivity> implements Unbinder {
  protected T target;

  /**
   * The back_view reference, held only so unbind can clear its listener.
   */
  private View view2131296382;

  public SelectGroupQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All five field lookups are required; an id missing from the layout, or a view of the wrong
    // type, throws at bind time with the quoted field name.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
    // The debouncing listener drops rapid repeat taps, then passes the clicked view on to onClick.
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
    // Throws if the bindings were already cleared, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.tv_no_data = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    // Setting target to null is what makes the guard above reject a later call.
    this.target = null;
  }
}
