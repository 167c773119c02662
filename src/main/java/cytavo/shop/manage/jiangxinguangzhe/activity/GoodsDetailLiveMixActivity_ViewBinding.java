/*
 * Binds the views of GoodsDetailLiveMixActivity's layout to its fields through ButterKnife and
 * sends clicks on six views to the activity's onClick. The constructor looks up each required view
 * in source and assigns it to a target field. For each clickable view it also keeps its own
 * reference so unbind can remove the listener. unbind nulls the target's fields, detaches every
 * listener and drops target, so a second call throws IllegalStateException.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;

public class GoodsDetailLiveMixActivity_ViewBinding<T extends GoodsDetailLiveMixActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; unbind uses its null state as the
     * guard against running twice.
     */
    protected T target;

    /**
     * These view references are held only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View view2131231173;

    private View view2131230819;

    private View view2131231539;

    private View view2131231566;

    private View view2131231158;

    private View view2131231161;

    public GoodsDetailLiveMixActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required: the quoted text names the field in the error ButterKnife raises
        // when the view is absent from source or has another type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
        target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", MyProgressBar.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_join_price = Utils.findRequiredViewAsType(source, R.id.tv_join_price, "field 'tv_join_price'", TextView.class);
        target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
        target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        // One lookup serves two uses: the view is cast into the layout_zan field and also given
        // the click listener below.
        view2131231173 = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onClick'");
        target.layout_zan = Utils.castView(view2131231173, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
        // All six listeners call the same target.onClick, so the activity tells the views apart by
        // id; the debouncing listener drops a second click that arrives before the first has been
        // handled.
        view2131231173.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
        // back_view is looked up only for its click; the activity has no field for it.
        view2131230819 = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
        view2131230819.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131231539 = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
        view2131231539.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131231566 = Utils.findRequiredView(source, R.id.tv_mix_other, "method 'onClick'");
        view2131231566.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131231158 = Utils.findRequiredView(source, R.id.layout_new, "method 'onClick'");
        view2131231158.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131231161 = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
        view2131231161.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call, when target has already been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerview = null;
        target.recyclerview_type = null;
        target.pb_level = null;
        target.tv_count = null;
        target.tv_join_price = null;
        target.tv_transport = null;
        target.tv_sale_num = null;
        target.tv_stock = null;
        target.tv_good_name = null;
        target.tv_price = null;
        target.tv_good_price = null;
        target.tv_detail = null;
        target.layout_zan = null;
        target.mContainer = null;
        target.tv_num = null;
        target.banner1 = null;

        // Each listener holds the target, so clearing them means the views no longer reach the
        // activity through their listeners.
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
        view2131231539.setOnClickListener(null);
        view2131231539 = null;
        view2131231566.setOnClickListener(null);
        view2131231566 = null;
        view2131231158.setOnClickListener(null);
        view2131231158 = null;
        view2131231161.setOnClickListener(null);
        view2131231161 = null;

        // Dropping the reference makes the guard above fire if unbind is called again.
        this.target = null;
    }
}
