/*
 * Shows the user's member level: nickname, avatar, experience as value/max, the current and next
 * level, and a progress bar with the same max and progress. onCreate binds the views, adds three
 * fixed strings to the list data, and starts one user-info request kept in userInfoCall. It then
 * sets up the list and the refresh layout, and onDestroy cancels that request. When the server
 * sends no experience data, the level views are hidden and a no-level text is shown.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class MemberLevelActivity extends BaseActivity {
    MyProgressBar pb_level;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    RecyclerView recyclerview;
    TextView tv_no_data;
    CommonAdapter<String> commonAdapter;
    /**
     * Holds the three entries added in onCreate. CommonAdapter takes its row count from this list.
     */
    ArrayList<String> data = new ArrayList<>();
    TextView tv_exp;
    TextView tv_leverl;
    TextView tv_next_level;
    TextView tv_name;
    ImageView iv_image;
    TextView tv_no_level;
    LinearLayout layout_level;
    /**
     * Kept so that onDestroy can cancel the request if it is still running.
     */
    Call<PersonInfoBean> userInfoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_level);
        ButterKnife.bind(this);
        data.add("1");
        data.add("2");
        data.add("3");
        refreshLayout.autoRefresh();//自动刷新;
        // With automatic load-more turned off, the footer loads only when the user pulls it
        // explicitly.
        refreshLayout.setEnableAutoLoadMore(false);//禁止自动加载更多;
        getGeneralUserInfo();
        init();
    }

    /**
     * back_view and tv_go both close the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                this.finish();
                break;
            case R.id.tv_go:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit deliver onFailure with a cancelled call. That callback ignores
        // it, so no toast appears for a screen that is already closing.
        if (userInfoCall != null) {
            userInfoCall.cancel();
        }
        super.onDestroy();
    }

    private void getGeneralUserInfo() {
        userInfoCall = RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo();
        userInfoCall
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(MemberLevelActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            tv_name.setText(bean.getData().getNickName());
                            Glide.with(MemberLevelActivity.this).load(bean.getData().getAvatar()).into(iv_image);
                            // Without experience data, the numbers and the bar are hidden and
                            // tv_no_level is shown instead.
                            if (bean.getData().getTerraceExperince() != null) {
                                // For example, value 350 and max 1000 show "350/1000". The
                                // progress bar gets the same max and progress, so it is 35% full.
                                tv_exp.setText(bean.getData().getTerraceExperince().getValue() + "/" + bean.getData().getTerraceExperince().getMax());
                                String level = bean.getData().getTerraceExperince().getLevel();
                                // level arrives as a string and must parse as an integer,
                                // otherwise parseInt throws. For example, level "3" gives next
                                // level "4".
                                String nextLevel = String.valueOf(Integer.parseInt(level) + 1);
                                tv_leverl.setText(level);
                                tv_next_level.setText(nextLevel);
                                pb_level.setMax(bean.getData().getTerraceExperince().getMax());
                                pb_level.setProgress(bean.getData().getTerraceExperince().getValue());
                            } else {
                                tv_no_level.setVisibility(View.VISIBLE);
                                tv_exp.setVisibility(View.GONE);
                                layout_level.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(MemberLevelActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        // This is where a cancellation from onDestroy arrives; returning early
                        // avoids a toast after the screen is gone.
                        if (call.isCanceled()) {
                            return;
                        }
                        Toast.makeText(MemberLevelActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh and load-more both finish immediately, and the list keeps its three
                // fixed entries.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        // Each row inflates item_prize_list. convert sets nothing, so every row shows the layout's
        // own content.
        commonAdapter = new CommonAdapter<String>(this, R.layout.item_prize_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {

            }
        };
        recyclerview.setAdapter(commonAdapter);
    }
}
