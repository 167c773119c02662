/*
 * Binds the views of a PersonInfoActivity layout to that activity's fields and sends clicks on
 * fifteen of those views to the activity's single onClick method. The constructor finds each view
 * by id in source. Where a view fills a typed field, it casts the view. For every clickable view,
 * it keeps a private reference and attaches a debouncing listener that forwards the clicked view.
 * unbind is valid once after construction: it clears the ten typed fields on the target, removes
 * each listener it attached, drops its own references and then clears target, so a second call
 * throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * The type parameter lets this binding fill the fields of PersonInfoActivity or any subclass,
 * since it only touches fields and onClick declared there.
 */
public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it
   * already ran.
   */
  protected T target;

  /**
   * Each view field here holds one clickable view found in the constructor, so that unbind can
   * later remove its listener; no other code reads these fields.
   */
  private View view2131231569;

  private View view2131231485;

  private View view2131231535;

  private View view2131231515;

  private View view2131231420;

  private View view2131231171;

  private View view2131231133;

  private View view2131230819;

  private View view2131231163;

  private View view2131231198;

  private View view2131231161;

  private View view2131231134;

  private View view2131231157;

  private View view2131231135;

  private View view2131231197;

  /**
   * Each lookup throws if source lacks the id, and the quoted text names the field or method in
   * the error. The layout must therefore contain all twenty ids used below.
   */
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view, because one reference has to be both cast into the target
    // field and stored for unbind.
    View view;
    target.iv_person_head = Utils.findRequiredViewAsType(source, R.id.iv_person_head, "field 'iv_person_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131231569 = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once; the activity tells sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_imuser = Utils.findRequiredViewAsType(source, R.id.tv_imuser, "field 'tv_imuser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction' and method 'onClick'");
    target.tv_introduction = Utils.castView(view, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'onClick'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is wired as a click target too, so tapping it calls the same onClick as the text
    // rows.
    view = Utils.findRequiredView(source, R.id.swith_attention, "field 'swith_attention' and method 'onClick'");
    target.swith_attention = Utils.castView(view, R.id.swith_attention, "field 'swith_attention'", Switch.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    // From here on, the views are only click targets: nothing on the target holds them, so only
    // the private fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pwd, "method 'onClick'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_loginOut, "method 'onClick'");
    view2131231198 = view;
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
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onClick'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_delete, "method 'onClick'");
    view2131231197 = view;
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
    // Guards against a repeated unbind, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping references to views it no longer
    // shows.
    target.iv_person_head = null;
    target.tv_name = null;
    target.tv_imuser = null;
    target.tv_birthday = null;
    target.tv_introduction = null;
    target.tv_email = null;
    target.swith_attention = null;
    target.tv_wechat = null;
    target.tv_phone = null;
    target.tv_alipay = null;

    // Each listener captured target, so clearing it on its view breaks the path from the view tree
    // back to the activity; the fields are nulled after that.
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;

    this.target = null;
  }
}
