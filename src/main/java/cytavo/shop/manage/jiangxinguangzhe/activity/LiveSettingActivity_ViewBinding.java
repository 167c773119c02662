/*
 * Connects a LiveSettingActivity to its layout. The notice edit box goes into the target's field,
 * and back_view and tv_confirm each get a listener that forwards taps to the same target.onClick,
 * which tells them apart by view id. unbind nulls the field, detaches both listeners and clears
 * target, so calling it twice throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class LiveSettingActivity_ViewBinding<T extends LiveSettingActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Held so that unbind can remove the confirm button's listener.
   */
  private View tvConfirmView;

  public LiveSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edt_notice = Utils.findRequiredViewAsType(source, R.id.edt_notice, "field 'edt_notice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view is reused for each lookup; the field assignment just before keeps the earlier reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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

    target.edt_notice = null;

    backView.setOnClickListener(null);
    backView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
