/*
 * Stores SetPayPwdActivity's VerifyCodeEditText and title TextView in the activity's fields and
 * forwards back_view clicks to onClick, with unbind undoing both once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the code input and title and routes back_view clicks to onClick.
 */
public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  protected T target;

  private View view2131296382;

  public SetPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: throws with "field 'vcet1'" if the layout has no vcet1 or it is not a
    // VerifyCodeEditText.
    target.vcet1 = Utils.findRequiredViewAsType(source, R.id.vcet1, "field 'vcet1'", VerifyCodeEditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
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
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vcet1 = null;
    target.tv_title = null;

    // Removes the listener so the view stops holding the target it captured.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    this.target = null;
  }
}
