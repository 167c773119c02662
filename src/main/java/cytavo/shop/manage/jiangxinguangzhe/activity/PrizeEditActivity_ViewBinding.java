/*
 * Connects a PrizeEditActivity to its layout in the constructor, and disconnects it in unbind. The
 * constructor looks up each required view under source and assigns it to the matching activity
 * field. It also wires five views so their clicks reach target.onClick, keeping each of those
 * views in a private field. unbind clears the activity's fields, detaches those five listeners and
 * nulls target, so it can run only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class PrizeEditActivity_ViewBinding<T extends PrizeEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * Reference to tv_confirm kept for listener removal in unbind; the next four fields hold
   * tv_draw, tv_upgrade, iv_photo and back_view the same way.
   */
  private View view2131624057;

  private View view2131624056;

  private View view2131624055;

  private View view2131624053;

  private View view2131624326;

  /**
   * A missing id in source makes Utils throw with the quoted field or method description, so
   * layout mismatches surface when the activity binds.
   */
  public PrizeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131624057 = view;
    // The debouncing listener drops quick repeated clicks, which keeps a double tap on confirm
    // from starting two update requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw, "field 'tv_draw' and method 'onClick'");
    target.tv_draw = Utils.castView(view, R.id.tv_draw, "field 'tv_draw'", TextView.class);
    view2131624056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'onClick'");
    target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    view2131624055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditTexts and layout_level are bound as fields only, with no listener, so unbind just
    // nulls them.
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_level = Utils.findRequiredViewAsType(source, R.id.edt_level, "field 'edt_level'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view2131624053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_level = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'layout_level'", LinearLayout.class);
    // back_view has a click method but no field on the activity, so this class holds the only
    // reference used to unhook it.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131624326 = view;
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
    // Rejects a second unbind; after this check, every field assigned by the constructor is known
    // to be set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_confirm = null;
    target.tv_draw = null;
    target.tv_upgrade = null;
    target.edt_num = null;
    target.edt_price = null;
    target.edt_title = null;
    target.edt_level = null;
    target.iv_photo = null;
    target.layout_level = null;

    // Detaching the listeners keeps the views from calling onClick on an activity whose view
    // fields have just been nulled.
    view2131624057.setOnClickListener(null);
    view2131624057 = null;
    view2131624056.setOnClickListener(null);
    view2131624056 = null;
    view2131624055.setOnClickListener(null);
    view2131624055 = null;
    view2131624053.setOnClickListener(null);
    view2131624053 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;

    this.target = null;
  }
}
