/*
 * Connects GoodsSearchActivity to its layout with ButterKnife. The constructor fills the three
 * annotated fields by id and routes clicks on back, tv_search and iv_delete to target.onClick
 * through DebouncingOnClickListener, which ignores a click that arrives while the previous one is
 * still pending. unbind() nulls the fields and detaches the listeners; a second call throws.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.FlowLayout;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class GoodsSearchActivity_ViewBinding<T extends GoodsSearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131230818;

  private View view2131231605;

  private View view2131231071;

  @UiThread
  public GoodsSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails when the screen opens.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'flKeyword'", FlowLayout.class);
    target.input_serch = Utils.findRequiredViewAsType(source, R.id.input_serch, "field 'input_serch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Click-only views are looked up without a type check.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view2131231071 = view;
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

    target.flKeyword = null;
    target.input_serch = null;
    target.recyclerview = null;

    // Each listener is removed so the view no longer refers to the activity.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;

    this.target = null;
  }
}
