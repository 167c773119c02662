/*
 * Binds NameAuthenticationActivity's two inputs and agreement image to its fields. Clicks on
 * iv_agree, back_view, tv_agree and tv_txt3 go to the activity's onClick through debouncing
 * listeners. The four click views are kept so unbind can detach their listeners before nulling the
 * fields, and unbind works only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class NameAuthenticationActivity_ViewBinding<T extends NameAuthenticationActivity> implements Unbinder {
  protected T target;

  private View ivAgreeView;

  private View backViewView;

  private View tvAgreeView;

  private View tvTxt3View;

  public NameAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_no = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edt_no'", EditText.class);
    View view;
    // iv_agree is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three views are click-only and get no field.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txt3, "method 'onClick'");
    tvTxt3View = view;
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
    // A repeat call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_name = null;
    target.edt_no = null;
    target.iv_agree = null;

    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    backViewView.setOnClickListener(null);
    backViewView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvTxt3View.setOnClickListener(null);
    tvTxt3View = null;

    this.target = null;
  }
}
