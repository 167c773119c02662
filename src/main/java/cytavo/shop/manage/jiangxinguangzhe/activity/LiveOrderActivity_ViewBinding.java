/*
 * Besides the refresh layout, header, footer, list and empty text, layout_a and layout_b each
 * serve twice: as click sources forwarding to onClick, and as members of target.viewList. The
 * refresh views come from the ids refreshLayouts, header and footer, so the layout must define
 * those exact ids. unbind may run once; it clears the six fields, including viewList, removes the
 * three listeners and drops the target.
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
 * Binds LiveOrderActivity's views, sends clicks on back_view, layout_a and layout_b to onClick and
 * builds viewList.
 */
public class LiveOrderActivity_ViewBinding<T extends LiveOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The three private View fields hold the click sources back_view, layout_a and layout_b, so that
   * unbind can detach them.
   */
  private View view2131296377;

  private View view2131296422;

  private View view2131296384;

  public LiveOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if source lacks the id or holds a different view class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_a is looked up again further down for viewList; both lookups return the same view
    // from source.
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Built after the listeners, in the order layout_a then layout_b, so viewList.get(0) is
    // layout_a and viewList.get(1) is layout_b.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_a, "field 'viewList'"),
        Utils.findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    // viewList held the same two views that the layout_a and layout_b listener fields refer to;
    // clearing it frees the activity's reference to them.
    target.viewList = null;

    // Each listener is removed before its reference is dropped, so none of the three views calls
    // into the activity afterwards.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;

    this.target = null;
  }
}
