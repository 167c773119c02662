/*
 * Binds views of the layout to fields of a RecommendActivity and routes clicks on five views to
 * its onClick method. The constructor looks up each view by id in source, casts it and assigns it
 * to a field of the target. A missing view or a view of the wrong type makes the lookup throw. The
 * five clickable views are kept in private fields so that unbind can later detach their listeners.
 * unbind nulls every assigned field and listener and may run only once per binding.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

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
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the listener set on it. The same holds for the next four fields.
   */
  private View shareView;

  private View backView;

  private View sortPriceView;

  private View sortSaleView;

  private View orderView;

  public RecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", MyProgressBar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_share is both a field and a click source. It is found once as a plain View, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareView = view;
    // Each listener forwards the clicked view to target.onClick, which must tell the source apart
    // by its id. The debouncing base class ignores clicks that follow too quickly on an earlier
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    // back_view and the three views after it are bound only for clicks, not to fields of the
    // target.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "method 'onClick'");
    sortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale, "method 'onClick'");
    sortSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a second unbind call, which
    // throws instead of clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.tv_no_data = null;
    target.recyclerview = null;
    target.pb_level = null;
    target.tv_num = null;
    target.tv_share = null;
    target.mContainer = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbind.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
    sortSaleView.setOnClickListener(null);
    sortSaleView = null;
    orderView.setOnClickListener(null);
    orderView = null;

    this.target = null;
  }
}
