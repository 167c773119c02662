/*
 * Shows a paged, pull-to-refresh list of live rooms filtered by a status code, with two tabs that
 * switch the filter between "2" and "1". Every refresh, tab switch or load-more goes through
 * getLiveList, which posts pageIndex, pageSize and status as JSON and appends the returned page to
 * data, the list the outer adapter renders. Each row asks for its own follow state through
 * getWhetherfocusLiver, toggles it through getFocusUser or getDeletefocus, and nests a four-column
 * grid of that row's bag covers. listRequestSeq lets only the newest list request change the
 * screen. Every network callback returns early once the fragment has no context.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseFragment;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveNoticeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class BFragment extends BaseFragment {


    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.back_view)
    ImageView back_view;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Outer list adapter, created in init over the data list itself. Any change to data must be
     * followed by notifyDataSetChanged on it, or the RecyclerView works from stale positions.
     */
    CommonAdapter<LiveNoticeBean.DataBean.ResultBean> commonAdapter;
    /**
     * Rows from every page fetched so far for the current status. Refresh and tab switches clear
     * it, and each successful response appends to it.
     */
    ArrayList<LiveNoticeBean.DataBean.ResultBean> data = new ArrayList<>();
    ArrayList<LiveNoticeBean.DataBean.ResultBean.BagsBean> dataGoodsBag = new ArrayList<>();
    /**
     * Page number sent with the next list request, starting at 1. Load-more raises it before the
     * request, and a failed or rejected answer lowers it again, but never below 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Raised once per list request. A callback whose captured number no longer equals this value
     * belongs to a request that was replaced, and it is ignored.
     */
    private int listRequestSeq;
    /**
     * One-entry status filter, sent as the JSON "status" field. Each row also reads it to choose
     * which start time to show. It starts as "2", matching tab 0, which is selected in
     * onCreateView.
     */
    String[] status = {"2"};
    /**
     * The two tab layouts in the order layout_a, layout_b. onClick pairs index 0 with status "2"
     * and index 1 with "1" when it calls updataView.
     */
    @BindViews({R.id.layout_a, R.id.layout_b})
    List<View> viewList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_b, null);
        // Binding has to happen first, because init, updataView and the lines below all read the
        // bound view fields.
        ButterKnife.bind(this, view);
        init();
        updataView(0);
        // autoRefresh starts the refresh gesture and runs the OnRefreshListener set in init, which
        // requests page 1. That is why init must run before this line.
        refreshLayout.autoRefresh();
        // Load-more runs only on an explicit pull-up, not automatically when the list reaches its
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        //隐藏返回按钮
        back_view.setVisibility(View.GONE);
        tv_title.setText("直播列表");
        return view;
    }

    /**
     * Both tabs follow the same reset: set the filter, mark the tab, return to page 1, empty the
     * list and fetch. There is no check for the tab already being selected, so tapping the current
     * tab reloads it.
     */
    @OnClick({R.id.layout_a, R.id.layout_b})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_a:
                status = new String[]{"2"};
                updataView(0);
                pageIndex = 1;
                data.clear();
                // Notify right after clearing, so the RecyclerView does not keep positions for
                // rows that were removed while the new request is in flight.
                commonAdapter.notifyDataSetChanged();
                dataGoodsBag.clear();
                getLiveList();
                break;
            case R.id.layout_b:
                status = new String[]{"1"};
                updataView(1);
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                dataGoodsBag.clear();
                getLiveList();
                break;
        }
    }

    /**
     * Leaves exactly one tab selected by clearing every tab and then selecting index dex. With two
     * bound views, dex must be 0 or 1, or List.get throws.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }
        viewList.get(dex).setSelected(true);
    }

    /**
     * The refresh and load-more listeners use commonAdapter, which is assigned further down this
     * method. This works because the listeners only run after init has returned.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always starts over at page 1 and drops the current rows before
                // requesting.
                pageIndex = 1;
                dataGoodsBag.clear();
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getLiveList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance the page first. If that request fails, getLiveList's callbacks step
                // back, so the next pull asks for the same page again. Example: pageIndex 3
                // becomes 4, the call fails, and it goes back to 3.
                pageIndex = pageIndex + 1;
                getLiveList();
            }
        });
        commonAdapter = new CommonAdapter<LiveNoticeBean.DataBean.ResultBean>(getContext(), R.layout.item_live_more_list, data) {
            @Override
            protected void convert(ViewHolder holder, LiveNoticeBean.DataBean.ResultBean bean, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                TextView tv_time = holder.getView(R.id.tv_time);
                Glide.with(getContext()).load(bean.getAvatar()).into(iv_image);
                Glide.with(getContext()).load(bean.getCover()).into(iv_cover);
                holder.setText(R.id.tv_good_name, bean.getTitle())
                        .setText(R.id.tv_name, bean.getAnchorName());
                // The label follows the current filter, not the row. With status "2" the row shows
                // the actual start time; any other filter shows the planned start time.
                if (status[0].equals("2")) {
                    tv_time.setText("开播时间：" + bean.getActualStartTime());
                } else {
                    tv_time.setText("预播时间：" + bean.getPlanStartTime());
                }

                TextView tv_follow = holder.getView(R.id.tv_follow);
                TextView tv_go = holder.getView(R.id.tv_go);
                LinearLayout root = holder.getView(R.id.root);

//                进入直播间
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), WatchLiveActivity.class);
                        intent.putExtra("liveId", bean.getId());
                        startActivity(intent);
                    }
                });

//                直播状态，
                if (bean.getStatus().equals("AWAIT")) {
                    tv_go.setVisibility(View.GONE);
//                    不可点击进入直播间
                    root.setEnabled(false);
                } else {
                    tv_go.setVisibility(View.VISIBLE);
//                    可以点击进入直播间
                    root.setEnabled(true);
                }
//                关注直播者
                holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The button text holds the state. Text exactly "关注" sends a follow
                        // request and shows "取消关注". Any other text, including "已关注" set by
                        // getWhetherfocusLiver, sends an unfollow request and shows "关注". Text and
                        // background change at once, before the server replies.
                        if ("关注".equals(tv_follow.getText().toString())) {
                            getFocusUser(bean);
                            tv_follow.setText("取消关注");
                            tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        } else {
                            getDeletefocus(bean);
                            tv_follow.setText("关注");
                            tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                        }
                    }
                });
//                获得是否关注直播者
                getWhetherfocusLiver(bean, tv_follow);
                // Copies this row's bags for the nested grid. getBags must not return null, or
                // addAll throws.
                ArrayList<LiveNoticeBean.DataBean.ResultBean.BagsBean> list = new ArrayList<>();
                list.addAll(bean.getBags());

//                商品袋
                RecyclerView recyclerview = holder.getView(R.id.recyclerview);
                // Every bind creates a new grid layout manager and adapter for the row's bags,
                // with four covers per grid row.
                recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                CommonAdapter<LiveNoticeBean.DataBean.ResultBean.BagsBean> commonAdapter2 = new CommonAdapter<LiveNoticeBean.DataBean.ResultBean.BagsBean>(getContext(), R.layout.item_live_one_list, list) {
                    @Override
                    protected void convert(ViewHolder holder, LiveNoticeBean.DataBean.ResultBean.BagsBean bean, int position) {
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        Glide.with(getContext()).load(bean.getGoodsCover()).into(iv_image);
                    }
                };
                recyclerview.setAdapter(commonAdapter2);
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * 分页获取当前状态的直播列表
     */
    public void getLiveList(){
        final int seq = ++listRequestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex",pageIndex);
            object.put("pageSize",pageSize);
            // fastjson writes the String array as a one-element JSON array, for example ["2"].
            object.put("status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryLiveRoomPageC(requestBody)
                .enqueue(new Callback<LiveNoticeBean>() {
                    @Override
                    public void onResponse(Call<LiveNoticeBean> call, Response<LiveNoticeBean> response) {
                        // An answer that comes in after the main screen closed finds the tab
                        // detached (getContext() null) and is dropped.
                        if (seq != listRequestSeq || getContext() == null) {
                            return;
                        }
                        LiveNoticeBean bean = response.body();
                        // Only a non-null body with code 200 counts as success. The size check
                        // runs after appending, so the empty label appears only when page 1 comes
                        // back empty, and an empty later page leaves it hidden.
                        if (bean != null && bean.getCode() == 200) {
                            data.addAll(bean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            // Undo the load-more increase so the same page is requested next time.
                            // Page 1 is never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            // When Retrofit gives no parsed body, for example on a non-2xx status,
                            // the HTTP status message is shown instead of the server's msg.
                            Toast.makeText(getContext(), bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are finished whichever gesture started the request, so
                        // whichever one is active stops spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<LiveNoticeBean> call, Throwable t) {
                        if (seq != listRequestSeq || getContext() == null) {
                            return;
                        }
                        // A network or parsing failure is handled like a rejected page: step back
                        // from a load-more, end both indicators, then show the error text.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 关注直播者
     */
    private void getFocusUser(LiveNoticeBean.DataBean.ResultBean bean) {

        JSONObject object = new JSONObject();
        try {
            object.put("targetUserId", bean.getAnchorId());
            object.put("userId", UserManager.getUser(getContext()).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getFocusUser(requestBody)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        CodeBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 取消关注
     */
    private void getDeletefocus(LiveNoticeBean.DataBean.ResultBean bean) {
        JSONObject object = new JSONObject();
        try {
            object.put("targetUserId", bean.getAnchorId());
            object.put("userId", UserManager.getUser(getContext()).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDeletefocus(requestBody)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        UpdateBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            Toast.makeText(getContext(), "取消成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 判断是否关注当前直播者
     */
    private void getWhetherfocusLiver(LiveNoticeBean.DataBean.ResultBean bean, TextView tv_follow) {
        tv_follow.setTag(bean);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getWhetherfocus(bean.getAnchorId())
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        if (tv_follow.getTag() != bean || getContext() == null) {
                            return;
                        }
                        BoolenBean bean1 = response.body();
                        if (bean1 != null && bean1.getCode() == 200) {
                            // A true result shows "已关注". That text is not "关注", so the next click
                            // on the button unfollows.
                            if (bean1.isData()) {
                                tv_follow.setText("已关注");
                                tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                            } else {
                                tv_follow.setText("关注");
                                tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                            }
                        } else {
                            Toast.makeText(getContext(), bean1 != null ? bean1.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
