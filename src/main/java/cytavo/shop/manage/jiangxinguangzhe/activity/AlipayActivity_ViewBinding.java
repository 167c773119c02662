/*
 * Attaches AlipayActivity to its layout. edt_name and edt_no go into the activity's fields, and
 * back_view and tv_agree get debounced listeners that call its onClick. unbind undoes both steps
 * and throws if run twice.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the two Alipay inputs and routes back_view and tv_agree clicks to onClick.
 */
public class AlipayActivity_ViewBinding<T extends AlipayActivity> implements Unbinder {
  protected T target;

  /**
   * The two click sources are kept only so that unbind can detach their listeners.
   */
  private View view2131296382;

  private View view2131296397;

  public AlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both inputs must exist in the layout as EditText, or binding throws right away.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_no = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edt_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_agree is not stored on the activity; its only job is to reach onClick, where the view id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view2131296397 = view;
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
    // target is nulled at the end of unbind, so this guard catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_name = null;
    target.edt_no = null;

    // Each listener set in the constructor is removed here, so the views no longer reach the
    // activity.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;

    this.target = null;
  }
}
