/*
 * Shows a paged, sortable list of mix-group goods for the mixGroupId passed in the intent and,
 * when the type extra is "0", a price-tier panel above the list. onCreate reads the intent extras
 * and, for other non-null types, hides the panel and the list. It then registers a chat listener,
 * requests the first page and builds the adapter in init. Refresh, load-more and the two sort tabs
 * change pageIndex, sortType and the shared data list before calling getMixGroupGoodsList, whose
 * callback appends the results and ends the refresh animations. A payment-success chat command
 * reloads the tier panel, and the listener is removed again in onDestroy.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qiniu.droid.imsdk.QNIMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CurrentBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixFirstGroupBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsTypeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.ShareBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.WxShareUtils;

public class RecommendActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.tv_share)
    TextView tv_share;

    /**
     * Backing list of commonAdapter; the adapter holds this same instance, so it is cleared and
     * appended in place and followed by notifyDataSetChanged rather than replaced.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data = new ArrayList<>();
    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter;
    /**
     * pageIndex is 1-based: it is reset to 1 on refresh or re-sort and raised by one for each
     * load-more, while pageSize stays 10.
     */
    private int pageIndex = 1, pageSize = 10;
    private String mixGroupId;
    private String[] normIds;
    private String goodsId;
    private String dumplingId;
    /**
     * Picks the screen mode: "0" loads the tier panel and lets payment events reload it, any other
     * value hides the panel and the list, and null leaves the views as laid out without loading
     * tiers.
     */
    private String type;
    /**
     * One flag is shared by both sort tabs. It starts true, so the first tap on either tab sorts
     * descending, and every tap flips it. Tapping sale and then price gives SALE_DESC and then
     * PRICE_ASC.
     */
    private boolean sortFlag = true;
    /**
     * Null until a sort tab is tapped, and sent as it stands in the goods request.
     */
    private String sortType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        ButterKnife.bind(this);
        mixGroupId = getIntent().getStringExtra("mixGroupId");
        goodsId = getIntent().getStringExtra("goodsId");
        dumplingId = getIntent().getStringExtra("dumplingId");
        // May be null when the extra is absent; it is only forwarded in the getFirstGroup request
        // body.
        normIds = getIntent().getStringArrayExtra("normIds");
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("0")) {
                getFirstGroup();
            } else {
                refreshLayout.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
                pb_level.setVisibility(View.GONE);
                tv_share.setVisibility(View.GONE);
                mContainer.setVisibility(View.GONE);
            }
        }

        // Paired with the removal in onDestroy, so payment events reach this screen only while it
        // exists.
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
        // The first page is requested before init creates commonAdapter. The callback that uses
        // the adapter is posted back to the main thread, so it runs after onCreate and init have
        // finished.
        getMixGroupGoodsList();
        init();
    }

    @OnClick({R.id.back_view, R.id.tv_share, R.id.tv_sort_sale, R.id.tv_sort_price, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_order:
                startActivity(new Intent(this, AllOrderActivity.class));
                break;
            case R.id.tv_share:
                // The first tap on tv_share only fetches the user's share code. Its callback then
                // replaces tv_share's click listener, so this branch no longer runs for that view,
                // and later taps open the share directly with the fetched code.
                RetrofitManager.getInstance().createReq(RequestApi.class)
                        .getQueryDistributionUserByUserId()
                        .enqueue(new Callback<ShareBean>() {
                            @Override
                            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                                ShareBean shareBean = response.body();
                                String shareCode = "";
                                if (shareBean != null && shareBean.getCode() == 200) {
                                    shareCode = "?shareCode=" + shareBean.getData().getShareCode();
                                }
                                // Copied into a final local so the anonymous listener below can
                                // capture it.
                                final String fetchedShareCode = shareCode;

                                tv_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The user is read when the share is tapped, not when the
                                        // code was fetched.
                                        UserInfo userInfo = UserManager.getUser(RecommendActivity.this);

                                        // "0" uses the mix-group invite title and any other type
                                        // uses the flash-sale title. A failed share-code lookup adds
                                        // no suffix to the link.
                                        if ("0".equals(type)) {
                                            WxShareUtils.shareSelf(RecommendActivity.this, "https://shop.example/pages/login/register" + fetchedShareCode,
                                                    userInfo.getNickName() + "邀请你参加混拼",
                                                    "欢迎来到示例商城", userInfo.getAvatar(), 1);
                                        } else {
                                            WxShareUtils.shareSelf(RecommendActivity.this, "https://shop.example/pages/login/register" + fetchedShareCode,
                                                    userInfo.getNickName() + "邀请你参加秒杀",
                                                    "欢迎来到示例商城", userInfo.getAvatar(), 1);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<ShareBean> call, Throwable t) {
                                // A failed lookup leaves the original listener in place, so the
                                // next tap sends the request again.
                                Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.tv_sort_sale:
                if (sortFlag) {
                    sortType = "SALE_DESC";
                    sortFlag = false;
                } else {
                    sortType = "SALE_ASC";
                    sortFlag = true;
                }
                // Restarting at page 1 and emptying the list before the request keeps pages of the
                // old sort order from mixing with the new one.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getMixGroupGoodsList();
                break;
            case R.id.tv_sort_price:
                if (sortFlag) {
                    sortType = "PRICE_DESC";
                    sortFlag = false;
                } else {
                    sortType = "PRICE_ASC";
                    sortFlag = true;
                }
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getMixGroupGoodsList();
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down drops everything loaded so far and starts again from page 1.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getMixGroupGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the body names the next page: with pages 1 and 2
                // loaded, pageIndex becomes 3.
                pageIndex++;
                getMixGroupGoodsList();
            }
        });

        commonAdapter = new CommonAdapter<MixGoodBean.DataBean.ResultBean>(this,
                R.layout.item_goods_detail_list, data) {
            @Override
            protected void convert(ViewHolder holder, final MixGoodBean.DataBean.ResultBean bean, int position) {
                // Binds one goods row. Row views are recycled, so the live badge below has its
                // visibility set in both branches.
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupName())
                        .setText(R.id.tv_price, bean.getPriceOut());
                List<String> tagsEnsure = bean.getTagsEnsure();
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(RecommendActivity.this).load(bean.getImg()).into(iv_image);

                LinearLayout layout_live = holder.getView(R.id.layout_live);
                // A sourceObjectType of "-1" hides the live badge. Any other value shows it with
                // the looping animation and with the anchor name and avatar taken from getRoomvo.
                if (bean.getSourceObjectType().equals("-1")) {
                    layout_live.setVisibility(View.GONE);
                } else {
                    layout_live.setVisibility(View.VISIBLE);
                    ImageView iv_animation = holder.getView(R.id.iv_animation);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    // The background set just above is the animation drawable, which is what makes
                    // this cast valid. setOneShot(false) makes it loop, and the isRunning check
                    // avoids restarting an animation that is already running when the row is bound
                    // again.
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                    animationDrawable.setOneShot(false);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    ImageView iv_live_image = holder.getView(R.id.iv_live_image);
                    TextView tv_live_name = holder.getView(R.id.tv_live_name);

                    tv_live_name.setText(bean.getRoomvo().getAnchorName());
                    Glide.with(RecommendActivity.this).load(bean.getRoomvo().getAvatar()).into(iv_live_image);
                }
                // The nested horizontal tag list gets a fresh layout manager and adapter each time
                // a row with tags is bound; rows without tags leave it unchanged.
                if (tagsEnsure != null) {
                    RecyclerView recyclerView = holder.getView(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(RecommendActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(new CommonAdapter<String>(RecommendActivity.this,
                            R.layout.item_goods_tag_list, tagsEnsure) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tv_tag, s);
                        }
                    });
                }
                // Both the whole row and the buy button open the same detail screen with the same
                // four extras.
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RecommendActivity.this, GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("mixGroupId", bean.getMixGroupId());
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RecommendActivity.this, GoodsDetailPlatformMixActivity.class);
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
     * Requests page pageIndex of the goods for mixGroupId, in sortType order, as a JSON body. The
     * callback appends to data rather than replacing it, so a caller that wants a fresh list
     * clears data and sets pageIndex to 1 first.
     */
    private void getMixGroupGoodsList() {
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            json.put("mixGroupId", mixGroupId);
            json.put("sortType", sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopDebug", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMixGroupGoodsList(body)
                .enqueue(new Callback<MixGoodBean>() {
                    @Override
                    public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                        MixGoodBean bean = response.body();
                        if (bean == null) {
                            // A missing body is handed to onFailure, so the page rollback and the
                            // end of the refresh animations happen in one place.
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // An empty page marks the footer as having no more data. For example,
                            // after three full pages, a fourth call that returns no results stops
                            // further load-more.
                            if (bean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(bean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RecommendActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls run on every handled response, whichever gesture
                        // started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<MixGoodBean> call, Throwable t) {
                        // A failed load-more page is asked for again by the next pull-up.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Asks for the current tier state of one goods item in the mix group with a quantity of 1, and
     * draws it into tv_num, pb_level and mContainer. When the reply carries no data,
     * getGoodsCurrentLadderMap draws the same panel from a second endpoint instead.
     */
    private void getFirstGroup() {
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
            json.put("dumplingId", dumplingId);
            json.put("mixGroupId", mixGroupId);
            // normIds is the string array from the intent and is placed in the JSON as an array.
            json.put("normIds", normIds);
            json.put("num", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopDebug", "| " + json.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoodsCurrentExampleInfoInDumpingOrMixGroup(body)
                .enqueue(new Callback<MixGoodsTypeBean>() {
                    @Override
                    public void onResponse(Call<MixGoodsTypeBean> call, Response<MixGoodsTypeBean> response) {
                        MixGoodsTypeBean bean = response.body();
                        // Unlike the goods list, a missing body here ends silently, without a
                        // toast.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                commonAdapter.notifyDataSetChanged();
                                // Old tier rows are removed first so that repeated loads, such as
                                // after a payment event, don't stack rows.
                                mContainer.removeAllViews();
                                // The text gives the saving at the next tier in yuan and how many
                                // more units are needed to reach it.
                                tv_num.setText("下一阶梯省" + bean.getData().getLadderInfo().getNextReginDownPrice() + "元,距离差" + bean.getData().getLadderInfo().getNextReginDiffer() + "个");
                                // Max and progress come from the stretched values in the reply,
                                // cut to int, so the bar fills as actualNumStretch over
                                // maxRightValueStretch.
                                pb_level.setMax(bean.getData().getLadderInfo().getMaxRightValueStretch().intValue());
                                pb_level.setProgress(bean.getData().getLadderInfo().getActualNumStretch().intValue());
                                for (int i = 0; i < bean.getData().getLadderInfo().getAllDumplingRegionDetail().size(); i++) {
                                    View inflate = LayoutInflater.from(RecommendActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                                    LinearLayout root = inflate.findViewById(R.id.root);
                                    // This local tv_num shadows the field: it is the row's own
                                    // count label, not the panel's summary text.
                                    TextView tv_num = root.findViewById(R.id.tv_num);
                                    TextView tv_price = root.findViewById(R.id.tv_price);

                                    tv_num.setText(bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                                    tv_price.setText(String.valueOf(bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getPrice()));
                                    // A width of 0 with the region's range as the weight splits
                                    // mContainer in proportion to the ranges. For example, ranges
                                    // of 10 and 30 give the rows one quarter and three quarters of
                                    // the width.
                                    root.setLayoutParams(new LinearLayout.LayoutParams(0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT, bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleRange()));
                                    mContainer.addView(root);
                                }
                            } else {
                                getGoodsCurrentLadderMap();
                            }

                        } else {
                            Toast.makeText(RecommendActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MixGoodsTypeBean> call, Throwable t) {
                        Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fallback used by getFirstGroup when its reply has no data: it fetches the tier map for
     * mixGroupId and goodsId and fills the same panel the same way.
     */
    private void getGoodsCurrentLadderMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("mixGroupId", mixGroupId);
            json.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopDebug", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoodsCurrentLadderMap(body)
                .enqueue(new Callback<CurrentBean>() {
                    @Override
                    public void onResponse(Call<CurrentBean> call, Response<CurrentBean> response) {
                        CurrentBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            tv_num.setText("下一阶梯省" + bean.getData().getLadderInfo().getNextReginDownPrice() + "元,距离差" + bean.getData().getLadderInfo().getNextReginDiffer() + "个");
                            // Here the max is passed as returned and only the progress is cast to
                            // int.
                            pb_level.setMax(bean.getData().getLadderInfo().getMaxRightValueStretch());
                            pb_level.setProgress((int) bean.getData().getLadderInfo().getActualNumStretch());
                            mContainer.removeAllViews();
                            for (int i = 0; i < bean.getData().getLadderInfo().getAllDumplingRegionDetail().size(); i++) {
                                View inflate = LayoutInflater.from(RecommendActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                                LinearLayout root = inflate.findViewById(R.id.root);
                                TextView tv_num = root.findViewById(R.id.tv_num);
                                TextView tv_price = root.findViewById(R.id.tv_price);

                                tv_num.setText(bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                                tv_price.setText(String.valueOf(bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getPrice()));
                                root.setLayoutParams(new LinearLayout.LayoutParams(0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT, bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleRange()));
                                mContainer.addView(root);
                            }
                        } else {
                            Toast.makeText(RecommendActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrentBean> call, Throwable t) {
                        Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads chat messages that carry JSON commands. Only EVENT_PAY_SUCCESS has an effect: it
     * reloads the tier panel when the type is "0".
     */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {

        // Status changes need no handling on this screen.
        @Override
        public void onStatusChanged(BMXMessage bmxMessage, BMXErrorCode bmxErrorCode) {
        }

        @Override
        public void onReceive(BMXMessageList bmxMessageList) {
            // Every message in the list is read. Content that is not JSON with a "cmd" field is
            // ignored.
            for (int i = 0; i < bmxMessageList.size(); i++) {
            // The content is parsed in two steps: first the outer object, then its params string
            // as a nested object.
            String json = bmxMessageList.get(i).content();
            final JSONObject jsonObect;
            String cmd;
            JSONObject params;
            try {
                // Any runtime error while parsing, such as invalid JSON or a missing object, skips
                // only that message through the catch.
                jsonObect = JSONObject.parseObject(json);
                cmd = jsonObect.getString("cmd");
                params = JSONObject.parseObject(jsonObect.getString("params"));
            } catch (RuntimeException e) {
                continue;
            }
            if (cmd == null) {
                continue;
            }
            // A switch on a null string would throw, which the null check above prevents.
            switch (cmd) {
                case "EVENT_PAY_SUCCESS":  //支付成功
                    // Only the tier panel reloads after a payment; the goods list is left as it
                    // is.
                    if("0".equals(type)) {
                        getFirstGroup();
                    }
                    break;
                default:
                    break;
            }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes the add in onCreate; without it, the chat manager would keep calling into the
        // finished activity.
        super.onDestroy();
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }
}
