/*
 * Wires WatchLiveActivity's views for ButterKnife. The constructor looks up the recycler view and
 * seventeen clickable views in the given root, and routes every click to target.onClick. unbind
 * removes those listeners and drops the references. The binding must be built against an inflated
 * layout that contains every referenced id, and unbind may be called only once.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class WatchLiveActivity_ViewBinding<T extends WatchLiveActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null value here is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields holds one clicked view only so that unbind can later detach its
     * listener.
     */
    private View view2131231071;

    private View view2131231578;

    private View view2131231095;

    private View view2131231102;

    private View view2131230747;

    private View view2131231063;

    private View view2131231100;

    private View view2131231103;

    private View view2131231154;

    private View view2131231109;

    private View view2131231075;

    private View view2131231090;

    private View view2131231064;

    private View view2131230855;

    private View view2131231087;

    private View view2131231522;

    private View view2131231136;

    /**
     * Each lookup throws if its id is absent from source, with the quoted description naming the
     * field or method. A layout missing any one of these ids therefore fails when the binding is
     * built.
     */
    public WatchLiveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The found view is checked and cast to RecyclerView before it is stored on the activity.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // view is reused as a cursor for each lookup in turn, and the matching field keeps each
        // reference.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        view2131231071 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
        // view forwards to the same target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num, "method 'onClick'");
        view2131231578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The video surface is bound like the buttons, so a tap on the video also reaches
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.PLVideoTextureView, "method 'onClick'");
        view2131230747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onClick'");
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prize, "method 'onClick'");
        view2131231100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_packge, "method 'onClick'");
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_live, "method 'onClick'");
        view2131231154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view2131231109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_good, "method 'onClick'");
        view2131231075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onClick'");
        view2131231090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_message_input, "method 'onClick'");
        view2131230855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "method 'onClick'");
        view2131231087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClick'");
        view2131231522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_attention, "method 'onClick'");
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Each listener is detached before its field is
     * cleared, and target is released last.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the activity's recyclerview field, so code that runs after unbind sees null.
        target.recyclerview = null;
        view2131231071.setOnClickListener(null);
        view2131231071 = null;
        view2131231578.setOnClickListener(null);
        view2131231578 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131230747.setOnClickListener(null);
        view2131230747 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231100.setOnClickListener(null);
        view2131231100 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131231154.setOnClickListener(null);
        view2131231154 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;
        view2131231075.setOnClickListener(null);
        view2131231075 = null;
        view2131231090.setOnClickListener(null);
        view2131231090 = null;
        view2131231064.setOnClickListener(null);
        view2131231064 = null;
        view2131230855.setOnClickListener(null);
        view2131230855 = null;
        view2131231087.setOnClickListener(null);
        view2131231087 = null;
        view2131231522.setOnClickListener(null);
        view2131231522 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        this.target = null;
    }
}
