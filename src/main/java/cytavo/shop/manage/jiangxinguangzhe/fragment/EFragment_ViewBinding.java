/*
 * Looks up the views of an EFragment, stores 24 of them in the fragment's fields and attaches
 * click listeners to 21, every listener forwarding to the fragment's single onClick. Two views,
 * iv_person_head and iv_setting, are both stored and clickable; the rest are either display views
 * stored in the fragment or click targets held only here. Each clicked view is kept in a private
 * field so unbind can detach its listener, which it does after nulling the fragment's fields;
 * after that the binding is spent and a second unbind throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the profile, counters and refresh views of EFragment and routes its clicks to onClick.
 */
public class EFragment_ViewBinding<T extends EFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; nulled at the end of unbind, which is what makes a
   * repeat call throw.
   */
  protected T target;

  /**
   * Holds iv_person_head so unbind can call setOnClickListener(null) on it; each viewNNN field
   * below plays the same role for the view assigned to it in the constructor.
   */
  private View view2131296400;

  /**
   * Holds iv_qrcode, a click-only view with no matching fragment field.
   */
  private View view2131296469;

  /**
   * Holds iv_message, also click-only.
   */
  private View view2131296550;

  /**
   * This and the next three hold layout_1 to layout_4, in that order.
   */
  private View view2131296387;

  private View view2131296388;

  private View view2131296553;

  private View view2131296554;

  /**
   * Holds iv_setting, which is also stored in the fragment's iv_setting field.
   */
  private View view2131296521;

  /**
   * Holds layout_order.
   */
  private View view2131296556;

  /**
   * This and the next three hold layout_5 to layout_8, in that order.
   */
  private View view2131296557;

  private View view2131296558;

  private View view2131296559;

  private View view2131296560;

  /**
   * This and the next three hold layout_one to layout_four, in that order.
   */
  private View view2131296576;

  private View view2131296577;

  private View view2131296578;

  private View view2131296579;

  /**
   * Holds layout_level.
   */
  private View view2131296474;

  /**
   * Holds layout_share.
   */
  private View view2131296561;

  /**
   * Holds tv_check.
   */
  private View view2131296440;

  /**
   * Holds layout_live.
   */
  private View view2131296571;

  /**
   * Every lookup runs here, so a missing or mistyped view fails at construction, before the
   * fragment reads any field; every listener below captures the final target.
   */
  public EFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable: each step reassigns it, then copies it into its own viewNNN field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names both the field and
    // the method so the message says what the view was needed for.
    view = Utils.findRequiredView(source, R.id.iv_person_head, "field 'iv_person_head' and method 'onClick'");
    // castView fails with a message naming the field if the view is not an ImageView.
    target.iv_person_head = Utils.castView(view, R.id.iv_person_head, "field 'iv_person_head'", ImageView.class);
    view2131296400 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and calls doClick only for the ones it
    // lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the fragment's onClick must tell the 21 sources
        // apart, for example by p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    // Bound the same way as iv_person_head: stored in the fragment and wired to onClick.
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: stored in the fragment without listeners, so they need no viewNNN field
    // and unbind only nulls them.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_shareRegister = Utils.findRequiredViewAsType(source, R.id.tv_shareRegister, "field 'tv_shareRegister'", TextView.class);
    target.tv_shareOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_shareOrderCount, "field 'tv_shareOrderCount'", TextView.class);
    target.tv_shareOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_shareOrderMoney, "field 'tv_shareOrderMoney'", TextView.class);
    target.tv_shareOrderCommisionMoney = Utils.findRequiredViewAsType(source, R.id.tv_shareOrderCommisionMoney, "field 'tv_shareOrderCommisionMoney'", TextView.class);
    target.tv_mixGroupMyCount = Utils.findRequiredViewAsType(source, R.id.tv_mixGroupMyCount, "field 'tv_mixGroupMyCount'", TextView.class);
    target.tv_mixGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_mixGroupCount, "field 'tv_mixGroupCount'", TextView.class);
    target.tv_mixGroupMoney = Utils.findRequiredViewAsType(source, R.id.tv_mixGroupMoney, "field 'tv_mixGroupMoney'", TextView.class);
    target.tv_mixGroupSavingMoney = Utils.findRequiredViewAsType(source, R.id.tv_mixGroupSavingMoney, "field 'tv_mixGroupSavingMoney'", TextView.class);
    target.tv_live_price = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'tv_live_price'", TextView.class);
    target.tv_live_num = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tv_live_num'", TextView.class);
    target.tv_live_fans = Utils.findRequiredViewAsType(source, R.id.tv_live_fans, "field 'tv_live_fans'", TextView.class);
    target.tv_live_anchorCount = Utils.findRequiredViewAsType(source, R.id.tv_live_anchorCount, "field 'tv_live_anchorCount'", TextView.class);
    target.layout_live_show = Utils.findRequiredViewAsType(source, R.id.layout_live_show, "field 'layout_live_show'", LinearLayout.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // The refresh layout and its header are stored for the fragment to drive; nothing here
    // attaches a refresh listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    // From here on, views are wanted only for clicks, hence the description names just the method
    // and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onClick'");
    // Kept here because no fragment field refers to this view and unbind still needs it.
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_1 to layout_4, layout_order, layout_5 to layout_8 and layout_one to layout_four below
    // all repeat this pattern with no per-view logic; any difference in behaviour lives in the
    // fragment's onClick.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'onClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'onClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "method 'onClick'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_4, "method 'onClick'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_5, "method 'onClick'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_6, "method 'onClick'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_7, "method 'onClick'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_8, "method 'onClick'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_one, "method 'onClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_two, "method 'onClick'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_three, "method 'onClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_four, "method 'onClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_level is separate from tv_level, which is bound above as a display field only.
    view = Utils.findRequiredView(source, R.id.layout_level, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_check is clickable but, unlike the other TextViews, never stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_live is the click target; layout_live_show, bound above, is a separate display field
    // with no listener.
    view = Utils.findRequiredView(source, R.id.layout_live, "method 'onClick'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears fragment fields first, then detaches each listener and drops this binding's own
   * references, so neither the fragment nor this object still points at the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and stops here, before touching the already-nulled viewNNN
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 24 fragment fields set in the constructor are nulled, so the fragment must not read them
    // after unbind.
    target.iv_person_head = null;
    target.iv_setting = null;
    target.tv_name = null;
    target.tv_userid = null;
    target.tv_level = null;
    target.tv_focus = null;
    target.tv_collect = null;
    target.tv_balance = null;
    target.tv_shareRegister = null;
    target.tv_shareOrderCount = null;
    target.tv_shareOrderMoney = null;
    target.tv_shareOrderCommisionMoney = null;
    target.tv_mixGroupMyCount = null;
    target.tv_mixGroupCount = null;
    target.tv_mixGroupMoney = null;
    target.tv_mixGroupSavingMoney = null;
    target.tv_live_price = null;
    target.tv_live_num = null;
    target.tv_live_fans = null;
    target.tv_live_anchorCount = null;
    target.layout_live_show = null;
    target.tv_history = null;
    target.refreshLayout = null;
    target.classicsHeader = null;

    // Removing the listener cuts the link from the view to the anonymous listener and, through it,
    // to the captured target.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    // Cleared in a different order from binding; each view is handled on its own, so the order
    // does not matter.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    // Done last; this is the value the check at the top relies on.
    this.target = null;
  }
}
