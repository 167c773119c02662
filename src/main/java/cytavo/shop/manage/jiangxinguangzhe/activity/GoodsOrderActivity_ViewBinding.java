/*
 * Connects GoodsOrderActivity to its order layout. Thirteen views, from iv_image through
 * layout_address, are assigned straight onto the activity. Six views forward debounced clicks to
 * the one onClick: back, iv_wechat, iv_alipay, iv_coin, layout_a and tv_pay. iv_wechat, iv_alipay
 * and iv_coin are both fields and click sources, which brings the activity's bound view fields to
 * sixteen. unbind runs once, setting all sixteen fields to null and removing all six listeners
 * before releasing the target.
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

import cytavo.shop.manage.jiangxinguangzhe.R;

public class GoodsOrderActivity_ViewBinding<T extends GoodsOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The six private View fields match the six click sources one to one and exist only so that
   * unbind can detach them.
   */
  private View view2131296457;

  private View view2131296483;

  private View view2131296484;

  private View view2131296485;

  private View view2131296419;

  private View view2131296487;

  public GoodsOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or holds a view of another type, so every view
    // listed must be present in the inflated layout.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_rel_price = Utils.findRequiredViewAsType(source, R.id.tv_rel_price, "field 'tv_rel_price'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // layout_address is bound as a LinearLayout, so a different container type under that id makes
    // binding throw.
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    // The back control on this screen uses the id back, not back_view as on the other screens
    // here, so onClick must test for R.id.back.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_wechat is found once as a View, cast for the field, then reused as the click source, so
    // the field and the listener always refer to the same view; iv_alipay and iv_coin follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'onClick'");
    target.iv_alipay = Utils.castView(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coin, "field 'iv_coin' and method 'onClick'");
    target.iv_coin = Utils.castView(view, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_a gets only a listener, no field; onClick sees it by id alone.
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pay likewise has no field; its clicks reach the same onClick as the payment icons, so
    // onClick must branch on getId.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131296487 = view;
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
    // Fails on a second call, before any view already set to null could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_good_name = null;
    target.tv_price = null;
    target.tv_month = null;
    target.tv_num = null;
    target.tv_send = null;
    target.recyclerview = null;
    target.tv_rel_price = null;
    target.tv_no_data = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.layout_address = null;
    // These three were set through castView above and are cleared like the other fields, so the
    // activity keeps no view references after unbind.
    target.iv_wechat = null;
    target.iv_alipay = null;
    target.iv_coin = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer reaches the activity.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;

    this.target = null;
  }
}
