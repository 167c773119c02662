/*
 * Wires a PersonInfoChangeActivity to its layout by storing the title TextView and the content
 * EditText in the activity and sending clicks on two views to onClick; unbind undoes all of this
 * exactly once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the title and input and routes back_view and tv_confirm clicks to onClick.
 */
public class PersonInfoChangeActivity_ViewBinding<T extends PersonInfoChangeActivity> implements Unbinder {
  protected T target;

  private View view2131296382;

  private View view2131296395;

  /**
   * Each required lookup throws, quoting the field or method description, if the layout lacks that
   * id, so this must be given the activity's inflated layout.
   */
  public PersonInfoChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm shares onClick with back_view, so the activity has to branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131296395 = view;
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
    // Rejects a second unbind, since the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.edt_content = null;

    // Detaching both listeners frees the views from the target that the listeners captured.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
