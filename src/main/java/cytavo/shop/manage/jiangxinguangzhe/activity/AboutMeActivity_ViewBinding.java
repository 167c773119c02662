/*
 * ButterKnife-style binder that finds AboutMeActivity's six TextViews and three clickable views
 * inside a source view and assigns them to the activity. Each click listener forwards to
 * target.onClick. The binder keeps references to the clickable views so that unbind can detach
 * their listeners, null the activity's fields and then drop the target. Calling unbind a second
 * time throws, because the target has already been cleared.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class AboutMeActivity_ViewBinding<T extends AboutMeActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the clicked views only so that unbind can remove their listeners later.
   */
  private View view2131230819;

  private View view2131231124;

  private View view2131231125;

  public AboutMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // string names the field in that error message.
    target.current_version = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'current_version'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_change1 = Utils.findRequiredViewAsType(source, R.id.tv_change1, "field 'tv_change1'", TextView.class);
    target.tv_change2 = Utils.findRequiredViewAsType(source, R.id.tv_change2, "field 'tv_change2'", TextView.class);
    target.checkUpdate = Utils.findRequiredViewAsType(source, R.id.checkUpdate, "field 'checkUpdate'", TextView.class);
    target.remote_version = Utils.findRequiredViewAsType(source, R.id.remote_version, "field 'remote_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131230819 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap cannot, for example, start TxtOneActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'onClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'onClick'");
    view2131231125 = view;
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
    // A null target means unbind already ran, so a repeated call fails fast instead of
    // dereferencing the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.current_version = null;
    target.tv_version = null;
    target.tv_change1 = null;
    target.tv_change2 = null;
    target.checkUpdate = null;
    target.remote_version = null;

    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;

    // The target is cleared last, so the null check above can detect a second call.
    this.target = null;
  }
}
