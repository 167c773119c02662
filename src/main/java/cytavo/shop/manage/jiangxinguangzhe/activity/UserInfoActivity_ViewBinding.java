/*
 * Wires a UserInfoActivity to its layout: the constructor looks up ten views by resource id and
 * stores them in the activity's fields, then attaches a click listener to back_view that forwards
 * to the activity's onClick. unbind reverses this by clearing those fields and the listener. It
 * may run only once per binding, because it sets target to null at the end and throws on a second
 * call.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * Binds the profile header, goods list and refresh views and routes back_view clicks to onClick.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Keeps the back_view so that unbind can remove the listener set on it.
   */
  private View view2131296382;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_person_head = Utils.findRequiredViewAsType(source, R.id.iv_person_head, "field 'iv_person_head'", ImageView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Looked up as a plain View because only its clicks are used; the description string is what
    // ButterKnife reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view2131296382 = view;
    // The debouncing listener collapses rapid repeated clicks into one onClick call.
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

    target.iv_person_head = null;
    target.tv_userid = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_no_data = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.refreshLayout = null;
    target.recyclerview = null;
    target.tv_count = null;

    // The anonymous listener holds a reference to target, so it is removed before the view
    // reference is dropped; otherwise the view would keep the activity reachable.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    this.target = null;
  }
}
