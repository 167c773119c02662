/*
 * Binds an AFragment's views and click handling to an inflated layout through ButterKnife. The
 * constructor looks up each view by resource id under source, casts it to the declared type,
 * stores it in the target's field, and attaches a DebouncingOnClickListener to six views so that
 * each one calls target.onClick with the clicked view. unbind() reverses this by clearing the
 * target fields, detaching the listeners and dropping its own references. It must run once per
 * binding, because a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.view.StickyScrollView;

public class AFragment_ViewBinding<T extends AFragment> implements Unbinder {
  protected T target;

  /**
   * These six views are kept here only so unbind() can remove their listeners; three of them have
   * no field on the target at all.
   */
  private View layoutSerchView;

  private View sortPriceView;

  private View sortSaleView;

  private View layoutAView;

  private View layoutBView;

  private View fabView;

  /**
   * Needs source to contain every listed id; Utils.findRequiredView throws when an id is missing,
   * and the quoted description names the field or method in that error.
   */
  public AFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    // Looked up as a plain View first so the same reference can be cast for the field, kept for
    // unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_serch, "field 'layout_serch' and method 'onClick'");
    target.layout_serch = Utils.castView(view, R.id.layout_serch, "field 'layout_serch'", LinearLayout.class);
    layoutSerchView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view, so a single onClick handler in the fragment has
        // to tell them apart by that view.
        target.onClick(p0);
      }
    });
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", RecyclerView.class);
    target.recyclerview5 = Utils.findRequiredViewAsType(source, R.id.recyclerview5, "field 'recyclerview5'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", StickyScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tv_sort_price' and method 'onClick'");
    target.tv_sort_price = Utils.castView(view, R.id.tv_sort_price, "field 'tv_sort_price'", LinearLayout.class);
    sortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale, "field 'tv_sort_sale' and method 'onClick'");
    target.tv_sort_sale = Utils.castView(view, R.id.tv_sort_sale, "field 'tv_sort_sale'", LinearLayout.class);
    sortSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
    target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
    target.layout_mix = Utils.findRequiredViewAsType(source, R.id.layout_mix, "field 'layout_mix'", LinearLayout.class);
    target.layout_spike = Utils.findRequiredViewAsType(source, R.id.layout_spike, "field 'layout_spike'", LinearLayout.class);
    // Only a click handler is bound here; the fragment gets no field for this view, so the private
    // reference is the only way unbind() can reach it.
    layoutAView = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    layoutAView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    layoutBView = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    layoutBView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fab is wired the same way as layout_a and layout_b: a listener only, with no target
    // field.
    fabView = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    fabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and the field clearing work on the same target before
    // this.target is reset.
    T target = this.target;
    // this.target is set to null at the end of unbind(), so this check turns any repeated unbind
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the views, so stale views cannot be
    // used after unbinding.
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.banner1 = null;
    target.layout_serch = null;
    target.layout_head = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.recyclerview4 = null;
    target.recyclerview5 = null;
    target.tv_no_data = null;
    target.sc = null;
    target.tv_sort_price = null;
    target.tv_sort_sale = null;
    target.tv_live_status = null;
    target.iv_animation = null;
    target.layout_mix = null;
    target.layout_spike = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the target and would keep the fragment reachable from the view.
    layoutSerchView.setOnClickListener(null);
    layoutSerchView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
    sortSaleView.setOnClickListener(null);
    sortSaleView = null;
    layoutAView.setOnClickListener(null);
    layoutAView = null;
    layoutBView.setOnClickListener(null);
    layoutBView = null;
    fabView.setOnClickListener(null);
    fabView = null;

    // Done last, so the guard above only trips once every field and listener has been cleared.
    this.target = null;
  }
}
