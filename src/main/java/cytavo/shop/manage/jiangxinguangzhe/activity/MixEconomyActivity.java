/*
 * Shows a paged list of orders with their saved amounts, loaded from the server ten at a time into
 * a pull-to-refresh list. onCreate binds the views, starts an automatic refresh and wires up the
 * list in init. A refresh resets paging and clears the list, and a load-more advances the page;
 * both then call getQuerySaveMoneyList, whose callback appends the returned page to data and ends
 * the refresh or load animation. The data list is shared between the adapter and the callbacks, so
 * each change to it is followed by notifyDataSetChanged. Tapping a row opens the order detail
 * screen with that row's order code.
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
import android.widget.LinearLayout;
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
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixSaveBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class MixEconomyActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Backing list handed to the adapter by reference; rows are appended across pages and cleared
     * only on refresh.
     */
    ArrayList<MixSaveBean.DataBean.ResultBean> data = new ArrayList<>();
    CommonAdapter<MixSaveBean.DataBean.ResultBean> commonAdapter;

    /**
     * One-based page number sent with each request; refresh sets it back to 1 and load-more raises
     * it before the call.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_economy);
        ButterKnife.bind(this);
        refreshLayout.autoRefresh();
        // Load-more then fires only when the user drags the footer, not when the list is scrolled
        // to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    @OnClick({R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page and the list are reset before the request so that page 1 replaces the
                // old rows instead of following them.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getQuerySaveMoneyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFailure lowers it again so a failed page is
                // requested once more on the next load. For example, if page 3 fails, pageIndex
                // drops to 2 and the next drag asks for page 3 again.
                pageIndex += 1;
                getQuerySaveMoneyList();
            }
        });
        commonAdapter = new CommonAdapter<MixSaveBean.DataBean.ResultBean>(this, R.layout.item_mix_economy_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final MixSaveBean.DataBean.ResultBean resultBean, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                LinearLayout root = holder.getView(R.id.root);
                Glide.with(MixEconomyActivity.this).load(resultBean.getGoodsImg()).into(iv_image);

                // Price, count, time and saved amount are shown as returned; the count gets an x
                // prefix, so 2 shows as x2.
                holder.setText(R.id.tv_good_name, resultBean.getGoodsName())
                        .setText(R.id.tv_price, resultBean.getOrderPaymentAmount())
                        .setText(R.id.tv_num, "x" + resultBean.getGoodsNum())
                        .setText(R.id.tv_time, resultBean.getCreateTime())
                        .setText(R.id.tv_savev, resultBean.getSaveMoney());

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MixEconomyActivity.this, OrderDetailActivity.class);
                        // The detail screen receives the order code under the key code.
                        intent.putExtra("code", resultBean.getOrderCode());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts the current page as a JSON body such as {"pageIndex":2,"pageSize":10} and handles the
     * reply in the callback.
     */
    private void getQuerySaveMoneyList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody bodyy = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQuerySaveMoneyList(bodyy).enqueue(new Callback<MixSaveBean>() {
            @Override
            public void onResponse(Call<MixSaveBean> call, Response<MixSaveBean> response) {
                MixSaveBean bean = response.body();
                // A missing body still has to stop the header and footer spinners, and the HTTP
                // status message is shown instead.
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(MixEconomyActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = bean.getCode();
                if (code == 200) {
                    // An empty page means the end was reached, so the footer switches to its
                    // no-more-data state; this also happens on a refresh that returns nothing.
                    if (bean.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(bean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                    // The empty notice depends on the whole accumulated list, not the latest page,
                    // so it stays hidden once any page has returned rows.
                    if (data.size()==0){
                        tv_no_data.setVisibility(View.VISIBLE);
                    }else{
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 code shows the server message and leaves the list as it was.
                    Toast.makeText(MixEconomyActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MixSaveBean> call, Throwable t) {
                // Page 1 is never lowered, so a failed refresh retries from page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MixEconomyActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
