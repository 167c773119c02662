/*
 * Shows a paged, pull-to-refresh list of live rooms filtered by one of two status tabs, and hands
 * the tapped room's id back to the starting activity through setResult before finishing. Tab
 * clicks, pull-to-refresh and load-more each reset or advance pageIndex and then call getLiveList.
 * getLiveList posts pageIndex, pageSize and status and appends the returned page to data, the list
 * the adapter renders. A request counter lets only the newest list request touch data and the
 * refresh header. Each row also asks the server whether its anchor is followed, and offers a
 * button to follow or unfollow.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import java.util.List;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveNoticeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class LiveMoreActivity extends BaseActivity {


    /**
     * Sent as the status filter: layout_a sets it to {"2"} and layout_b to {"1"}. It starts as
     * layout_a's value, the tab that onCreate marks selected.
     */
    String[] status = {"2"};
    /**
     * These view fields, tv_no_data and viewList are filled by LiveMoreActivity_ViewBinding during
     * ButterKnife.bind, so they are null until onCreate has bound them.
     */
    SmartRefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    RecyclerView recyclerview;

    TextView tv_no_data;
    CommonAdapter<LiveNoticeBean.DataBean.ResultBean> commonAdapter;
    /**
     * Backing list shared with commonAdapter: it is cleared on a tab switch or refresh and
     * appended to by each successful getLiveList reply.
     */
    ArrayList<LiveNoticeBean.DataBean.ResultBean> data = new ArrayList<>();
    ArrayList<LiveNoticeBean.DataBean.ResultBean.BagsBean> dataGoodsBag = new ArrayList<>();
    /**
     * 1-based page number. Load-more adds one before requesting, and a failed request past page 1
     * steps it back so the same page is asked for again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Raised by every getLiveList call. A reply is applied only if the number it captured still
     * equals this one, so replies to superseded requests are dropped.
     */
    private int listRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_more);
        // Must run before init and updataView, which use the view fields it assigns.
        ButterKnife.bind(this);
        init();
        updataView(0);
        // Fires the refresh listener set in init, which loads page 1.
        refreshLayout.autoRefresh();
        // With this off, the next page loads only when the user pulls the footer up, not merely on
        // reaching the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);

    }


    /**
     * Wired to the back button and both tabs by the ViewBinding's debouncing listeners. A tab tap
     * sets the filter, moves the selection, empties the shown rows at once and requests page 1
     * again. The request counter discards any reply still on its way for the old tab.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_view:
                finish();
                break;

            case R.id.layout_a:
                status = new String[]{"2"};
                updataView(0);
                pageIndex = 1;
                data.clear();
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

    List<View> viewList;

    /**
     * Selects only viewList[dex]. dex must be 0 (layout_a) or 1 (layout_b), the order the binding
     * lists them in, or get throws.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }

        viewList.get(dex).setSelected(true);
    }


    /**
     * Sets up the list, the refresh callbacks and the row adapter. It relies on the bound views,
     * so it must run after ButterKnife.bind.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 and empties data first, so the reply replaces
                // the list rather than extending it.
                pageIndex = 1;
                dataGoodsBag.clear();
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getLiveList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; getLiveList's callbacks step it back if that page
                // fails.
                pageIndex++;
                getLiveList();
            }
        });

        // Each row shows avatar and cover images, title, anchor name and start time, a follow
        // button, a go marker, and a nested grid of the room's bags.
        commonAdapter = new CommonAdapter<LiveNoticeBean.DataBean.ResultBean>(this, R.layout.item_live_more_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final LiveNoticeBean.DataBean.ResultBean bean, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                Glide.with(LiveMoreActivity.this).load(bean.getAvatar()).into(iv_image);
                Glide.with(LiveMoreActivity.this).load(bean.getCover()).into(iv_cover);
                holder.setText(R.id.tv_good_name, bean.getTitle())
                        .setText(R.id.tv_name, bean.getAnchorName())
                        .setText(R.id.tv_time, "开播时间：" + bean.getActualStartTime());
                final TextView tv_follow = holder.getView(R.id.tv_follow);
                TextView tv_go = holder.getView(R.id.tv_go);
                LinearLayout ll_root = holder.getView(R.id.root);
                // Tapping a row hands the room id back as the liveId extra with RESULT_OK and
                // closes this screen.
                ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("liveId", bean.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // Rooms not yet live (AWAIT, the "1" tab) hide the go button and can't be tapped;
                // every other status shows it. equals is called on getStatus(), so the status must not be null.
                if (bean.getStatus().equals("AWAIT")) {
                    tv_go.setVisibility(View.GONE);
                    ll_root.setEnabled(false);
                } else {
                    tv_go.setVisibility(View.VISIBLE);
                    ll_root.setEnabled(true);
                }


                //关注

                holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("关注".equals(tv_follow.getText().toString())) {
                            getFocusUser(bean);
                            tv_follow.setText("已关注");
                            tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        }
                        else {
                            getDeletefocus(bean);
                            tv_follow.setText("关注");
                            tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                        }
                    }
                });
                // Asks for the follow state on every bind. When the answer arrives it overwrites
                // the label, unless the row has been bound to another room since.
                getWhetherfocusLiver(bean, tv_follow);

                // Copies the room's bags into a new list for a 4-column grid of goods covers. The
                // grid gets a new layout manager and adapter on every bind. addAll throws if
                // getBags returns null.
                ArrayList<LiveNoticeBean.DataBean.ResultBean.BagsBean> list = new ArrayList<>();
                list.addAll(bean.getBags());
                RecyclerView recyclerview = holder.getView(R.id.recyclerview);

                recyclerview.setLayoutManager(new GridLayoutManager(LiveMoreActivity.this, 4));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                recyclerview.setAdapter(new CommonAdapter<LiveNoticeBean.DataBean.ResultBean.BagsBean>(getBaseContext(), R.layout.item_live_one_list, list) {
                    @Override
                    protected void convert(ViewHolder holder, LiveNoticeBean.DataBean.ResultBean.BagsBean bean, int position) {
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        Glide.with(LiveMoreActivity.this).load(bean.getGoodsCover()).into(iv_image);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }


    /**
     * Posts pageIndex, pageSize and status, with status sent as a one-element JSON array, and
     * appends the returned page to data. Each call takes a sequence number, and a reply counts
     * only if no newer call has started since. For example, tab A's request gets 1 and a tap on
     * tab B makes 2; the reply for 1 then returns early.
     */
    public void getLiveList() {
        final int seq = ++listRequestSeq;
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryLiveRoomPageC(body)
                .enqueue(new Callback<LiveNoticeBean>() {
                    @Override
                    public void onResponse(Call<LiveNoticeBean> call, Response<LiveNoticeBean> response) {
                        // A stale reply returns without touching data or the refresh state; the
                        // newer request ends the refresh instead.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        // The body is null for a non-2xx HTTP reply, which falls to the else
                        // branch and toasts the HTTP status message.
                        LiveNoticeBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            data.addAll(bean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();

                            // data holds every page loaded so far, so the empty text shows only
                            // when page 1 itself came back empty.
                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            // Undoes the load-more increment so the next pull asks for the failed
                            // page again: a failed page 3 leaves pageIndex at 2, and the next
                            // load-more requests 3.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            Toast.makeText(LiveMoreActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // Both are called whatever the outcome, so whichever of header or footer
                        // is animating stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();


                    }

                    @Override
                    public void onFailure(Call<LiveNoticeBean> call, Throwable t) {
                        if (seq != listRequestSeq) {
                            return;
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(LiveMoreActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 关注主播
     */

    private void getFocusUser(LiveNoticeBean.DataBean.ResultBean bean) {
        // Posts the anchor as targetUserId along with the current user's id. The result only shows
        // a toast, because the caller has already switched the button label.
        JSONObject json = new JSONObject();
        try {
            json.put("targetUserId", bean.getAnchorId());
            json.put("userId", UserManager.getUser(LiveMoreActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getFocusUser(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean != null && bean.getCode() == 200) {
                    Toast.makeText(LiveMoreActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(LiveMoreActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(LiveMoreActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 删除关注
     */

    private void getDeletefocus(LiveNoticeBean.DataBean.ResultBean bean) {
        // Sends the same body as getFocusUser, but to the unfollow endpoint, which answers with an
        // UpdateBean.
        JSONObject json = new JSONObject();
        try {
            json.put("targetUserId", bean.getAnchorId());
            json.put("userId", UserManager.getUser(LiveMoreActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeletefocus(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean != null && bean.getCode() == 200) {
                    Toast.makeText(LiveMoreActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(LiveMoreActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {

                Toast.makeText(LiveMoreActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 判断是否关注
     */

    private void getWhetherfocusLiver(LiveNoticeBean.DataBean.ResultBean bean, final TextView tv_follow) {
        // Tags the button with this row's bean, and the reply checks the tag by identity. A
        // refresh that refills data with new bean objects therefore also voids replies asked for
        // before it.
        final Object rowBean = bean;
        tv_follow.setTag(rowBean);
        RetrofitManager.getInstance().createReq(RequestApi.class).getWhetherfocus(bean.getAnchorId()).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                if (tv_follow.getTag() != rowBean) {
                    return;
                }
                BoolenBean bean = response.body();
                // Only a 200 code changes the label; isData true means the anchor is already
                // followed.
                if (bean != null && bean.getCode() == 200) {
                    //改变关注状态
                    if (bean.isData()) {
                        tv_follow.setText("已关注");
                        tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    } else {
                        tv_follow.setText("关注");
                        tv_follow.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    }
                } else {

                    Toast.makeText(LiveMoreActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {

                Toast.makeText(LiveMoreActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
