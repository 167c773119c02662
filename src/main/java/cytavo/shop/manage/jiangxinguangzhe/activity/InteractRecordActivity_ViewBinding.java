/*
 * Binds InteractRecordActivity's fields to its layout with ButterKnife and routes clicks on
 * back_view, layout_a and layout_b to target.onClick through DebouncingOnClickListener. The tab
 * views are looked up twice: once as click targets and once into viewList. Their order there,
 * layout_a then layout_b, is what updataView's indexes 0 and 1 and the activity's type values rely
 * on. unbind() nulls every bound field, detaches the three listeners and throws if called again.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class InteractRecordActivity_ViewBinding<T extends InteractRecordActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131230819;

  private View view2131231133;

  private View view2131231137;

  @UiThread
  public InteractRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // stated type, so the screen fails when it opens rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // back_view, layout_a and layout_b all go to the single onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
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
    // Order matters: index 0 must stay layout_a and index 1 layout_b, matching type and the tab
    // logic in onClick.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"),
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.tv_no_data = null;
    target.viewList = null;

    // Listeners are removed so the views no longer refer to the activity.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
