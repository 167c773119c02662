/*
 * Shows a paged list of goods fetched from the server, lets the user toggle a selection on each
 * row, and hands the selected goods back as the activity result. Pull-to-refresh resets to page 1
 * and empties the list, while load-more moves pageIndex forward. Both then call getList, whose
 * callback appends the page, notifies the adapter and stops the refresh or load-more animation.
 * The data list is shared by the adapter, the row click handlers that flip each bean's selector
 * flag, and the confirm handler that collects the flagged beans.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

/**
 * 添加直播商品: the picked goods go back to LiveInfoActivity as "NewGoods" in the "bundle" extra.
 */
public class AddGoodsActivity extends BaseActivity {
    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backing list for the adapter. Every page is appended here, and the selection state lives on
     * the beans themselves, not on the rows.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;
    /**
     * 1-based page number sent to the server. It is rolled back by one when a later page fails, so
     * the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        ButterKnife.bind(this);
        // init must run before autoRefresh, because the refresh listener uses commonAdapter, which
        // init creates.
        init();
        // Triggers the refresh listener, so the first page arrives through the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.back_view, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                // Only beans whose selector flag is true are returned. With nothing selected, an
                // empty list is still sent with RESULT_OK.
                ArrayList<AllGoodsBean.DataBean.ResultBean> newGoods = new ArrayList<>();
                for (AllGoodsBean.DataBean.ResultBean bean : data) {
                    if (bean.getSelector()) {
                        newGoods.add(bean);
                    }
                }
                Bundle bundle = new Bundle();
                // The whole ArrayList is serialized with its elements, so the beans in it have to
                // be Serializable too.
                bundle.putSerializable("NewGoods", newGoods);
                Intent intent = new Intent();
                intent.putExtra("bundle", bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and the list emptied before fetching, so a refresh never mixes
                // old rows with new ones.
                pageIndex = 1;
                data.clear();
                // The adapter is told at once because the list it reads has just shrunk to zero.
                commonAdapter.notifyDataSetChanged();
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request because getList reads pageIndex when
                // it builds the body; after pages 1 and 2, load-more asks for page 3.
                pageIndex += 1;
                getList();
            }
        });
        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(this, R.layout.item_add_goods_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final AllGoodsBean.DataBean.ResultBean resultBean, final int position) {
                holder.setText(R.id.tv_name, resultBean.getGoodsName()).setText(R.id.tv_price, resultBean.getPriceOut());
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(AddGoodsActivity.this).load(resultBean.getImg()).into(iv_image);
                View view = holder.getView(R.id.list_item);
                // Rows are recycled, so the selected state is reapplied from the bean on every
                // bind instead of being left on the view.
                view.setSelected(resultBean.getSelector());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped on the bean, which is what tv_confirm reads; the
                        // view's selected state only mirrors it.
                        resultBean.setSelector(!resultBean.getSelector());
                        v.setSelected(resultBean.getSelector());
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    private void getList() {
        // The body comes out as JSON such as {"pageIndex":2,"pageSize":10}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getList(body).enqueue(new Callback<AllGoodsBean>() {
            @Override
            public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                AllGoodsBean bean = response.body();
                if (bean != null && bean.getCode() == 200) {
                    // An empty page marks the end, so load-more is switched off. On a refresh the
                    // list simply stays empty.
                    if (bean.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(bean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the increment from onLoadMore so the failed page is requested again.
                    // Page 1 is never lowered, so a failed refresh leaves pageIndex at 1.
                    if (pageIndex > 1) pageIndex -= 1;
                    // Shows the server's message when a body came back, otherwise the HTTP reason
                    // phrase.
                    Toast.makeText(AddGoodsActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
                // The same callback serves both refresh and load-more, so both animations are told
                // to finish on every response.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                // Same rollback as in onResponse, so the next load-more retries the page that
                // failed.
                if (pageIndex > 1) pageIndex -= 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(AddGoodsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
