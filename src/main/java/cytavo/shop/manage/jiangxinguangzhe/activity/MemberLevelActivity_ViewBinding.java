/*
 * Binds MemberLevelActivity's thirteen view fields from the inflated layout and routes clicks on
 * back_view and tv_go to the activity's onClick through debounced listeners. The two clickable
 * views are kept in fields only so that unbind can remove their listeners. unbind nulls every
 * bound field, detaches both listeners and clears target, so a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

public class MemberLevelActivity_ViewBinding<T extends MemberLevelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind: view2131755205 holds back_view and view2131755413 holds tv_go.
   */
  private View view2131755205;

  private View view2131755413;

  public MemberLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", MyProgressBar.class);
    // The field refreshLayout is looked up under the id refreshLayouts. The layout must use that
    // id, or binding throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The header and footer ids fill classicsHeader and classicsFooter, which the activity passes
    // to RefreshInitUtils.initFresh.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_leverl = Utils.findRequiredViewAsType(source, R.id.tv_leverl, "field 'tv_leverl'", TextView.class);
    target.tv_next_level = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tv_next_level'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_level = Utils.findRequiredViewAsType(source, R.id.tv_no_level, "field 'tv_no_level'", TextView.class);
    target.layout_level = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'layout_level'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    view2131755413 = view;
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
    // target is cleared at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pb_level = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.tv_exp = null;
    target.tv_leverl = null;
    target.tv_next_level = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_no_level = null;
    target.layout_level = null;

    // Listeners are detached before the view references are dropped, so the views no longer refer
    // back to the activity through them.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755413.setOnClickListener(null);
    view2131755413 = null;

    this.target = null;
  }
}
