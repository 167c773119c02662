/*
 * Shows a searchable, paged list of goods from one mix group, loaded from a server into a
 * RecyclerView inside a pull-to-refresh layout. The query text, the mix group id and an optional
 * dumplingId/anchorId come in through the launching Intent, and loading starts as soon as the
 * screen opens. Pull-to-refresh, the keyboard search action and the search button each reset to
 * page 1 and clear the list, while load-more advances pageIndex. Every path ends in getGoodsList,
 * which posts a JSON request and appends the returned page to data. Tapping a row opens one of two
 * detail screens, chosen from the row's source type and from whether a dumplingId was passed in.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ListToStringUtil;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class SearchListActivity extends BaseActivity {
    /**
     * Backing list shared with commonAdapter. Callers change it and then notify the adapter, and
     * each successful response appends one page to it.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * 1-based page number sent to the server. It is stepped back when a page after the first
     * fails, so the next load-more retries the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    TextView tv_no_data;
    RecyclerView recyclerview;
    EditText input_serch;
    private String dumplingId;
    private String anchorId;
    private String mixGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_search);
        // Assigns the view fields below through SearchListActivity_ViewBinding, so it must run
        // before any of them is used, including in init().
        ButterKnife.bind(this);
        String goodName = getIntent().getStringExtra("goodName");
        mixGroupId = getIntent().getStringExtra("mixGroupId");
        // The incoming name becomes the search text, because getGoodsList reads the query from
        // this field and not from the Intent.
        input_serch.setText(goodName);

        dumplingId = getIntent().getStringExtra("dumplingId");
        anchorId = getIntent().getStringExtra("anchorId");

        // init runs before autoRefresh so that the refresh listener and the adapter exist when the
        // first load is triggered.
        init();
        refreshLayout.autoRefresh();
        // Load-more then happens only when the user pulls up at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);

        // 键盘搜索事件
        input_serch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //   隐藏键盘
                    InputMethodManager imm = (InputMethodManager) input_serch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Same reset as the search button: back to page 1, an empty list, and the
                    // no-more-data state cleared. An earlier empty page may have set that state,
                    // so clearing it lets load-more work again for the new query.
                    pageIndex = 1;
                    data.clear();
                    commonAdapter.notifyDataSetChanged();
                    refreshLayout.setNoMoreData(false);
                    getGoodsList();
                    return true;
                }
                return false;
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                refreshLayout.setNoMoreData(false);
                getGoodsList();
                break;
        }
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 with an empty list before loading.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex is raised before the request, and getGoodsList undoes this if the page
                // cannot be loaded.
                pageIndex++;
                getGoodsList();
            }
        });
        commonAdapter = new CommonAdapter<MixGoodBean.DataBean.ResultBean>(this, R.layout.item_goods_search_list, data) {
            @Override
            protected void convert(ViewHolder holder, final MixGoodBean.DataBean.ResultBean bean, int position) {
                // Each row shows the name, the sale count with a fixed prefix, the mix group name
                // and the price, plus the tags joined into one string by ListToStringUtil.
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupName())
                        .setText(R.id.tv_price, bean.getPriceOut());
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                List<String> list = bean.getTagsEnsure();
                tv_tag.setText(ListToStringUtil.listToString(list));

                ImageView iv_animation = (ImageView) holder.getView(R.id.iv_animation);
                // The background is set again on every bind, so each recycled row gets a looping
                // frame animation, which is started only if it is not already running.
                iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                AnimationDrawable ad = (AnimationDrawable) iv_animation.getBackground();
                ad.setOneShot(false);
                if (!ad.isRunning()) {
                    ad.start();
                }

                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(SearchListActivity.this).load(bean.getImg()).into(iv_image);
                // Rows whose sourceObjectType is "-1" hide the animation and all others show it.
                // Both cases are set because a recycled row may have hidden it before.
                if (bean.getSourceObjectType().equals("-1")) {
                    iv_animation.setVisibility(View.GONE);
                } else {
                    iv_animation.setVisibility(View.VISIBLE);
                }

                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Without a dumplingId from the Intent, the row decides. Type "-1" opens
                        // the platform detail screen; any other type opens the live detail screen
                        // with the room ids taken from the row's roomvo.
                        if (TextUtils.isEmpty(dumplingId)) {
                            if ("-1".equals(bean.getSourceObjectType())) {
                                 intent = new Intent(SearchListActivity.this, GoodsDetailPlatformMixActivity.class);
                                intent.putExtra("goodsId", bean.getGoodsId());
                                intent.putExtra("mixGroupId", bean.getMixGroupId());
                            } else {
                                 intent = new Intent(SearchListActivity.this, GoodsDetailLiveMixActivity.class);
                                intent.putExtra("goodsId", bean.getGoodsId());
                                intent.putExtra("mixGroupId", bean.getMixGroupId());
                                intent.putExtra("dumplingId", bean.getRoomvo().getDumpingId());
                                intent.putExtra("anchorId", bean.getRoomvo().getAnchorId());
                            }
                        } else {
                             // With a dumplingId from the Intent, every row opens the live detail
                             // screen with the ids this screen was started with.
                             intent = new Intent(SearchListActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("mixGroupId", bean.getMixGroupId());
                            intent.putExtra("dumplingId", dumplingId);
                            intent.putExtra("anchorId", anchorId);
                        }

                        // All branches pass on the row's source object id and type.
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    private void getGoodsList() {
        // The body holds the page, the page size, the mix group id and the current text of the
        // search box, so each request uses whatever is typed at that moment.
        JSONObject j = new JSONObject();
        try {
            j.put("pageIndex", pageIndex);
            j.put("pageSize", pageSize);
            j.put("mixGroupId", mixGroupId);
            j.put("goodsName",input_serch.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + j.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), j.toString());
        Call<MixGoodBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getMixGroupGoodsList(requestBody);
        call.enqueue(new Callback<MixGoodBean>() {
            @Override
            public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                MixGoodBean bean = response.body();
                if (bean == null) {
                    // With no body, a failed page after the first is given back by stepping
                    // pageIndex down. For example, a load-more from page 2 to 3 leaves pageIndex
                    // at 2, so the next pull asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // Both finish calls are needed so that neither the header nor the footer stays
                    // in its loading state.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(SearchListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the end of the list, which stops further load-more until
                    // a new search resets it.
                    if (bean.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(bean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                    // The empty message depends on the whole list, so it shows only when nothing
                    // at all has been loaded.
                    if (data.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    // A code other than 200 is handled like a failed page: pageIndex steps back
                    // and the server's message is shown.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(SearchListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MixGoodBean> call, Throwable t) {
                // A network or parsing failure takes the same rollback as an empty body, then
                // shows the exception message.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(SearchListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
