/*
 * Looks up six views of a DFragment from its root view and stores them in the fragment's fields,
 * then nulls those fields when unbind runs. All lookups happen in the constructor, so the fields
 * are ready once it returns. No click listeners are set, so unbind only has fields to clear.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the class strip, spike list and refresh views of DFragment.
 */
public class DFragment_ViewBinding<T extends DFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  protected T target;

  public DFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the quoted field in its message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.recyclerview2 = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
