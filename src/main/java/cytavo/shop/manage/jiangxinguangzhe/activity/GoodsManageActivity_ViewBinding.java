/*
 * Binds the views of the group management screen into GoodsManageActivity's fields and sends
 * clicks on the add, edit, delete and back views to its onClick. The constructor finds each
 * required view by id, failing if a view is missing or has the wrong type, keeps the four
 * clickable views in private fields and attaches a debouncing listener to each. unbind nulls the
 * target's fields, removes those listeners and clears target, so it can succeed only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class GoodsManageActivity_ViewBinding<T extends GoodsManageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View view2131231059;

  private View view2131231073;

  private View view2131231071;

  private View view2131230819;

  public GoodsManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout id is refreshLayouts while the field is refreshLayout; the message string names
    // the field in the error thrown if the view is missing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // iv_add, iv_edit and iv_delete each fill a field and get a click listener, so each view is
    // looked up once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131231059 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    // back_view has no field; it is bound only for onClick, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.tv_no_data = null;
    target.iv_add = null;
    target.iv_edit = null;
    target.iv_delete = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;

    // Listener removal uses the private references, so it still works after the target's fields
    // have been nulled above.
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;

    // Clearing target last marks the binding as unbound for the check at the top.
    this.target = null;
  }
}
