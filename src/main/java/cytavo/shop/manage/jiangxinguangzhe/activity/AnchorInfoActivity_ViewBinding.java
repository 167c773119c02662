/*
 * Wires AnchorInfoActivity to its layout. Thirteen views are looked up into the activity's fields,
 * and tv_manage, tv_attention and back_view get debounced listeners that forward to the one
 * onClick. back_view only gets a listener and is not stored on the activity. Whatever the
 * constructor sets, unbind clears; after that target is null and a second unbind throws.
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

/**
 * Binds AnchorInfoActivity's views and sends clicks on back_view, tv_attention and tv_manage to
 * onClick.
 */
public class AnchorInfoActivity_ViewBinding<T extends AnchorInfoActivity> implements Unbinder {
  /**
   * target refers to the activity until unbind so that every bound field can be reset there.
   */
  protected T target;

  /**
   * These three fields keep the click sources, tv_manage, tv_attention and back_view in that
   * order, for unbind.
   */
  private View view2131296378;

  private View view2131296379;

  private View view2131296377;

  public AnchorInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.iv_person_head = Utils.findRequiredViewAsType(source, R.id.iv_person_head, "field 'iv_person_head'", ImageView.class);
    // This layout uses the id refreshLayout, unlike AddGoodsActivity's binding, which looks up
    // refreshLayouts.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // tv_manage is both a field and a click target, so the same View object is cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClick'");
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_b = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layout_b'", LinearLayout.class);
    // tv_attention follows the same pattern as tv_manage: found once, cast for the field, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view is looked up only to attach the listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296377 = view;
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
    // The guard relies on target being nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirteen fields set in the constructor are nulled, so the activity no longer holds views
    // of the destroyed layout.
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_count = null;
    target.tv_userid = null;
    target.iv_person_head = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.tv_manage = null;
    target.layout_b = null;
    target.tv_attention = null;

    // Each of the three listeners is removed, so the views stop referring to the activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;

    this.target = null;
  }
}
