/*
 * Lists the mixed-group offers for one goods item page by page and lets the user pick one to join.
 * Pull-to-refresh resets to page 1 and empties the list, while load-more asks for the next page.
 * Both go through getData, whose asynchronous reply appends the page to data and notifies the
 * adapter. Each row is rebuilt in convert from its bean, using dataM and dataDump as shared
 * scratch lists, to show a progress bar, a weighted strip of price tiers and a nested member list.
 * Joining a row returns its id to the calling screen through setResult, and the other button opens
 * a search screen for the same group.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGroupListBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class SelectGroupQueryActivity extends BaseActivity {


    RecyclerView recyclerview;
    TextView tv_no_data;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    /**
     * The outer adapter reads straight from data, so every change to data must be followed by a
     * notify call for the list on screen to match.
     */
    CommonAdapter<MixGroupListBean.DataBean.ResultBean> commonAdapter;
    /**
     * Holds every row loaded so far across pages; refresh empties it and each successful reply
     * appends one page.
     */
    ArrayList<MixGroupListBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * Scratch buffer refilled from the current bean each time a row is bound; its contents belong
     * to whichever row was bound last.
     */
    ArrayList<MixGroupListBean.DataBean.ResultBean.MemberListBean> dataM = new ArrayList<>();
    ArrayList<MixGroupListBean.DataBean.ResultBean.AllDumplingRegionDetailBean> dataDump = new ArrayList<>();
    /**
     * 1-based page number sent to the server; refresh sets it back to 1 and load-more increments
     * it before the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String goodsId;
    private String mixGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_group_query);
        ButterKnife.bind(this);

        // Read once here and sent unchanged with every page request.
        goodsId = getIntent().getStringExtra("goodsId");
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载
        init();
    }

    /**
     * Handles the back button only; clicks from any other view id are ignored.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_view) {
            finish();
        }
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging and empties the list before the request so the page 1 reply
                // replaces earlier rows instead of extending them; the notify stops the adapter
                // from holding positions that no longer exist.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                dataM.clear();
                dataDump.clear();
                getData();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances first so getData sends the next page, e.g. from page 2 it requests page
                // 3 with a page size of 10; data is kept so that the reply is appended.
                pageIndex++;
                dataM.clear();
                dataDump.clear();
                getData();
            }

        });


        // Called whenever a row scrolls into view or the data set is notified, so everything a row
        // shows must be rebuilt here from its bean alone.
        commonAdapter = new CommonAdapter<MixGroupListBean.DataBean.ResultBean>(this, R.layout.item_mix_goods_list, data) {

            @Override
            protected void convert(ViewHolder holder, MixGroupListBean.DataBean.ResultBean bean, int position) {
                TextView tv_no = holder.getView(R.id.tv_no);
                // The label joins the saving at the next price tier with how many more units are
                // needed to reach it.
                tv_no.setText("下一阶梯省" + bean.getNextReginDownPrice() + "元,距离差" + bean.getNextReginDiffer() + "个");


                holder.setOnClickListener(R.id.tv_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Sends the chosen row's id back as "dumplingId" with RESULT_OK and closes
                        // this screen, so the caller must read it in its result callback.
                        intent.putExtra("dumplingId",bean.getId());
                        setResult(RESULT_OK,intent);
                        finish();


                    }
                });
                holder.setOnClickListener(R.id.tv_mix_other, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a search screen carrying the group id and this row's id; unlike
                        // joining, this keeps the current screen open underneath.
                        Intent intent = new Intent(SelectGroupQueryActivity.this, SearchListActivity.class);
                        intent.putExtra("mixGroupId", bean.getMixGroupId());
                        intent.putExtra("dumplingId", bean.getId());
                        startActivity(intent);

                    }
                });

                // The shared lists are cleared before refilling so that entries from the
                // previously bound row do not carry into this one.
                dataM.clear();
                dataDump.clear();
                dataM.addAll(bean.getMemberList());
                dataDump.addAll(bean.getAllDumplingRegionDetail());
                //设置进度条
                MyProgressBar bar = holder.getView(R.id.pb_level);
                // The bar's maximum and position come from the stretched values, not the raw count
                // shown beside it; progress is narrowed to int because setProgress takes an int.
                bar.setMax(bean.getMaxRightValueStretch());
                bar.setProgress((int) bean.getActualNumStretch());
                holder.setText(R.id.tv_join_price, bean.getYourHandlePrice())
                        .setText(R.id.tv_count, bean.getActualNum() + "个");

                //设置分层价格
                LinearLayout mContainer = holder.getView(R.id.mContainer);
                // Holders are recycled, so old tier views are removed first; without this the
                // tiers would pile up on every rebind.
                mContainer.removeAllViews();
                for (int i = 0; i < dataDump.size(); i++) {
                    LinearLayout view = (LinearLayout) LayoutInflater.from(SelectGroupQueryActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                    LinearLayout root = view.findViewById(R.id.root);
                    TextView tv_num = root.findViewById(R.id.tv_num);
                    TextView tv_price = root.findViewById(R.id.tv_price);

                    tv_num.setText(dataDump.get(i).getRegionPeopleNum() + "个");
                    tv_price.setText(dataDump.get(i).getPrice() + "");

                    float regionPeopleRange = dataDump.get(i).getRegionPeopleRange();
                    // Width 0 plus a weight gives each tier a share of the row proportional to its
                    // range, e.g. ranges 2 and 3 give two fifths and three fifths of the width.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                            regionPeopleRange);

                    root.setLayoutParams(layoutParams);
                    mContainer.addView(root);

                }


                //初始化recyclerview
                RecyclerView recyclerview1 = holder.getView(R.id.recyclerview1);
                // Each bind gives the nested list a fresh layout manager and adapter, so no state
                // carries over from the row this holder showed before.
                recyclerview1.setLayoutManager(new LinearLayoutManager(SelectGroupQueryActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());


                // each row keeps its own copy of the member list
                CommonAdapter<MixGroupListBean.DataBean.ResultBean.MemberListBean> commonAdapter1 = new CommonAdapter<MixGroupListBean.DataBean.ResultBean.MemberListBean>(SelectGroupQueryActivity.this, R.layout.item_mix_people_detail, new ArrayList<>(dataM)) {
                    // Binds one member: nickname, goods name, quantity prefixed with x, the paid
                    // amount, the leader tag and two images.
                    @Override
                    protected void convert(ViewHolder holder, MixGroupListBean.DataBean.ResultBean.MemberListBean data, int position) {
                        holder.setText(R.id.tv_name, data.getUserNickName())
                                .setText(R.id.tv_good_name, data.getGoodsName())
                                .setText(R.id.tv_num, "x" + data.getGoodsNum())
                                .setText(R.id.tv_price, data.getOrderPaymentAmount());

                        TextView tv_isleader = holder.getView(R.id.tv_isleader);

                        if (data.isIsLeader()) {
                            tv_isleader.setVisibility(View.VISIBLE);
                        } else {
                            // GONE rather than INVISIBLE, so rows for non-leaders keep no empty
                            // space for the tag.
                            tv_isleader.setVisibility(View.GONE);
                        }
                        ImageView iv_head = holder.getView(R.id.iv_head);
                        ImageView iv_image = holder.getView(R.id.iv_image);

                        // Glide ties each load to this activity's lifecycle, so pending loads stop
                        // when the screen is destroyed.
                        Glide.with(SelectGroupQueryActivity.this).load(data.getGoodsImg()).into(iv_image);
                        Glide.with(SelectGroupQueryActivity.this).load(data.getUserAvatar()).into(iv_head);
                    }
                };
                recyclerview1.setAdapter(commonAdapter1);

            }
        };
        recyclerview.setAdapter(commonAdapter);
    }


    /**
     * Builds the page request from goodsId and the current pageIndex and sends it asynchronously;
     * data changes only later, in the callback, not when this returns.
     */
    private void getData() {
        //申请网络数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            // num is always sent as 1 and pageSize stays at 10.
            jsonObject.put("num", 1);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Retrofit delivers these callbacks on the Android main thread, which lets them update
        // views directly.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryMixGroupGoodsList(requestBody)
                .enqueue(new retrofit2.Callback<MixGroupListBean>() {
                    @Override
                    public void onResponse(Call<MixGroupListBean> call, Response<MixGroupListBean> response) {
                        MixGroupListBean mixGroupListBean = response.body();
                        // A reply without a body is passed to onFailure with the HTTP message, so
                        // it gets the same page rollback and indicator handling as a network
                        // error.
                        if (mixGroupListBean == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }

                        if (mixGroupListBean.getCode() == 200) {
                            // An empty page tells the footer there is no more data, which stops
                            // further load-more requests; appending it below adds nothing.
                            if (mixGroupListBean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(mixGroupListBean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();

                            // The empty-state text depends on the whole list, not the last page,
                            // so an empty later page does not show it while earlier rows remain.
                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-200 code leaves the list unchanged and shows the server's
                            // message.
                            Toast.makeText(SelectGroupQueryActivity.this, mixGroupListBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are stopped on every handled reply because this callback
                        // does not track whether a refresh or a load-more started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFailure(Call<MixGroupListBean> call, Throwable t) {
                        // Failure leaves data as it was, steps back a failed load-more page and
                        // stops the indicators.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(SelectGroupQueryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

}
