/*
 * Shows an anchor's profile together with a paged list of that anchor's showcase goods. onCreate
 * reads the "sourceType" extra: "me" takes the logged-in user's id and loads their info, while
 * "other" takes the "anchorId" extra, loads that profile and checks whether the user already
 * follows the anchor. An automatic refresh then goes through the listener set in init(): it clears
 * data and fetches page 1, and load-more fetches the next page. anchorId, pageIndex and data are
 * shared by these callbacks, and both profile loads replace anchorId with the id the server
 * returns.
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
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ListToStringUtil;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class AnchorInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.iv_person_head)
    ImageView iv_person_head;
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
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.layout_b)
    LinearLayout layout_b;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    /**
     * Any non-empty value here makes getFocusUser send isQrCodeFocus "1"; if it is null or empty,
     * the key is left out.
     */
    private String isQrCodeFocus;

    /**
     * This list is the one the adapter shows: a refresh clears it, and each loaded page is
     * appended.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data = new ArrayList<>();
    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter;

    /**
     * Pages start at 1. Load-more increments this before the request, and a failed request rolls
     * it back, but never below 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Used as the id for the goods query, the follow check and the follow request; profile
     * responses overwrite it with the server's id.
     */
    private String anchorId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_info);
        ButterKnife.bind(this);

        // Passed along only to getFocusUser, which adds the scan-follow flag when it is set.
        isQrCodeFocus = getIntent().getStringExtra("isQrCodeFocus");
        //判断是否自己进入
        if (getIntent().getStringExtra("sourceType").equals("me")) {//自己进入
            //判断自己的身份来触发事件
            if (UserManager.getUser(this).getIsAnchor().equals("1")) {//主播身份
                // The user's own id is used until getInfo returns and replaces it.
                anchorId = UserManager.getUser(this).getUserId();
                tv_manage.setVisibility(View.VISIBLE);
                tv_attention.setVisibility(View.GONE);
            } else {
                tv_manage.setVisibility(View.GONE);
                tv_attention.setVisibility(View.GONE);
                // A non-anchor viewing their own page gets neither the manage button, the follow
                // button nor layout_b.
                layout_b.setVisibility(View.GONE);
                anchorId = UserManager.getUser(this).getUserId();
            }
            //如果是自己进入，就获取自己的信息
            getInfo();

        } else if (getIntent().getStringExtra("sourceType").equals("other")) {//其他人能进入
            // anchorId comes from the caller here; if sourceType is neither "me" nor "other", it
            // stays null.
            anchorId = getIntent().getStringExtra("anchorId");
            tv_manage.setVisibility(View.GONE);
            tv_attention.setVisibility(View.VISIBLE);
            //如果不是自己进入，就获取别人的信息
            getOtherLook();
            // Both requests start at once with the intent's anchorId, so the follow check does not
            // wait for getOtherLook to update it.
            getWhetherfocus();
        }

        // The refresh listener and commonAdapter are set in init() below, and both must exist by
        // the time the refresh callback runs.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        init();
    }

    @OnClick({R.id.back_view, R.id.tv_attention, R.id.tv_manage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_attention:
                getFocusUser();
                break;
            case R.id.tv_manage:
                startActivity(new Intent(this, GoodsManageActivity.class));
                break;
        }
    }

    /**
     * 获取主播个人信息（主播）
     */

    private void getInfo() {
        // The request carries no id, so whose profile comes back is decided by the server for the
        // current session.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo().enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                // A missing body, as on a non-2xx reply, is ignored with no message and leaves the
                // placeholders on screen.
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    // Overwriting anchorId here means later page loads use the server's id rather
                    // than the local user record's.
                    anchorId = bean.getData().getId();
                    tv_userid.setText("ID: " + bean.getData().getId());
                    tv_name.setText(bean.getData().getNickName());
                    tv_desc.setText(bean.getData().getIntroduction());
                    Glide.with(AnchorInfoActivity.this).asBitmap().load(bean.getData().getAvatar())
                            .into(iv_person_head);
                } else {
                    Toast.makeText(AnchorInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(AnchorInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * 获取主播个人信息（其他人）
     */
    private void getOtherLook() {
        // anchorId must already hold the intent's value when this runs.
        RetrofitManager.getInstance().createReq(RequestApi.class).getOtherLook(anchorId).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    anchorId = bean.getData().getId();
                    // Unlike getInfo, the id is shown here without the "ID: " prefix.
                    tv_userid.setText(bean.getData().getId());
                    tv_name.setText(bean.getData().getNickName());
                    tv_desc.setText(bean.getData().getIntroduction());
                    Glide.with(AnchorInfoActivity.this).load(bean.getData().getAvatar())
                            .into(iv_person_head);
                } else {
                    Toast.makeText(AnchorInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(AnchorInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void init() {
        // A vertical, non-reversed list.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        // RefreshInitUtils sets up the header and footer before the listeners are attached.
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1; the old items are cleared and the
                // list redrawn before the new request goes out.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getQureyAnchorIndexMixGroupGoods();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request. getQureyAnchorIndexMixGroupGoods undoes this on
                // failure, so the same page is asked for again next time.
                pageIndex++;
                getQureyAnchorIndexMixGroupGoods();
            }
        });

        // The adapter wraps the same data list, so addAll plus notifyDataSetChanged is enough to
        // show new rows.
        commonAdapter = new CommonAdapter<MixGoodBean.DataBean.ResultBean>(this, R.layout.item_goods_chuchuang_list, data) {
            @Override
            protected void convert(ViewHolder holder, MixGoodBean.DataBean.ResultBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupName())
                        .setText(R.id.tv_price, bean.getPriceOut());
                TextView tv_tag = holder.getView(R.id.tv_tag);
                // The item's tags are joined into one string by ListToStringUtil.
                tv_tag.setText(ListToStringUtil.listToString(bean.getTagsEnsure()));
                ImageView iv_animation = holder.getView(R.id.iv_animation);
                iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                // The frame animation is set as a background just above, so getBackground returns
                // it as an AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                animationDrawable.setOneShot(false); // 设置是否只播放一次，false：一直循环播放
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start(); // 开始播放
                }
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(AnchorInfoActivity.this).load(bean.getImg()).into(iv_image);
                iv_animation.setVisibility(View.GONE);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // A sourceObjectType of "1" opens the live-room detail screen with the
                        // room's ids; any other value opens the platform detail screen.
                        if (bean.getSourceObjectType().equals("1")) {
                            intent = new Intent(AnchorInfoActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("mixGroupId", bean.getMixGroupId());
                            intent.putExtra("dumplingId", bean.getRoomvo().getDumpingId());
                            intent.putExtra("anchorId", bean.getRoomvo().getAnchorId());

                        } else {
                            intent = new Intent(AnchorInfoActivity.this, GoodsDetailPlatformMixActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("mixGroupId", bean.getMixGroupId());
                        }
                        // The source object id and type are sent on both routes.
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });

                // The buy button always opens the platform detail screen, whatever the item's
                // sourceObjectType.
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AnchorInfoActivity.this, GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("mixGroupId", bean.getMixGroupId());
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });

            }


        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * 获取主播橱窗商品
     */
    private void getQureyAnchorIndexMixGroupGoods() {
        // The request body holds anchorId, the 1-based pageIndex and pageSize (10).
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", anchorId);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQureyAnchorIndexMixGroupGoods(requestBody).enqueue(new Callback<MixGoodBean>() {
            @Override
            public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                MixGoodBean bean = response.body();
                if (bean == null) {
                    // A null body goes through onFailure, so the page rollback and the end of the
                    // refresh or load run in a single place.
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // An empty page marks the footer as having no more data; adding the empty
                        // result changes nothing.
                        if (bean.getData().getResult().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        data.addAll(bean.getData().getResult());
                        // The count is of items loaded so far, not a server total: after two full
                        // pages it reads "20件商品".
                        tv_count.setText(data.size()+"件商品");
                        commonAdapter.notifyDataSetChanged();
                    }
                } else {
                    // If page 3 fails with a non-200 code, pageIndex goes back to 2, so the next
                    // load-more asks for page 3 again.
                    if (pageIndex > 1) pageIndex--;
                    Toast.makeText(AnchorInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both are called because the callback does not know whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MixGoodBean> call, Throwable t) {
                // Same rollback as the non-200 branch above; page 1 is never decremented.
                if (pageIndex > 1) pageIndex--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(AnchorInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查询是否关注主播
     */
    private void getWhetherfocus() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getWhetherfocus(anchorId).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean boolenBean = response.body();
                if (boolenBean == null) return;
                if (boolenBean.getCode() == 200) {
                    // When the user already follows the anchor, the button is disabled so a second
                    // follow cannot be sent.
                    if (boolenBean.isData()) {
                        tv_attention.setText("已关注");
                        tv_attention.setEnabled(false);
                    } else {
                        tv_attention.setText("关注");
                        tv_attention.setEnabled(true);
                    }

                } else {
                    Toast.makeText(AnchorInfoActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(AnchorInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * POST请求 关注主播
     */
    private void getFocusUser() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is added only when isQrCodeFocus is non-empty; otherwise it is left out.
            if (!TextUtils.isEmpty(isQrCodeFocus))
                jsonObject.put("isQrCodeFocus", "1");//“1”，扫码关注   否则不传
            jsonObject.put("targetUserId", anchorId); //目标用户，关注的主播id
            // The follower id is read from the locally stored user, not from the server.
            jsonObject.put("userId", UserManager.getUser(this).getUserId()); //用户id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getFocusUser(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) return;
                if (codeBean.getCode() == 200) {
                    // Success gives the button the same followed and disabled state that
                    // getWhetherfocus would show.
                    tv_attention.setText("已关注");
                    tv_attention.setEnabled(false);
                } else {
                    Toast.makeText(AnchorInfoActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(AnchorInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
