/*
 * Shows two followed lists, anchors and friends, as tabs that share one refresh layout, one page
 * counter and one search box. Both lists load at start and on pull-to-refresh. Load-more, tab
 * switches and each edit of the search text fetch only the active tab's list, chosen by flag (1
 * anchors, 0 friends). getFocusUserAnchorByuserIdA and getFocusUserAnchorByuserIdB send the same
 * request with different targetIsAnchor values and append to data or data2. Each reset bumps
 * searchVersion, and a callback holding an older value drops its response, so replies to a
 * superseded query or tab never land in the fresh list.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.AttentionAnchorBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class MeAttentionActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.tv_liver_num)
    TextView tv_liver_num;
    @BindView(R.id.tv_friend_num)
    TextView tv_friend_num;
    @BindView(R.id.input_serch)
    EditText input_serch;


    /**
     * data feeds the anchors list (recyclerview1) and data2 the friends list (recyclerview2). Both
     * are changed in place because each adapter was built on its instance.
     */
    ArrayList<AttentionAnchorBean.DataBean.ResultBean> data = new ArrayList<>();
    ArrayList<AttentionAnchorBean.DataBean.ResultBean> data2 = new ArrayList<>();

    CommonAdapter<AttentionAnchorBean.DataBean.ResultBean> commonAdapter, commonAdapter2;

    /**
     * One counter serves both tabs. A tab switch, refresh or new search resets it to 1, and
     * load-more raises it for the active tab only. A failed request lowers it again, never below
     * 1.
     */
    private int pageIndex = 1;          //当前页面
    private int pageSize = 10;           //每页能显示多少条数据
    /**
     * Read only by the anchors adapter, where it gates the live badge; nothing in this class
     * changes it from "1", so the badge there depends on isOnline alone.
     */
    private String targetIsAnchor = "1";//1主播， 0用户


    // tab views, index 0 = anchors, 1 = friends
    @BindViews({R.id.layout_a, R.id.layout_b})
    List<View> viewList;
    /**
     * Active tab: 1 is anchors, 0 is friends. onCreate maps the starting value 1 to tab index 0
     * through flag - 1, while the click handler passes the index directly.
     */
    private int flag = 1;
    /**
     * Generation counter: each request copies it when sent, and its response is ignored once the
     * counter has moved on. E.g. typing "ab" sends with version 3, then "abc" bumps it to 4, so
     * the reply for "ab" is dropped.
     */
    private int searchVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_attention);
        ButterKnife.bind(this);
        // Every edit of the search text re-runs the search through afterTextChanged.
        input_serch.addTextChangedListener(this);
        init();
        // Selects the anchors tab to match the starting flag, then loads page 1 of both lists so
        // both tab counts fill in.
        updataView(flag - 1);
        getFocusUserAnchorByuserIdA();
        getFocusUserAnchorByuserIdB();

        refreshLayout.setEnableAutoLoadMore(false);
    }

    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_view) {
            finish();
        } else if (i == R.id.layout_a) {
            // Switching tabs empties both lists, clears the no-more-data state left by the other
            // tab and reloads only the chosen list from page 1. The other list stays empty until
            // its tab is picked again or the user refreshes.
            updataView(0);
            flag = 1;
            pageIndex = 1;
            data.clear();
            data2.clear();
            commonAdapter.notifyDataSetChanged();
            commonAdapter2.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            searchVersion++;
            getFocusUserAnchorByuserIdA();
            recyclerview1.setVisibility(View.VISIBLE);
            recyclerview2.setVisibility(View.GONE);
        } else if (i == R.id.layout_b) {
            // Mirror of the anchors branch, for the friends list.
            updataView(1);

            flag = 0;
            pageIndex = 1;
            data.clear();
            data2.clear();
            commonAdapter.notifyDataSetChanged();
            commonAdapter2.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            searchVersion++;
            getFocusUserAnchorByuserIdB();
            recyclerview1.setVisibility(View.GONE);
            recyclerview2.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Clears the selected state on every tab view, then selects the one at dex (0 anchors, 1
     * friends).
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }
        viewList.get(dex).setSelected(true);
    }

    private void init() {

        recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());

        recyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview2.setItemAnimator(new DefaultItemAnimator());

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads both lists from page 1 so both counts are current; bumping
                // searchVersion makes any reply still in flight get dropped.
                pageIndex = 1;
                data.clear();
                data2.clear();
                commonAdapter.notifyDataSetChanged();
                commonAdapter2.notifyDataSetChanged();
                searchVersion++;

                getFocusUserAnchorByuserIdA();
                getFocusUserAnchorByuserIdB();


            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the shared page and fetches only the visible list; the hidden list is
                // not paged.
                pageIndex++;
                if (flag == 1) {
                    getFocusUserAnchorByuserIdA();
                } else {
                    getFocusUserAnchorByuserIdB();
                }
            }
        });

        commonAdapter = new CommonAdapter<AttentionAnchorBean.DataBean.ResultBean>(this, R.layout.item_attention_list, data) {

            @Override
            protected void convert(final ViewHolder holder, final AttentionAnchorBean.DataBean.ResultBean bean, final int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tv_living = holder.getView(R.id.tv_living);
                if (bean.getIsOnline().equals("1") && targetIsAnchor.equals("1")) {
                    tv_living.setVisibility(View.VISIBLE);
                } else {
                    tv_living.setVisibility(View.GONE);
                }
                Glide.with(MeAttentionActivity.this).load(bean.getAvatar()).into(ivImage);
                holder.setText(R.id.tv_name, bean.getNickName());

                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MeAttentionActivity.this, AnchorInfoActivity.class);
                        // Both adapters open the same profile screen with the item id as anchorId
                        // and sourceType "other", friends included.
                        intent.putExtra("anchorId", bean.getId());
                        intent.putExtra("sourceType", "other");
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerview1.setAdapter(commonAdapter);

        commonAdapter2 = new CommonAdapter<AttentionAnchorBean.DataBean.ResultBean>(this, R.layout.item_attention_list, data2) {

            @Override
            protected void convert(final ViewHolder holder, final AttentionAnchorBean.DataBean.ResultBean bean, final int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tv_living = holder.getView(R.id.tv_living);
                Glide.with(MeAttentionActivity.this).load(bean.getAvatar()).into(ivImage);
                holder.setText(R.id.tv_name, bean.getNickName());
                // Friends never show the live badge, whatever their isOnline value.
                tv_living.setVisibility(View.GONE);

                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MeAttentionActivity.this, AnchorInfoActivity.class);
                        intent.putExtra("anchorId", bean.getId());
                        intent.putExtra("sourceType", "other");
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerview2.setAdapter(commonAdapter2);

    }


    /**
     * Requests one page of followed anchors (targetIsAnchor "1"), filtered by the current search
     * text sent as nickName, and appends it to data.
     */
    private void getFocusUserAnchorByuserIdA() {
        JSONObject json = new JSONObject();
        try {
            json.put("nickName", input_serch.getText().toString());
            json.put("pageSize", pageSize);
            json.put("pageIndex", pageIndex);
            json.put("targetIsAnchor", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captured at send time and compared in onResponse. A stale reply returns before touching
        // the list or the refresh animations, which are left for the newer request's callback.
        final int version = searchVersion;
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getFocusUserAnchorByuserId(body).enqueue(new Callback<AttentionAnchorBean>() {
            @Override
            public void onResponse(Call<AttentionAnchorBean> call, Response<AttentionAnchorBean> response) {
                if (version != searchVersion) {
                    return;
                }
                AttentionAnchorBean bean = response.body();
                // A missing body only stops the animations: no toast is shown and pageIndex stays
                // advanced.
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {

                    if (bean.getData().getResult().size() == 0 && flag == 1) {
                        // An empty page ends load-more for the shared footer, so only while this
                        // tab shows: both lists load at start and on refresh.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Shows the server's total rather than the rows loaded so far, e.g. a total of
                    // 23 with one page loaded reads "主播(23)".
                    tv_liver_num.setText("主播(" + bean.getData().getTotal() + ")");
                    data.addAll(bean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();

                } else {
                    // A rejected request shows the body's msg; unlike onFailure, it leaves
                    // pageIndex where load-more put it.
                    Toast.makeText(MeAttentionActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onFailure(Call<AttentionAnchorBean> call, Throwable t) {
                // Steps back the page that load-more advanced so the next pull-up retries it; page
                // 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MeAttentionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same request as getFocusUserAnchorByuserIdA but with targetIsAnchor "0"; it fills data2, the
     * friends count and the friends footer state.
     */
    private void getFocusUserAnchorByuserIdB() {
        JSONObject json = new JSONObject();
        try {
            json.put("nickName", input_serch.getText().toString());
            json.put("pageSize", pageSize);
            json.put("pageIndex", pageIndex);
            json.put("targetIsAnchor", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final int version = searchVersion;
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getFocusUserAnchorByuserId(body).enqueue(new Callback<AttentionAnchorBean>() {
            @Override
            public void onResponse(Call<AttentionAnchorBean> call, Response<AttentionAnchorBean> response) {
                if (version != searchVersion) {
                    return;
                }
                AttentionAnchorBean bean = response.body();
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {

                    // Ends load-more only while the friends tab is active, because the footer is
                    // shared with the anchors list.
                    if (bean.getData().getResult().size() == 0 && flag == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    tv_friend_num.setText("好友(" + bean.getData().getTotal() + ")");
                    data2.addAll(bean.getData().getResult());

                    commonAdapter2.notifyDataSetChanged();

                } else {
                    Toast.makeText(MeAttentionActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onFailure(Call<AttentionAnchorBean> call, Throwable t) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MeAttentionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Left empty; the search runs once per edit from afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts the search from page 1 for the active tab only. It empties both lists
        // and clears no-more-data so the new query can page again. The inactive list stays empty
        // until its tab or a refresh reloads it.
        pageIndex = 1;
        data.clear();
        data2.clear();
        commonAdapter.notifyDataSetChanged();
        commonAdapter2.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        searchVersion++;
        if (flag == 1) {
            getFocusUserAnchorByuserIdA();
        } else {
            getFocusUserAnchorByuserIdB();
        }
    }
}
