/*
 * Binds the views of a goods detail screen from a source view into fields of the target activity
 * and sends clicks on four views to the activity's single onClick method. The constructor looks up
 * each required view by id, casts it to the field's type, and attaches a debouncing click listener
 * to the four clickable views, keeping them in private fields. unbind reverses this: it nulls the
 * target's view fields, detaches each listener and drops the target, so a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * T lets a subclass of GoodsDetailSpikeActivity be bound with the same set of fields.
 */
public class GoodsDetailSpikeActivity_ViewBinding<T extends GoodsDetailSpikeActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View view2131231173;

  private View view2131230818;

  private View view2131231487;

  private View view2131231161;

  public GoodsDetailSpikeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // layout_zan is both a field and a click target, so the view is found once, cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onClick'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    view2131231173 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    // back, tv_buy and layout_phone have no field in the target; they are found only to wire
    // clicks, and all four listeners call the same target.onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    view2131231161 = view;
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
    // A second unbind fails here instead of calling setOnClickListener on the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_old_price = null;
    target.tv_good_name = null;
    target.tv_price = null;
    target.layout_zan = null;
    target.banner1 = null;
    target.tv_transport = null;
    target.tv_sale_num = null;
    target.tv_stock = null;
    target.tv_detail = null;
    target.tv_time = null;
    target.recyclerview_type = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous listeners, which capture target.
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;

    // Clearing target last marks the binding as unbound for the check at the top.
    this.target = null;
  }
}
