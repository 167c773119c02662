/*
 * Connects ApplyJoiningActivity to its layout. The constructor finds each view by id in source,
 * stores the text fields and radio buttons on the target, and attaches click listeners that all
 * forward to target.onClick. The five clickable views are kept in fields so that unbind can later
 * detach their listeners and release the target. unbind must run at most once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class ApplyJoiningActivity_ViewBinding<T extends ApplyJoiningActivity> implements Unbinder {
  protected T target;

  private View rb1View;

  private View rb2View;

  private View backView;

  private View confirmView;

  private View applyView;

  public ApplyJoiningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than on first use.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_company = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edt_company'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    // rb_1 is both a field and a click source, so it is looked up once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    rb1View = view;
    // DebouncingOnClickListener drops repeat taps that land before the previous one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    applyView = view;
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
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_name = null;
    target.edt_phone = null;
    target.edt_company = null;
    target.edt_address = null;
    target.rb_1 = null;
    target.rb_2 = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners, which in turn hold the target.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
