/*
 * Connects an AddAddressActivity to its layout. The constructor looks up the name, phone, address
 * and address-detail views into the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onClick. unbind clears those fields and detaches the listeners. The
 * two are meant to run once each as a pair, since a second unbind throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the address form and routes back_view, tv_address and tv_confirm clicks to onClick.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these three fields keeps one click source so that unbind can remove its listener
   * later.
   */
  private View view2131296382;

  private View view2131296393;

  private View view2131296395;

  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // tv_address is both a bound field and a click source, so it is found once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131296393 = view;
    // Debounced, so a tap that arrives while an earlier one is still pending is dropped instead of
    // calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_address_detail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edt_address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131296395 = view;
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
    // target is nulled at the end of this method, so any second call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_name = null;
    target.edt_phone = null;
    target.tv_address = null;
    target.edt_address_detail = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
