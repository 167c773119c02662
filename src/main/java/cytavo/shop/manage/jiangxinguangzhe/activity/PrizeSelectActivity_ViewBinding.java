/*
 * Connects PrizeSelectActivity's layout to its fields and its click handler. The constructor looks
 * up five required views in the source view and stores them in the target's fields. It then routes
 * taps on the back button and on the manage text to target.onClick through debouncing listeners.
 * Both clickable views are kept in fields so that unbind can detach their listeners. unbind clears
 * every field and the target, so a second call throws because the target is already null.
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
 * The type parameter lets one binding serve PrizeSelectActivity and any subclass of it, since it
 * assigns the target's fields directly.
 */
public class PrizeSelectActivity_ViewBinding<T extends PrizeSelectActivity> implements Unbinder {
  protected T target;

  private View view2131230819;

  private View view2131231558;

  public PrizeSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so a layout change fails at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onClick'");
    view2131231558 = view;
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

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview1 = null;
    target.tv_no_data = null;

    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;

    this.target = null;
  }
}
