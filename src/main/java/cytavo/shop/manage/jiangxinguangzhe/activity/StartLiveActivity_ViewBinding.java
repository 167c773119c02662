/*
 * Hooks StartLiveActivity to its layout. Seventeen views, from the camera preview and chat list to
 * the red-packet and prize timers, are stored in the activity's fields. Sixteen views get a
 * debouncing listener that hands the clicked view to the activity's one onClick method. Four views
 * (iv_red_packge, iv_avatar, iv_good and tv_num) are both fields and click targets, so each is
 * found once and then cast. Each view with a listener is kept in a private field so that unbind
 * can detach it; unbind clears the fields, then the listeners, then target, and may run only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.live.anchor.CameraPreviewFrameView;

/**
 * Binds StartLiveActivity's views and sends clicks on the live controls to onClick.
 */
public class StartLiveActivity_ViewBinding<T extends StartLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field below holds one click target so unbind can remove its listener; this
   * one holds iv_red_packge.
   */
  private View view2131296447;

  /**
   * Holds iv_avatar; the following fields hold iv_good, tv_num, iv_back, btn_message_input,
   * iv_setting, iv_link, iv_interaction, iv_live_share, tv_start, layout_d, layout_b, layout_a,
   * layout_e and iv_more, in that order.
   */
  private View view2131296442;

  private View view2131296455;

  private View view2131296443;

  private View view2131296444;

  private View view2131296453;

  private View view2131296456;

  private View view2131296457;

  private View view2131296454;

  private View view2131296458;

  private View view2131296462;

  private View view2131296461;

  private View view2131296384;

  private View view2131296422;

  private View view2131296430;

  private View view2131296459;

  public StartLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every typed lookup throws at bind time, with the quoted field name, if its id is missing or
    // the view is of another type, so the layout must contain all seventeen.
    target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreviewFrameView, "field 'cameraPreviewFrameView'", CameraPreviewFrameView.class);
    target.layout_Bottom = Utils.findRequiredViewAsType(source, R.id.layout_Bottom, "field 'layout_Bottom'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.live_header = Utils.findRequiredViewAsType(source, R.id.live_header, "field 'live_header'", LinearLayout.class);
    target.rly_live = Utils.findRequiredViewAsType(source, R.id.rly_live, "field 'rly_live'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_voice = Utils.findRequiredViewAsType(source, R.id.recyclerview_voice, "field 'recyclerview_voice'", RecyclerView.class);
    // The field mListViewMsg is bound from the layout id lv_chat_msg, so the field name and the id
    // differ; renaming either one means changing this line.
    target.mListViewMsg = Utils.findRequiredViewAsType(source, R.id.lv_chat_msg, "field 'mListViewMsg'", ListView.class);
    // A view that is both a field and a click target is first found untyped so the listener can be
    // set on it; castView then checks that it is an ImageView and throws with the quoted field
    // name if it is not.
    view = Utils.findRequiredView(source, R.id.iv_red_packge, "field 'iv_red_packge' and method 'onClick'");
    target.iv_red_packge = Utils.castView(view, R.id.iv_red_packge, "field 'iv_red_packge'", ImageView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_prize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'iv_prize'", ImageView.class);
    target.tv_red_time = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tv_red_time'", TextView.class);
    target.tv_prize_time = Utils.findRequiredViewAsType(source, R.id.tv_prize_time, "field 'tv_prize_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'iv_good' and method 'onClick'");
    // iv_good is cast to TextView, not ImageView, so the layout element with this id must be a
    // TextView or a subclass of it.
    target.iv_good = Utils.castView(view, R.id.iv_good, "field 'iv_good'", TextView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    // tv_num is both shown text and a click target, so it is stored in the activity and also kept
    // in its own private field for unbind.
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only click targets, so they are found untyped and never stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_input, "method 'onClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_interaction, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onClick'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All sixteen listeners call the same onClick, so the activity can tell layout_d, layout_b,
    // layout_a, layout_e and the others apart only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.layout_d, "method 'onClick'");
    view2131296461 = view;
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
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_e, "method 'onClick'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    view2131296459 = view;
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
    // Rejects a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Exactly the seventeen fields set in the constructor are cleared, so the activity keeps no
    // view references from this binding.
    target.cameraPreviewFrameView = null;
    target.layout_Bottom = null;
    target.layout_content = null;
    target.live_header = null;
    target.rly_live = null;
    target.recyclerview = null;
    target.recyclerview_voice = null;
    target.mListViewMsg = null;
    target.iv_red_packge = null;
    target.iv_prize = null;
    target.tv_red_time = null;
    target.tv_prize_time = null;
    target.tv_title = null;
    target.iv_avatar = null;
    target.iv_good = null;
    target.tv_count = null;
    target.tv_num = null;

    // Each of the sixteen stored views drops its listener and then its reference, in the order
    // they were bound.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;

    // Cleared last, which is what makes the guard above catch any later call.
    this.target = null;
  }
}
