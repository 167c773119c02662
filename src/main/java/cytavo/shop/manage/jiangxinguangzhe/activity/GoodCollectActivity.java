/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and pull-up loading, and
 * opens a goods detail screen when a row is tapped. A refresh resets pageIndex to 1 and empties
 * data, a load-more raises pageIndex, and both then call getData, which posts the page number and
 * page size as JSON and appends the returned rows to data for the adapter to render. A tap picks
 * the detail screen from the row's objectType and sourceObjectType. When the source type is "1",
 * getRoomInfo fetches the room first and starts the screen only after a successful reply; it
 * stores dumplingId and anchorId in fields that later taps also read.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodCollectBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RoomInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

/**
 * 商品收藏
 */
public class GoodCollectActivity extends BaseActivity {


    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    TextView tv_no_data;
    /**
     * One-based page number sent with each request: refresh sets it back to 1 and each load-more
     * adds one before fetching, so after a refresh and two pull-ups the request asks for page 3
     * with pageSize 10 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Written only by a successful getRoomInfo reply, and read by the live-mix branch of the row
     * click, so that branch passes null until a room lookup has succeeded, or else the ids from
     * the most recent one.
     */
    private String dumplingId;
    private String anchorId;

    CommonAdapter<GoodCollectBean.DataBean.ResultBean> commonAdapter;
    /**
     * The list handed to the adapter; it is only changed in place (clear, addAll) and followed by
     * notifyDataSetChanged so the adapter shows the new contents.
     */
    ArrayList<GoodCollectBean.DataBean.ResultBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_collect);
        ButterKnife.bind(this);
        refreshLayout.autoRefresh();
        // Pull-up loading is still available, but the next page is fetched only when the user
        // pulls up, not when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    public void onClick(View view){
        switch (view.getId()){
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
                // getData appends, so the list is emptied and the adapter told at once; without
                // this a refresh would stack page 1 again under the rows already shown.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });


        commonAdapter = new CommonAdapter<GoodCollectBean.DataBean.ResultBean>(GoodCollectActivity.this, R.layout.item_collect_list, data) {
            @Override
            protected void convert(ViewHolder holder, final GoodCollectBean.DataBean.ResultBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_shop_name, bean.getSupplyBussinessName())
                        .setText(R.id.tv_price, bean.getPriceOut());

                ImageView imageView = holder.getView(R.id.iv_image);
                ImageView iv_head = holder.getView(R.id.iv_head);


                Glide.with(GoodCollectActivity.this).load(bean.getImg()).into(imageView);
                // With no avatar the pending Glide request on this view is cleared before the logo
                // is set, so a recycled row cannot later receive the avatar image loaded for an
                // earlier row.
                if(!TextUtils.isEmpty(bean.getSupplyBussinessAvatar())){
                    Glide.with(GoodCollectActivity.this).load(bean.getSupplyBussinessAvatar()).into(iv_head);
                }else{
                    Glide.with(GoodCollectActivity.this).clear(iv_head);
                    iv_head.setBackground(getResources().getDrawable(R.mipmap.icon_logo));
                }


                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        // Routing, for example: objectType "0" with source "-1" opens the platform
                        // mix screen; objectType "0" with source "1" opens the live mix screen
                        // after a room lookup; any other objectType opens the spike screen, which
                        // also receives objectType.
                        if("0".equals(bean.getObjectType())){
                            if("-1".equals(bean.getSourceObjectType())){
                                //平台
                                intent = new Intent(GoodCollectActivity.this, GoodsDetailPlatformMixActivity.class);
                                intent.putExtra("goodsId", bean.getGoodsId());
                                intent.putExtra("mixGroupId", bean.getObjectId());
                            }else{
                                //直播
                                intent = new Intent(GoodCollectActivity.this, GoodsDetailLiveMixActivity.class);
                                intent.putExtra("goodsId", bean.getGoodsId());
                                intent.putExtra("mixGroupId", bean.getObjectId());
                                intent.putExtra("dumplingId", dumplingId);
                                intent.putExtra("anchorId", anchorId);
                            }

                        }else {
                            intent = new Intent(GoodCollectActivity.this, GoodsDetailSpikeActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("objectId", bean.getObjectId());
                            intent.putExtra("objectType", bean.getObjectType());
                        }

                        // Added on every branch, so each detail screen receives the source id and
                        // type.
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        // A source type of "1" first looks up the room, whose dumplingId and
                        // anchorId the screen is then started with.
                        if(bean.getSourceObjectType().equals("1")){
                            //直播间信息
                            getRoomInfo(bean.getSourceObjectId(), intent);
                        } else {
                            startActivity(intent);
                        }
                    }
                });
            }


        };
        recyclerview.setAdapter(commonAdapter);
    }

    private void getData() {
        JSONObject object = new JSONObject();
        try {
            // The body sent is {"pageIndex":n,"pageSize":10}.
            object.put("pageIndex",
                    pageIndex);

            object.put("pageSize",
                    pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                object.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGeneralUserGoodsCollect(requestBody).enqueue(new Callback<GoodCollectBean>() {
            @Override
            public void onResponse(Call<GoodCollectBean> call, Response<GoodCollectBean> response) {
                GoodCollectBean goodCollectBean = response.body();
                // A missing body, data or result only ends both spinners; the list, the
                // empty-state text and pageIndex stay as they were.
                if (goodCollectBean == null || goodCollectBean.getData() == null
                        || goodCollectBean.getData().getResult() == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                // An empty page marks the end so further pull-ups stop asking; the code still runs
                // on so the empty-state text is updated.
                if (goodCollectBean.getData().getResult().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // the list is cleared on refresh; further pages are appended
                data.addAll(goodCollectBean.getData().getResult());
                commonAdapter.notifyDataSetChanged();
                // The empty-state text depends on all rows loaded so far, not on this page, so an
                // empty page 3 keeps earlier rows visible.
                if(data.size() == 0){
                    tv_no_data.setVisibility(View.VISIBLE);
                }else{
                    tv_no_data.setVisibility(View.GONE);
                }

                // Both are ended because the same callback serves a refresh and a load-more, and
                // only one of them is running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<GoodCollectBean> call, Throwable t) {
                // A failed request keeps the rows already shown and shows the exception message.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(GoodCollectActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Only code 200 updates the room ids and starts intent with them. Any other code or a network
     * failure shows a toast and leaves the previous values in place.
     */
    private void getRoomInfo(String liveRoomId, final Intent intent) {
        // liveRoomId is the row's sourceObjectId from the click handler.
        RetrofitManager.getInstance().createReq(RequestApi.class).getRoomInfo(liveRoomId).enqueue(new Callback<RoomInfoBean>() {
            @Override
            public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                RoomInfoBean roomInfoBean = response.body();
                // With no parsed body the HTTP status message is shown and the screen is not
                // started.
                if (roomInfoBean == null) {
                    Toast.makeText(GoodCollectActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (roomInfoBean.getCode() == 200) {
                    // Kept in fields as well as put on this intent, so later taps that take the
                    // live-mix branch without a lookup pass these ids.
                    dumplingId = roomInfoBean.getData().getDumpingId();
                    anchorId = roomInfoBean.getData().getAnchorId();
                    startActivity(intent.putExtra("dumplingId", dumplingId).putExtra("anchorId", anchorId));
                } else {
                    Toast.makeText(GoodCollectActivity.this, roomInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                Toast.makeText(GoodCollectActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
