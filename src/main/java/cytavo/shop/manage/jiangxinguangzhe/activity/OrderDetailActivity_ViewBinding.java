/*
 * Connects an OrderDetailActivity to its inflated layout. The constructor looks up twelve
 * TextViews and one ImageView and stores them straight into the activity's fields. It then hooks
 * three clickable views so each click ends in the activity's single onClick method. The clickable
 * views are kept in private fields only so that unbind can later detach their listeners. Every
 * lookup is required, so the constructor must run against a layout that has all these ids, and
 * unbind may run only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Fills the target's fields when constructed and empties them again in unbind.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null at the end, which is how a second unbind call is
   * caught.
   */
  protected T target;

  /**
   * Holds back_view so unbind can remove its listener; the next two fields do the same for
   * layout_edit and layout_b.
   */
  private View view2131296391;

  private View view2131296550;

  private View view2131296420;

  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_packTime = Utils.findRequiredViewAsType(source, R.id.tv_packTime, "field 'tv_packTime'", TextView.class);
    target.tv_conpany = Utils.findRequiredViewAsType(source, R.id.tv_conpany, "field 'tv_conpany'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_good_image = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'iv_good_image'", ImageView.class);
    // The description names the onClick method, so if back_view is missing the exception points at
    // the click binding rather than at a field.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296391 = view;
    // All three listeners pass the clicked view to the same onClick, so the activity can tell them
    // apart only by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit, "method 'onClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    view2131296420 = view;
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
    // A second unbind fails here with a clear message instead of throwing a NullPointerException
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_good_name = null;
    target.tv_price = null;
    target.tv_amount = null;
    target.tv_create_time = null;
    target.tv_packTime = null;
    target.tv_conpany = null;
    target.tv_code = null;
    target.tv_order = null;
    target.tv_type = null;
    target.iv_good_image = null;

    // Removing each listener drops the anonymous object that captured target, so the view no
    // longer reaches the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
