/*
 * Connects CFragment's view fields and its onClick handler to an inflated layout, and removes
 * those links in unbind. Each view is found by id, and binding fails at once if a view is absent
 * or has the wrong type. Seven views send clicks to the single onClick, which must tell them apart
 * by view id. Five of those are also stored as LinearLayout fields, while iv_search and iv_check
 * only serve as click sources. viewList holds the three tab layouts in the order a, b, c.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CFragment_ViewBinding<T extends CFragment> implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and a second unbind then throws.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps a view that received a click listener, so unbind can remove that
   * listener. Nothing else here reads them.
   */
  private View layoutAClickView;

  private View layoutBClickView;

  private View layoutCClickView;

  private View tvSortPriceClickView;

  private View tvSortSaleClickView;

  private View ivSearchClickView;

  private View ivCheckClickView;

  @UiThread
  public CFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", RecyclerView.class);
    // One lookup serves both the field and the click listener. The description names both, and it
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_a, "field 'layout_a' and method 'onClick'");
    target.layout_a = Utils.castView(view, R.id.layout_a, "field 'layout_a'", LinearLayout.class);
    layoutAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "field 'layout_b' and method 'onClick'");
    target.layout_b = Utils.castView(view, R.id.layout_b, "field 'layout_b'", LinearLayout.class);
    layoutBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_c, "field 'layout_c' and method 'onClick'");
    target.layout_c = Utils.castView(view, R.id.layout_c, "field 'layout_c'", LinearLayout.class);
    layoutCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tv_sort_price' and method 'onClick'");
    // The view with id tv_sort_price must be a LinearLayout in the layout, or castView throws
    // while binding.
    target.tv_sort_price = Utils.castView(view, R.id.tv_sort_price, "field 'tv_sort_price'", LinearLayout.class);
    tvSortPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale, "field 'tv_sort_sale' and method 'onClick'");
    target.tv_sort_sale = Utils.castView(view, R.id.tv_sort_sale, "field 'tv_sort_sale'", LinearLayout.class);
    tvSortSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_search gets a click listener but no field on the fragment; iv_check below is bound the
    // same way.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab views are looked up again for the list. The order layout_a, layout_b, layout_c gives
    // them indices 0 to 2.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_c, "field 'viewList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. Adding a bound field requires a
    // matching line in this list.
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.tv_no_data = null;
    target.tv_num = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.recyclerview4 = null;
    target.layout_a = null;
    target.layout_b = null;
    target.layout_c = null;
    target.tv_sort_price = null;
    target.tv_sort_sale = null;
    target.viewList = null;

    // Every listener set in the constructor is removed here. A new click binding needs both a
    // listener removal and a field reset added below.
    layoutAClickView.setOnClickListener(null);
    layoutAClickView = null;
    layoutBClickView.setOnClickListener(null);
    layoutBClickView = null;
    layoutCClickView.setOnClickListener(null);
    layoutCClickView = null;
    tvSortPriceClickView.setOnClickListener(null);
    tvSortPriceClickView = null;
    tvSortSaleClickView.setOnClickListener(null);
    tvSortSaleClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    ivCheckClickView.setOnClickListener(null);
    ivCheckClickView = null;
  }
}
