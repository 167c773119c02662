/*
 * Connects a MeLiveActivity instance to its inflated layout. The constructor looks up four
 * TextViews into the target's fields. It also attaches a click listener to eight views, and each
 * listener forwards to the target's single onClick method. unbind undoes all of this, and it can
 * run only once, because it nulls target and a second call then throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class MeLiveActivity_ViewBinding<T extends MeLiveActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. unbind checks it for null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Holds back_view only so that unbind can detach its listener. The seven view fields below do
   * the same for their own layout ids.
   */
  private View view2131755205;

  private View view2131755250;

  private View view2131755264;

  private View view2131755266;

  private View view2131755268;

  private View view2131755270;

  private View view2131755272;

  private View view2131755274;

  public MeLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is missing from source
    // or the view is not a TextView. A layout that lacks any of tv_1 to tv_4 therefore fails here,
    // at bind time.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131755205 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still pending, so
    // a quick double tap reaches onClick once. The target tells the eight views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_data, "method 'onClick'");
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_c, "method 'onClick'");
    view2131755270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_e, "method 'onClick'");
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_f, "method 'onClick'");
    view2131755274 = view;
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
    // target is nulled at the end of unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that point back at the target.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755270.setOnClickListener(null);
    view2131755270 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;

    this.target = null;
  }
}
