/*
 * Profile screen for an anchor, or for the signed-in user, with a paged list of that anchor's
 * mixed-group goods. onCreate picks anchorId from the intent extra or the stored user and starts
 * an auto refresh; init sets up the list, the adapter and the refresh and load-more listeners.
 * Each refresh reloads the profile through getInfo and restarts paging at page 1; each pull-up
 * requests the next page and appends to data, the list behind commonAdapter. A failed page request
 * steps pageIndex back so that page is asked for again.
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
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ListToStringUtil;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_person_head)
    ImageView iv_person_head;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backing list of commonAdapter; appended per page and emptied only on refresh, so its size
     * equals the number of goods loaded so far.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data=new ArrayList<>();
    /**
     * Page to request next, starting at 1; refresh resets it to 1 and load more increments it
     * before the request.
     */
    private int pageIndex=1;
    /**
     * Sent unchanged as pageSize with every page request.
     */
    private int pageSize=10;
    /**
     * Whose goods are listed; set in onCreate and overwritten by each successful profile response.
     */
    private String anchorId;
    /**
     * Created in init, the same call that registers the listeners that notify it.
     */
    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // A missing or empty extra falls back to the stored user's id; with no stored user the
        // field keeps its default.
        if (TextUtils.isEmpty(getIntent().getStringExtra("anchorId"))) {
            if (UserManager.getUser(UserInfoActivity.this) != null){
                anchorId=UserManager.getUser(UserInfoActivity.this).getUserId();
            }
        }else {
            anchorId = getIntent().getStringExtra("anchorId");
        }
        // Triggers the refresh listener registered in init, which loads the profile and the first
        // page.
        refreshLayout.autoRefresh();
        // Load more then runs only on an explicit pull-up, not automatically when the list reaches
        // its end.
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
    /**
     * Loads the profile header; called on every refresh, alongside the page request rather than
     * before it.
     */
    private void getInfo() {
        // An anchorId extra shows that anchor's public profile; otherwise the user's own.
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        (TextUtils.isEmpty(getIntent().getStringExtra("anchorId")) ? api.getGeneralUserInfo() : api.getOtherLook(anchorId))
                .enqueue(new Callback<PersonInfoBean>() {

                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        // A null body is dropped without a message, so the header keeps whatever
                        // it showed before.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // The profile is the listed anchor's: with the extra its id is anchorId
                            // again, without it the user's own (anchorId is null if none was stored).
                            anchorId=bean.getData().getId();
                            tv_userid.setText("ID: "+bean.getData().getId());
                            tv_name.setText(bean.getData().getNickName());
                            tv_desc.setText(bean.getData().getIntroduction());
                            // Glide refuses a load for a screen that closed before the answer.
                            if (!isDestroyed()) {
                                Glide.with(UserInfoActivity.this).load(bean.getData().getAvatar()).into(iv_person_head);
                            }
                        } else {
                            Toast.makeText(UserInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(UserInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Called once from onCreate: vertical list, header and footer styling through
     * RefreshInitUtils, both listeners, then the adapter over data.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout,classicsHeader,classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page counter and data are reset before page 1 is requested, so the new
                // results are not appended after stale items.
                getInfo();
                pageIndex = 1;
                data.clear();
                // Notifying right after clear keeps the RecyclerView from holding rows for items
                // that are gone while page 1 is in flight.
                commonAdapter.notifyDataSetChanged();
                getQureyAnchorIndexMixGroupGoods();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onFailure steps it back. Example: pages 1 and 2
                // loaded, a pull-up sets 3; if that fails it returns to 2 and the next pull-up
                // asks for 3 again.
                pageIndex++;
                getQureyAnchorIndexMixGroupGoods();
            }
        });

        commonAdapter=new CommonAdapter<MixGoodBean.DataBean.ResultBean>(this, R.layout.item_goods_detail_list, data) {
            @Override
            protected void convert(ViewHolder holder, final MixGoodBean.DataBean.ResultBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupName())
                        .setText(R.id.tv_price, bean.getPriceOut());
                ((TextView)holder.getView(R.id.tv_tag)).setText(ListToStringUtil.listToString(bean.getTagsEnsure()));
                final ImageView animationView = holder.getView(R.id.iv_animation);
                animationView.setBackgroundResource(R.drawable.main_list_animation);
                AnimationDrawable mAnimationDrawable= (AnimationDrawable)animationView.getBackground();
                // setOneShot(false) makes the frame animation loop; the isRunning check avoids
                // restarting one already in progress.
                mAnimationDrawable.setOneShot(false);
                if (!mAnimationDrawable.isRunning()){
                    mAnimationDrawable.start();
                }

                ImageView imageView= holder.getView(R.id.iv_image);
                Glide.with(UserInfoActivity.this).load(bean.getImg()).into(imageView);
                animationView.setVisibility(View.GONE);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Type "-1" opens the platform detail with four extras; any other type
                        // opens the live detail and also reads the room object, so
                        // sourceObjectType must be non-null and live items must carry a room
                        // object.
                        if (bean.getSourceObjectType().equals("-1")){
                            //默认平台
                            intent = new Intent(UserInfoActivity.this, GoodsDetailPlatformMixActivity.class);
                            intent.putExtra("goodsId",bean.getGoodsId());
                            intent.putExtra("mixGroupId",bean.getMixGroupId());
                            intent.putExtra("sourceObjectId",bean.getSourceObjectId());
                            intent.putExtra("sourceObjectType",bean.getSourceObjectType());
                        }else {
                            intent = new Intent(UserInfoActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId",bean.getGoodsId());
                            intent.putExtra("mixGroupId",bean.getMixGroupId());
                            intent.putExtra("dumplingId",bean.getRoomvo().getDumpingId());
                            intent.putExtra("anchorId",bean.getRoomvo().getAnchorId());
                            intent.putExtra("sourceObjectId",bean.getSourceObjectId());
                            intent.putExtra("sourceObjectType",bean.getSourceObjectType());
                        }
                        startActivity(intent);
                    }
                });
                // The buy button always opens the platform detail, whatever the item's source
                // type.
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserInfoActivity.this, GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId",bean.getGoodsId());
                        intent.putExtra("mixGroupId",bean.getMixGroupId());
                        intent.putExtra("sourceObjectId",bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType",bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts anchorId, pageIndex and pageSize as a JSON body for the current page, then merges the
     * answer into data.
     */
    private void getQureyAnchorIndexMixGroupGoods() {
        JSONObject object=new JSONObject();
        try {
            object.put("anchorId",anchorId);
            object.put("pageIndex",pageIndex);
            object.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo","| "+object.toString());
        // The fastjson object's text is sent as the request body with content type
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getQureyAnchorIndexMixGroupGoods(body)
                .enqueue(new Callback<MixGoodBean>() {
                    @Override
                    public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                        MixGoodBean bean=response.body();
                        if (bean == null) {
                            // Routing a null body through onFailure steps the page counter back
                            // and closes both indicators, just as a network error would.
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        if (bean.getCode() == 200){
                            if (bean.getData().getResult().size() == 0){
                                // An empty page marks the end: the footer switches to its
                                // no-more-data state.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Results are appended; after two full pages of 10 the count shows 20,
                            // and after a refresh the list starts again from 0 because data was
                            // cleared.
                            data.addAll(bean.getData().getResult());
                            tv_count.setText(data.size()+"件商品");
                            commonAdapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(UserInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                        // Both indicators are finished whether this request came from a refresh or
                        // a pull-up, and whatever the server code was.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<MixGoodBean> call, Throwable t) {
                        // On failure, the page advance made by load more is undone, so the
                        // next pull-up asks for the failed page again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(UserInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
