/*
 * Connects a LogisticsInfoActivity to its layout. Six required text views are looked up in source
 * and written into the target's fields, and back_view gets a listener that forwards taps to
 * target.onClick. unbind nulls those fields, detaches that listener and clears target, so it works
 * once and throws on a second call.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class LogisticsInfoActivity_ViewBinding<T extends LogisticsInfoActivity> implements Unbinder {
  protected T target;

  private View backView;

  public LogisticsInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.tv_conpany = Utils.findRequiredViewAsType(source, R.id.tv_conpany, "field 'tv_conpany'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_packTime = Utils.findRequiredViewAsType(source, R.id.tv_packTime, "field 'tv_packTime'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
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

    target.tv_conpany = null;
    target.tv_code = null;
    target.tv_packTime = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;

    // backView is the only view with a listener, so it is the only one unbind has to detach.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
