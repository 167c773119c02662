/*
 * Connects BFragment's bound fields and its onClick handler to the views of an inflated layout,
 * and undoes that connection on unbind. The constructor finds each view by id and fails at bind
 * time if one is missing or has the wrong type. Both tab layouts send clicks to the fragment's
 * onClick through ButterKnife's debouncing listener. unbind clears the same fields and listeners
 * and may run only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class BFragment_ViewBinding<T extends BFragment> implements Unbinder {
  /**
   * The bound fragment. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * These two fields keep the views that got click listeners, so unbind can remove the listeners
   * again.
   */
  private View layoutAClickView;

  private View layoutBClickView;

  @UiThread
  public BFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.back_view = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'back_view'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    layoutAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    layoutBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same two views as the click targets, listed as layout_a then layout_b. This order fixes
    // the indices that updataView and onClick depend on.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.back_view = null;
    target.tv_title = null;
    target.viewList = null;

    // Removing the listeners drops the references from the views back to the fragment.
    layoutAClickView.setOnClickListener(null);
    layoutAClickView = null;
    layoutBClickView.setOnClickListener(null);
    layoutBClickView = null;
  }
}
