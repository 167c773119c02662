/*
 * Connects ApplyRefundActivity to its layout. The constructor assigns the two edit fields, two
 * spinners, the image view and the phone text view on the target, and routes taps on the image,
 * back and confirm views to target.onClick. unbind reverses this by nulling those fields,
 * detaching the three listeners and dropping the target, and it throws if called again.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.angmarch.views.NiceSpinner;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  private View ivImageView;

  private View backView;

  private View confirmView;

  public ApplyRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.edt_desc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edt_desc'", EditText.class);
    target.nice_spinner1 = Utils.findRequiredViewAsType(source, R.id.nice_spinner1, "field 'nice_spinner1'", NiceSpinner.class);
    target.nice_spinner2 = Utils.findRequiredViewAsType(source, R.id.nice_spinner2, "field 'nice_spinner2'", NiceSpinner.class);
    // iv_image is both a field and the tap target that opens the photo dialog, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone is bound as a plain TextView and is read for its text by onClick and
    // getOrderRefund.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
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
    // target doubles as the bound flag: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_price = null;
    target.edt_desc = null;
    target.nice_spinner1 = null;
    target.nice_spinner2 = null;
    target.iv_image = null;
    target.tv_phone = null;

    // Detaching before nulling keeps the views from holding listeners that still reference the
    // activity.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
