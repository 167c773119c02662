/*
 * Binds PrizeManageActivity's annotated fields and click handler to views inside a source view,
 * and undoes this in unbind. The constructor finds each required view by id, stores it in the
 * target's field, and sends clicks on back_view, layout_a, layout_b and tv_add to target.onClick
 * through DebouncingOnClickListener. The four view2131... fields keep those clickable views so
 * unbind can remove their listeners. unbind clears every field and the target, so calling it a
 * second time throws IllegalStateException.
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

public class PrizeManageActivity_ViewBinding<T extends PrizeManageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back_view view only so unbind can detach its click listener.
   */
  private View view2131230819;

  private View view2131231133;

  private View view2131231137;

  private View view2131231472;

  public PrizeManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    // The debouncing listener filters rapid repeated clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_a and layout_b are looked up again for viewList in this order, which updataView's
    // indexes 0 and 1 rely on.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview1 = null;
    target.tv_no_data = null;
    target.viewList = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;

    this.target = null;
  }
}
