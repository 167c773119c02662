/*
 * Shows a vertical, pull-to-refresh list of three fixed rows. onCreate binds the views, fills the
 * list and starts a refresh; init then sets up the layout manager, the refresh header and footer,
 * and the adapter. Both the refresh and load-more listeners end their gesture at once without
 * loading anything. So the list content never changes after onCreate.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class LiveBlackActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Holds the adapter's rows; its three entries decide how many item_manage_list rows appear.
     */
    ArrayList<String> data = new ArrayList<>();
    CommonAdapter<String> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_black);
        ButterKnife.bind(this);
        data.add("1");
        data.add("2");
        data.add("3");
        // Auto load-more is turned off, so loading more happens only when the user drags the
        // footer up.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    /**
     * Closes the screen for back_view and ignores any other id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Header and footer setup is shared through RefreshInitUtils, so both appear the same as
        // on other list screens.
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Calling finishRefresh straight away stops the header's loading state; without it
                // the header would keep spinning.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });

        // The adapter keeps a reference to data, so any change to that list needs a notify call to
        // show on screen.
        commonAdapter = new CommonAdapter<String>(this, R.layout.item_manage_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }
}
