/*
 * Connects MixTeamEditActivity's layout to its fields and clicks. The constructor looks up each
 * required view by id, casts it into the matching field and routes clicks on tv_add, checkbox1,
 * checkbox2 and back_view to the activity's onClick. The four click views are kept so unbind can
 * detach their listeners, and unbind then nulls every field it set. The binding must exist before
 * the activity touches those fields.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class MixTeamEditActivity_ViewBinding<T extends MixTeamEditActivity> implements Unbinder {
  protected T target;

  private View tvAddView;

  private View checkbox1View;

  private View checkbox2View;

  private View backViewView;

  /**
   * Utils.findRequiredView fails with the quoted description if an id is missing from source, so
   * every id named here must be in the layout.
   */
  public MixTeamEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    // tv_add is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before forwarding to onClick,
    // which keeps a double tap from sending two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view has no field. Only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backViewView = view;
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
    // A second call fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.tv_add = null;
    target.edt_title = null;
    target.checkbox1 = null;
    target.checkbox2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    backViewView.setOnClickListener(null);
    backViewView = null;

    this.target = null;
  }
}
