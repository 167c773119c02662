/*
 * Wires a MeAddressActivity to its layout and undoes it on unbind. tv_add is both a field and a
 * click source, so it is found once, cast to TextView for the field and given a listener;
 * back_view only gets a listener. Both listeners call the same target.onClick, which has to tell
 * the taps apart by view id. unbind nulls six target fields, detaches both listeners and clears
 * target, after which a second call throws.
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
 * Binds the address list and its refresh views and routes back_view and tv_add clicks to onClick.
 */
public class MeAddressActivity_ViewBinding<T extends MeAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds back_view so that unbind can remove its listener.
   */
  private View view2131296382;

  /**
   * Holds tv_add for unbind; it is the same object as target.tv_add until unbind clears both.
   */
  private View view2131296439;

  public MeAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_add is missing, and castView throws if it is not a TextView; the
    // description names both uses in that error.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no listener, so unbind only has to null their target fields.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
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

    target.tv_add = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
    target.classicsHeader = null;
    target.classicsFooter = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;

    this.target = null;
  }
}
