/*
 * Connects a MeQrCodeActivity to its layout. Four views are stored in the target's fields, and
 * three views get listeners that forward taps to the one target.onClick. iv_save is both a field
 * and a click source, so it is looked up once and reused for both, while back_view and iv_scan are
 * only click sources. unbind nulls the fields, detaches all three listeners and clears target, and
 * throws if run again.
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
 * Binds the QR code, avatar and name views and routes back_view, iv_scan and iv_save clicks to
 * onClick.
 */
public class MeQrCodeActivity_ViewBinding<T extends MeQrCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds back_view so that unbind can remove its listener.
   */
  private View view2131296382;

  /**
   * Holds iv_scan so that unbind can remove its listener.
   */
  private View view2131296468;

  /**
   * Holds iv_save; it is the same object as target.iv_save.
   */
  private View view2131296470;

  public MeQrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_person_head = Utils.findRequiredViewAsType(source, R.id.iv_person_head, "field 'iv_person_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onClick'");
    // castView throws if the view found for iv_save is not an ImageView.
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view2131296468 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_qrcode = null;
    target.iv_person_head = null;
    target.iv_save = null;
    target.tv_name = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    this.target = null;
  }
}
