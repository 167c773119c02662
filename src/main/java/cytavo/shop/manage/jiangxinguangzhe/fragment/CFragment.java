/*
 * Shows a goods screen with three tabs. Tab a lists all goods, filtered by a horizontal strip of
 * classes. Tabs b and c list the goods of one entry picked from a horizontal strip, each tab
 * filling the strip from its own endpoint. Tab, class-row, entry-row and sort taps reset paging
 * and call getList or getMixGroupGoodsList, which post a JSON page request and append the result;
 * pull-to-refresh and load-more call the same pair, choosing by whether recyclerview2 is visible.
 * The fields classId, mixGroupId, dumpingId, sortType and pageIndex are the request state that
 * handlers set before each request, and listRequestSeq lets only the newest list request update
 * the screen.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsSearchActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixEconomyActivity;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseFragment;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixDumpBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsClassBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

/**
 * Views come from fragment_c through ButterKnife, so every bound field is usable only after
 * onCreateView has called bind.
 */
public class CFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.layout_a)
    LinearLayout layout_a;
    @BindView(R.id.layout_b)
    LinearLayout layout_b;
    @BindView(R.id.layout_c)
    LinearLayout layout_c;
    /**
     * Shown only in tabs b and c; onCreateView and the tab a handler hide it.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * recyclerview holds the class strip (tab a), recyclerview3 the entry strip (tabs b and c),
     * recyclerview2 the chosen entry's goods and recyclerview4 all goods. The refresh, load-more
     * and sort handlers read recyclerview2's visibility to know which goods list is active.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @BindView(R.id.recyclerview4)
    RecyclerView recyclerview4;
    /**
     * The two sort buttons are LinearLayouts; their selected state is set when the next sort is
     * ascending and cleared when it is descending.
     */
    @BindView(R.id.tv_sort_sale)
    LinearLayout tv_sort_sale;
    @BindView(R.id.tv_sort_price)
    LinearLayout tv_sort_price;
    /**
     * Shared empty-state label: each goods request and each strip request sets it from the size of
     * its own list, so the last response to arrive decides it.
     */
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Class strip rows; getMixGroupGoodsClass adds the local "all" entry first, so it sits at
     * index 0 ahead of the server classes.
     */
    ArrayList<MixGoodsClassBean.DataBean> data = new ArrayList<>();
    /**
     * Rows of the all-goods list in tab a, appended page by page by getList.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data4 = new ArrayList<>();
    /**
     * Rows of the goods list for the chosen strip entry, appended page by page by
     * getMixGroupGoodsList.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data2 = new ArrayList<>();
    /**
     * Entry strip rows for tabs b and c, replaced as a whole by each strip request.
     */
    ArrayList<MixDumpBean.DataBean> data3 = new ArrayList<>();
    /**
     * Each adapter wraps the list with the same suffix (commonAdapter wraps data) and is created
     * in init(); every change to a list is followed by notifyDataSetChanged on its adapter.
     */
    CommonAdapter<MixGoodsClassBean.DataBean> commonAdapter;
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter4;
    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter2;
    CommonAdapter<MixDumpBean.DataBean> commonAdapter3;
    /**
     * pageIndex is 1-based. Load-more raises it before requesting, and a failed or rejected
     * request lowers it again, so a failure on page 3 leaves it at 2 and the next pull asks for
     * page 3 again.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Counter shared by getList and getMixGroupGoodsList. Each request takes the next value, and
     * its callbacks return early unless that value is still the latest, so a slow response for an
     * older filter, sort or tab cannot append rows to the list now on screen.
     */
    private int listRequestSeq;
    /**
     * Filters sent with list requests: classId "" stands for the "all" class, mixGroupId picks the
     * strip entry, and dumpingId is read when a goods row in tab b or c is tapped.
     */
    private String classId, sortType, mixGroupId, dumpingId;
    /**
     * One direction toggle shared by both sort buttons. It starts true, so the first press of
     * either button sorts descending, and each later press of either flips it: price then sale
     * gives PRICE_DESC then SALE_ASC.
     */
    private boolean sortFlag = true;
    /**
     * Index of the active tab (0, 1 or 2); commonAdapter3 reads it to decide which name a strip
     * row shows.
     */
    private int flag = 0;
    /**
     * Tab views that updataView selects by index; positions 0 to 2 must match the indexes the tab
     * handlers pass.
     */
    List<View> viewList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c, null);
        ButterKnife.bind(this, view);
        // Tab a starts selected, matching the initial flag of 0.
        layout_a.setSelected(true);
        tv_num.setVisibility(View.GONE);
        recyclerview2.setVisibility(View.GONE);
        recyclerview4.setVisibility(View.VISIBLE);
        refreshLayout.autoRefresh();
        // Load-more runs only on an explicit pull, never automatically on reaching the end of a
        // list.
        refreshLayout.setEnableAutoLoadMore(false);
        // Calling this before init() works because the local "all" entry is added synchronously.
        // Retrofit delivers the callback that uses commonAdapter on the main thread only after
        // this method returns, and by then init() has created the adapter.
        getMixGroupGoodsClass();
        init();
        return view;
    }

    /**
     * Dispatches tab, sort, search and iv_check clicks. Each reload path resets pageIndex to 1 and
     * empties the target list first, so the page-1 response replaces the old rows instead of being
     * appended to them.
     */
    @OnClick({R.id.layout_a, R.id.layout_b, R.id.layout_c, R.id.tv_sort_price, R.id.tv_sort_sale, R.id.iv_search, R.id.iv_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_a:
                flag = 0;
                updataView(0);
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview3.setVisibility(View.GONE);
                recyclerview2.setVisibility(View.GONE);
                recyclerview4.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.GONE);
                // Both goods lists are emptied so that neither tab's rows remain on screen while
                // page 1 of all goods loads.
                data2.clear();
                data4.clear();
                commonAdapter2.notifyDataSetChanged();
                commonAdapter4.notifyDataSetChanged();
                pageIndex = 1;
                // the strip of tabs b and c clears classId: take the selected class's again
                for (MixGoodsClassBean.DataBean bean : data) if (bean.getSelector()) classId = bean.getId();
                // an empty strip turned pull-to-refresh off
                refreshLayout.setEnableRefresh(true);
                // getList never sends mixGroupId; clearing it only drops the earlier entry choice.
                mixGroupId = null;
                getList();
                break;
            // Tabs b and c share one layout and differ only in the endpoint that fills data3;
            // data2 keeps its rows until an entry is tapped.
            case R.id.layout_b:
                flag = 1;
                updataView(1);
                recyclerview.setVisibility(View.GONE);
                recyclerview3.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.VISIBLE);
                recyclerview4.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
                getQrderMixDumplingMe();
                break;
            case R.id.layout_c:
                flag = 2;
                updataView(2);
                recyclerview.setVisibility(View.GONE);
                recyclerview3.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.VISIBLE);
                recyclerview4.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
                getQrderMixDumplingFocus();
                break;
            // The reload target depends on recyclerview2's visibility, which is true only in tabs
            // b and c. Because sortFlag is shared, the direction follows the last press of either
            // sort button.
            case R.id.tv_sort_price:
                if (sortFlag) {
                    tv_sort_price.setSelected(false);
                    sortType = "PRICE_DESC";
                    sortFlag = false;
                } else {
                    tv_sort_price.setSelected(true);
                    sortType = "PRICE_ASC";
                    sortFlag = true;
                }
                pageIndex = 1;
                if (recyclerview2.getVisibility() == View.VISIBLE) {
                    data2.clear();
                    commonAdapter2.notifyDataSetChanged();
                    getMixGroupGoodsList();
                } else {
                    data4.clear();
                    commonAdapter4.notifyDataSetChanged();
                    getList();
                }
                break;
            // Same toggle as the price button, with the SALE sort types.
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
                pageIndex = 1;
                if (recyclerview2.getVisibility() == View.VISIBLE) {
                    data2.clear();
                    commonAdapter2.notifyDataSetChanged();
                    getMixGroupGoodsList();
                } else {
                    data4.clear();
                    commonAdapter4.notifyDataSetChanged();
                    getList();
                }
                break;
            // Search and iv_check only start activities; they leave every list and filter
            // unchanged.
            case R.id.iv_search:
                Intent intent = new Intent(getContext(), GoodsSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_check:
                intent = new Intent(getContext(), MixEconomyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Clears the selected state of every view in viewList, then selects the view at dex; dex must
     * be a valid index, for example 2 for tab c.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            view.setSelected(false);
        }
        View view = viewList.get(dex);
        view.setSelected(true);
    }

    /**
     * Wires the four lists and the refresh layout. This must run before any click or list
     * callback, because those use the adapters created here.
     */
    private void init() {
        // Both strips scroll horizontally and both goods lists vertically.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(manager);
        recyclerview3.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerview3.setItemAnimator(new DefaultItemAnimator());
        recyclerview4.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerview4.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        // Pull-to-refresh restarts the active goods list at page 1 and clears it first, so the
        // response replaces its rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                if (recyclerview2.getVisibility() == View.VISIBLE) {
                    data2.clear();
                    commonAdapter2.notifyDataSetChanged();
                    getMixGroupGoodsList();
                } else {
                    data4.clear();
                    commonAdapter4.notifyDataSetChanged();
                    getList();
                }
            }
        });
        // Load-more advances the page without clearing the list, so the next response is appended;
        // the request callbacks roll pageIndex back if the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                if (recyclerview2.getVisibility() == View.VISIBLE) {
                    getMixGroupGoodsList();
                } else {
                    getList();
                }
            }
        });


        // Class strip: the selected class is drawn selected with 16sp text, the others at 14sp.
        commonAdapter = new CommonAdapter<MixGoodsClassBean.DataBean>(getContext(), R.layout.item_title_two_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final MixGoodsClassBean.DataBean mixGroupBean, final int position) {
                TextView tv_titkle = (TextView) holder.getView(R.id.tv_titkle);
                holder.setText(R.id.tv_titkle, mixGroupBean.getName());
                final View view = holder.getView(R.id.root);
                view.setSelected(mixGroupBean.getSelector());
                if (mixGroupBean.getSelector())
                    tv_titkle.setTextSize(16);
                else
                    tv_titkle.setTextSize(14);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the beans' selector flags decide the look; notifyDataSetChanged
                        // below rebinds every row from them, which removes the old highlight.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelector(false);
                            view.setSelected(false);
                        }
                        data.get(position).setSelector(true);
                        view.setSelected(true);
                        // the first entry ("all") filters by no class
                        if (position == 0)
                            classId = "";
                        else
                            classId = mixGroupBean.getId();
                        // Clearing mixGroupId drops any earlier entry choice; getList itself sends
                        // only classId and sortType as filters.
                        mixGroupId = "";
                        commonAdapter.notifyDataSetChanged();
                        data4.clear();
                        commonAdapter4.notifyDataSetChanged();
                        pageIndex = 1;
                        getList();
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);

        // Goods of the chosen entry (tabs b and c); this adapter uses the same
        // item_goods_detail_list row layout as commonAdapter4.
        commonAdapter2 = new CommonAdapter<MixGoodBean.DataBean.ResultBean>(getContext(), R.layout.item_goods_detail_list, data2) {
            @Override
            protected void convert(final ViewHolder holder, final MixGoodBean.DataBean.ResultBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupName())
                        .setText(R.id.tv_price, bean.getPriceOut());
                List<String> tagsEnsure = bean.getTagsEnsure();

                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(getActivity()).load(bean.getImg()).into(iv_image);
                LinearLayout layout_live = (LinearLayout) holder.getView(R.id.layout_live);
                // A sourceObjectType of "-1" hides the live block. Any other value shows it with a
                // looping animation plus the anchor name and avatar from getRoomvo().
                if (bean.getSourceObjectType().equals("-1")) {
                    layout_live.setVisibility(View.GONE);
                } else {
                    layout_live.setVisibility(View.VISIBLE);
                    ImageView iv_animation = (ImageView) holder.getView(R.id.iv_animation);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    AnimationDrawable anim = (AnimationDrawable) iv_animation.getBackground();
                    // setOneShot(false) makes the frames loop; the isRunning check avoids
                    // restarting an animation that is already playing.
                    anim.setOneShot(false);
                    if (!anim.isRunning()) {
                        anim.start();
                    }
                    ImageView iv_live_image = (ImageView) holder.getView(R.id.iv_live_image);
                    TextView tv_live_name = (TextView) holder.getView(R.id.tv_live_name);
                    tv_live_name.setText(bean.getRoomvo().getAnchorName());
                    Glide.with(getActivity()).load(bean.getRoomvo().getAvatar()).into(iv_live_image);
                }
                // Tags are shown in a nested horizontal list whose adapter is built again on each
                // bind.
                if (tagsEnsure != null){
                    RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    recyclerview.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_goods_tag_list, tagsEnsure) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tv_tag, s);
                        }
                    });
                }
                // The row and the buy button open the same live-mix detail. dumplingId is the
                // fragment's dumpingId at tap time, set by the last tapped strip entry; anchorId
                // is added only when the goods carry a room.
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), GoodsDetailLiveMixActivity.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("mixGroupId", bean.getMixGroupId());
                        intent.putExtra("dumplingId", dumpingId);
                        if (bean.getRoomvo() != null) {
                            intent.putExtra("anchorId", bean.getRoomvo().getAnchorId());
                        }
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
                // Same intent as a tap on the row.
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), GoodsDetailLiveMixActivity.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("mixGroupId", bean.getMixGroupId());
                        intent.putExtra("dumplingId", dumpingId);
                        if (bean.getRoomvo() != null) {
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

        // Entry strip: each row shows a cover and a payment. Its name follows flag: the goods name
        // in tab b and the user nickname in tab c; with flag 0, the nickname set on the line above
        // stays.
        commonAdapter3 = new CommonAdapter<MixDumpBean.DataBean>(getContext(), R.layout.item_mix_list, data3) {
            @Override
            protected void convert(final ViewHolder holder, final MixDumpBean.DataBean bean, final int position) {
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                Glide.with(getActivity()).asBitmap().load(bean.getGoodsCover()).into(iv_image);
                holder.setText(R.id.tv_price, bean.getGoodsPayment()).setText(R.id.tv_name, bean.getUserNickname());
                if (flag == 1)
                    tv_name.setText(bean.getGoodsName());
                else if (flag == 2)
                    tv_name.setText(bean.getUserNickname());
                LinearLayout root = (LinearLayout) holder.getView(R.id.root);
                // Binding any strip row sets classId to "", so goods requests in tabs b and c send
                // an empty class; the tab a handler restores it from the class strip.
                classId = "";
                root.setSelected(bean.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection works as in the class strip: every bean's flag is reset, this
                        // bean's flag is set, and the rebind draws the highlight.
                        for (int i = 0; i < data3.size(); i++) {
                            data3.get(i).setSelector(false);
                            root.setSelected(false);
                        }
                        data3.get(position).setSelector(true);
                        root.setSelected(true);
                        commonAdapter3.notifyDataSetChanged();
                        // The tapped entry supplies the mixGroupId for the goods request and the
                        // dumpingId later put into detail intents.
                        mixGroupId = bean.getMixGroupId();
                        dumpingId = bean.getDumplingId();
                        Log.d("wnananana", dumpingId);
                        // The entry's goods start from page 1 with an empty list.
                        pageIndex = 1;
                        data2.clear();
                        commonAdapter2.notifyDataSetChanged();
                        getMixGroupGoodsList();
                    }
                });
            }
        };
        recyclerview3.setAdapter(commonAdapter3);

        // All goods (tab a). Unlike commonAdapter2, taps choose the activity by sourceObjectType:
        // "-1" opens the platform detail with only goodsId, and any other value opens the live
        // detail with dumplingId and anchorId taken from the row's own room.
        commonAdapter4 = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(getContext(), R.layout.item_goods_detail_list, data4) {
            @Override
            protected void convert(final ViewHolder holder, final AllGoodsBean.DataBean.ResultBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupNames())
                        .setText(R.id.tv_price, bean.getPriceOut());
                List<String> tagsEnsure = bean.getTagsEnsure();

                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(getActivity()).load(bean.getImg()).into(iv_image);
                LinearLayout layout_live = (LinearLayout) holder.getView(R.id.layout_live);
                if (bean.getSourceObjectType().equals("-1")) {
                    layout_live.setVisibility(View.GONE);
                } else {
                    layout_live.setVisibility(View.VISIBLE);
                    ImageView iv_animation = (ImageView) holder.getView(R.id.iv_animation);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    AnimationDrawable anim = (AnimationDrawable) iv_animation.getBackground();
                    anim.setOneShot(false);
                    if (!anim.isRunning()) {
                        anim.start();
                    }
                    ImageView iv_live_image = (ImageView) holder.getView(R.id.iv_live_image);
                    TextView tv_live_name = (TextView) holder.getView(R.id.tv_live_name);
                    tv_live_name.setText(bean.getRoomvo().getAnchorName());
                    Glide.with(getActivity()).load(bean.getRoomvo().getAvatar()).into(iv_live_image);
                }
                if (tagsEnsure != null) {
                    RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    recyclerview.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_goods_tag_list, tagsEnsure) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tv_tag, s);
                        }
                    });
                }
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // goodsId here comes from the row's getId(), whereas commonAdapter2 uses
                        // getGoodsId().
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
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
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
        recyclerview4.setAdapter(commonAdapter4);
    }

    /**
     * Builds the class strip. A local "all" entry, already selected, goes in first, so the strip
     * has a usable first row even if the request fails; server classes are appended after it.
     */
    private void getMixGroupGoodsClass() {
        MixGoodsClassBean.DataBean selector = new MixGoodsClassBean.DataBean();
        selector.setName("全部");
        selector.setSelector(true);
        data.add(selector);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMixGroupGoodsClass().enqueue(new Callback<MixGoodsClassBean>() {
            @Override
            public void onResponse(Call<MixGoodsClassBean> call, Response<MixGoodsClassBean> response) {
                // If the fragment was detached before the response arrived, getContext() is null
                // and the callback touches nothing.
                if (getContext() == null) return;
                MixGoodsClassBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    // An empty class list calls finishLoadMoreWithNoMoreData on the refresh layout
                    // that the goods lists share, which stops their load-more until a page-1
                    // request resets it.
                    if (body.getData().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(body.getData());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // A non-200 code shows the server message; when no body was parsed, the HTTP
                    // message is shown instead.
                    Toast.makeText(getContext(), body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGoodsClassBean> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts one page of all goods for classId and sortType as a JSON body and appends the result
     * to data4. To start over, callers set pageIndex to 1 and clear data4 before calling.
     */
    private void getList() {
        final int seq = ++listRequestSeq;
        // A new page-1 request turns load-more back on after an earlier empty page switched it
        // off.
        if (pageIndex == 1) refreshLayout.setNoMoreData(false);
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("pageIndex", pageIndex);
            paramMap.put("pageSize", pageSize);
            paramMap.put("classId", classId);
            paramMap.put("sortType", sortType);
            paramMap.put("requestType", "page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + paramMap.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramMap.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getList(requestBody).enqueue(new Callback<AllGoodsBean>() {
            @Override
            public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                // The response is dropped when a newer list request has started or the view is
                // gone; the newer request's own callback finishes the refresh animation.
                if (seq != listRequestSeq || getContext() == null) return;
                AllGoodsBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    // An empty page ends load-more. The empty-state label below follows the total
                    // row count, not just this page, so an empty page 2 keeps it hidden.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data4.addAll(body.getData().getResult());
                    commonAdapter4.notifyDataSetChanged();
                    if (data4.size() == 0)
                        tv_no_data.setVisibility(View.VISIBLE);
                    else
                        tv_no_data.setVisibility(View.GONE);
                } else {
                    // Roll back the page that load-more advanced, for example 3 back to 2, so the
                    // next pull retries page 3; page 1 is never lowered.
                    if (pageIndex > 1) pageIndex -= 1;
                    Toast.makeText(getContext(), body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run on every response that is not stale, because the same
                // callback serves both refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                if (seq != listRequestSeq || getContext() == null) return;
                if (pageIndex > 1) pageIndex -= 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests one page of goods for the selected dumpling entry (mixGroupId) and appends it to
     * data2. The body carries mixGroupId, classId and the sort buttons' sortType.
     */
    private void getMixGroupGoodsList() {
        // Sharing listRequestSeq with getList means that switching between tab a and an entry also
        // voids the other list's pending response.
        final int seq = ++listRequestSeq;
        if (pageIndex == 1) refreshLayout.setNoMoreData(false);
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("pageIndex", pageIndex);
            paramMap.put("pageSize", pageSize);
            paramMap.put("mixGroupId", mixGroupId);
            paramMap.put("classId", classId);
            paramMap.put("sortType", sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + paramMap.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramMap.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMixGroupGoodsList(requestBody).enqueue(new Callback<MixGoodBean>() {
            @Override
            public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                // Same stale and detached check as getList.
                if (seq != listRequestSeq || getContext() == null) return;
                MixGoodBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    if (body.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data2.addAll(body.getData().getResult());
                    commonAdapter2.notifyDataSetChanged();
                    if (data2.size() == 0)
                        tv_no_data.setVisibility(View.VISIBLE);
                    else
                        tv_no_data.setVisibility(View.GONE);
                } else {
                    // Same page rollback as getList.
                    if (pageIndex > 1) pageIndex -= 1;
                    Toast.makeText(getContext(), body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MixGoodBean> call, Throwable t) {
                if (seq != listRequestSeq || getContext() == null) return;
                if (pageIndex > 1) pageIndex -= 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the entry strip for tab b. It neither selects an entry nor loads goods; that waits
     * for a tap on the strip.
     */
    private void getQrderMixDumplingMe() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQrderMixDumplingMe().enqueue(new Callback<MixDumpBean>() {
            @Override
            public void onResponse(Call<MixDumpBean> call, Response<MixDumpBean> response) {
                if (getContext() == null) return;
                MixDumpBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    data3.clear();
                    data3.addAll(body.getData());
                    commonAdapter3.notifyDataSetChanged();
                    // commonAdapter2 is redrawn as well, although data2 is not changed here.
                    commonAdapter2.notifyDataSetChanged();
                    if (data3.size() == 0) {
                        // With no entries there is no mixGroupId to choose, so pull-to-refresh is
                        // turned off until the strip has entries again or tab a shows.
                        refreshLayout.setEnableRefresh(false);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                    else {
                        refreshLayout.setEnableRefresh(true);
                        tv_no_data.setVisibility(View.GONE);
                    }

                } else {
                    Toast.makeText(getContext(), body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixDumpBean> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Counterpart of getQrderMixDumplingMe for tab c: it handles the strip, the refresh switch and
     * the empty label the same way, and only the endpoint differs.
     */
    private void getQrderMixDumplingFocus() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQrderMixDumplingFocus().enqueue(new Callback<MixDumpBean>() {
            @Override
            public void onResponse(Call<MixDumpBean> call, Response<MixDumpBean> response) {
                if (getContext() == null) return;
                MixDumpBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    data3.clear();
                    data3.addAll(body.getData());
                    commonAdapter3.notifyDataSetChanged();
                    commonAdapter2.notifyDataSetChanged();
                    if (data3.size() == 0){
                        refreshLayout.setEnableRefresh(false);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                    else {
                        refreshLayout.setEnableRefresh(true);
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getContext(), body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixDumpBean> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
