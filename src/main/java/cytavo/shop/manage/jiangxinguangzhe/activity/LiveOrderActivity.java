/*
 * Lists, page by page, the entries returned for one live room (liveId from the starting intent)
 * under two tabs that send type "0" or "1". Each row shows a user's avatar and nickname with a
 * goods image, name, count and price. Tab taps and pull-to-refresh reset to page 1 and clear the
 * list, while load-more advances the page. getQueryLiveOrder sends type, pageIndex and pageSize,
 * appends the reply to data, and ignores replies from any call but the newest.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class LiveOrderActivity extends BaseActivity {


    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CommonAdapter<LiveOrderBean.DataBean.ResultBean> commonAdapter;
    ArrayList<LiveOrderBean.DataBean.ResultBean> data = new ArrayList<>();
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Tab filter sent as the type field: "0" for layout_a and "1" for layout_b.
     */
    private String type = "0";
    private String dumpingId;
    /**
     * Room id sent with every list request; onCreate reads it from the intent.
     */
    private String liveId;
    /**
     * The latest list request, which the callbacks compare against by identity. Earlier calls are
     * not cancelled; only their replies are dropped.
     */
    private Call<LiveOrderBean> currentCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_order);
        // Binds the annotated fields, so it must precede every use of them below.
        ButterKnife.bind(this);
        updataView(0);
        refreshLayout.autoRefresh();
        // With this off, the next page loads only when the user pulls the footer up, not merely on
        // reaching the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        dumpingId = getIntent().getStringExtra("dumpingId");
        liveId = getIntent().getStringExtra("liveId");
        init();
    }

    /**
     * A tab tap records the filter, moves the selection, clears the rows at once and requests page
     * 1 again.
     */
    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_view:
                finish();
                break;

            case R.id.layout_a:
                updataView(0);
                type = "0";
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getQueryLiveOrder();
                break;
            case R.id.layout_b:
                type = "1";
                updataView(1);
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getQueryLiveOrder();
                break;

        }
    }


    @BindViews({R.id.layout_a, R.id.layout_b})
    List<View> viewList;

    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }

        viewList.get(dex).setSelected(true);
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties data, so the reply replaces the list.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getQueryLiveOrder();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; the callbacks step it back if that page fails.
                pageIndex++;
                getQueryLiveOrder();
            }
        });

        // Rows render straight from data, so every change to data is followed by
        // notifyDataSetChanged.
        commonAdapter = new CommonAdapter<LiveOrderBean.DataBean.ResultBean>(this, R.layout.item_mix_people_detail, data) {
            @Override
            protected void convert(final ViewHolder holder, final LiveOrderBean.DataBean.ResultBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getUserNickname())
                        .setText(R.id.tv_good_name, String.valueOf(bean.getGoodsName()))
                        .setText(R.id.tv_num, "x" + bean.getNum())
                        .setText(R.id.tv_price, String.valueOf(bean.getGoodsPriceOut()));
                ImageView iv_head = holder.getView(R.id.iv_head);
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(LiveOrderActivity.this).load(bean.getGoodsImg()).into(iv_image);
                Glide.with(LiveOrderActivity.this).load(bean.getUserAvatar()).into(iv_head);
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Builds a JSON body of type, pageIndex and pageSize and sends it with liveId. The call is
     * stored in currentCall before it is enqueued, so the callbacks can tell whether it is still
     * the newest.
     */
    private void getQueryLiveOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        currentCall = RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryLiveOrder(liveId, body);
        currentCall.enqueue(new Callback<LiveOrderBean>() {
                    @Override
                    public void onResponse(Call<LiveOrderBean> call, Response<LiveOrderBean> response) {
                        // Retrofit hands the callback the same Call that was enqueued, so a
                        // mismatch means a newer request has started; that request will end the
                        // refresh.
                        if (call != currentCall) {
                            return;
                        }
                        LiveOrderBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {

                            // An empty page marks the footer as having no more data, which stops
                            // further load-more pulls. On page 1 it also leaves data empty, so the
                            // no-data text shows.
                            if (bean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(bean.getData().getResult());

                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }

                            commonAdapter.notifyDataSetChanged();

                        } else {

                            // Undoes the load-more increment so the failed page is requested
                            // again: a failed page 2 leaves pageIndex at 1, and the next pull asks
                            // for 2.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            // The body is null for a non-2xx HTTP reply; the toast then shows the
                            // HTTP status message.
                            Toast.makeText(LiveOrderActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // Called on every reply that is not stale, so the header or footer stops
                        // animating.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<LiveOrderBean> call, Throwable t) {
                        if (call != currentCall) {
                            return;
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(LiveOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
