/*
 * Connects a LiveInfoActivity to the views of its layout. The constructor looks up each required
 * view inside source, stores it in a field of target, and gives most of them a click listener that
 * forwards to target.onClick, so one method on the activity handles every tap. The views that
 * carry listeners are also kept in the view fields of this object, because unbind needs them to
 * remove those listeners later. The constructor must run before the activity touches any of its
 * view fields, and unbind may run only once afterwards; a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class LiveInfoActivity_ViewBinding<T extends LiveInfoActivity> implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared at the end of unbind, so a null value
   * means the bindings are already gone.
   */
  protected T target;

  /**
   * Each view field like this one keeps a clicked view after the target's field is nulled, so
   * unbind can still reach it to detach its listener; views with no listener, such as edt_adver or
   * recyclerview, get no such field.
   */
  private View view2131231081;

  private View view2131231082;

  private View view2131231421;

  private View view2131231631;

  private View view2131231472;

  private View view2131231505;

  private View view2131231492;

  private View view2131231295;

  private View view2131231296;

  private View view2131230819;

  private View view2131231497;

  /**
   * Binds in a fixed order; if a required view is missing from source or has the wrong type, the
   * ButterKnife lookup throws and the views after it are not bound.
   */
  public LiveInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the error raised when the view is absent; it names both
    // the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'onClick'");
    target.iv_image1 = Utils.castView(view, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    view2131231081 = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
    // reaches onClick once; p0 is the tapped view, which onClick can tell apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'onClick'");
    target.iv_image2 = Utils.castView(view, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views needed only as fields are found and cast in one call, with no listener and no view
    // field here.
    target.edt_adver = Utils.findRequiredViewAsType(source, R.id.edt_adver, "field 'edt_adver'", EditText.class);
    view = Utils.findRequiredView(source, R.id.swith_live, "field 'swith_live' and method 'onClick'");
    target.swith_live = Utils.castView(view, R.id.swith_live, "field 'swith_live'", Switch.class);
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_show = Utils.findRequiredViewAsType(source, R.id.layout_show, "field 'layout_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    // back_view and tv_confirm are found only to attach the listener; target has no field for
    // them, so unbind just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the nulling below works on one reference; a null target means unbind
    // already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields stops the activity from holding views of a torn-down layout.
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.edt_adver = null;
    target.swith_live = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_add = null;
    target.tv_date = null;
    target.layout_show = null;
    target.tv_check = null;
    target.recyclerview = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.layout_1 = null;
    target.layout_2 = null;

    // Each listener holds target through its anonymous class, so removing it breaks the link from
    // the view back to the activity.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;

    this.target = null;
  }
}
