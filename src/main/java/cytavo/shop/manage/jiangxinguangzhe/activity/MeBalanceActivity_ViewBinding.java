/*
 * Binds MeBalanceActivity's view fields and its click handler to views found under a layout root,
 * and releases them on unbind. tv_withdraw is both a field and a click source; back_view, layout_a
 * and layout_b are click sources only. All four views send their clicks through debouncing
 * listeners to target.onClick. layout_a and layout_b also make up target.viewList, in that order.
 * unbind may run only once: it nulls the target's fields, detaches all four listeners and drops
 * the target, so a second call throws.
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

import org.angmarch.views.NiceSpinner;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class MeBalanceActivity_ViewBinding<T extends MeBalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a view with a click listener, so that unbind can detach it; the
   * target never sees them.
   */
  private View view2131231648;

  private View view2131230819;

  private View view2131231133;

  private View view2131231137;

  public MeBalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class);
    View view;
    // tv_withdraw is looked up once and then serves two roles: castView checks that it is a
    // TextView for the field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    view2131231648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // Each required lookup throws if the layout lacks the id or the view has another type, so the
    // layout must contain every id bound here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view2131230819 = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231133 = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131231133.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231137 = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    view2131231137.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Index 0 is layout_a and index 1 is layout_b; updataView in the activity selects a tab by
    // these positions.
    target.viewList = Utils.listOf(
        Utils.<View>findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.<View>findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means the bindings were already released, so a second unbind fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nice_spinner = null;
    target.tv_withdraw = null;
    target.tv_balance = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.viewList = null;

    // Each listener is detached before its view reference is dropped, so the view no longer
    // forwards clicks to the released target.
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
