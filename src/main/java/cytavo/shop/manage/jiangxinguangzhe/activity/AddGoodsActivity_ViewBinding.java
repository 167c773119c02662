/*
 * Fills AddGoodsActivity's refresh layout, its header and footer, and its RecyclerView from the
 * inflated view tree, and sends debounced clicks on back_view and tv_confirm to the activity's
 * onClick. unbind reverses both steps and may run only once, since a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Keeps the activity until unbind so that its fields can be nulled there; the two View fields hold
 * the click sources for the same reason.
 */
public class AddGoodsActivity_ViewBinding<T extends AddGoodsActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View tvConfirmView;

  public AddGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The refresh layout is taken from the id refreshLayouts. If the layout lacks that id or holds
    // another type there, binding throws at once.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view and tv_confirm share one handler, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    // Set to null at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;

    // Detaching the listeners releases the activity that the anonymous classes refer to.
    backView.setOnClickListener(null);
    backView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
