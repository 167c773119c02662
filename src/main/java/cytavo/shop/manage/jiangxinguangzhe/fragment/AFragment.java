/*
 * Drives the shop home screen: a banner, a row of category tabs, a strip of live rooms, two
 * horizontal promotion strips and a vertical goods list that loads one page at a time and can be
 * filtered and sorted. onCreateView starts the header animation, fetches the category tabs and the
 * banner, and calls init to bind every RecyclerView to a CommonAdapter over one of the dataN
 * lists. The pull-to-refresh listener reloads the live rooms, both promotion strips and page one
 * of the goods list; load-more, a category tap or a sort tap changes pageIndex, classId or
 * sortType and then calls getList. Every Retrofit callback returns early when getContext() is
 * null, and getList also drops responses that a newer list request has replaced, using
 * listRequestId.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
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
import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.CaptureActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsSearchActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MessageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseFragment;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BannerBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HotSaleBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveNoticeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsClassBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.CornerRadius;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.view.StickyScrollView;

public class AFragment extends BaseFragment {
    @BindView(R.id.scrollView)
    StickyScrollView sc;
    @BindView(R.id.banner)
    Banner banner1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_info)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview_all)
    RecyclerView recyclerview2;
    @BindView(R.id.recyclerview_piratical)
    RecyclerView recyclerview4;
    @BindView(R.id.recyclerview_hot)
    RecyclerView recyclerview5;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.layout_head)
    LinearLayout layout_head;
    @BindView(R.id.layout_mix)
    LinearLayout layout_mix;
    @BindView(R.id.layout_spike)
    LinearLayout layout_spike;
    @BindView(R.id.layout_serch)
    LinearLayout layout_serch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.iv_animation)
    ImageView iv_animation;
    @BindView(R.id.tv_live_status)
    TextView tv_live_status;
    @BindView(R.id.tv_sort_price)
    LinearLayout tv_sort_price;
    @BindView(R.id.tv_sort_sale)
    LinearLayout tv_sort_sale;
    /**
     * Skeleton placeholders for the live, promotion-mix, spike and goods lists; each is shown in
     * init and hidden by hide() in its list's onResponse, so a failed request leaves its
     * placeholder on screen.
     */
    private RecyclerViewSkeletonScreen skeletonScreen1;
    private RecyclerViewSkeletonScreen skeletonScreen2;
    private RecyclerViewSkeletonScreen skeletonScreen3;
    private RecyclerViewSkeletonScreen skeletonScreen4;
    /**
     * Image URLs handed to the banner; getBanner appends one per data3 entry, so index i here
     * matches data3.get(i) when the banner reports a click position.
     */
    private List<String> bannerUrls1 = new ArrayList<>();
    private int height;
    private int topDistance;
    /**
     * Category filter sent by getList; it stays null until a tab is tapped, and the first tab
     * ("全部") sets it to an empty string.
     */
    private String classId;
    /**
     * Sort order sent by getList; null until a sort button is tapped, then one of PRICE_DESC,
     * PRICE_ASC, SALE_DESC or SALE_ASC.
     */
    private String sortType;
    /**
     * Starts true, so the first tap on a sort button picks the descending order and the next tap
     * picks ascending.
     */
    private boolean sortFlag = true;
    /**
     * Each adapter wraps the list object declared below it, so code changes a dataN list in place
     * and then calls notifyDataSetChanged on the matching adapter.
     */
    CommonAdapter<LiveNoticeBean.DataBean.ResultBean> commonAdapter;
    CommonAdapter<MixGoodsClassBean.DataBean> commonAdapter1;
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter2;
    CommonAdapter<HotSaleBean.DataBean> commonAdapter4;
    CommonAdapter<HotSaleBean.DataBean> commonAdapter5;
    ArrayList<LiveNoticeBean.DataBean.ResultBean> data = new ArrayList();
    ArrayList<MixGoodsClassBean.DataBean> data1 = new ArrayList();
    ArrayList<AllGoodsBean.DataBean.ResultBean> data2 = new ArrayList();
    /**
     * Banner entries; the banner click handler reads the target class and extras from here by
     * position, so this list must stay in step with bannerUrls1.
     */
    ArrayList<BannerBean.DataBean.ResultBean> data3 = new ArrayList();
    ArrayList<HotSaleBean.DataBean> data4 = new ArrayList();
    ArrayList<HotSaleBean.DataBean> data5 = new ArrayList();
    /**
     * One-based page number for getList. Refresh, a category tap and a sort tap reset it to 1;
     * load-more raises it before the request is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    // Id of the latest goods request; responses to older ones are ignored.
    private int listRequestId;
    //标签
    List<String> tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. The first line of code from here on touches views that
        // ButterKnife.bind fills in, so bind must run before any of them.
        View parentView = inflater.inflate(R.layout.fragment_a, null);
        ButterKnife.bind(this, parentView);
        // Starts the header refresh animation. The listener that actually loads the lists is
        // attached later, inside init().
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
        // Loops the frame animation on the header icon. setOneShot(false) keeps it repeating, and
        // start runs only when the animation isn't already running.
        iv_animation.setBackgroundResource(R.drawable.main_list_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
        animationDrawable.setOneShot(false);
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        // Categories and banner are fetched once here and aren't part of pull-to-refresh. The
        // category response fills data1, whose adapter init creates, and Retrofit's enqueue calls
        // back later on the main thread.
        getMixGroupGoodsClass();
        getBannerData();
        init();
        return parentView;
    }

    @OnClick({R.id.layout_a, R.id.layout_b, R.id.fab, R.id.layout_serch, R.id.tv_sort_price, R.id.tv_sort_sale})
    public void onClick(View view) {
        // One handler for all six clickable views, switched on view id.
        switch (view.getId()) {
            case R.id.layout_a:
                getScanQRCode();
                break;
            case R.id.fab:
                // The scroll-to-top is posted twice, so fullScroll runs two turns of the UI
                // message queue later, after any work already queued on the scroll view.
                sc.post(new Runnable() {
                    @Override
                    public void run() {
                        sc.post(new Runnable() {
                            @Override
                            public void run() {
                                sc.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                    }
                });
                break;
            case R.id.layout_b:
                this.startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.layout_serch:
                this.startActivity(new Intent(getContext(), GoodsSearchActivity.class));
                break;
            case R.id.tv_sort_price:
                // Worked trace with sortFlag true: the button is deselected, sortType becomes
                // PRICE_DESC and the flag flips to false; the next tap selects the button and asks
                // for PRICE_ASC.
                if (sortFlag) {
                    tv_sort_price.setSelected(false);
                    sortType = "PRICE_DESC";
                    sortFlag = false;
                } else {
                    tv_sort_price.setSelected(true);
                    sortType = "PRICE_ASC";
                    sortFlag = true;
                }
                // Starts again from page one with an empty list, so getList's result replaces the
                // old rows instead of adding to them.
                pageIndex = 1;
                data2.clear();
                getList();
                break;
            case R.id.tv_sort_sale:
                if (sortFlag) {
                    tv_sort_sale.setSelected(false);
                    sortType = "SALE_DESC";
                    sortFlag = false;
                } else {
                    tv_sort_sale.setSelected(true);
                    sortType = "SALE_ASC";
                    sortFlag = true;
                }
                // Same reset as the price sort: page one, empty list, then a fresh request with
                // the new sortType.
                pageIndex = 1;
                data2.clear();
                getList();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the CAMERA runtime permission through AndPermission; the scanner opens only in
     * onGranted, and a refusal shows a toast and does nothing else.
     */
    private void getScanQRCode() {
        AndPermission.with(mActivity)
                .runtime().permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        goScan();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Toast.makeText(getContext(), "拒绝权限，无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }).start();
    }

    /**
     * Sets a layout manager and item animator on all five lists, wires refresh and load-more, and
     * creates each adapter, attaching a skeleton to all but the category tabs. Everything here
     * depends on the views ButterKnife bound in onCreateView.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 设置增加或删除条目的动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 设置增加或删除条目的动画
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(linearLayoutManager);
        recyclerview4.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 设置增加或删除条目的动画
        recyclerview4.setItemAnimator(new DefaultItemAnimator());

        recyclerview5.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 设置增加或删除条目的动画
        recyclerview5.setItemAnimator(new DefaultItemAnimator());

        // Applies the app's shared header and footer setup to refreshLayout before the listeners
        // are attached.
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        // Pull-to-refresh clears only the live list and the goods list here; the two promotion
        // strips clear their own lists in their callbacks, and the categories and banner are not
        // fetched again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            data.clear();
            data2.clear();
            getLiveData();
            getQueryAllMixGroupGoods();
            getQueryAllSpikeGroupGoods();
            getList();
        });

        // pageIndex is advanced before the request is sent and stepped back if the request
        // fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Worked trace: on page 2, a load-more asks for page 3; if that request fails,
            // getList.onFailure lowers pageIndex back to 2, so the next load-more asks for page 3
            // again.
            pageIndex++;
            getList();
        });

        // Live-room strip: each cell shows cover and anchor name, and a tap opens
        // WatchLiveActivity with the room id as "liveId".
        commonAdapter = new CommonAdapter<LiveNoticeBean.DataBean.ResultBean>(getContext(), R.layout.item_goods_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final LiveNoticeBean.DataBean.ResultBean bean, final int position) {
                ImageView iv_person_head = holder.getView(R.id.iv_person_head);
                Glide.with(getContext()).load(bean.getCover()).into(iv_person_head);
                holder.setText(R.id.tv_name, bean.getAnchorName());
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WatchLiveActivity.class);
                        intent.putExtra("liveId", bean.getId());
                        startActivity(intent);
                    }
                });
                ImageView iv_animation = holder.getView(R.id.iv_animation);
                // A room with status INPROGRESS shows the looping live animation in its cell;
                // AWAIT hides it.
                if (bean.getStatus().equals("INPROGRESS")) {
                    iv_animation.setVisibility(View.VISIBLE);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                    animationDrawable.setOneShot(false);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else if (bean.getStatus().equals("AWAIT")) {
                    iv_animation.setVisibility(View.GONE);
                }

            }
        };
        recyclerview.setAdapter(commonAdapter);
        //初始化的时候显示效果
        skeletonScreen1 = Skeleton.bind(recyclerview)
                .adapter(commonAdapter)
                .shimmer(true) // 是否显示闪动动
                .angle(20)//shimmer的倾斜角度,该值在0~30之间工作最佳
                .frozen(true)//显示时是否允许滑动，默认为true
                .duration(2000)//默认为1000, 设置shimmer的动画时间，不要让忽快忽慢
                .color(R.color.shimmer_color)// color_shimmer 设置shimmer的颜色
                .count(10)//设置骨架条目的数量
                .load(R.layout.item_goods_list_load)// 设置骨架图条目
                .show(); //开始显示
        //最新爆款部分
        commonAdapter4 = new CommonAdapter<HotSaleBean.DataBean>(getContext(), R.layout.item_goods_mix_list, data4) {
            @Override
            protected void convert(final ViewHolder holder, final HotSaleBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_price, "¥" + bean.getPriceOut())
                        .setText(R.id.tv_desc, bean.getGoodsLessName())
                        .setText(R.id.tv_old_price, "¥" + bean.getOriginalPrice())
                        .setText(R.id.tv_name, bean.getGoodsName());
                TextView text = holder.getView(R.id.tv_old_price);
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-alias, which draws the original price struck out.
                text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView iv_image = holder.getView(R.id.iv_image);
                TextView tv_discounts = holder.getView(R.id.tv_discounts);
                if (bean.getDiscount() != null) {
                    tv_discounts.setVisibility(View.VISIBLE);
                    tv_discounts.setText(bean.getDiscount());
                } else {
                    tv_discounts.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(bean.getImg()).into(iv_image);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the platform-mix goods detail, passing the item's objectId
                        // as "mixGroupId" and the source id and type from its args map.
                        Intent intent = new Intent(getContext(), GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("mixGroupId", bean.getObjectId());
                        intent.putExtra("sourceObjectId", bean.getArgsMap().getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getArgsMap().getSourceObjectType());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerview4.setAdapter(commonAdapter4);
        skeletonScreen2 = Skeleton.bind(recyclerview4)
                .adapter(commonAdapter4)
                .shimmer(true) // 是否显示闪动动
                .angle(20)//shimmer的倾斜角度,该值在0~30之间工作最佳
                .frozen(true)//显示时是否允许滑动，默认为true
                .duration(2000)//默认为1000, 设置shimmer的动画时间，不要让忽快忽慢
                .color(R.color.shimmer_color)// color_shimmer 设置shimmer的颜色
                .count(10)//设置骨架条目的数量
                .load(R.layout.item_goods_mix_list_load)// 设置骨架图条目
                .show(); //开始显示
        //热销商品
        commonAdapter5 = new CommonAdapter<HotSaleBean.DataBean>(getContext(), R.layout.item_goods_spike_list, data5) {
            @Override
            protected void convert(final ViewHolder holder, final HotSaleBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_price, "¥" + bean.getPriceOut())
                        .setText(R.id.tv_desc, bean.getGoodsLessName())
                        .setText(R.id.tv_old_price, "¥" + bean.getOriginalPrice())
                        .setText(R.id.tv_name, bean.getGoodsName());
                TextView text = holder.getView(R.id.tv_old_price);
                text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView iv_image = holder.getView(R.id.iv_image);
                TextView tv_discounts = holder.getView(R.id.tv_discounts);
                if (bean.getDiscount() != null) {
                    tv_discounts.setVisibility(View.VISIBLE);
                    tv_discounts.setText(bean.getDiscount());
                } else {
                    tv_discounts.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(bean.getImg()).into(iv_image);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), GoodsDetailSpikeActivity.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("objectId", bean.getObjectId());
                        intent.putExtra("objectType", bean.getObjectType());
                        intent.putExtra("sourceObjectId", bean.getArgsMap().getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getArgsMap().getSourceObjectType());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerview5.setAdapter(commonAdapter5);
        skeletonScreen3 = Skeleton.bind(recyclerview5)
                .adapter(commonAdapter5)
                .shimmer(true) // 是否显示闪动动
                .angle(20)//shimmer的倾斜角度,该值在0~30之间工作最佳
                .frozen(true)//显示时是否允许滑动，默认为true
                .duration(2000)//默认为1000, 设置shimmer的动画时间，不要让忽快忽慢
                .color(R.color.shimmer_color)// color_shimmer 设置shimmer的颜色
                .count(10)//设置骨架条目的数量
                .load(R.layout.item_goods_mix_list_load)// 设置骨架图条目
                .show(); //开始显示

        // Category tabs over data1. A tab whose getSelector() is true is drawn selected, with 20sp
        // text against 16sp for the others.
        commonAdapter1 = new CommonAdapter<MixGoodsClassBean.DataBean>(getContext(), R.layout.item_title_list, data1) {
            @Override
            protected void convert(final ViewHolder holder, final MixGoodsClassBean.DataBean bean, final int position) {

                holder.setText(R.id.tv_titkle, bean.getName());
                View view = holder.getView(R.id.root);
                TextView textView = holder.getView(R.id.tv_titkle);
                view.setSelected(bean.getSelector());
                if (bean.getSelector()) {
                    textView.setTextSize(20);
                } else {
                    textView.setTextSize(16);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //移除所有选中状态
                        for (int i = 0; i < data1.size(); i++) {
                            data1.get(i).setSelector(false);
                            view.setSelected(false);
                        }
                        //给被点击的条目添加选中状态
                        data1.get(position).setSelector(true);
                        v.setSelected(true);
                        // Position 0 is the "全部" item that getMixGroupGoodsClass puts first and
                        // that has no server id, so it maps to an empty classId.
                        if (position == 0) {
                            classId = "";
                        } else {
                            classId = bean.getId();
                        }
                        commonAdapter1.notifyDataSetChanged();
                        pageIndex = 1;
                        data2.clear();
                        // A category that ran out of pages earlier left the footer in no-more-data
                        // mode; this turns load-more back on for the new category.
                        refreshLayout.setNoMoreData(false);
                        getList();
                    }
                });
            }
        };
        recyclerview1.setAdapter(commonAdapter1);
        //全部商品部分
        commonAdapter2 = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(getContext(), R.layout.item_goods_detail_list, data2) {

            @Override
            protected void convert(final ViewHolder holder, final AllGoodsBean.DataBean.ResultBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupNames())
                        .setText(R.id.tv_price, bean.getPriceOut());
                tag = bean.getTagsEnsure();
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(getActivity()).load(bean.getImg()).into(iv_image);
                LinearLayout layout_live = holder.getView(R.id.layout_live);
                // A sourceObjectType of "-1" marks goods with no live room, so the anchor strip is
                // hidden; any other value shows it, filled from getRoomvo().
                if (bean.getSourceObjectType().equals("-1")) {
                    layout_live.setVisibility(View.GONE);
                } else {
                    layout_live.setVisibility(View.VISIBLE);
                    ImageView iv_animation = holder.getView(R.id.iv_animation);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                    animationDrawable.setOneShot(false);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    ImageView iv_live_image = holder.getView(R.id.iv_live_image);
                    TextView tv_live_name = holder.getView(R.id.tv_live_name);
                    tv_live_name.setText(bean.getRoomvo().getAnchorName());
                    Glide.with(getActivity()).load(bean.getRoomvo().getAvatar()).into(iv_live_image);
                }
                // When the goods have tags, a new horizontal adapter over that tag list is built
                // each time the row is bound, one text cell per tag.
                if (tag != null) {
                    RecyclerView recyclerview = holder.getView(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    recyclerview.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_goods_tag_list, tag) {
                        @Override
                        protected void convert(final ViewHolder holder, final String bean, final int position) {
                            holder.setText(R.id.tv_tag, bean);
                        }
                    });
                }
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Goods with sourceObjectType "-1" open the platform-mix detail with only
                        // the goods id. Others open the live-mix detail and also pass the room's
                        // dumping id as "dumplingId" and the anchor id. Both paths then add the
                        // source id and type.
                        if ("-1".equals(bean.getSourceObjectType())) {
                            intent = new Intent(getContext(), GoodsDetailPlatformMixActivity.class);
                            intent.putExtra("goodsId", bean.getId());
                        } else {
                            intent = new Intent(getContext(), GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", bean.getId());
                            intent.putExtra("dumplingId", bean.getRoomvo().getDumpingId());
                            intent.putExtra("anchorId", bean.getRoomvo().getAnchorId());
                        }
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview2.setAdapter(commonAdapter2);
        // The skeleton over the goods list stays until getList's onResponse calls
        // skeletonScreen4.hide().
        skeletonScreen4 = Skeleton.bind(recyclerview2)
                .adapter(commonAdapter2)
                .shimmer(true) // 是否显示闪动动
                .angle(20)//shimmer的倾斜角度,该值在0~30之间工作最佳
                .frozen(true)//显示时是否允许滑动，默认为true
                .duration(2000)//默认为1000, 设置shimmer的动画时间，不要让忽快忽慢
                .color(R.color.shimmer_color)// color_shimmer 设置shimmer的颜色
                .count(10)//设置骨架条目的数量
                .load(R.layout.item_goods_detail_list_load)// 设置骨架图条目
                .show(); //开始显示
    }

    /**
     * Builds and starts the banner from data3: one image URL per entry, circle indicator, default
     * transition, MyLoader for images, a 3000 ms auto-play delay and a centred indicator.
     */
    private void getBanner() {
        for (int i = 0; i < data3.size(); i++) {
            bannerUrls1.add(data3.get(i).getImg());
        }
        //设置banner样式
        banner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置banner动画效果
        banner1.setBannerAnimation(Transformer.Default);
        //设置图片加载器
        banner1.setImageLoader(new MyLoader());
        //设置图片集合
        banner1.setImages(bannerUrls1);
        //设置轮播时间
        banner1.setDelayTime(3000);
        //设置是否自动轮播（不设置则默认自动）
        banner1.isAutoPlay(true);
        // A banner tap starts the activity whose class name the entry gives in
        // getAndroidJumpDictCode, inside this app's context, and copies every pair of the entry's
        // args map into the intent as extras.
        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent();
                intent.setClassName(getContext(), data3.get(position).getAndroidJumpDictCode());
                data3.get(position).getArgsMap().forEach((s, s1) -> {
                    intent.putExtra(s, s1);
                });
                startActivity(intent);
            }
        });
        banner1.setIndicatorGravity(BannerConfig.CENTER)
                .start();
    }

    /**
     * Request code for the scanner; onActivityResult acts only on results that carry this code.
     */
    public static final int CODE_SCAN = 7710;
    /**
     * Extra key under which the scanner returns the decoded text.
     */
    public static final String DECODED_CONTENT_KEY = "scan";

    private void goScan() {
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), CODE_SCAN);
    }

    /**
     * Image loader for the banner: it does nothing when the context is null, otherwise sets a
     * corner radius of 0 on the view and loads the path with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context == null) {
                return;
            }
            CornerRadius.setClipViewCornerRadius(imageView, 0);
            Glide.with(getContext()).load(path).into(imageView);
        }
    }

    /**
     * Asks for the first banner page (pageIndex 1, pageSize 10) as a JSON body. A 200 code
     * replaces data3 and builds the banner; a missing body shows the HTTP message; any other code
     * shows the server's msg.
     */
    private void getBannerData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ExampleShop", "| " + jsonObject.toString());
        //参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getBannerList(requestBody)
                .enqueue(new Callback<BannerBean>() {
                    @Override
                    public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                        // The fragment may be detached when the reply arrives; with no context,
                        // toasts and view updates are skipped.
                        if (getContext() == null) {
                            return;
                        }
                        BannerBean bannerBean = response.body();
                        if (bannerBean == null) {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        } else if (bannerBean.getCode() == 200) {
                            data3.clear();
                            data3.addAll(bannerBean.getData().getResult());
                            getBanner();
                        } else {
                            Toast.makeText(getContext(), bannerBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BannerBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the category tabs. A 200 reply rebuilds data1 with a local "全部" tab, marked selected,
     * ahead of the server's categories; an empty server list also sets the footer to no-more-data.
     */
    private void getMixGroupGoodsClass() {

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMixGroupGoodsClass()
                .enqueue(new Callback<MixGoodsClassBean>() {
                    @Override
                    public void onResponse(Call<MixGoodsClassBean> call, Response<MixGoodsClassBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        MixGoodsClassBean mixGoodsClassBean = response.body();
                        if (mixGoodsClassBean == null) {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        } else if (mixGoodsClassBean.getCode() == 200) {
                            if (mixGoodsClassBean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data1.clear();
                            // This synthetic first entry has only a name and the selected flag,
                            // and the tab click handler relies on it being at position 0.
                            MixGoodsClassBean.DataBean bean = new MixGoodsClassBean.DataBean();
                            bean.setName("全部");
                            bean.setSelector(true);
                            data1.add(bean);
                            data1.addAll(mixGoodsClassBean.getData());
                            commonAdapter1.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), mixGoodsClassBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MixGoodsClassBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Asks for the first ten live rooms whose status is INPROGRESS, the status going as a
     * one-element array.
     */
    private void getLiveData() {
        String[] str = {"INPROGRESS"};
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 10);
            jsonObject.put("status", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ExampleShop", "| " + jsonObject.toString());
        //参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryLiveRoomPageC(requestBody)
                .enqueue(new Callback<LiveNoticeBean>() {
                    @Override
                    public void onResponse(Call<LiveNoticeBean> call, Response<LiveNoticeBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        LiveNoticeBean liveNoticeBean = response.body();
                        if (liveNoticeBean == null) {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        } else if (liveNoticeBean.getCode() == 200) {
                            // Results are appended, and the refresh listener empties data just
                            // before this request, so the strip holds one fresh page. The status
                            // label reads "暂无直播" when the list is empty and "正在直播" otherwise.
                            data.addAll(liveNoticeBean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                            if (data.size() == 0) {
                                tv_live_status.setText("暂无直播");
                            } else {
                                tv_live_status.setText("正在直播");
                            }
                        } else {
                            Toast.makeText(getContext(), liveNoticeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The skeleton is hidden after any response, even an error code, but not
                        // from onFailure.
                        skeletonScreen1.hide();
                    }

                    @Override
                    public void onFailure(Call<LiveNoticeBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Loads the promotion-mix strip. A 200 reply with null data empties data4 and hides the whole
     * mix section; otherwise the items replace data4.
     */
    private void getQueryAllMixGroupGoods() {

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryAllMixGroupGoods()
                .enqueue(new Callback<HotSaleBean>() {
                    @Override
                    public void onResponse(Call<HotSaleBean> call, Response<HotSaleBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        HotSaleBean hotSaleBean = response.body();
                        if (hotSaleBean == null) {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        } else if (hotSaleBean.getCode() == 200) {
                            data4.clear();
                            if (hotSaleBean.getData() == null) {
                                layout_mix.setVisibility(View.GONE);
                            } else {
                                data4.addAll(hotSaleBean.getData());
                            }
                            commonAdapter4.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), hotSaleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        skeletonScreen2.hide();
                    }

                    @Override
                    public void onFailure(Call<HotSaleBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Loads the spike strip the same way as the mix strip, using data5, commonAdapter5,
     * layout_spike and skeletonScreen3.
     */
    private void getQueryAllSpikeGroupGoods() {

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryAllSpikeGroupGoods()
                .enqueue(new Callback<HotSaleBean>() {
                    @Override
                    public void onResponse(Call<HotSaleBean> call, Response<HotSaleBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        HotSaleBean hotSaleBean = response.body();
                        if (hotSaleBean == null) {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        } else if (hotSaleBean.getCode() == 200) {
                            data5.clear();
                            if (hotSaleBean.getData() == null) {
                                layout_spike.setVisibility(View.GONE);
                            } else {
                                data5.addAll(hotSaleBean.getData());
                            }
                            commonAdapter5.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), hotSaleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        skeletonScreen3.hide();
                    }

                    @Override
                    public void onFailure(Call<HotSaleBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Requests one page of goods using the current pageIndex, pageSize, classId and sortType, with
     * requestType "page", and appends the rows to data2. Callers reset pageIndex and clear data2
     * first when they want a new list.
     */
    private void getList() {
        // Worked trace: page 2 is loading with id 2 when a sort tap clears data2 and sends id 3;
        // the late reply to id 2 fails the check in the callbacks and is dropped, so old-order
        // rows don't land in the cleared list.
        final int requestId = ++listRequestId;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("classId", classId);
            jsonObject.put("sortType", sortType);
            jsonObject.put("requestType", "page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ExampleShop", "| " + jsonObject.toString());
        //参数
        RequestBody requestBody = RequestBody.create (MediaType.parse ("application/json"), jsonObject.toString ());
        RetrofitManager.getInstance ().createReq (RequestApi.class)
                .getList (requestBody)
                .enqueue (new Callback<AllGoodsBean> () {
                    @Override
                    public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                        if (requestId != listRequestId || getContext() == null) {
                            return;
                        }
                        AllGoodsBean allGoodsBean = response.body ();
                        if (allGoodsBean == null) {
                            Toast.makeText (getContext (), response.message (), Toast.LENGTH_SHORT).show ();
                        } else if (allGoodsBean.getCode () == 200) {
                            // An empty page means the end of the list, so the footer switches to
                            // no-more-data; on page one this happens together with the no-data
                            // label below.
                            if (allGoodsBean.getData ().getResult ().size () == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData ();
                            }
                            data2.addAll (allGoodsBean.getData ().getResult ());
                            commonAdapter2.notifyDataSetChanged ();
                            // The no-data label depends on the whole accumulated list, not just
                            // this page: an empty page 3 after two full pages keeps it hidden.
                            if (data2.size () == 0) {
                                tv_no_data.setVisibility (View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility (View.GONE);
                            }

                        } else {
                            Toast.makeText (getContext (), allGoodsBean.getMsg (), Toast.LENGTH_SHORT).show ();
                        }
                        // Both finish calls are made because this method serves pull-to-refresh
                        // and load-more alike, and only the active one has anything to end.
                        refreshLayout.finishRefresh ();
                        refreshLayout.finishLoadMore ();
                        skeletonScreen4.hide ();
                    }

                    @Override
                    public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                        if (requestId != listRequestId || getContext() == null) {
                            return;
                        }
                        // Undoes the load-more increment so the failed page is asked for again
                        // next time; page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh ();
                        refreshLayout.finishLoadMore ();
                        Toast.makeText (getContext (), t.getMessage (), Toast.LENGTH_SHORT).show ();
                    }
                });
    }
    /**
     * Handles only a successful scan result. It takes the value of the first query parameter of
     * the scanned text as the anchor id and opens AnchorInfoActivity with sourceType "other" and
     * isQrCodeFocus "1".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_SCAN && resultCode == Activity.RESULT_OK) {
            String str = data.getStringExtra(DECODED_CONTENT_KEY);
            Intent intent = new Intent(getContext(), AnchorInfoActivity.class);
            Log.d("ExampleDev", str);
            intent.putExtra("sourceType", "other");
            // Worked trace: "x?anchorId=42&t=1" splits to "anchorId=42&t=1", then to
            // "anchorId=42", then to ["anchorId","42"], so the anchor id is "42". The parameter's
            // name is not checked.
            String[] query = str.split("\\?");
            String[] pair = query.length > 1 ? query[1].split("&")[0].split("=") : new String[0];
            // Text with no "?", or a first parameter with no "=value", shows the unrecognised-code
            // toast and opens nothing.
            if (pair.length < 2) {
                Toast.makeText(getContext(), "无法识别的二维码", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra("anchorId", pair[1]);
            intent.putExtra("isQrCodeFocus", "1");
            startActivity(intent);

        }
    }

}
