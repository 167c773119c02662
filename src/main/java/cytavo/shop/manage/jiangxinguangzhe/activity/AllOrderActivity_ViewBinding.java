/*
 * Binds the order-list screen's views into an AllOrderActivity and sends clicks from seven views
 * to its onClick. The constructor looks up each view by id in the given source view and stores it
 * in a target field. It keeps its own reference to every view that gets a listener, so unbind can
 * detach it. Views a, b, d, e, f and g are also collected into target.viewList. unbind nulls the
 * fields, removes the listeners and clears target, which makes a second unbind throw.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * The generic T lets subclasses of AllOrderActivity reuse this binding; target stays set until
 * unbind.
 */
public class AllOrderActivity_ViewBinding<T extends AllOrderActivity> implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared; unbind checks it first.
   */
  protected T target;

  /**
   * This and the six view fields below exist only so unbind can detach the click listeners set in
   * the constructor.
   */
  private View layoutAView;

  private View backViewView;

  private View layoutBView;

  private View layoutDView;

  private View layoutEView;

  private View layoutFView;

  private View layoutGView;

  public AllOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // One lookup serves both the layout_a field and its click listener; the other clickable views
    // get no target field.
    view = Utils.findRequiredView(source, R.id.layout_a, "field 'layout_a' and method 'onClick'");
    target.layout_a = Utils.castView(view, R.id.layout_a, "field 'layout_a'", LinearLayout.class);
    layoutAView = view;
    // Clicks reach target.onClick through a debouncing listener, so the activity tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    layoutBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_d, "method 'onClick'");
    layoutDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_e, "method 'onClick'");
    layoutEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_f, "method 'onClick'");
    layoutFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_g, "method 'onClick'");
    layoutGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewList order is a, b, d, e, f, g (there is no c), so index 0 is layout_a and index 5 is
    // layout_g; each view is looked up again here rather than reused.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_d, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_e, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_f, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_g, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of hitting null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.layout_a = null;
    target.viewList = null;

    // Each listener holds the target, so removing it lets the activity be released even if a view
    // outlives it.
    layoutAView.setOnClickListener(null);
    layoutAView = null;
    backViewView.setOnClickListener(null);
    backViewView = null;
    layoutBView.setOnClickListener(null);
    layoutBView = null;
    layoutDView.setOnClickListener(null);
    layoutDView = null;
    layoutEView.setOnClickListener(null);
    layoutEView = null;
    layoutFView.setOnClickListener(null);
    layoutFView = null;
    layoutGView.setOnClickListener(null);
    layoutGView = null;

    // target is cleared last, after every step that reads it.
    this.target = null;
  }
}
