package cytavo.shop.manage.jiangxinguangzhe.activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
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
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderConutBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.QNAppServer;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

/**
 * 创建直播间
 */

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {

    /**
     * Assigned only when the order dialog is opened.
     */
    CommonAdapter<LiveOrderBean.DataBean.ResultBean> commonAdapter4;
    ImageView iv_avatar;
    TextView tv_num;
    TextView tv_count;
    LinearLayout layout_Bottom;
    LinearLayout layout_content;
    LinearLayout live_header;
    RelativeLayout rly_live;
    ListView mListViewMsg;
    RecyclerView recyclerview;
    ImageView iv_red_packge;
    TextView iv_good;

    ArrayList<String> parkData = new ArrayList<String>();
    private String liveId;
    private MediaStreamingManager mMediaStreamingManager;
    /**
     * "0" or "1"; sent as the order filter in both order requests.
     */
    private String typeOrder = "0";
    ArrayList<LiveOrderBean.DataBean.ResultBean> data4 = new ArrayList<LiveOrderBean.DataBean.ResultBean>();
    /**
     * Set only by SHUTDOWN. Once set, every later READY starts streaming again on its own.
     */
    private boolean mIsInReadyState = false;
    private int mMaxZoom = 0;
    /**
     * Starts true, so reconnect messages are ignored until this flag is cleared.
     */
    private boolean mIsActivityPaused = true;
    private boolean mIsFaceBeautyOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {//4.4及以上状态栏半透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Keeps the screen on during preview and streaming.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start_live);
        ButterKnife.bind(this);

        //注册接收消息监听器
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);

        parkData.add("所有人");
        parkData.add("关注我");
        parkData.add("关注七天");
        parkData.add("购买过我的");
        init();
        // The live controls are hidden and only the setup content is shown until streaming is
        // started.
        hiddenView();
        loadView();
        getList();
        getData();
        getInfo();
        getShareCode();
    }

    private void hiddenView() {
        live_header.setVisibility(View.GONE);
        rly_live.setVisibility(View.GONE);
        mListViewMsg.setVisibility(View.GONE);
        layout_Bottom.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);

    }

    /**
     * 直播业务逻辑以及状态改变
     */
    private StreamingStateChangedListener mStreamingStateChangedListener = new StreamingStateChangedListener() {
        @Override
        public void onStateChanged(StreamingState state, Object extra) {
            switch (state) {
                case PREPARING:
                    Log.d("StartLiveActivity", "onStateChanged state:preparing");
                    break;
                case READY:
                    // Re-read on every READY, so the zoom limit follows the current camera.
                    mMaxZoom = mMediaStreamingManager.getMaxZoom();
                    if (mIsInReadyState) {
                        // Restarts the stream only after a SHUTDOWN; the first READY after
                        // preparing does not start streaming here. The call runs on its own
                        // thread, off the thread that delivers state callbacks.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (mMediaStreamingManager != null) {
                                    mMediaStreamingManager.startStreaming();
                                }
                            }
                        }).start();
                    }
                    Log.d("StartLiveActivity", "onStateChanged state:ready");
                    break;
                case CONNECTING:
                    Log.d("StartLiveActivity", "onStateChanged state:connecting");
                    break;
                case STREAMING:
                    Log.d("StartLiveActivity", "onStateChanged state:streaming");
                    break;
                case SHUTDOWN:
                    // Marks that the next READY should restart streaming.
                    mIsInReadyState = true;
                    Log.d("StartLiveActivity", "onStateChanged state:shutdown");
                    break;
                case UNKNOWN:
                    Log.d("StartLiveActivity", "onStateChanged state:unknown");
                    break;
                case SENDING_BUFFER_EMPTY:
                    Log.d("StartLiveActivity", "onStateChanged state:sending buffer empty");
                    break;
                case SENDING_BUFFER_FULL:
                    Log.d("StartLiveActivity", "onStateChanged state:sending buffer full");
                    break;
                case OPEN_CAMERA_FAIL:
                    Log.d("StartLiveActivity", "onStateChanged state:open camera failed");
                    break;
                case AUDIO_RECORDING_FAIL:
                    Log.d("StartLiveActivity", "onStateChanged state:audio recording failed");
                    break;
                case IOERROR:
                    Log.d("StartLiveActivity", "onStateChanged state:io error");
                    // IOERROR is the only state that schedules a reconnect; DISCONNECTED and the
                    // other failures are only logged.
                    sendReconnectMessage();
                    break;
                case DISCONNECTED:
                    Log.d("StartLiveActivity", "onStateChanged state:disconnected");
                    break;
            }
        }
    };

    // what == 1：重连推流
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 counts, and only while the activity is not paused. With no network
            // the message is posted again and the method returns, so retries go on until the
            // network is back or the activity pauses.
            if (msg.what == 1 && !mIsActivityPaused) {
                if (!QNAppServer.isNetworkAvailable(StartLiveActivity.this)) {
                    sendReconnectMessage();
                    return;
                }
                Log.d("StartLiveActivity", "do reconnecting ...");
                mMediaStreamingManager.startStreaming();
            }
        }
    };

    private StreamingSessionListener mStreamingSessionListener = new StreamingSessionListener() {
        @Override
        public boolean onRecordAudioFailedHandled(int err) {
            return false;
        }

        @Override
        public boolean onRestartStreamingHandled(int err) {
            Log.d("StartLiveActivity", "onRestartStreamingHandled, reconnect ...");
            // The result of startStreaming is returned, so the SDK learns whether the restart
            // took.
            return mMediaStreamingManager.startStreaming();
        }

        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
            // Takes the first size in list order whose height is at least 480, even if a later one
            // is closer. Returns null when no size reaches 480.
            Camera.Size size = null;
            for (Camera.Size s : list) {
                if (s.height >= 480) {
                    size = s;
                    break;
                }
            }
            return size;
        }

        @Override
        public int onPreviewFpsSelected(List<int[]> list) {
            return -1;
        }
    };

    private StreamStatusCallback mStreamStatusCallback = new StreamStatusCallback() {
        @Override
        public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
            // The status is logged on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("StartLiveActivity", streamStatus.toString());
                }
            });
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:   //退出直播
                closeLive();
                break;
            //聊天
            case R.id.btn_message_input:  //消息输入框
                showInputMsgDialog();
                break;
            case R.id.iv_setting://直播设置
                settingDialog();
                break;
            case R.id.tv_num://观众
                audienceDialog();
                break;
            case R.id.iv_link://连麦
                LinkDialog();
                break;
            case R.id.iv_interaction://互动
                interactionDialog();
                break;
            case R.id.iv_good://商品
                GoodDialog();
                break;
            case R.id.iv_live_share://分享
                shareDialog();
                break;
            case R.id.iv_avatar://头像
                Intent intent2 = new Intent(this, AnchorInfoActivity.class);
                intent2.putExtra("sourceType", "me");
                startActivity(intent2);
                break;
            case R.id.iv_red_packge://查看领取红包的详情
                redPackgeDetail();
                break;
            case R.id.tv_start://开启直播
                startLive();
                break;
            case R.id.layout_d://美颜
                // Beauty starts on, so the first tap turns it off.
                mIsFaceBeautyOn = !mIsFaceBeautyOn;
                mMediaStreamingManager.setVideoFilterType(mIsFaceBeautyOn ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                break;
            case R.id.layout_b: //设置信息
                Intent intent3 = new Intent(this, LiveInfoActivity.class);
                startActivityForResult(intent3, 7711);
                break;
            case R.id.layout_a: //切换摄像头
                changingViews();
                break;
            case R.id.layout_e: //设置.
                Intent intent4 = new Intent(this, LiveSettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.iv_more: //订单信息
                //显示直播订单弹框
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The dialog is 200 px shorter than the screen; on a 1920 px high screen it is
                // 1720 px.
                final int deviceHeight = dm.heightPixels - 200;//获取手机屏幕高度
                final int deviceWidth = dm.widthPixels;//获取手机屏幕宽度
                final Dialog bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);
                View inflate = LayoutInflater.from(this).inflate(R.layout.live_order_dialog_layout, null);
                bgSetDialog.setCanceledOnTouchOutside(true);// 点击屏幕外Dialog消失
                bgSetDialog.setContentView(inflate);

                Window dialogWindow = bgSetDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                lp.height = deviceHeight; //设置Dialog的高度
                lp.width = deviceWidth; //设置Dialog的宽度
                dialogWindow.setAttributes(lp);

                //判断当前是否处于活动状态
                if (!isFinishing()) {
                    bgSetDialog.show();
                }

                // These views belong to this dialog only. The listeners below capture them and
                // write to the activity's shared list and page fields.
                final SmartRefreshLayout refreshLayouts = inflate.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = inflate.findViewById(R.id.header);
                ClassicsFooter footer = inflate.findViewById(R.id.footer);
                final RecyclerView recyclerView = inflate.findViewById(R.id.recyclerview);
                final LinearLayout layout_a = inflate.findViewById(R.id.layout_a);
                final LinearLayout layout_b = inflate.findViewById(R.id.layout_b);
                final TextView tv_no_data = inflate.findViewById(R.id.tv_no_data);
                ImageView backView = inflate.findViewById(R.id.back_view);
                final TextView tv_count_order = inflate.findViewById(R.id.tv_count);
                final TextView tv_price_order = inflate.findViewById(R.id.tv_price);

                refreshLayouts.autoRefresh();
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing resets the filter to "0" and empties the shared list, so the
                        // next opening starts on the first tab with no stale rows.
                        typeOrder = "0";
                        data4.clear();
                        bgSetDialog.dismiss();
                    }
                });
                // The first tab is selected to match the "0" filter.
                layout_a.setSelected(true);
                layout_b.setSelected(false);
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeOrder = "0";
                        // Switching tabs restarts at page 1 and clears the list first. Otherwise
                        // the new tab's rows would be appended to the old tab's rows.
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder(refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain(tv_count_order, tv_price_order);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeOrder = "1";
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder(refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain(tv_count_order, tv_price_order);
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder(refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain(tv_count_order, tv_price_order);
                    }
                });
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more keeps the list and moves to the next page; its rows are
                        // appended in getQueryLiveOrder.
                        pageIndex++;
                        getQueryLiveOrder(refreshLayouts, tv_no_data);
                    }
                });

                // A new adapter is built each time the dialog opens. It wraps the same data4 list
                // that the request callbacks fill and notify.
                recyclerView.setAdapter(commonAdapter4 = new CommonAdapter<LiveOrderBean.DataBean.ResultBean>(this, R.layout.item_mix_people_detail, data4) {
                    @Override
                    protected void convert(final ViewHolder holder, final LiveOrderBean.DataBean.ResultBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getUserNickname()).
                                setText(R.id.tv_good_name, bean.getGoodsName() + "").
                                setText(R.id.tv_num, "x" + bean.getNum()).
                                setText(R.id.tv_price, bean.getAmmout() + "");
                        ImageView iv_head = holder.getView(R.id.iv_head);
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        // Glide loads are skipped once the activity is destroyed, since Glide
                        // cannot start a load for a destroyed activity.
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(bean.getGoodsImg()).into(iv_image);
                            Glide.with(StartLiveActivity.this).load(bean.getUserAvatar()).into(iv_head);
                        }
                    }
                });
                break;
        }
    }

    private void getStatisticsLiveOrderMain(final TextView tv_count_order, final TextView tv_price_order) {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("pamra1", liveId);
            jsonObject1.put("pamra2", typeOrder); //订单类型 0:全部 1:退款
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject1.toString());
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json"), jsonObject1.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getStatisticsLiveOrderMain(body1).enqueue(new Callback<LiveOrderConutBean>() {
            @Override
            public void onResponse(Call<LiveOrderConutBean> call, Response<LiveOrderConutBean> response) {
                LiveOrderConutBean body = response.body();
                if (body.getCode() == 200) {
                    tv_count_order.setText(body.getData().getCount());
                    tv_price_order.setText(body.getData().getAmount());
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOrderConutBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Pages are 1-based. Refresh and tab switches reset to 1, and each load-more adds 1.
     */
    private int pageIndex = 1;
    /**
     * With 10 rows a page, page 3 asks for rows 21 to 30.
     */
    private int pageSize = 10;

    private void getQueryLiveOrder(final SmartRefreshLayout refreshLayouts, final TextView tv_no_data) {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("type", typeOrder); //订单类型 0:全部 1:退款
            jsonObject1.put("pageIndex", pageIndex);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject1.toString());
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json"), jsonObject1.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveOrder(liveId, body1).enqueue(new Callback<LiveOrderBean>() {
            @Override
            public void onResponse(Call<LiveOrderBean> call, Response<LiveOrderBean> response) {
                LiveOrderBean body = response.body();
                if (body.getCode() == 200) {
                    // An empty page ends paging for this list. Refresh or a tab switch reopens it.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayouts.finishLoadMoreWithNoMoreData();
                    }
                    data4.addAll(body.getData().getResult());
                    // The empty hint depends on the whole list, not on the last page. A later
                    // empty page never shows it when rows are already loaded.
                    if (data4.size() == 0)
                        tv_no_data.setVisibility(View.VISIBLE);
                    else
                        tv_no_data.setVisibility(View.GONE);
                    commonAdapter4.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whichever one started the request, also on a non-200
                // code and in onFailure, so the spinner never hangs.
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
            }

            @Override
            public void onFailure(Call<LiveOrderBean> call, Throwable t) {
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
