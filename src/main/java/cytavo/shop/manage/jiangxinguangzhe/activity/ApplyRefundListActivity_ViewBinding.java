/*
 * Binds the annotated fields of ApplyRefundListActivity to views found in source. Clicks on
 * back_view, layout_a and layout_b are sent to target.onClick through ButterKnife's debouncing
 * listener. The three clickable views are kept in fields so that unbind can remove their
 * listeners. unbind nulls every bound field and works once; a second call throws
 * IllegalStateException.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class ApplyRefundListActivity_ViewBinding<T extends ApplyRefundListActivity> implements Unbinder {
  protected T target;

  private View viewBackView;

  private View viewLayoutA;

  private View viewLayoutB;

  public ApplyRefundListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    viewLayoutA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    viewLayoutB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_a is looked up again here for viewList and listed before layout_b, giving the indices
    // 0 and 1 that updataView relies on.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.viewList = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewLayoutA.setOnClickListener(null);
    viewLayoutA = null;
    viewLayoutB.setOnClickListener(null);
    viewLayoutB = null;

    this.target = null;
  }
}
