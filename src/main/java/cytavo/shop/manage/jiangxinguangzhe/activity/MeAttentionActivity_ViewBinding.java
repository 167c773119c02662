/*
 * Binds MeAttentionActivity's view fields and its click handler to views found under a layout
 * root, and undoes that binding on unbind. The constructor looks up each required view by id and
 * casts it where the field needs a type. It sends clicks from back_view, layout_a and layout_b
 * through debouncing listeners to target.onClick, and it also gathers layout_a and layout_b into
 * target.viewList. unbind may run only once after construction: it nulls the target's fields,
 * detaches the three listeners and drops the held target, so a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class MeAttentionActivity_ViewBinding<T extends MeAttentionActivity> implements Unbinder {
  protected T target;

  /**
   * Click views are kept here so that unbind can remove their listeners later; the target never
   * sees these fields.
   */
  private View view2131230819;

  private View view2131231133;

  private View view2131231137;

  public MeAttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // layout must contain every id bound below.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.input_serch = Utils.findRequiredViewAsType(source, R.id.input_serch, "field 'input_serch'", EditText.class);
    target.tv_liver_num = Utils.findRequiredViewAsType(source, R.id.tv_liver_num, "field 'tv_liver_num'", TextView.class);
    target.tv_friend_num = Utils.findRequiredViewAsType(source, R.id.tv_friend_num, "field 'tv_friend_num'", TextView.class);
    view2131230819 = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    // The debouncing listener filters out rapid repeat clicks before it forwards to
    // target.onClick, the one handler shared by all three views.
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

    // The list order is fixed: index 0 is layout_a and index 1 is layout_b. Code that selects a
    // tab by index relies on this order, and these same views also carry the click listeners
    // above.
    target.viewList = Utils.listOf(
        Utils.<View>findRequiredView(source, R.id.layout_a, "field 'viewList'"), 
        Utils.<View>findRequiredView(source, R.id.layout_b, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks bindings that were already released, so a repeated unbind fails at
    // once instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.tv_no_data = null;
    target.input_serch = null;
    target.tv_liver_num = null;
    target.tv_friend_num = null;
    target.viewList = null;

    // Each listener is detached before its view reference is dropped, so the view can no longer
    // call into the released target.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
