/*
 * Connects WhereAboutsActivity's back_view to its onClick. The constructor finds the required
 * view, throwing if it is absent, and installs a debouncing click listener. unbind detaches the
 * listener and clears both references, and it throws if called a second time.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class WhereAboutsActivity_ViewBinding<T extends WhereAboutsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from back_view.
     */
    private View view2131230819;

    public WhereAboutsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
        view2131230819 = view;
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
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
        this.target = null;
    }
}
