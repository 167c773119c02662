/*
 * Shows two kinds of records for one live room, named by the "liveId" extra: red packets in
 * recyclerview1 and lucky-draw prizes in recyclerview2, switched by the tabs layout_a and
 * layout_b. The type field tracks the visible tab. A tab tap or a pull-to-refresh clears that
 * tab's list and requests it again through Retrofit, and each callback refills the list, sets
 * tv_no_data from its size and ends the refresh. A running red-packet activity can be ended from
 * its row: the screen sends status "3" for it, then posts an EVNET_RED_PACK_CLOSE group message to
 * the "ImRoomId" chat room and reloads the red-packet list.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.google.gson.Gson;
import com.qiniu.droid.imsdk.QNIMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import im.floo.floolib.BMXMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.MessageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class InteractRecordActivity extends BaseActivity {


    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    /**
     * The tab views in index order, 0 for layout_a and 1 for layout_b, matching the values of
     * type.
     */
    @BindViews({R.id.layout_a, R.id.layout_b})
    List<View> viewList;
    /**
     * One empty-state view shared by both tabs.
     */
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    /**
     * The adapter reads this list directly, so each change to it is followed by
     * notifyDataSetChanged.
     */
    ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
    ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();

    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    /**
     * 0 shows red packets, 1 shows prizes; onRefresh uses it to choose which request to make.
     */
    private int type = 0;
    /**
     * liveId keys the record requests; ImRoomId is parsed with Long.parseLong when a close message
     * is sent, so a missing or non-numeric value throws at that point.
     */
    private String liveId, ImRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_manage);

        ButterKnife.bind(this);

        liveId = getIntent().getStringExtra("liveId");
        ImRoomId = getIntent().getStringExtra("ImRoomId");
        // init() must run before autoRefresh, because the refresh listener and both adapters it
        // creates are used by the first load.
        init();
        updataView(0);
        // autoRefresh fires onRefresh with type still 0, so the red-packet list is the first load;
        // no separate first request is made.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                // Back always reports RESULT_OK to the caller, whether or not anything was
                // changed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.layout_a:
                // type is set first, so a later pull refreshes this tab.
                type = 0;
                updataView(0);
                // Clearing before the request empties the list while it reloads. tv_no_data is
                // shared by both tabs and reflects whichever response arrives last.
                data1.clear();
                commonAdapter1.notifyDataSetChanged();
                // Only one list is visible at a time; the prize tab does the reverse.
                recyclerview1.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.GONE);
                getQueryLiveRoomAllRedPackageDetail();
                break;
            case R.id.layout_b:
                type = 1;
                updataView(1);
                data2.clear();
                commonAdapter2.notifyDataSetChanged();
                recyclerview1.setVisibility(View.GONE);
                recyclerview2.setVisibility(View.VISIBLE);
                getQueryLiveRoomAllLuckyDrawDetail();
                break;

        }
    }

    /**
     * Leaves exactly one tab selected: all are cleared, then index dex is selected. dex must be 0
     * or 1, the indexes of viewList.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }
        viewList.get(dex).setSelected(true);
    }

    private void init() {
        // 布局管理器
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview1.setLayoutManager(layoutManager1);
        // Item动画
        recyclerview1.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview2.setLayoutManager(layoutManager2);
        // Item动画
        recyclerview2.setItemAnimator(new DefaultItemAnimator());

        // Header setup is shared through RefreshInitUtils and done before the listener is
        // attached.
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, null);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the visible tab is reloaded. Clearing first empties the list while it
                // reloads.
                if (type == 0) {
                    data1.clear();
                    commonAdapter1.notifyDataSetChanged();
                    getQueryLiveRoomAllRedPackageDetail();
                } else {
                    data2.clear();
                    commonAdapter2.notifyDataSetChanged();
                    getQueryLiveRoomAllLuckyDrawDetail();
                }
            }
        });

        // A red-packet row shows its time, the remaining count, and either the end button tv_over
        // or the status label.
        commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(this, R.layout.item_red_record_list, data1) {
            @Override
            protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, final int position) {

                holder.setText(R.id.tv_time, bean.getCreateTime());

                TextView tvover = holder.getView(R.id.tv_over);
                TextView tvStatus = holder.getView(R.id.tv_status);
                TextView tv_num = holder.getView(R.id.tv_num);
                if (bean.getLiveActivityRedPackageDetailVO() != null) {
                    // A remaining count of 3 shows "剩余3个红包"; a row with no detail object shows
                    // "--".
                    tv_num.setText("剩余" + bean.getLiveActivityRedPackageDetailVO().getReamingCount() + "个红包");
                } else {
                    tv_num.setText("--");
                }
                // Status "0", "1" or "2" shows tv_over, so the activity can still be ended; any
                // other value shows tv_status. getStatus must not be null here.
                if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                    tvover.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvover.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                }
                // The listener is set on every bind, even when the button is hidden, so a reused
                // row always ends the activity of the bean it now shows.
                tvover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUpdateActivitylive(bean.getId());
                    }
                });

            }

        };

        recyclerview1.setAdapter(commonAdapter1);

        // A prize row shows time, prize name, count and image, taken from the lucky-draw detail
        // object.
        commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(this, R.layout.item_prize_record_list, data2) {
            @Override
            protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, final int position) {

                holder.setText(R.id.tv_time, bean.getCreateTime());
                ImageView iv_image = holder.getView(R.id.iv_image);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_num = holder.getView(R.id.tv_num);

                if (bean.getLiveActivityLuckyDrawDetailVO() != null) {
                    // A count of 5 shows "5个"; with no detail object both texts read "--".
                    tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getCount() + "个");
                    tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                } else {
                    tv_num.setText("--");
                    tv_name.setText("--");
                }

                if (bean.getLiveActivityLuckyDrawDetailVO() != null) {
                    // The image is loaded only when the detail object is present.
                    Glide.with(InteractRecordActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                }


            }

        };

        recyclerview2.setAdapter(commonAdapter2);


    }

    /**
     * Loads every red packet for liveId. A null body only ends the refresh. A code other than 200
     * shows the server message and leaves the list unchanged. A failure shows the error text.
     * finishRefresh runs on each path, so the header does not keep spinning.
     */
    private void getQueryLiveRoomAllRedPackageDetail() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new retrofit2.Callback<RedRecordBean>() {
            @Override
            public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
                RedRecordBean bean = response.body();
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Clearing again means a response replaces the list rather than adding to it,
                    // so two overlapping requests, for example a tab tap and a pull, leave one
                    // copy instead of two.
                    data1.clear();
                    // getData must not be null here, or addAll throws.
                    data1.addAll(bean.getData());
                    commonAdapter1.notifyDataSetChanged();
                    // tv_no_data shows only when this list is empty, whichever tab it belongs to.
                    if (data1.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(InteractRecordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<RedRecordBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                Toast.makeText(InteractRecordActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as the red-packet load, filling data2 and commonAdapter2.
     */
    private void getQueryLiveRoomAllLuckyDrawDetail() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new retrofit2.Callback<PrizeRecordBean>() {
            @Override
            public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
                PrizeRecordBean bean = response.body();
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                if (bean.getCode() == 200) {
                    data2.clear();
                    data2.addAll(bean.getData());
                    commonAdapter2.notifyDataSetChanged();
                    if (data2.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(InteractRecordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                Toast.makeText(InteractRecordActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends {"status":"3"} as a JSON body for the activity with this id. On code 200 it notifies
     * the chat room and reloads the red-packet list. The refresh header is not involved, so
     * finishRefresh is not called here.
     */
    private void getUpdateActivitylive(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is logged under the tag "CytaVo".
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(id, body).enqueue(new retrofit2.Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {


                    // The close notice carries only the command EVNET_RED_PACK_CLOSE and the
                    // current user's nickname as grpSendName, serialized to JSON with Gson.
                    MessageBean messageBean = new MessageBean();
                    MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
                    paramsBean.setGrpSendName(UserManager.getUser(InteractRecordActivity.this).getNickName());
                    messageBean.setCmd("EVNET_RED_PACK_CLOSE");
                    messageBean.setParams(paramsBean);


                    Gson entity = new Gson();
                    String destJson = entity.toJson(messageBean);


                    // The sender is the user's IM id, and ImRoomId serves as both the target and
                    // the group id of a Group message. Both ids go through Long.parseLong, so a
                    // non-numeric id throws here, after the server has already ended the activity.
                    BMXMessage Message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(InteractRecordActivity.this).getImUserId()), Long.parseLong(ImRoomId), BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), destJson);
                    QNIMClient.getChatManager().sendMessage(Message);
                    // The list is cleared and fetched again so the ended row shows its new status.
                    data1.clear();
                    commonAdapter1.notifyDataSetChanged();
                    getQueryLiveRoomAllRedPackageDetail();
                    Toast.makeText(InteractRecordActivity.this, "活动结束", Toast.LENGTH_SHORT).show();
                } else {
                    // A refusal leaves the list untouched and only shows the server message.
                    Toast.makeText(InteractRecordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(InteractRecordActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
