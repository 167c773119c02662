/*
 * Shows the signed-in anchor's type "1" prizes as a paged list and returns the tapped prize to the
 * screen that opened this one. Refresh and load-more set pageIndex and call getData. getData posts
 * the query as JSON and appends the returned page to data, which the adapter renders. Tapping a
 * row puts that prize into the result and finishes with RESULT_OK. The manage button opens
 * PrizeManageActivity, and this list reloads when that screen returns RESULT_OK.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class PrizeSelectActivity extends BaseActivity {

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter;
    /**
     * The adapter's backing list; getData appends to it and the refresh listener empties it.
     */
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data = new ArrayList<PrizeLevelBean.DataBean.ResultBean>();
    /**
     * One-based page to request. It is reset to 1 on refresh, raised before load-more, and lowered
     * again if that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Stays "1" here because this screen has no category tabs.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_select);
        ButterKnife.bind(this);
        init();

        // Must come after init so the refresh listener exists; it loads page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @OnClick({R.id.back_view, R.id.tv_manage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_manage:
                // PrizeManageActivity's back button always returns RESULT_OK, so going back from
                // it reloads this list.
                startActivityForResult(new Intent(PrizeSelectActivity.this, PrizeManageActivity.class), Constants.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    private void init() {

        recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page and emptying the list before fetching makes page 1 replace
                // the old rows instead of adding to them.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; onFailure lowers it again on failure.
                pageIndex++;
                getData();
            }
        });
        commonAdapter = new CommonAdapter<PrizeLevelBean.DataBean.ResultBean>(PrizeSelectActivity.this, R.layout.item_prize_manage_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final PrizeLevelBean.DataBean.ResultBean bean, final int position) {

                TextView tv_leverl = holder.getView(R.id.tv_leverl);
                // The level label is always hidden because this list holds only type "1" prizes.
                tv_leverl.setVisibility(View.GONE);
                // Example: count 5 and amount 20 give "数量: 5" and "单价: 20".
                holder.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_num, "数量: " + bean.getCount())
                        .setText(R.id.tv_price, "单价: " + bean.getPrizeAmount());
                ImageView iv_image = holder.getView(R.id.iv_image);
                // 使用Glide加载网络图片
                Glide.with(PrizeSelectActivity.this).load(bean.getCover()).into(iv_image);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // putSerializable only accepts a Serializable, so ResultBean must
                        // implement it for this line to compile. The item is looked up by the
                        // position captured at bind time.
                        bundle.putSerializable("Prize", data.get(position));
                        // The caller finds the prize by reading extra "bundle" and then key
                        // "Prize" inside it.
                        intent.putExtra("bundle", bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        recyclerview1.setAdapter(commonAdapter);
    }


    /**
     * Same query and merge steps as PrizeManageActivity, but with no request numbering, so every
     * reply is applied in the order it arrives.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", UserManager.getUser(this).getUserId());
            object.put("type", type);
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectAnchorPrizeByType(body)
                .enqueue(new Callback<PrizeLevelBean>() {
                    @Override
                    public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                        PrizeLevelBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            // An empty page marks the end of the list, so the footer stops
                            // offering load-more until the next refresh.
                            if (bean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(bean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else if (bean != null) {
                            Toast.makeText(PrizeSelectActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                        // Lowering the page after a failed load-more makes the next pull ask for
                        // the same page again. Example: page 2 fails, pageIndex goes back to 1,
                        // and the next pull requests 2.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(PrizeSelectActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
