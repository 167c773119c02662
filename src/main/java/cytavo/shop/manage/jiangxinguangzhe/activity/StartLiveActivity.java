/*
 * Runs the anchor's side of a live broadcast: it pushes the camera stream, runs the room's IM
 * chat, and drives red packets, lucky draws, orders, goods and moderation. onCreate prepares the
 * streaming manager, registers the chat listener, builds the adapters and starts the prize, goods,
 * level and share-code fetches, showing only the setup panel. The start button calls startLive,
 * which finds or starts the room, sets liveId and ImRoomId, reveals the live panels, joins the IM
 * chat room and starts streaming; most later requests and every IM send need those two ids.
 * Incoming group messages carry a JSON cmd and params, and onReceive dispatches on cmd to add chat
 * rows, recount viewers, reload the goods bag and run the red-packet and draw countdowns. Dialogs
 * are built on demand over shared list fields and adapters, each backed by Retrofit calls that go
 * ahead only on code 200, and onDestroy releases the stream, the countdowns and the chat listener.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.zhy.adapter.recyclerview.CommonAdapter;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroupMemberList;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;
import java.util.ArrayList;
import org.json.JSONArray;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveActivityBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveGoodsBagBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOftenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedPackgeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.live.anchor.CameraPreviewFrameView;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderConutBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.QNAppServer;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import android.text.TextUtils;
import im.floo.BMXCallBack;
import java.util.HashMap;
import java.util.Map;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveAdminBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RoomInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.ShareBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Switch;
import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;
import com.google.gson.Gson;
import cytavo.shop.manage.jiangxinguangzhe.entity.MessageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RebotBean;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import java.io.IOException;
import cytavo.shop.manage.jiangxinguangzhe.entity.BlancePayStatusBean;
import cytavo.shop.manage.jiangxinguangzhe.net.TryAgain;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import cytavo.shop.manage.jiangxinguangzhe.utils.AppUtils;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.utils.WxShareUtils;
import android.widget.CheckBox;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import android.app.Activity;
import cytavo.shop.manage.jiangxinguangzhe.entity.LIveGoodsAddBean;

/**
 * 创建直播间
 *
 * Live-room screen that starts red packets and prize draws and shows their result dialogs. Every
 * server reply is checked for code 200; any other code shows the server's msg as a toast, and a
 * transport failure shows the exception message.
 *
 * Anchor-side live screen: finds or starts the anchor's room, joins its IM chat room and starts
 * pushing the stream. It also receives text typed in the input dialog and taps on chat items.
 *
 * Host screen for a live session. It receives text typed in the input dialog and clicks on chat
 * list items.
 *
 * Screen for adding live-room activities (red packets and prize draws) and paying for red packets
 * by balance.
 *
 * This is the anchor's live screen. It sends chat typed in the input dialog and chat from saved
 * phrases to the IM group, and it reacts to taps on chat entries.
 *
 * Host screen for a live broadcast. It receives text typed in the input dialog and clicks on chat
 * rows, shows audience avatars, and runs moderation, follow, share and camera-switch actions.
 *
 * Anchor screen for a live room. It pushes the camera stream, manages the room's goods bag and
 * spikes, and talks to the room over IM.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,TCChatMsgListAdapter.OnItemClickListener {
    public static final String TAG = "StartLiveActivity";
    /**
     * The what code that mHandler treats as a request to restart streaming. sendReconnectMessage
     * posts it with a delay, and handleMessage acts on it only while the screen is in the
     * foreground.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    /**
     * Created and prepared in init. If anything in init throws, the exception is only printed and
     * this field can stay null, which is why most callers check it before use.
     */
    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Holds the encoding settings, the sending-buffer profile and the publish URL taken from the
     * logged-in user; init passes it to prepare.
     */
    private StreamingProfile mStreamingProfile;
    /**
     * Set to true when the stream reaches SHUTDOWN. After that, each READY state restarts
     * streaming on a new thread; before the first shutdown a READY state does not start streaming
     * by itself.
     */
    private boolean mIsInReadyState = false;
    /**
     * Refreshed from the streaming manager on every READY state.
     */
    private int mMaxZoom = 0;
    /**
     * Starts true, so reconnect messages are ignored until this flag is cleared.
     *
     * Starts true and is flipped in onResume and onPause, so it tracks whether the screen is in
     * the foreground.
     */
    private boolean mIsActivityPaused = true;
    private boolean mIsQuicEnabled = false;
    /**
     * Starts true to match the built-in beauty and beauty filter set in init. The beauty button
     * and the settings sheet both flip it and push the matching filter to the manager.
     */
    private boolean mIsFaceBeautyOn = true;//美颜按钮开关
    /**
     * Ordinal of the camera facing in use, seeded from chooseCameraFacingId in init. changingViews
     * steps it forward modulo the camera count: with two cameras and index 1, the next tap gives
     * (1 + 1) % 2 = 0.
     */
    private int mCurrentCamFacingIndex;

    /**
     * Preview surface that init hands to the MediaStreamingManager constructor, so it has to be
     * available before init runs.
     */
    CameraPreviewFrameView cameraPreviewFrameView;
    /**
     * These four panels belong to the live state: hiddenView hides them before a room is found,
     * and startLive or getRoomInfo shows them while hiding layout_content.
     */
    LinearLayout layout_Bottom;
    LinearLayout layout_content;
    LinearLayout live_header;
    RelativeLayout rly_live;
    /* 聊天消息*/
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    /**
     * Chat list adapter built in loadView over mArrayListChatEntity. Every path that adds a chat
     * row calls notifyDataSetChanged on it from the main thread.
     */
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Created in loadView with this activity as its send listener, so text typed in it arrives in
     * onTextSend.
     */
    private TCInputTextMsgDialog mInputTextMsgDialog;
    /**
     * Set to 1 once the server confirms the room is closed, just before finish.
     */
    private int closeFlag = 0;//判断是否该页面退出
    /**
     * Backs the voice list adapter built in loadView.
     */
    ArrayList<String> dataVoice = new ArrayList<>();
    /*顶部信息*/
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    /*直播商品*/
    ArrayList<AllGoodsBean.DataBean.ResultBean> dataAll = new ArrayList<>();
    /*选择商品*/
    ArrayList<String> goodsIds = new ArrayList<>();
    /*红包记录*/
    ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
    /*幸运大奖记录*/
    ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();
    /*等级记录*/
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data3 = new ArrayList<>();
    /*订单记录*/
    ArrayList<LiveOrderBean.DataBean.ResultBean> data4 = new ArrayList<>();
    /*常用用语*/
    ArrayList<LiveOftenBean.DataBean> dataOften = new ArrayList<>();
    /*常用商品*/
    ArrayList<LiveGoodsBagBean.DataBean> dataGoodsBag = new ArrayList<>();
    ArrayList<AllGoodsBean.DataBean.ResultBean> NewGoods = new ArrayList<>();
    /**
     * Red-packet claim rows for the claim-list dialog; getSelectRedPackgeHandlePrice replaces the
     * whole list with each reply.
     */
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean> dataPrice = new ArrayList<>();
    /**
     * Participants of the current lucky draw, replaced by getSelectLiveActivityLuck and shown
     * through commonAdapterPrize.
     */
    ArrayList<PrizeJoinBean.DataBean> dataPrize = new ArrayList<>();
    /**
     * Winner ids parsed from the latest EVNET_LUCKY_ACTIVITY_RESULT message. The list is cleared
     * before each parse and read by prizeResult.
     */
    ArrayList<PrizeDetailBean.DataBean> dataUserId = new ArrayList<>();

    /**
     * IM user ids sent to the audience lookup in getGeneralUserInfo: real members from the chat
     * room plus robot ids from the room info and EVENT_JOIN_REBOT. Of these paths, only EVNET_JOIN
     * checks for ids already present before adding.
     */
    ArrayList<String> dataIMId = new ArrayList<>();
    /**
     * IM user ids of real chat room members only, with no robots.
     *
     * The size of this list, not dataIMId, feeds the viewer count. dataIMId is what is sent for
     * the user lookup.
     */
    ArrayList<String> dataIMIdReal = new ArrayList<>();
    /**
     * Profiles of the lucky-draw winners for the result dialog, refilled on each result.
     */
    ArrayList<UserInfoBean.DataBean> dataInfo = new ArrayList<>();

    /****************实体***************/
    LiveActivityBean prizeBean;
    /**
     * Prize picked from the prize library. prizeAgain shows its title, and the form's submit step
     * requires that title text, so a draw is only sent after this is set; getAddLivePrizeActivity
     * then reads its amount, id, cover and title.
     */
    PrizeLevelBean.DataBean.ResultBean Prize;

    /***************属性****************/
    private String anchorName,anchorId,avatar;
    /**
     * Path parameter for every request in this class.
     *
     * Scopes the mute and unmute calls to this broadcast. Chat moderation needs it set before any
     * avatar is tapped.
     *
     * Group id of the chat room that receives close notifications; must parse as a long.
     *
     * Audience code for the red packet. It starts at "0", which the spinner handler pairs with
     * 所有人, and it keeps its value across openings of the dialog.
     *
     * Audience filter sent with the lottery: "0" all, "1" following me, "2" following for seven
     * days, "3" bought from me. It keeps its value across dialogs.
     *
     * Sent as attendType by both activity requests.
     *
     * "0" or "1"; sent as the order filter in both order requests.
     */
    //直播间ID
    //群组id
    private String liveId,ImRoomId,type = "0",typeOrder = "0";
    /**
     * activityId is overwritten by each red-packet or draw create message and by the red-packet
     * over message, so countdown finishes and the detail dialogs use the most recent id. dumpingId
     * is stored from the room info, and RoomToken holds the token from getCreateRpc.
     */
    private String dumpingId,activityId,RoomToken;

    //推广码
    private String shareUrl, shareCode;
    /**
     * Selects which record list is shown and refreshed: 0 for red packets, 1 for lucky draws.
     *
     * Record tab shown in the record dialog: 0 red packets, 1 lucky draws.
     *
     * Pages are 1-based. Refresh and tab switches reset to 1, and each load-more adds 1.
     *
     * Page of the prize library to fetch, starting at 1.
     *
     * Pages start at 1.
     *
     * With 10 rows a page, page 3 asks for rows 21 to 30.
     */
    //页码
    //每页条数
    private int typeRecord = 0,pageIndex = 1,pageSize = 10;
    private String pamra2;
    /**
     * Viewer count shown in the header: real chat members plus rebotNum, recomputed in
     * getGeneralUserInfo.
     */
    private int N;
    /****************等级*****************/
    private String level,level2;

    /********************控件**********************/
    RecyclerView recyclerview;
    /**
     * Adapter for the header avatar strip over data. getGeneralUserInfo, getAddBlack and
     * getAddAdmin notify it.
     */
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;
    RecyclerView recyclerview_voice;
    CommonAdapter<String> commonAdapterVoice;
    /**
     * loadView sizes it to 60% of the screen width and 33% of the height.
     */
    ListView mListViewMsg;//评论列表

    /***************红包*************/
    ImageView iv_red_packge;
    /**
     * Red-packet record adapter. It is rebuilt each time a record sheet opens, so it points at the
     * latest sheet's list, and it is null until one opens, which is why the sheet-less refresh
     * checks it.
     */
    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    /**
     * timer1 counts down a lucky draw, timer2 a red packet, and timer3 the 30-second hide after a
     * red packet ends. Each new start cancels the previous timer of its kind, and onDestroy
     * cancels all three.
     */
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;


    ImageView iv_prize;
    /**
     * Lucky-draw record adapter. Like commonAdapter1 it is rebuilt with each record sheet and may
     * be null before the first one.
     */
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    /*等级示例*/
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter3;
    /**
     * Order list adapter, created each time the order sheet opens; the sheet's tab, refresh and
     * load-more handlers notify it.
     */
    CommonAdapter<LiveOrderBean.DataBean.ResultBean> commonAdapter4;
    CommonAdapter<LiveOftenBean.DataBean> commonAdapterOften;
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapterAll;
    /**
     * Created in redPackgeDetail; the claim-list reply notifies it after it has been assigned.
     */
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean> commonAdapterPrice;
    /**
     * Created in prizeDetail; the participant reply notifies it.
     */
    CommonAdapter<PrizeJoinBean.DataBean> commonAdapterPrize;

    TextView tv_red_time;
    TextView tv_prize_time;
    TextView tv_title;
    ImageView iv_avatar;
    TextView iv_good;
    /**
     * Header label that shows the count followed by 人正在观看; getGeneralUserInfo sets it together
     * with tv_num.
     */
    TextView tv_count;
    TextView tv_num;//参与

    /***************倒计时*************/
    private CountDownTimer time4;

    /*********************观众权重********************/
    /**
     * Robot audience count, parsed from the room's rebotNum string, so that value must be a
     * decimal integer or Integer.valueOf throws.
     *
     * This is added to the real viewer count before it is displayed.
     */
    private int rebotNum;

    /**
     * Every countdown started by a row is kept here, keyed by the timer's own hashCode rather than
     * the row position, so cancelAllTimers can stop them all in one pass.
     */
    //创建定时器的数组
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();
    /**
     * Audience choices for both spinners, added in onCreate. The spinner handlers map them by
     * text, not by position, to the type codes 0 to 3.
     */
    ArrayList<String> parkData = new ArrayList<>();
    /**
     * Phrase type picked in the add-phrase dialog, 0 or 1, and sent by
     * getAddAnchorUsefulExpressions. It starts at 0 and keeps its last value if neither option is
     * tapped.
     */
    private int oftenType;
    /**
     * Guard against a repeated retry: the tv_start tap clears it and getStartLive sets it before
     * calling startLive again.
     */
    private boolean mStartLiveRetried = false;

    /* 直播间IM指令消息处理 */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        // Status changes of sent messages are only logged.
        @Override
        public void onStatusChanged(BMXMessage bmxMessage, BMXErrorCode bmxErrorCode) {
            Log.d("WYY","---------------");
        }

        // Each message in the batch is handled on its own. Its content must be a JSON object with
        // a cmd string and a params string that itself holds a JSON object. Cases that touch views
        // post their work to the main looper instead of doing it inline.
        @Override
        public void onReceive(BMXMessageList list) {
            for (int k = 0; k < list.size(); k++) {
            String cmd;
            JSONObject object1;
            try {
                // fastjson parses the content, then params is parsed a second time because it
                // arrives as a JSON string inside the outer object.
                JSONObject object = JSONObject.parseObject(list.get(k).content());
                cmd = object.getString("cmd");
                object1 = JSONObject.parseObject(object.getString("params"));
            } catch (RuntimeException e) {
                // A message whose content does not parse is dropped, and the loop goes on with the
                // rest of the batch.
                continue;
            }
            // Without this check, a switch on a null string would throw a NullPointerException.
            if (cmd == null) {
                continue;
            }
            Log.e("WYY",cmd);
            // A cmd that matches no case falls through the switch with no effect.
            switch (cmd) {
                /*********************观众权重********************/
                case "EVENT_JOIN_REBOT":
                    // imUserIds is a JSON array string of robot IM ids. rebotNum is replaced, the
                    // ids are appended to dataIMId, and the audience lookup runs again.
                    String imUserIds = object1.getString("imUserIds");
                    try {
                        // The count is parsed before the array is read, so a non-numeric rebotNum
                        // aborts the case with dataIMId unchanged. A bad array string aborts it
                        // after the count has already changed.
                        rebotNum = Integer.parseInt(object1.getString("rebotNum"));
                        JSONArray array = new JSONArray(imUserIds);
                        for (int i = 0;i < array.length();i++) {
                            // array.get(i) + "" turns each element, number or string, into its
                            // text form, so numeric and quoted ids end up the same.
                            dataIMId.add(array.get(i)+"");
                        }
                        // Refreshes the avatar strip and the viewer count from the updated lists.
                        getGeneralUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only the robot count changes. The recount runs on the main thread and is skipped
                // if the value is not an integer.
                case "EVENT_JOIN_REBOT_NUM":
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                rebotNum = Integer.parseInt(object1.getString("rebotNum"));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                return;
                            }
                            getGeneralUserInfo();
                        }
                    });

                    break;
                // A group-buy join shows as a chat row with content 参加了混拼, carrying the user's id
                // and both experience levels so a tap on the row can open the user's card.
                case "EVENT_DUMPLING_HANDLER":
                    String nameDumping = object1.getString("userName");
                    String userIdDumping = object1.getString("userId");
                    String levelDumping = object1.getString("generalUserExperince");
                    String levelDumping2 = object1.getString("terraceExperince");
                    TCChatEntity entityDumping = new TCChatEntity();
                    entityDumping.setSenderName(nameDumping);
                    entityDumping.setContent("参加了混拼");
                    entityDumping.setLevel(levelDumping);
                    entityDumping.setLevel2(levelDumping2);
                    entityDumping.setUserId(userIdDumping);
                    entityDumping.setType(0);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Chat rows are trimmed in bulk: with more than 1000 rows, the oldest
                            // are removed until 900 remain. A list of 1001 rows drops 101 and then
                            // gains the new one, ending at 901.
                            if (mArrayListChatEntity.size() > 1000) {
                                while (mArrayListChatEntity.size() > 900) {
                                    mArrayListChatEntity.remove(0);
                                }
                            }
                            mArrayListChatEntity.add(entityDumping);
                            mChatMsgListAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                // A spike join shows the same way, with content 参加了秒杀.
                case "EVENT_SPIKE_HANDLER":
                    String nameSpike = object1.getString("userName");
                    String userIdSpike = object1.getString("userId");
                    String levelSpike = object1.getString("generalUserExperince");
                    String levelSpike2 = object1.getString("terraceExperince");
                    TCChatEntity entitySpike = new TCChatEntity();
                    entitySpike.setSenderName(nameSpike);
                    entitySpike.setContent("参加了秒杀");
                    entitySpike.setUserId(userIdSpike);
                    entitySpike.setLevel(levelSpike);
                    entitySpike.setLevel2(levelSpike2);
                    entitySpike.setType(0);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Same 1000/900 trim as the other chat rows.
                            if (mArrayListChatEntity.size() > 1000) {
                                while (mArrayListChatEntity.size() > 900) {
                                    mArrayListChatEntity.remove(0);
                                }
                            }
                            mArrayListChatEntity.add(entitySpike);
                            mChatMsgListAdapter.notifyDataSetChanged();
                        }
                    });
                    break;

                // Spike start, spike end, spike approval and goods-bag explanation events all
                // reload the goods bag, so statuses, counts and spike countdowns follow the
                // server.
                case "EVENT_SPIKE_START":
                    getFindAllLiveRoomGoodsBag();
                    break;
                case "EVENT_SPIKE_END":
                    getFindAllLiveRoomGoodsBag();
                    break;
                case "GOODS_SPIKE_PASS":
                    getFindAllLiveRoomGoodsBag();
                    break;
                case "EVNET_GOODS_BAG_EXPALING":
                    getFindAllLiveRoomGoodsBag();
                    break;
                // A viewer joined: the real member list is rebuilt from the chat room, dataIMId
                // keeps its earlier ids and gains any new ones, and a chat row announces the join.
                case "EVNET_JOIN":


                    // Cleared before the asynchronous member fetch, so the viewer count afterwards
                    // reflects only the members that fetch returns.
                    dataIMIdReal.clear();

                    // Long.parseLong throws if ImRoomId is null or not numeric, so this case
                    // depends on the room having been joined first.
                    QNIMClient.getChatRoomManager().getMembers(Long.parseLong(ImRoomId),true,new BMXDataCallBack<BMXGroupMemberList>() {
                        @Override
                        public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxGroupMemberList) {

                            for (int i = 0;i < bmxGroupMemberList.size();i++) {
                                String memberId = String.valueOf(bmxGroupMemberList.get(i).getMUid());
                                // contains keeps this path from adding an id twice to dataIMId,
                                // while dataIMIdReal receives every member returned.
                                if (!dataIMId.contains(memberId)) {
                                    dataIMId.add(memberId);
                                }

                                dataIMIdReal.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));

                            }
                            getGeneralUserInfo();
                        }
                    });

                    // The join message carries the viewer's name under message and the levels
                    // under level and level2.
                    String nameJoin = object1.getString("message");
                    String levelJoin = object1.getString("level");
                    String levelJoin2 = object1.getString("level2");
                    String userIdJoin = object1.getString("userId");

                    TCChatEntity entityJoin = new TCChatEntity();
                    entityJoin.setSenderName(nameJoin);
                    entityJoin.setContent("加入了房间");
                    entityJoin.setUserId(userIdJoin);
                    entityJoin.setLevel(levelJoin);
                    entityJoin.setLevel2(levelJoin2);
                    entityJoin.setType(0);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (mArrayListChatEntity.size() > 1000){
                                while (mArrayListChatEntity.size() > 900){
                                    mArrayListChatEntity.remove(0);
                                }
                            }
                            mArrayListChatEntity.add(entityJoin);
                            mChatMsgListAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                // Chat from another sender. The name gets ": " appended, the same format
                // onTextSend uses for the anchor's own rows, and the row keeps the sender's id for
                // taps.
                case "EVNET_CHAT":
                    String nameChat = object1.getString("grpSendName");
                    String content = object1.getString("message");
                    String levelChat = object1.getString("level");
                    String levelChat2 = object1.getString("level2");
                    String userIdChat = object1.getString("userId");
                    Log.d("WYY",content);
                    final TCChatEntity entityChat = new TCChatEntity();
                    entityChat.setSenderName(nameChat + ": ");
                    entityChat.setUserId(userIdChat);
                    entityChat.setContent(content);
                    entityChat.setLevel(levelChat);
                    entityChat.setLevel2(levelChat2);
                    entityChat.setType(0);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mArrayListChatEntity.size() > 1000){
                                while (mArrayListChatEntity.size() > 900){
                                    mArrayListChatEntity.remove(0);
                                }
                            }
                            mArrayListChatEntity.add(entityChat);
                            mChatMsgListAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                // Nothing is done here on success; the polling in getRedPackagePayParams shows the
                // success toast and clears the progress dialog.
                case "EVENT_BLANCE_SUCCESS":
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    break;

                // Clears the payment progress dialog and shows the reason the server gave.
                case "EVENT_BLANCE_FAIL":
                    String message = object1.getString("reason");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils.clear();
                            ToastUtil.showShortToast(StartLiveActivity.this, message);
                        }
                    });
                    break;
                // peopleIds is a JSON array of objects that each hold a userId. Each id becomes a
                // PrizeDetailBean in dataUserId, and prizeResult then fetches their profiles; if
                // parsing stops partway, the ids read so far are still used.
                case "EVNET_LUCKY_ACTIVITY_RESULT":
                    //大奖中奖名单
                    String peopleIds = object1.getString("peopleIds");
                    dataUserId.clear();
                    try {
                        JSONArray array = new JSONArray(peopleIds);
                        for (int i = 0;i < array.length();i++) {
                            String userId = array.getJSONObject(i).getString("userId");
                            PrizeDetailBean.DataBean bean = new PrizeDetailBean.DataBean();
                            bean.setUserId(userId);
                            dataUserId.add(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            prizeResult();
                        }
                    });
                    break;
                // Cancels any earlier draw countdown, then shows the prize icon disabled with a
                // countdown; when it ends the icon hides and prizeDetail opens for the activity.
                case "EVNET_LUCKY_ACTIVITY_CREATE":
                    //开启大奖倒计时
                    if(timer1 != null){
                        timer1.cancel();
                    }
                    // countDown is in seconds, so 90 gives a 90,000 ms timer ticking once a
                    // second. activityId is updated before the number is checked, so it changes
                    // even when the countdown is rejected.
                    String countDown5 = object1.getString("countDown");
                    activityId = object1.getString("activityId");
                    long count5;
                    try {
                        count5 = Long.parseLong(countDown5);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            iv_prize.setVisibility(View.VISIBLE);
                            iv_prize.setEnabled(false);
                            tv_prize_time.setVisibility(View.VISIBLE);
                            // count5 is a long, so 1000 * count5 is computed in long arithmetic.
                            // The timer is created inside the runnable, on the main looper.
                            timer1 = new CountDownTimer(1000 * count5, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    String time = DateUtils.FormatMiss(millisUntilFinished);
                                    tv_prize_time.setText(time);
                                }
                                public void onFinish() {
                                    tv_prize_time.setVisibility(View.GONE);
                                    iv_prize.setVisibility(View.GONE);
                                    // Reads the activityId field when the timer finishes, so a
                                    // newer create message's id wins if one arrived in the
                                    // meantime.
                                    prizeDetail(activityId);
                                }
                            }.start();
                        }
                    });
                    break;
                // Hides the red-packet icon. getUpdateActivitylive sends this same cmd to the
                // group after closing a red packet.
                case "EVNET_RED_PACK_CLOSE":
                    //关闭红包
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iv_red_packge.setVisibility(View.GONE);
                        }
                    });

                    break;
                // Same pattern as the draw: cancel timer2, show the icon disabled, count down
                // countDown seconds, then startRedPackge opens grabbing.
                case "EVNET_RED_PACK_ACTIVITY_CREATE":
                    //开启红包倒计时
                    if(timer2 != null){
                        timer2.cancel();
                    }
                    String countDown2 = object1.getString("countDown");
                    activityId = object1.getString("activityId");
                    long count2;
                    try {
                        count2 = Long.parseLong(countDown2);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            iv_red_packge.setVisibility(View.VISIBLE);
                            iv_red_packge.setEnabled(false);
                            tv_red_time.setVisibility(View.VISIBLE);
                             timer2 = new CountDownTimer(1000 * count2, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    String time = DateUtils.FormatMiss(millisUntilFinished);
                                    tv_red_time.setText(time);
                                }
                                public void onFinish() {
                                    tv_red_time.setVisibility(View.GONE);
                                    // Unlike the draw, the icon stays visible when the countdown
                                    // ends; EVNET_RED_PACK_ACTIVITY_START enables it.
                                    startRedPackge(activityId);
                                }
                            }.start();
                        }
                    });
                    break;
                // Enables the icon, so a tap opens redPackgeDetail for the current activityId.
                case "EVNET_RED_PACK_ACTIVITY_START":
                    //开启
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                           iv_red_packge.setEnabled(true);
                        }
                    });
                    break;
                // Cancels a pending hide, then on the main thread records the activity id, closes
                // it on the server with status 3, and hides the icon 30 seconds later.
                case "EVNET_RED_PACK_ACTIVITY_OVER":
                    //结束
                    if(timer3 != null){
                        timer3.cancel();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            activityId = object1.getString("activityId");
                            getUpdateActivitylive(activityId);
                            //30秒后隐藏
                            timer3 = new CountDownTimer(30000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    iv_red_packge.setVisibility(View.GONE);
                                }
                            }.start();                        }
                    });
                    break;
            }
            }

        }
    };

    /**
     * 直播业务逻辑以及状态改变
     */
    private StreamingStateChangedListener mStreamingStateChangedListener = new StreamingStateChangedListener() {
        // Logs each streaming state. READY restarts streaming only after a SHUTDOWN, and IOERROR
        // schedules a reconnect.
        @Override
        public void onStateChanged(StreamingState state, Object extra) {
            switch (state) {
                case PREPARING:
                    Log.d("StartLiveActivity", "onStateChanged state:preparing");
                    break;
                case READY:
                    // Max zoom is read from the manager each time it becomes ready.
                    mMaxZoom = mMediaStreamingManager.getMaxZoom();
                    if (mIsInReadyState) {
                        // startStreaming is called on a new thread instead of inside the listener.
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
                    // Marks that a session has ended, so the next READY resumes streaming.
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
                    // I/O errors go through sendReconnectMessage, which delays the retry by 500 ms
                    // and merges repeated requests into one.
                    sendReconnectMessage();
                    break;
                case DISCONNECTED:
                    Log.d("StartLiveActivity", "onStateChanged state:disconnected");
                    break;
            }
        }
    };

    // what == MESSAGE_ID_RECONNECTING：重连推流
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == MESSAGE_ID_RECONNECTING counts, and only while the activity is not
            // paused. With no network the message is posted again and the method returns, so
            // retries go on until the network is back or the activity pauses.
            if (msg.what == MESSAGE_ID_RECONNECTING && !mIsActivityPaused) {
                if (!QNAppServer.isNetworkAvailable(StartLiveActivity.this)) {
                    sendReconnectMessage();
                    return;
                }
                Log.d("StartLiveActivity", "do reconnecting ...");
                mMediaStreamingManager.startStreaming();
            }
        }
    };

    /**
     * Session callbacks: audio-recording failures are reported as not handled, restarts retry
     * startStreaming, and the preview size is chosen here.
     */
    private StreamingSessionListener mStreamingSessionListener = new StreamingSessionListener() {
        @Override
        public boolean onRecordAudioFailedHandled(int err) {
            return false;
        }

        @Override
        public boolean onRestartStreamingHandled(int err) {
            Log.d("StartLiveActivity", "onRestartStreamingHandled, reconnect ...");
            // The result of startStreaming is returned as whether the restart was handled.
            return mMediaStreamingManager.startStreaming();
        }

        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
            // Picks the first preview size whose height is at least 480, in the order the list
            // gives them, and returns null if none qualifies. For sizes 320x240, 640x480 and
            // 1280x720 it picks 640x480.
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

    /**
     * Stream status reports are only logged, on the UI thread.
     */
    private StreamStatusCallback mStreamStatusCallback = new StreamStatusCallback() {
        @Override
        public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("StartLiveActivity", streamStatus.toString());
                }
            });
        }
    };

    /**
     * The chat listener is registered and parkData filled before init prepares the camera.
     * hiddenView then leaves only the setup panel, loadView builds the adapters, and four requests
     * load the prize library, the goods list, the level icons and the share code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent status bar on API 19 and above; the screen is kept on for the whole session.
        if (Build.VERSION.SDK_INT >= 19) {//4.4及以上状态栏半透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start_live);
        ButterKnife.bind(this);

        //注册接收消息监听器
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);

        // The order of these labels is the order the spinners show; the handlers derive the code
        // from the text, not from the position.
        parkData.add("所有人");
        parkData.add("关注我");
        parkData.add("关注七天");
        parkData.add("购买过我的");
        init();
        hiddenView();
        loadView();
        getList();
        getData();
        getInfo();
        getShareCode();
    }

    /**
     * Pre-live state: only the setup panel layout_content is shown until startLive or getRoomInfo
     * reveals the live panels.
     */
    private void hiddenView() {
        live_header.setVisibility(View.GONE);
        rly_live.setVisibility(View.GONE);
        mListViewMsg.setVisibility(View.GONE);
        layout_Bottom.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);

    }

    /**
     * Dispatches taps by view id. The tv_start tap clears the retry guard before calling
     * startLive, and iv_more builds the order sheet inline.
     */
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
                mStartLiveRetried = false;
                startLive();
                break;
            case R.id.layout_d://美颜
                // Flips the beauty flag and applies the beauty filter or no filter. The flag flips
                // even when there is no manager, so the next tap with a manager applies the
                // opposite state.
                mIsFaceBeautyOn = !mIsFaceBeautyOn;
                if (mMediaStreamingManager != null) {
                    mMediaStreamingManager.setVideoFilterType(mIsFaceBeautyOn ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                }
                break;
            case R.id.layout_b: //设置信息
                Intent intent3 = new Intent(this, LiveInfoActivity.class);
                // LiveInfoActivity hands back a liveId with RESULT_OK, which onActivityResult
                // stores.
                startActivityForResult(intent3, Constants.REQUEST_CODE_ADD);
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
                // The sheet is anchored at the bottom, screen-wide, and 200 px shorter than the
                // screen: on a 2340 px tall display it is 2140 px high.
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

                // autoRefresh runs the refresh listener, which loads page 1 of the orders and the
                // totals.
                refreshLayouts.autoRefresh();
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing resets the filter to all orders and drops the loaded rows, so
                        // the next opening starts clean; pageIndex is reset by that opening's
                        // refresh.
                        typeOrder = "0";
                        data4.clear();
                        bgSetDialog.dismiss();
                    }
                });
                layout_a.setSelected(true);
                layout_b.setSelected(false);
                // Tabs: layout_a shows all orders (typeOrder "0") and layout_b refunds ("1"). Each
                // switch restarts at page 1 and reloads the totals for the new filter.
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeOrder = "0";
                        pageIndex = 1;
                        data4.clear();
                        commonAdapter4.notifyDataSetChanged();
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
                        commonAdapter4.notifyDataSetChanged();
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
                        commonAdapter4.notifyDataSetChanged();
                        getQueryLiveOrder(refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain(tv_count_order, tv_price_order);
                    }
                });
                // Load-more advances pageIndex before fetching; getQueryLiveOrder steps it back if
                // the fetch fails.
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        pageIndex++;
                        getQueryLiveOrder(refreshLayouts, tv_no_data);
                    }
                });

                // The new adapter is assigned to commonAdapter4 here, so the handlers above reach
                // this sheet's adapter.
                recyclerView.setAdapter(commonAdapter4 = new CommonAdapter<LiveOrderBean.DataBean.ResultBean>(this, R.layout.item_mix_people_detail, data4) {
                    @Override
                    protected void convert(final ViewHolder holder, final LiveOrderBean.DataBean.ResultBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getUserNickname()).
                                setText(R.id.tv_good_name, bean.getGoodsName() + "").
                                setText(R.id.tv_num, "x" + bean.getNum()).
                                setText(R.id.tv_price, bean.getAmmout() + "");
                        ImageView iv_head = holder.getView(R.id.iv_head);
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        // Glide.with throws for a destroyed activity, so image loads are skipped
                        // once isDestroy reports true.
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(bean.getGoodsImg()).into(iv_image);
                            Glide.with(StartLiveActivity.this).load(bean.getUserAvatar()).into(iv_head);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fetches the order count and total amount for this liveId and the current typeOrder and
     * writes them into the sheet's two labels. The body sends liveId as pamra1 and typeOrder as
     * pamra2.
     */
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
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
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
     * Loads one page of orders for typeOrder and appends it to data4; callers clear data4 first
     * when they want page 1 fresh.
     */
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
                if (body == null) {
                    // A reply with no body is routed through onFailure, so the page rollback and
                    // the spinner stops happen in one place.
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (body.getCode() == 200) {
                    // An empty page marks the list as having no more data; a full page of 10 still
                    // allows another load-more.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayouts.finishLoadMoreWithNoMoreData();
                    }
                    data4.addAll(body.getData().getResult());
                    // The empty label depends on the whole list, so an empty later page leaves
                    // earlier rows showing.
                    if (data4.size() == 0)
                        tv_no_data.setVisibility(View.VISIBLE);
                    else
                        tv_no_data.setVisibility(View.GONE);
                    commonAdapter4.notifyDataSetChanged();
                } else {
                    // Rolls back the page that a failed load-more advanced, so the next attempt
                    // asks for the same page; pageIndex is not taken below 1.
                    if (pageIndex > 1) pageIndex -= 1;
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both spinners are stopped, whichever gesture started the load.
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
            }

            @Override
            public void onFailure(Call<LiveOrderBean> call, Throwable t) {
                if (pageIndex > 1) pageIndex -= 1;
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs when the red-packet countdown ends. It checks the live's activities, then asks the
     * server to open activity id for grabbing, and toasts when the server reports true.
     */
    private void startRedPackge(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    RetrofitManager.getInstance().createReq(RequestApi.class).getStartRedPack(id).enqueue(new Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean body = response.body();
                            if (body == null) {
                                Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (body.getCode() == 200) {
                                // A 200 reply with data false shows nothing.
                                if (body.isData()) {
                                    Toast.makeText(StartLiveActivity.this, "倒计时结束,可以开始抢红包了", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Opens the claim-list dialog for the current activityId once the live's activities return
     * 200. The title is the anchor name from tv_title followed by 的直播间, with the anchor's avatar.
     */
    private void redPackgeDetail() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.CenterDialogStyle);
                    View contentView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                    bgSetDialog.setCanceledOnTouchOutside(true);
                    ImageView iv_close = contentView.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bgSetDialog.dismiss();
                        }
                    });
                    TextView tv_name = contentView.findViewById(R.id.tv_name);
                    TextView tv_num = contentView.findViewById(R.id.tv_num);
                    ImageView iv_head = contentView.findViewById(R.id.iv_head);
                    // Called before commonAdapterPrice is assigned below; the reply comes through
                    // a Retrofit callback later on the main thread, by which time the adapter
                    // exists.
                    getSelectRedPackgeHandlePrice(activityId, tv_num);
                    tv_name.setText(tv_title.getText().toString() + "的直播间");
                    if (!isDestroy(StartLiveActivity.this)) {
                        Glide.with(StartLiveActivity.this).load(avatar).into(iv_head);
                    }
                    RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                        @Override
                        protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean item, int position) {
                            holder.setText(R.id.tv_price, item.getAmount() + "元");
                            holder.setText(R.id.tv_name, item.getUserNickName());
                            // Shows only the time part of createTime, the text after the first
                            // space: for a value shaped like "YYYY-MM-DD 14:05:09" it shows
                            // "14:05:09".
                            holder.setText(R.id.tv_time, item.getCreateTime().split(" ")[1]);
                            ImageView iv_image = holder.getView(R.id.iv_image);
                            if (!isDestroy(StartLiveActivity.this)) {
                                Glide.with(StartLiveActivity.this).load(item.getUserAvatar()).into(iv_image);
                            }

                        }
                    };
                    recyclerview.setAdapter(commonAdapterPrice);
                    bgSetDialog.setContentView(contentView);
                    if (!isFinishing()) {
                        bgSetDialog.show();
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Replaces dataPrice with the claims for activity id and writes the summary into tv_num, for
     * example 5个红包,共20元 for five packets totalling 20.
     */
    private void getSelectRedPackgeHandlePrice(String id, TextView tv_num) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectRedPackgeHandlePrice(id).enqueue(new Callback<RedPackgeJoinBean>() {
            @Override
            public void onResponse(Call<RedPackgeJoinBean> call, Response<RedPackgeJoinBean> response) {
                RedPackgeJoinBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    dataPrice.clear();
                    dataPrice.addAll(body.getData().getResult());
                    tv_num.setText(body.getData().getCount() + "个红包,共" + body.getData().getAllAmmout() + "元");
                    commonAdapterPrice.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RedPackgeJoinBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Opens the participant dialog when the draw countdown ends and loads participants into it.
     * Five seconds later startPrize runs the draw, and the dialog is dismissed when the draw
     * succeeds.
     */
    private void prizeDetail(String id) {
        // Started before commonAdapterPrize is reassigned below; the reply arrives later on the
        // main thread and notifies the new adapter.
        getSelectLiveActivityLuck(id);
        Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.CenterDialogStyle);
        View contentView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_list_dialog_layout, null);
        bgSetDialog.setCanceledOnTouchOutside(true);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapterPrize = new CommonAdapter<PrizeJoinBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_detail_list, dataPrize) {
            @Override
            protected void convert(ViewHolder holder, PrizeJoinBean.DataBean item, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                if (!isDestroy(StartLiveActivity.this)) {
                    Glide.with(StartLiveActivity.this).load(item.getUserAvatar()).into(iv_image);
                }
                holder.setText(R.id.tv_name, item.getUserNickName());
            }
        };

        recyclerview.setAdapter(commonAdapterPrize);
        bgSetDialog.setContentView(contentView);
        if (!isFinishing()) {
            bgSetDialog.show();
        }
        // This Handler binds to the calling thread's looper; prizeDetail is called from timer1's
        // finish, which runs on the main thread. The delay is 1000 * 5 = 5000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPrize(bgSetDialog);
            }
        }, 1000 * 5);
    }

    /**
     * Replaces dataPrize with the draw's participants and notifies the participant dialog's
     * adapter.
     */
    private void getSelectLiveActivityLuck(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivityLuck(id).enqueue(new Callback<PrizeJoinBean>() {
            @Override
            public void onResponse(Call<PrizeJoinBean> call, Response<PrizeJoinBean> response) {
                PrizeJoinBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    dataPrize.clear();
                    dataPrize.addAll(body.getData());
                    commonAdapterPrize.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PrizeJoinBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Stores the live's activity list in prizeBean for prizeResult, then triggers the draw for
     * activityId. A successful draw closes the participant dialog and toasts 抽奖结束.
     */
    private void startPrize(Dialog bgSetDialog) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // prizeBean is kept even when the code is not 200; prizeResult reads its first
                // entry for the prize name, amount and image.
                prizeBean = body;
                if (body.getCode() == 200) {
                    RetrofitManager.getInstance().createReq(RequestApi.class).getStartLuckDraw(activityId).enqueue(new Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean body1 = response.body();
                            if (body1 == null) {
                                Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (body1.getCode() == 200) {
                                bgSetDialog.dismiss();
                                Toast.makeText(StartLiveActivity.this, "抽奖结束", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(StartLiveActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Posts the winner ids as a JSON array of strings, such as ["12","34"], and shows the returned
     * profiles under the prize taken from prizeBean.
     */
    private void prizeResult() {
        String[] userIds = new String[dataUserId.size()];
        for (int i = 0; i < dataUserId.size(); i++) {
            String userId = dataUserId.get(i).getUserId();
            userIds[i] = userId;
        }
        // fastjson serialises the String[] as a JSON array, which is the whole request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(userIds));
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGeneralUserAvatarByUserId(requestBody).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    dataInfo.clear();
                    dataInfo.addAll(body.getData());

                    Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.CenterDialogStyle);
                    View contentView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_result_dialog_layout_live, null);
                    bgSetDialog.setCanceledOnTouchOutside(true);
                    ImageView iv_close = contentView.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bgSetDialog.dismiss();
                        }
                    });
                    TextView tv_name = contentView.findViewById(R.id.tv_name);
                    TextView tv_price = contentView.findViewById(R.id.tv_price);
                    ImageView iv_image = contentView.findViewById(R.id.iv_image);
                    // The prize header is filled only when prizeBean has a first entry with draw
                    // details; otherwise the name, price and image stay as in the layout.
                    if (prizeBean.getData() != null && prizeBean.getData().size() != 0 && prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO() != null) {
                        tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                        tv_price.setText("¥" + prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeAmount());
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                        }
                    }
                    RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    CommonAdapter<UserInfoBean.DataBean> commonAdapter = new CommonAdapter<UserInfoBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_detail_list, dataInfo) {
                        @Override
                        protected void convert(ViewHolder holder, UserInfoBean.DataBean item, int position) {
                            holder.setText(R.id.tv_name, item.getNickName());
                            ImageView iv_image = holder.getView(R.id.iv_image);
                            if (!isDestroy(StartLiveActivity.this)) {
                                Glide.with(StartLiveActivity.this).load(item.getAvatar()).into(iv_image);
                            }
                        }
                    };
                    commonAdapter.notifyDataSetChanged();
                    recyclerview.setAdapter(commonAdapter);
                    bgSetDialog.setContentView(contentView);
                    if (!isFinishing()) {
                        bgSetDialog.show();
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Routes results by request code, and each branch needs RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            if (data != null) {
                // A null result intent leaves liveId as it was.
                liveId = data.getStringExtra("liveId");
            }
        }
        if (requestCode == Constants.REQUEST_CODE_SELECT_RED && resultCode == RESULT_OK) {
             // Uses the activityId field, not a value from the result intent.
             getCloseRedPackge(activityId);

        }
        // REQUEST_CODE_ADD_GOOD and REQUEST_CODE_APPLY both lead to the same goods refresh.
        if (requestCode == Constants.REQUEST_CODE_ADD_GOOD && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();

        }
         if (requestCode == Constants.REQUEST_CODE_APPLY && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();

        }
        // REQUEST_CODE is used for PrizeManageActivity; its return reloads page 1 of the prize
        // library.
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            getData();

        }
    }

    /**
     * Asks for the live's running activities after one is closed.
     */
    private void getCloseRedPackge(String activityId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    // no running activity left: hide the red packet and prize entries
                    if (body.getData().size() == 0) {
                        iv_red_packge.setVisibility(View.GONE);
                        iv_prize.setVisibility(View.GONE);
                        Toast.makeText(StartLiveActivity.this, "活动结束", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Looks up the room owned by the current anchor. With no room and no liveId, the user is asked
     * to add live info first. With a room but no IM room id, getStartLive runs, and on success it
     * calls back here while ImRoomId is still empty, at most once per tap of the start button.
     */
    private void startLive() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQureyliveroombyanchorid()
                .enqueue(new Callback<RoomInfoBean>() {
                    @Override
                    public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                        RoomInfoBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // No room yet: without a liveId from LiveInfoActivity the user is
                            // asked to add live info first; with one, getStartLive starts the
                            // broadcast.
                            if (bean.getData() == null) {
                                if (TextUtils.isEmpty(liveId)) {
                                    ToastUtil.showShortToast(StartLiveActivity.this, "请先添加直播信息");
                                } else {
                                    getStartLive();
                                }
                            } else {
                                // liveId is overwritten with the id of the room the server
                                // returned.
                                liveId = bean.getData().getId();
                                ImRoomId = bean.getData().getImRoomId();
                                // A room without an IM room id has not been started, so
                                // getStartLive runs instead of a join.
                                if (TextUtils.isEmpty(ImRoomId)) {
                                    getStartLive();
                                } else {
                                    anchorId = bean.getData().getAnchorId();
                                    dumpingId = bean.getData().getDumpingId();
                                    rebotNum = Integer.valueOf(bean.getData().getRebotNum());
                                    anchorName = bean.getData().getAnchorName();
                                    layout_content.setVisibility(View.GONE);
                                    live_header.setVisibility(View.VISIBLE);
                                    rly_live.setVisibility(View.VISIBLE);
                                    mListViewMsg.setVisibility(View.VISIBLE);
                                    layout_Bottom.setVisibility(View.VISIBLE);
                                    avatar = bean.getData().getAvatar();
                                    if (!isDestroy(StartLiveActivity.this)) {
                                        Glide.with(StartLiveActivity.this).load(avatar).into(iv_avatar);
                                    }
                                    tv_title.setText(anchorName);
                                    // The goods bag loads before the join, so the item count is
                                    // ready as the live panels appear.
                                    getFindAllLiveRoomGoodsBag();
                                    // After the join callback, a new thread requests the members
                                    // and starts streaming.
                                    QNIMClient.getChatRoomManager().join(Long.parseLong(ImRoomId), new BMXCallBack() {
                                        @Override
                                        public void onResult(BMXErrorCode bmxErrorCode) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QNIMClient.getChatRoomManager().getMembers(Long.parseLong(ImRoomId), true, new BMXDataCallBack<BMXGroupMemberList>() {
                                                        @Override
                                                        public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxGroupMemberList) {
                                                            // Each member goes into both lists here. Robot ids
                                                            // from the room info are then added to dataIMId
                                                            // only, so robots are counted through rebotNum and
                                                            // not through dataIMIdReal.
                                                            for (int i = 0; i < bmxGroupMemberList.size(); i++) {
                                                                dataIMId.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                                                                dataIMIdReal.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                                                            }
                                                            dataIMId.addAll(bean.getData().getRebotImUserIds());
                                                            getGeneralUserInfo();
                                                        }
                                                    });
                                                    // startStreaming runs on this worker thread right
                                                    // after the member request is sent, without waiting
                                                    // for its reply.
                                                    if (mMediaStreamingManager != null) {
                                                        mMediaStreamingManager.startStreaming();
                                                    }
                                                }
                                            }).start();
                                        }
                                    });
                                }
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks the server to start broadcast liveId. If ImRoomId is still empty, startLive runs once
     * more to pick up the new room; otherwise getRoomInfo loads it and the goods bag is reloaded.
     */
    private void getStartLive() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStartLive(liveId).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    if (TextUtils.isEmpty(ImRoomId)) {
                        if (!mStartLiveRetried) {
                            mStartLiveRetried = true;
                            startLive();
                        }
                    } else {
                        getRoomInfo(liveId);
                        getFindAllLiveRoomGoodsBag();
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the user's two level icons: level from terraceExperince and level2 from
     * generalUserExperince. They are attached to the anchor's chat rows and outgoing chat; a
     * missing experience leaves its field null.
     */
    private void getInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo(UserManager.getUser(this).getUserId()).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    if (bean.getData().getTerraceExperince() != null) {
                        level = bean.getData().getTerraceExperince().getIcon();
                    }
                    if (bean.getData().getGeneralUserExperince() != null) {
                        level2 = bean.getData().getGeneralUserExperince().getIcon();
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches "?shareCode=" plus the code for the share links, or an empty string on a non-200
     * reply. A failed request leaves it null, which the share handlers treat as empty.
     */
    private void getShareCode() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryDistributionUserByUserId()
                .enqueue(new Callback<ShareBean>() {
                    @Override
                    public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                        ShareBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            shareCode = "?shareCode=" + bean.getData().getShareCode();
                        } else {
                            shareCode = "";
                        }
                    }

                    @Override
                    public void onFailure(Call<ShareBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads a started room by id and shows the live panels like startLive's join branch. It adds
     * robot ids and looks up the audience before joining, then starts streaming after the join
     * without fetching members.
     */
    private void getRoomInfo(String liveId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getRoomInfo(liveId)
                .enqueue(new Callback<RoomInfoBean>() {
                    @Override
                    public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                        RoomInfoBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // ImRoomId is set here, before any chat send uses it.
                            ImRoomId = bean.getData().getImRoomId();
                            anchorId = bean.getData().getAnchorId();
                            dumpingId = bean.getData().getDumpingId();
                            rebotNum = Integer.valueOf(bean.getData().getRebotNum());
                            layout_content.setVisibility(View.GONE);
                            live_header.setVisibility(View.VISIBLE);
                            rly_live.setVisibility(View.VISIBLE);
                            mListViewMsg.setVisibility(View.VISIBLE);
                            layout_Bottom.setVisibility(View.VISIBLE);
                            avatar = bean.getData().getAvatar();
                            if (!isDestroy(StartLiveActivity.this)) {
                                Glide.with(StartLiveActivity.this).load(avatar).into(iv_avatar);
                            }
                            tv_title.setText(bean.getData().getAnchorName());
                            // Robot ids go into dataIMId only; dataIMIdReal is untouched, so the
                            // count shown is rebotNum plus any members already in that list.
                            dataIMId.addAll(bean.getData().getRebotImUserIds());
                            getGeneralUserInfo();
                            QNIMClient.getChatRoomManager().join(Long.parseLong(ImRoomId), new BMXCallBack() {
                                @Override
                                public void onResult(BMXErrorCode bmxErrorCode) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mMediaStreamingManager != null) {
                                                mMediaStreamingManager.startStreaming();
                                            }
                                        }
                                    }).start();
                                }
                            });
                        } else {
                            Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Fetches the anchor's settings, moves admins to the front of data, then lists data with rank,
     * experience value and avatar; tapping an avatar opens that user's card.
     */
    private void audienceDialog() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectByidLiveRoomAnchorSetting(anchorId)
                .enqueue(new Callback<LiveAdminBean>() {
                    @Override
                    public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                        LiveAdminBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            Map<String, String> map = new HashMap();
                            if (bean.getData().getAdminList() != null) {
                                // adminList is keyed by IM user id, which is compared with each
                                // row's getImUserId.
                                map.putAll(bean.getData().getAdminList());
                                // Move room admins to the top of the audience list
                                map.forEach((s, s2) -> {
                                    // Admins are moved one at a time to index 0, so the admin
                                    // handled last ends up first, and HashMap iteration order
                                    // decides which that is.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getImUserId().equals(s)) {
                                            HeadInfoBean.DataBean model = data.get(i);
                                            data.remove(data.get(i));
                                            data.add(0, model);
                                        }
                                    }
                                });
                            }
                            View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.audience_dialog_layout, null);
                            final Dialog audienceDialog = DialogUtils.showDialog(StartLiveActivity.this, view);
                            ImageView back_view = view.findViewById(R.id.back_view);
                            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                            back_view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    audienceDialog.dismiss();
                                }
                            });
                            recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            recyclerview.setAdapter(new CommonAdapter<HeadInfoBean.DataBean>(StartLiveActivity.this, R.layout.item_audience_list, data) {
                                @Override
                                protected void convert(final ViewHolder holder, final HeadInfoBean.DataBean bean, int position) {
                                    holder.setText(R.id.tv_name, bean.getNickName()).
                                            setText(R.id.tv_num, String.valueOf(position + 1));
                                    TextView tv_integral = holder.getView(R.id.tv_integral);
                                    // The experience value falls back to "0" when it is missing or
                                    // empty.
                                    if (bean.getGeneralUserExperince() != null && !TextUtils.isEmpty(bean.getGeneralUserExperince().getValue())) {
                                        tv_integral.setText(bean.getGeneralUserExperince().getValue());
                                    } else {
                                        tv_integral.setText("0");
                                    }
                                    ImageView iv_image = holder.getView(R.id.iv_image);
                                    if (!isDestroy(StartLiveActivity.this)) {
                                        // asBitmap makes Glide decode a still bitmap, so an
                                        // animated avatar shows its first frame.
                                        Glide.with(StartLiveActivity.this).asBitmap().load(bean.getAvatar()).into(iv_image);
                                    }
                                    holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getWhetherfocus(bean);
                                        }
                                    });
                                }
                            });
                        } else {
                            Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Shows the co-host sheet. Of its three options, only tv_3 gets a handler in this method, and
     * it closes the sheet.
     */
    private void LinkDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.live_link_dialog_layout, null);
        final Dialog linkDialog = DialogUtils.showDialog(this, view);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkDialog.dismiss();
            }
        });

    }

    /**
     * Writes the account balance string into tv_price when the red-packet form opens.
     */
    private void getBalance(TextView tv_price) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectBalance()
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean model = response.body();
                        if (model == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (model.getCode() == 200) {
                            tv_price.setText(model.getData());
                        } else {
                            Toast.makeText(StartLiveActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * 直播间交互
     */
    private void interactionDialog() {
        // Interaction menu: layout_1 opens the red-packet form, layout_2 the lucky-draw form and
        // layout_3 the robot-count form. The red-packet form passes this menu on, so a confirmed
        // payment closes it too.
        final View shopView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_interaction_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, shopView);
        LinearLayout layout_1 = shopView.findViewById(R.id.layout_1);
        LinearLayout layout_2 = shopView.findViewById(R.id.layout_2);
        LinearLayout layout_3 = shopView.findViewById(R.id.layout_3);
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red-packet form opens over the menu, and both stay open until the pay button
                // in inputPwd dismisses them.
                final View shopView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_dialog_layout, null);
                final Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, shopView);
                final TextView view = shopView.findViewById(R.id.tv_record);
                final Switch swith_live = shopView.findViewById(R.id.swith_live);
                final LinearLayout layout_xu = shopView.findViewById(R.id.layout_xu);
                // The switch shows or hides the extra-people row layout_xu.
                swith_live.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (swith_live.isChecked()) {
                            layout_xu.setVisibility(View.VISIBLE);
                        } else {
                            layout_xu.setVisibility(View.GONE);
                        }
                    }
                });
                // The record link opens the shared red-packet and lucky-draw record sheet on the
                // red-packet tab.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartLiveActivity.this.typeRecord = 0;
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        //屏幕高度（像素）
                        int height = dm.heightPixels;
                        //屏幕宽度（像素）
                        int width = dm.widthPixels;
                        // The sheet is 200 px shorter than the screen and as wide as it.
                        int H = height - 200;
                        final Dialog dialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                        final View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_dialog_layout, null);
                        //将布局设置给Dialog
                        dialog.setContentView(view);
                        //获取当前Activity所在的窗体
                        Window dialogWindow = dialog.getWindow();
                        //设置Dialog从窗体底部弹出
                        dialogWindow.setGravity(Gravity.BOTTOM);

                        //获得窗体的属性
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.height = H;//屏幕高
                        lp.width = width; //屏幕宽
                        //将属性设置给窗体
                        dialogWindow.setAttributes(lp);
                        if (!isFinishing())
                            dialog.show();//显示对话框

                        ImageView imageView = view.findViewById(R.id.back_view);
                        final SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                        ClassicsHeader header = view.findViewById(R.id.header);
                        final RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                        final RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                        final LinearLayout layout_a = view.findViewById(R.id.layout_a);
                        final LinearLayout layout_b = view.findViewById(R.id.layout_b);
                        final TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        // autoRefresh runs onRefresh, which loads the tab picked by typeRecord.
                        refreshLayouts.autoRefresh();
                        recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview1.setItemAnimator(new DefaultItemAnimator());
                        recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview2.setItemAnimator(new DefaultItemAnimator());
                        RefreshInitUtils.initFresh(refreshLayouts, header, null);
                        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                // typeRecord decides which list the pull-to-refresh reloads; the
                                // tab handlers below set it.
                                if (typeRecord == 0) {
                                    data1.clear();
                                    commonAdapter1.notifyDataSetChanged();
                                    getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                                } else {
                                    data2.clear();
                                    commonAdapter2.notifyDataSetChanged();
                                    getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                                }

                            }
                        });
                        // Both record adapters are rebuilt for this sheet, replacing any from an
                        // earlier sheet.
                        commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {
                            @Override
                            protected void convert(final ViewHolder holder, final RedRecordBean.DataBean bean, final int position) {
                                holder.setText(R.id.tv_time, bean.getCreateTime());
                                TextView tv_over = holder.getView(R.id.tv_over);
                                TextView tv_status = holder.getView(R.id.tv_status);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                if (bean.getLiveActivityRedPackageDetailVO() != null) {
                                    tv_num.setText("剩余" + bean.getLiveActivityRedPackageDetailVO().getReamingCount() + "个红包");
                                } else {
                                    tv_num.setText("--");
                                }
                                // Status "0", "1" or "2" shows the end button tv_over; any other
                                // status shows the ended label instead.
                                if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                                    tv_over.setVisibility(View.VISIBLE);
                                    tv_status.setVisibility(View.GONE);
                                } else {
                                    tv_over.setVisibility(View.GONE);
                                    tv_status.setVisibility(View.VISIBLE);
                                }
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ending a red packet sets its status to 3 and tells the
                                        // room.
                                        getUpdateActivitylive(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview1.setAdapter(commonAdapter1);
                        commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {
                            @Override
                            protected void convert(final ViewHolder holder, final PrizeRecordBean.DataBean bean, final int position) {
                                holder.setText(R.id.tv_time, bean.getCreateTime());
                                ImageView iv_image = holder.getView(R.id.iv_image);
                                TextView tv_name = holder.getView(R.id.tv_name);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                TextView tv_over = holder.getView(R.id.tv_over);
                                if (bean.getLiveActivityLuckyDrawDetailVO() != null) {
                                    tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount() + "个");
                                    tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                } else {
                                    tv_num.setText("--");
                                    tv_name.setText("--");
                                }
                                if (!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO() != null) {
                                    Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                }
                                // Same status rule as the red-packet rows, but with no ended
                                // label.
                                if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                                    tv_over.setVisibility(View.VISIBLE);

                                } else {
                                    tv_over.setVisibility(View.GONE);
                                }
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ends the draw through getUpdateActivityliveTwo.
                                        getUpdateActivityliveTwo(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview2.setAdapter(commonAdapter2);
                        layout_a.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layout_a.setSelected(true);
                                layout_b.setSelected(false);
                                typeRecord = 0;
                                data1.clear();
                                commonAdapter1.notifyDataSetChanged();
                                recyclerview1.setVisibility(View.VISIBLE);
                                recyclerview2.setVisibility(View.GONE);
                                getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                            }
                        });
                        layout_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                typeRecord = 1;
                                layout_a.setSelected(false);
                                layout_b.setSelected(true);
                                data2.clear();
                                commonAdapter2.notifyDataSetChanged();

                                recyclerview1.setVisibility(View.GONE);
                                recyclerview2.setVisibility(View.VISIBLE);
                                getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                            }
                        });

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                final NiceSpinner nice_spinner = shopView.findViewById(R.id.nice_spinner);
                SpinnerTextFormatter formatter = new SpinnerTextFormatter<String>() {
                    @Override
                    public Spannable format(String item) {
                        return new SpannableString(item);
                    }
                };
                nice_spinner.setSpinnerTextFormatter(formatter);
                nice_spinner.setSelectedTextFormatter(formatter);
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        // Maps the chosen label to the audience code in type; a label outside the
                        // four leaves type unchanged.
                        String str = (String) nice_spinner.getSelectedItem();
                        if (str.equals("关注我")) {
                            type = "1";
                        } else if (str.equals("关注七天")) {
                            type = "2";
                        } else if (str.equals("购买过我的")) {
                            type = "3";
                        } else if (str.equals("所有人")) {
                            type = "0";
                        }

                    }
                });
                nice_spinner.attachDataSource(parkData);
                final TextView tv_confirm = shopView.findViewById(R.id.tv_confirm);
                final TextView tv_amount = shopView.findViewById(R.id.tv_amount);
                final EditText edt_num = shopView.findViewById(R.id.edt_num);
                final EditText edt_price = shopView.findViewById(R.id.edt_price);
                final EditText edt_time = shopView.findViewById(R.id.edt_time);
                final TextView tv_price = shopView.findViewById(R.id.tv_price);
                final EditText edt_perple = shopView.findViewById(R.id.edt_perple);
                // Fills the balance label as the form opens.
                getBalance(tv_price);
                // All three watchers share one rule: the total shows price times count, or price
                // times (count + extra people) when the extra field is filled. With price 2, count
                // 10 and extra 5 the label ends at 30.0.
                edt_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString())) {
                            // When the extra field is also filled, the second check below
                            // overwrites this value.
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(consumption);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(edt_perple.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()) + Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(consumption);
                        }
                    }
                });
                // Same total rule as the count field's watcher.
                edt_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(consumption);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(edt_perple.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()) + Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(consumption);
                        }
                    }
                });
                // Same total rule again, so editing any of the three fields updates the total.
                edt_perple.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(consumption);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(edt_perple.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()) + Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(consumption);
                        }
                    }
                });
                // Validates price, count and minutes in that order, caps extra people at 500, then
                // derives the request values.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())) {

                        } else {
                            ToastUtil.showShortToast(StartLiveActivity.this, "请输入红包价格");
                            return;
                        }
                        if (!TextUtils.isEmpty(edt_num.getText().toString())) {

                        } else {
                            ToastUtil.showShortToast(StartLiveActivity.this, "请输入红包数量");
                            return;
                        }
                        if (!TextUtils.isEmpty(edt_time.getText().toString())) {

                        } else {
                            ToastUtil.showShortToast(StartLiveActivity.this, "请输入红包倒计时");
                            return;
                        }
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())) {
                            // 500 is accepted and 501 is rejected.
                            int num = Integer.parseInt(edt_perple.getText().toString());
                            if (num > 500) {
                                ToastUtil.showShortToast(StartLiveActivity.this, "新增人数不可超过五百人");
                                return;
                            }
                        }
                        // Countdown minutes become seconds: 3 gives 180.
                        int time = Integer.parseInt(edt_time.getText().toString()) * 60;
                        int num = 0;
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())) {
                            // num is the total packet count including extra people: count 10 and
                            // extra 5 give 15.
                            num = Integer.parseInt(edt_num.getText().toString()) + Integer.parseInt(edt_perple.getText().toString());
                        } else {
                            num = Integer.parseInt(edt_num.getText().toString());
                            // An empty extra field is written back as "0", so rebootCount is sent
                            // as "0".
                            edt_perple.setText("0");
                        }
                        // consumption covers all packets and consumption2 only the real ones:
                        // price 2, count 10 and extra 5 give 30.0 and 20.0. consumption2 is the
                        // amount shown and paid in inputPwd.
                        double consumption = Double.parseDouble(edt_price.getText().toString()) * (num);
                        double consumption2 = Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()));
                        getAddLiveRedActivity(String.valueOf(num), String.valueOf(consumption),
                                edt_perple.getText().toString(), String.valueOf(consumption2), String.valueOf(time), bgSetDialog, bgSetDialog1
                        );
                    }
                });
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prizeAgain opens the lucky-draw form, and the menu closes right after.
                prizeAgain();
                bgSetDialog.dismiss();
            }
        });
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                final View shopView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.virtual_dialog_layout, null);
                final Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, shopView);
                final EditText edt_num = shopView.findViewById(R.id.edt_num);
                TextView tv_con = shopView.findViewById(R.id.tv_confirm);
                tv_con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed count goes straight to getAddLiveRoomRebotPeople, and the form
                        // closes without waiting for the reply.
                        getAddLiveRoomRebotPeople(edt_num.getText().toString());
                        bgSetDialog1.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 获取红包记录
     */
    private void getQueryLiveRoomAllRedPackageDetail(SmartRefreshLayout refreshLayout, TextView tv_no_data) {
        // Appends the live's red-packet records to data1; callers clear it first. The sheet's
        // refresh spinner stops on every outcome.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
            @Override
            public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
                RedRecordBean bean = response.body();
                if (bean == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (bean.getCode() == 200) {
                    data1.addAll(bean.getData());
                    commonAdapter1.notifyDataSetChanged();
                    if (data1.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<RedRecordBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取红包记录
     */
    private void getQueryLiveRoomAllRedPackageDetail() {
        // Sheet-less variant used after closing a red packet: it replaces data1 and notifies
        // commonAdapter1 only if a record sheet has been built.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
            @Override
            public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
                RedRecordBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    data1.clear();
                    data1.addAll(bean.getData());
                    if (commonAdapter1 != null) {
                        commonAdapter1.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RedRecordBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 抽奖记录
     */
    private void getQueryLiveRoomAllLuckyDrawDetail(SmartRefreshLayout refreshLayout, TextView tv_no_data) {
        // Appends the live's lucky-draw records to data2; callers clear it first, and the spinner
        // stops on every outcome.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
            @Override
            public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
                PrizeRecordBean bean = response.body();
                if (bean == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (bean.getCode() == 200) {
                    data2.addAll(bean.getData());
                    commonAdapter2.notifyDataSetChanged();

                    if (data2.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }

                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 抽奖记录
     */
    private void getQueryLiveRoomAllLuckyDrawDetail() {
        // Sheet-less variant used after closing a draw: it replaces data2 and notifies
        // commonAdapter2 if one exists.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
            @Override
            public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
                PrizeRecordBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    data2.clear();
                    data2.addAll(bean.getData());

                    if (commonAdapter2 != null) {
                        commonAdapter2.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 关闭红包
     */
    private void getUpdateActivitylive(String activityId) {
        // Sets activity activityId to status "3", then tells the room with EVNET_RED_PACK_CLOSE,
        // reloads the red-packet records and rechecks the live's open activities.
        JSONObject object = new JSONObject();
        try {
            object.put("status", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdateActivitylive(activityId, body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    MessageBean bean1 = new MessageBean();
                    MessageBean.ParamsBean bean2 = new MessageBean.ParamsBean();
                    bean2.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
                    bean1.setCmd("EVNET_RED_PACK_CLOSE");
                    bean1.setParams(bean2);
                    String s = new Gson().toJson(bean1);
                    // The sender is the user's IM id and the target and conversation are ImRoomId;
                    // both must parse as longs.
                    BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(StartLiveActivity.this).getImUserId()),
                            Long.parseLong(ImRoomId), BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), s);
                    QNIMClient.getChatManager().sendMessage(message);
                    getQueryLiveRoomAllRedPackageDetail();
                    getCloseRedPackge(activityId);
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 关闭抽奖
     */
    private void getUpdateActivityliveTwo(String activityId) {
        // Same flow as the red-packet close, but it sends EVNET_PRIZE_CLOSE and reloads the draw
        // records.
        JSONObject object = new JSONObject();
        try {
            object.put("status", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdateActivitylive(activityId, body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    MessageBean bean1 = new MessageBean();
                    MessageBean.ParamsBean bean2 = new MessageBean.ParamsBean();
                    bean2.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
                    bean1.setCmd("EVNET_PRIZE_CLOSE");
                    bean1.setParams(bean2);
                    String s = new Gson().toJson(bean1);
                    BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(StartLiveActivity.this).getImUserId()),
                            Long.parseLong(ImRoomId), BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), s);
                    // The draw's countdown, if one ran, is stopped before the close message goes out.
                    if (timer1 != null) timer1.cancel();
                    QNIMClient.getChatManager().sendMessage(message);
                    getQueryLiveRoomAllLuckyDrawDetail();
                    getCloseRedPackge(activityId);
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 添加直播间机器人人数
     */
    private void getAddLiveRoomRebotPeople(String num) {
        // Asks the server to add num robot viewers to this live; only errors are shown.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getAddLiveRoomRebotPeople(liveId, num).enqueue(new Callback<RebotBean>() {
            @Override
            public void onResponse(Call<RebotBean> call, Response<RebotBean> response) {
                RebotBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() != 200) {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RebotBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lucky-draw form. It shows the chosen Prize's title and lets the anchor pick an audience,
     * open the records or the prize library, and submit through getAddLivePrizeActivity. Picking a
     * prize closes this form and opens a new one, so values typed before picking are lost.
     */
    private void prizeAgain() {
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.lottery_dialog_layout, null);
        Dialog bgSetDialog3 = DialogUtils.showDialog(StartLiveActivity.this, view);
        TextView tv_prize = view.findViewById(R.id.tv_prize);
        EditText edt_num = view.findViewById(R.id.edt_num);
        EditText edt_time = view.findViewById(R.id.edt_time);
        TextView view2 = view.findViewById(R.id.tv_confirm);
        EditText edt_perple=view.findViewById(R.id.edt_perple);
        TextView view3=view.findViewById(R.id.tv_record);
        Switch swith_live=view.findViewById(R.id.swith_live);
        LinearLayout layout_xu=view.findViewById(R.id.layout_xu);
        swith_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swith_live.isChecked()){
                    layout_xu.setVisibility(View.VISIBLE);
                }else {
                    layout_xu.setVisibility(View.GONE);
                }
            }
        });
        if(Prize!=null){
            tv_prize.setText(Prize.getTitle());
        }
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record sheet on the lucky-draw tab.
                typeRecord=1;
                DisplayMetrics metric = new DisplayMetrics();
                StartLiveActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
                int height = metric.heightPixels-200;  // 屏幕高度（像素）
                int width = metric.widthPixels;  // 屏幕宽度（像素）
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_prize_dialog_layout, null);
                bgSetDialog.setContentView(view);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height=height;
                lp.width=width;
                window.setAttributes(lp);
                if(!StartLiveActivity.this.isFinishing()){
                    bgSetDialog.show();
                }
                ImageView view4=view.findViewById(R.id.back_view);
                com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view.findViewById(R.id.header);
                RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                LinearLayout layout_a = view.findViewById(R.id.layout_a);
                LinearLayout layout_b = view.findViewById(R.id.layout_b);
                TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                layout_a.setSelected(false);
                layout_b.setSelected(true);
                refreshLayouts.autoRefresh();
                recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());
                recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview2.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, null);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // typeRecord decides which list the pull-to-refresh reloads.
                        if (typeRecord==0){
                            data1.clear();
                            commonAdapter1.notifyDataSetChanged();
                            getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                        }else {
                            data2.clear();
                            commonAdapter2.notifyDataSetChanged();
                            getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                        }
                    }
                });
                // Rebuilt here, so the adapter fields point at this sheet's lists from now on.
                commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {

                    @Override
                    protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView view5 = holder.getView(R.id.tv_over);
                        TextView view6 = holder.getView(R.id.tv_num);
                        if(bean.getLiveActivityRedPackageDetailVO()!=null){
                            view6.setText("剩余"+bean.getLiveActivityRedPackageDetailVO().getReamingCount()+"个红包");
                        }else {
                            view6.setText("--");
                        }
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1")  || bean.getStatus().equals("2")) {
                            view5.setVisibility(View.VISIBLE);
                        } else {
                            view5.setVisibility(View.GONE);
                        }
                        view5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivitylive(bean.getId());
                            }
                        });
                    }
                };
                recyclerview1.setAdapter(commonAdapter1);
                commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {

                    @Override
                    protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView view5 = holder.getView(R.id.tv_over);
                        ImageView view6 = holder.getView(R.id.iv_image);
                        TextView view7 = holder.getView(R.id.tv_name);
                        TextView view8 = holder.getView(R.id.tv_num);
                        if(bean.getLiveActivityLuckyDrawDetailVO()!=null){
                            view8.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount()+"个");
                            view7.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                        }else {
                            view8.setText("--");
                            view7.setText("--");
                        }
                        if(!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO()!=null){
                            Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(view6);
                        }
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1")  || bean.getStatus().equals("2")) {
                            view5.setVisibility(View.VISIBLE);
                        } else {
                            view5.setVisibility(View.GONE);
                        }
                        view5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivityliveTwo(bean.getId());
                            }
                        });
                    }
                };
                recyclerview2.setAdapter(commonAdapter2);
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeRecord=0;
                        data1.clear();
                        commonAdapter1.notifyDataSetChanged();
                        recyclerview1.setVisibility(View.VISIBLE);
                        recyclerview2.setVisibility(View.GONE);
                        getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeRecord=1;
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        data2.clear();
                        commonAdapter2.notifyDataSetChanged();
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview2.setVisibility(View.VISIBLE);
                        getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                    }
                });
                view4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
            }
        });
        NiceSpinner nice_spinner=view.findViewById(R.id.nice_spinner);
        SpinnerTextFormatter  formatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String s) {
                return new SpannableString(s);
            }
        };
        nice_spinner.setSpinnerTextFormatter(formatter);
        nice_spinner.setSelectedTextFormatter(formatter);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String selectedItem=(String)nice_spinner.getSelectedItem();
                if(selectedItem.equals("关注我")){
                    type="1";
                }else if(selectedItem.equals("关注七天")){
                    type="2";
                }else if(selectedItem.equals("购买过我的")){
                    type="3";
                }else if(selectedItem.equals("所有人")){
                    type="0";
                }
            }
        });
        nice_spinner.attachDataSource(parkData);
        // Opens the prize library and closes this form. Its paging uses the shared pageIndex and
        // pageSize.
        LinearLayout layout_prize=view.findViewById(R.id.layout_prize);
        layout_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisplayMetrics metric = new DisplayMetrics();
                StartLiveActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
                int height = metric.heightPixels-200;  // 屏幕高度（像素）
                int width = metric.widthPixels;  // 屏幕宽度（像素）
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view1 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_select_dialog_layout, null);
                bgSetDialog.setContentView(view1);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height=height;
                lp.width=width;
                window.setAttributes(lp);
                if(!StartLiveActivity.this.isFinishing()){
                    bgSetDialog.show();
                }
                // The form is dismissed once the library opens; picking a prize opens a fresh form
                // through prizeAgain.
                bgSetDialog3.dismiss();
                com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayouts = view1.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view1.findViewById(R.id.header);
                ClassicsFooter footer = view1.findViewById(R.id.footer);
                RecyclerView view4 = view1.findViewById(R.id.recyclerview1);
                TextView tv_no_data = view1.findViewById(R.id.tv_no_data);
                TextView view5=view1.findViewById(R.id.tv_manage);
                ImageView back_view=view1.findViewById(R.id.back_view);
                view5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent pageManageIntent = new Intent(StartLiveActivity.this, PrizeManageActivity.class);
                        // REQUEST_CODE identifies this request when PrizeManageActivity returns to
                        // onActivityResult.
                        startActivityForResult(pageManageIntent, Constants.REQUEST_CODE);
                    }
                });
                back_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
                view4.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                view4.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Refresh restarts at page 1; load-more adds 1, and getData steps it back
                        // if the load fails.
                        pageIndex = 1;
                        data3.clear();
                        commonAdapter3.notifyDataSetChanged();
                        getData(refreshLayouts,tv_no_data);
                    }
                });
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        pageIndex++;
                        getData(refreshLayouts,tv_no_data);
                    }
                });
                commonAdapter3 = new CommonAdapter<PrizeLevelBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_prize_manage_list, data3) {

                    @Override
                    protected void convert(ViewHolder holder, final PrizeLevelBean.DataBean.ResultBean bean, final int position) {
                        // The level label is hidden in this list.
                        TextView view4=holder.getView(R.id.tv_leverl);
                        view4.setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, bean.getTitle()).setText(R.id.tv_num, "数量: " + bean.getCount()).setText(R.id.tv_price, "单价: " +bean.getPrizeAmount());
                        ImageView view3=holder.getView(R.id.iv_image);
                        if(!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(bean.getCover()).into(view3);
                        }
                        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tapped row is read from data3 by its bound position.
                                Prize=data3.get(position);
                                prizeAgain();
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                };
                view4.setAdapter(commonAdapter3);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks in order: a prize is chosen, a count, the minutes, and at most 500 extra
                // people. Minutes become seconds before sending, so 2 gives 120.
                if (TextUtils.isEmpty(tv_prize.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请从奖品库选择奖品");
                } else if (TextUtils.isEmpty(edt_num.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入奖品数量");
                } else if (TextUtils.isEmpty(edt_time.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入倒计时");
                }else if(!TextUtils.isEmpty(edt_perple.getText().toString())&&Integer.parseInt(edt_perple.getText().toString())>500){
                    ToastUtil.showShortToast(StartLiveActivity.this, "新增人数不可超过五百人");
                }else {
                    int i=Integer.parseInt(edt_time.getText().toString())*60;
                    // Passes the extra-people text as number and the prize count as fakeNumber.
                    getAddLivePrizeActivity(edt_perple.getText().toString(),edt_num.getText().toString(), String.valueOf(i),bgSetDialog3);
                }
            }
        });

    }

    /**
     * Loads page 1 of the anchor's prizes of type "1" into data3, replacing it; it runs at startup
     * and after PrizeManageActivity returns. It also resets the shared pageIndex to 1.
     */
    private void getData() {
        pageIndex = 1;
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", UserManager.getUser(this).getUserId());   //用户编号
            object.put("type", "1");
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectAnchorPrizeByType(body)
                .enqueue(new retrofit2.Callback<PrizeLevelBean>() {
                    @Override
                    public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                        PrizeLevelBean prizeLevelBean = response.body();
                        if (prizeLevelBean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int code = prizeLevelBean.getCode();
                        if (code == 200) {
                            data3.clear();
                            data3.addAll(prizeLevelBean.getData().getResult());
                            if (commonAdapter3 != null) {
                                commonAdapter3.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this, prizeLevelBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Paged variant for the library sheet: it appends to data3 and reports no more data on an
     * empty page.
     */
    private void getData(SmartRefreshLayout refreshLayout, TextView tv_no_data) {
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", UserManager.getUser(this).getUserId());   //用户编号
            object.put("type", "1");
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectAnchorPrizeByType(body)
                .enqueue(new retrofit2.Callback<PrizeLevelBean>() {
                    @Override
                    public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                        PrizeLevelBean prizeLevelBean = response.body();
                        if (prizeLevelBean == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        int code = prizeLevelBean.getCode();
                        if (code == 200) {
                            if (prizeLevelBean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data3.addAll(prizeLevelBean.getData().getResult());
                            commonAdapter3.notifyDataSetChanged();

                            if (data3.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            if (pageIndex > 1) pageIndex -= 1;
                            Toast.makeText(StartLiveActivity.this, prizeLevelBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                        if (pageIndex > 1) pageIndex -= 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 活动列表 - 设置抢红包
     * activityType 活动类型（2：红包）
     * attendType 参与类型
     * countdown 倒计时
     * liveId 直播间ID
     */
    private void getAddLiveRedActivity(String person, String money, String fakePerson, String fake_money, String time, Dialog dialog1, Dialog dialog2) {
        // amount is the total for all packets, count includes extra people, realAmount is the paid
        // part and rebootCount the extra people. On success the returned data string goes to
        // inputPwd and later to getRedPackagePayParams.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("amount", money);
            object1.put("count", person);  //  红包个数
            object1.put("realAmount", fake_money);   //实付金额
            object1.put("rebootCount", fakePerson);   //机器人个数
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("activityType", "2");
            object.put("attendType", type);  //参与类型
            object.put("countdown", time);
            object.put("liveId", liveId);
            object.put("redPackageDetailDtoInsert", object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddLiveActivity(body)
                .enqueue(new retrofit2.Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean codeBean = response.body();
                        if (codeBean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int code = codeBean.getCode();
                        if (code == 200) {
                            String data = codeBean.getData();
                            inputPwd(fake_money, data, dialog1, dialog2);
                        } else {
                            Toast.makeText(StartLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 活动列表 - 设置抽奖
     * activityType 活动类型（1：抽奖）
     * attendType 参与类型
     * countdown 倒计时
     * liveId 直播间ID
     */
    private void getAddLivePrizeActivity(String number, String fakeNumber, String time, Dialog dialog) {
        // number carries the extra-people text and fakeNumber the prize count from prizeAgain.
        // count is the two added, and rebotCount is the extra count or "0": number "5" and
        // fakeNumber "3" send count "8" and rebotCount "5".
        int total = 0;
        String checkCount = "0";
        if (TextUtils.isEmpty(number)) {
            total = Integer.parseInt(fakeNumber);
            checkCount = "0";
        } else {
            total = Integer.parseInt(number) + Integer.parseInt(fakeNumber); //总人数
            checkCount = number;
        }
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("count", String.valueOf(total));
            object1.put("rebotCount", checkCount);   //机器人个数
            // Prize must be set; its amount, id, cover and title describe what is drawn.
            object1.put("prizeAmount", Prize.getPrizeAmount()); //奖品价格
            object1.put("prizeId", Prize.getId());
            object1.put("prizeImg", Prize.getCover());
            object1.put("prizeName", Prize.getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("activityType", "1");  //活动类型 1：抽奖
            object.put("attendType", type);  //参与类型
            object.put("countdown", time);
            object.put("liveId", liveId);
            object.put("drawDetailDtoInsert", object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddLiveActivity(body)
                .enqueue(new retrofit2.Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean codeBean = response.body();
                        if (codeBean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int code = codeBean.getCode();
                        if (code == 200) {
                            // The returned data is not used; success closes the draw form.
                            codeBean.getData();
                            Toast.makeText(StartLiveActivity.this, "设置抽奖成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(StartLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 余额支付密码输入框
     */
    private void inputPwd(String price, String data, Dialog bgSetDialog, Dialog bgSetDialog2) {

        // 获取当前屏幕的宽
        DisplayMetrics dm = new DisplayMetrics();
        // PIN dialog 160 px narrower than the screen. It shows the amount, checks the PIN once all
        // digits are in, and pays on tv_pay.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        screenWidth -= 160;

        final Dialog bgSetDialog1 = new Dialog(this, R.style.BottomDialogStyle);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.input_pwd_dialog_layout, null);
        // Touching outside does not close it.
        bgSetDialog1.setCanceledOnTouchOutside(false);

        ImageView iv_back = (ImageView) inflate.findViewById(R.id.iv_back);
        TextView tv_rel_price = (TextView) inflate.findViewById(R.id.tv_rel_price);
        tv_rel_price.setText("¥" + price);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog1.dismiss();
            }
        });

        VerifyCodeEditText vcet_1 = (VerifyCodeEditText) inflate.findViewById(R.id.vcet_1);


        vcet_1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String content) {
                // 输入完成后才回调
                getCheckPassword(content);

            }

            @Override
            public void onClear() {
            }

            @Override
            public void onChange(String content) {
                // 每输入/删除一个字符，就会回调一次
            }
        });

        TextView tv_pay = (TextView) inflate.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the entered code with the id returned by getAddLiveRedActivity, then
                // closes the form, the menu and this dialog before the reply arrives.
                getRedPackagePayParams(data, vcet_1.getInputValue());
                bgSetDialog.dismiss();
                bgSetDialog2.dismiss();
                bgSetDialog1.dismiss();
            }
        });

        bgSetDialog1.setContentView(inflate);
        //获得dialog的window窗口
        Window window = bgSetDialog1.getWindow();
        //设置dialog在屏幕居中
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = screenWidth;
        //将属性设置给窗体
        window.setAttributes(attrs);

        if (!this.isFinishing()) {
            bgSetDialog1.show();
        }
    }


    /**
     * Sends the PIN text itself as the request body under a JSON content type. A wrong PIN shows a
     * toast; a correct one shows nothing.
     */
    private void getCheckPassword(String price) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), price);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCheckPassword(body)
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean boolenBean = response.body();
                        if (boolenBean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int code = boolenBean.getCode();
                        if (code == 200) {
                            if (!boolenBean.isData()) {
                                Toast.makeText(StartLiveActivity.this, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Submits payment for activity data with the PIN as the body. On success it polls
     * getPaymentIsSuccess for the returned id through TryAgain.retryPolling.
     */
    private void getRedPackagePayParams(String data, String content) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddLiveActivity(data, body)
                .enqueue(new retrofit2.Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean codeBean = response.body();
                        if (codeBean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int code = codeBean.getCode();
                        if (code == 200) {
                            ProgressDialogUtils.showPay(StartLiveActivity.this, "支付中...");
                            // action returns successOver once payment is confirmed, failOver on a
                            // missing body or a non-200 code, and tryAgain otherwise, including
                            // after an IOException. The handlers after it clear the progress
                            // dialog and toast success, the failure text, or a busy message.
                            TryAgain.retryPolling(new TryAgain.RetriableCallback<Boolean, String>() {
                                @Override
                                public TryAgain.RetryParams action() {
                                    try {
                                        // execute() blocks until the reply arrives.
                                        final Response<BlancePayStatusBean> response = RetrofitManager.getInstance().createReq(RequestApi.class).getPaymentIsSuccess(codeBean.getData()).execute();
                                        if (response.body() == null) {
                                            return TryAgain.RetryParams.failOver(response.message());
                                        }
                                        if (response.body().getCode() != 200) {
                                            return TryAgain.RetryParams.failOver(response.body().getMsg());
                                        } else if (response.body().getData()) {
                                            return TryAgain.RetryParams.successOver(response.body().getData());
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    return TryAgain.RetryParams.tryAgain();
                                }
                            }, b -> {
                                ProgressDialogUtils.clear();
                                Toast.makeText(StartLiveActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            }, s -> {
                                ProgressDialogUtils.clear();
                                Toast.makeText(StartLiveActivity.this, s, Toast.LENGTH_SHORT).show();
                            }, o -> {
                                ProgressDialogUtils.clear();
                                Toast.makeText(StartLiveActivity.this, "余额支付服务繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                            }, 10 * 1000L, 500L);


                        } else {
                            Toast.makeText(StartLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Settings sheet: camera switch, beauty toggle, start streaming with mirroring off, the
     * settings screen, and the saved-phrases list.
     */
    private void settingDialog() {
        //        设置选项dialog
        final View view = LayoutInflater.from(this).inflate(R.layout.live_set_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        LinearLayout layout_1 = (LinearLayout) view.findViewById(R.id.layout_1);//画面调整
        LinearLayout layout_2 = (LinearLayout) view.findViewById(R.id.layout_2);//画面美颜
        LinearLayout layout_4 = (LinearLayout) view.findViewById(R.id.layout_4);
        LinearLayout layout_5 = (LinearLayout) view.findViewById(R.id.layout_5);
        LinearLayout layout_6 = (LinearLayout) view.findViewById(R.id.layout_6);
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//         布局调整
                changingViews();
                bgSetDialog.dismiss();
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsFaceBeautyOn = !mIsFaceBeautyOn;
                if (mMediaStreamingManager != null) {
                    mMediaStreamingManager.setVideoFilterType(mIsFaceBeautyOn ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                }
                bgSetDialog.dismiss();
            }
        });
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                开始直播
                if (mMediaStreamingManager != null) {
                    // Starts streaming and turns off mirroring for both the preview and the
                    // encoded video.
                    mMediaStreamingManager.startStreaming();
                    mMediaStreamingManager.setPreviewMirror(false);
                    mMediaStreamingManager.setEncodingMirror(false);
                }
                bgSetDialog.dismiss();
            }
        });
        layout_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartLiveActivity.this, LiveSettingActivity.class);
                startActivity(intent);
                bgSetDialog.dismiss();
            }
        });
        layout_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
//                常用语列表

                getQueryAnchorUsefulExpressionsByType();
                // The phrase fetch starts before commonAdapterOften is rebuilt below; its reply
                // notifies the new adapter.
                final View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_dialog_layout, null);
                final Dialog dialog = DialogUtils.showDialog(StartLiveActivity.this, view);
                TextView tv_add = (TextView) view.findViewById(R.id.tv_add);
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list closes when adding starts; a saved phrase appears the next time
                        // the list opens.
                        dialog.dismiss();
                        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_add_dialog_layout, null);
                        final Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, view);
                        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
                        final TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                        final TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
                        final EditText edt_content = (EditText) view.findViewById(R.id.edt_content);
                        tv_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tv_1 picks type 0 and tv_2 type 1.
                                oftenType = 0;
                                tv_1.setSelected(true);
                                tv_2.setSelected(false);
                            }
                        });
                        tv_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oftenType = 1;
                                tv_1.setSelected(false);
                                tv_2.setSelected(true);
                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAddAnchorUsefulExpressions(edt_content.getText().toString());
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                });
                RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
                recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                commonAdapterOften = new CommonAdapter<LiveOftenBean.DataBean>(StartLiveActivity.this, R.layout.item_live_often_list, dataOften) {
                    @Override
                    protected void convert(final ViewHolder holder, final LiveOftenBean.DataBean bean, int i) {
                        ImageView iv_edit = holder.getView(R.id.iv_edit);
                        ImageView iv_delete = holder.getView(R.id.iv_delete);
                        final TextView tv_name = holder.getView(R.id.tv_name);
                        tv_name.setText(bean.getContent());
                        TextView tv_no = holder.getView(R.id.tv_no);
                        tv_no.setText((i + 1) + ".");
                        // Tapping a phrase sends it as the anchor's own chat through notifyMsg and
                        // closes the list.
                        tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                发送常用语信息到直播间
                                TCChatEntity entity = new TCChatEntity();
                                entity.setSenderName(UserManager.getUser(StartLiveActivity.this).getNickName() + ": ");
                                entity.setContent(tv_name.getText().toString());
                                entity.setUserId(UserManager.getUser(StartLiveActivity.this).getUserId());
                                entity.setLevel(level);
                                entity.setLevel2(level2);
                                entity.setType(0);
                                notifyMsg(entity);
                                dialog.dismiss();
                            }
                        });
                        iv_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                修改
                            }
                        });
                        // The row is removed locally at once; the delete request's reply only
                        // shows a toast.
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                删除
                                getDeleteAnchorUsefulExpressionsById(bean.getId());
                                dataOften.remove(holder.getAdapterPosition());
                                commonAdapterOften.notifyItemRemoved(holder.getAdapterPosition());
                            }
                        });
                    }
                };
                recyclerview.setAdapter(commonAdapterOften);

            }
        });

    }

    /**
     * Saves content as a phrase of oftenType for anchorId, which is set only once startLive or
     * getRoomInfo has loaded a room.
     */
    private void getAddAnchorUsefulExpressions(String content) {
        //        新增常用语
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", anchorId);
            object.put("content", content);
            object.put("type", oftenType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddAnchorUsefulExpressions(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    Toast.makeText(StartLiveActivity.this, "新增成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads only type 0 phrases for anchorId, replacing dataOften.
     */
    private void getQueryAnchorUsefulExpressionsByType() {
        //        常用语列表
        JSONObject object = new JSONObject();
        try {
            object.put("type", 0);
            object.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryAnchorUsefulExpressionsByType(requestBody).enqueue(new Callback<LiveOftenBean>() {
            @Override
            public void onResponse(Call<LiveOftenBean> call, Response<LiveOftenBean> response) {
                LiveOftenBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    dataOften.clear();
                    dataOften.addAll(body.getData());
                    commonAdapterOften.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOftenBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes one phrase by id; the list was already updated locally.
     */
    private void getDeleteAnchorUsefulExpressionsById(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteAnchorUsefulExpressionsById(id).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    Toast.makeText(StartLiveActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finds the tapped row's sender among the header users by id and opens their card. A sender
     * not in data, or a row with no userId, does nothing.
     */
    @Override
    public void onMsgItemClick(TCChatEntity item) {
        for (int i = 0; i < data.size(); i++) {
            if (item.getUserId() != null && item.getUserId().equals(data.get(i).getId())) {
                getWhetherfocus(data.get(i));
            }
        }
    }

    //聊天输入文本框
    private void showInputMsgDialog() {
        // Stretches the input dialog to the full screen width and forces the keyboard open before
        // showing it.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = AppUtils.getPhoneWidthPixels(this);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * Builds the anchor's own chat row with the ": " name suffix and the level icons from getInfo;
     * notifyMsg then shows and sends it.
     */
    @Override
    public void onTextSend(String msg) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(UserManager.getUser(this).getNickName() + ": ");
        entity.setUserId(UserManager.getUser(this).getUserId());
        entity.setContent(msg);
        entity.setLevel(level);
        entity.setLevel2(level2);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Adds the row on the main thread with the usual 1000/900 trim, then sends it to the room, so
     * it shows locally before the IM send.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TCChatEntity tcChatEntity = entity;
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(tcChatEntity);
                mChatMsgListAdapter.notifyDataSetChanged();
                buildMsg(entity.getContent());
            }
        });
    }

    /**
     * Wraps content as an EVNET_CHAT message whose params hold the name without the ": " suffix,
     * the user id and both levels; the setters mirror the keys the EVNET_CHAT case reads. The
     * user's IM id and ImRoomId must parse as longs.
     */
    private void buildMsg(String content) {
        MessageBean messageBean = new MessageBean();
        MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
        paramsBean.setGrpSendName(UserManager.getUser(this).getNickName());
        paramsBean.setUserId(UserManager.getUser(this).getUserId());
        paramsBean.setMessage(content);
        paramsBean.setLevel(level);
        paramsBean.setLevel2(level2);
        messageBean.setCmd("EVNET_CHAT");
        messageBean.setParams(paramsBean);
        Gson gson = new Gson();
        String msg = gson.toJson(messageBean);
        BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(this).getImUserId()), Long.parseLong(ImRoomId), BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), msg);
        QNIMClient.getChatManager().sendMessage(message);

    }

    /**
     * Confirmation dialog; only the positive button closes the room.
     */
    private void closeLive() {
        new AlertDialog.Builder(this).setIcon(R.mipmap.icon_logo).setTitle("提示:").setMessage("确认退出直播?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeLiveRoom();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    /**
     * Closes the room on the server, then opens LiveOverActivity with liveId and finishes. On an
     * error reply the screen stays open.
     */
    private void closeLiveRoom() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getClosureliveroom(liveId).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    closeFlag = 1;
                    Intent intent = new Intent(StartLiveActivity.this, LiveOverActivity.class);
                    intent.putExtra("liveId", liveId);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends every id in dataIMId, repeats included, as a JSON array to look up users for anchorId,
     * then refreshes the viewer count and the avatar strip.
     */
    private void getGeneralUserInfo() {

        String[] chatId2 = new String[dataIMId.size()];
        for (int i = 0; i < dataIMId.size(); i++) {
            chatId2[i] = dataIMId.get(i);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(chatId2));
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectGeneralUserByImUserIdsAndAnchorId(anchorId, body).enqueue(new Callback<HeadInfoBean>() {
            @Override
            public void onResponse(Call<HeadInfoBean> call, Response<HeadInfoBean> response) {
                HeadInfoBean body1 = response.body();
                if (body1 == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body1.getCode() == 200) {
                    data.clear();
                    // Viewer count is real members plus robots. Above 10000 it shows whole 万
                    // rounded down, so 25300 shows 2万+; exactly 10000 shows as a plain number.
                    N = dataIMIdReal.size() + rebotNum;
                    if (N > 10000) {
                        double n = (double) N / (double) 10000;
                        tv_num.setText((int) n + "万+");
                        tv_count.setText((int) n + "万+人正在观看");
                    } else {
                        tv_num.setText(String.valueOf(N));
                        tv_count.setText(String.valueOf(N) + "人正在观看");
                    }
                    // Keeps at most the first 200 returned users in data.
                    for (int i = 0; i < body1.getData().size(); i++) {
                        if (i < 200) {
                            if (data.size() == 200) {
                                break;
                            } else {
                                data.add(body1.getData().get(i));
                            }
                        } else {
                            break;
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HeadInfoBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Builds the voice list, the avatar strip, the chat list and the input dialog. onCreate runs
     * it before the room starts, so these adapters exist before rows are added or header data
     * loads.
     */
    private void loadView() {
        recyclerview_voice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview_voice.setItemAnimator(new DefaultItemAnimator());

        commonAdapterVoice = new CommonAdapter<String>(this, R.layout.item_live_voice_list, dataVoice) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {

            }
        };

        recyclerview_voice.setAdapter(commonAdapterVoice);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        // The avatar strip is horizontal, but the user cannot scroll it.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerview.setLayoutManager(manager);
        commonAdapter = new CommonAdapter<HeadInfoBean.DataBean>(this, R.layout.item_head_one_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final HeadInfoBean.DataBean s, final int position) {
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                if (!isDestroy(StartLiveActivity.this)) {
                    Glide.with(StartLiveActivity.this).load(s.getAvatar()).into(iv_image);
                }
                holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWhetherfocus(s);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        ViewGroup.LayoutParams layoutParams1 = mListViewMsg.getLayoutParams();
        // The chat list is 60% of the screen width and a third of its height.
        layoutParams1.width = (int) (AppUtils.getPhoneWidthPixels(StartLiveActivity.this) * 0.6);
        layoutParams1.height = (int) (AppUtils.getPhoneHeightPixels(StartLiveActivity.this) * 0.33);
        mListViewMsg.setLayoutParams(layoutParams1);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mChatMsgListAdapter.setOnItemClickListener(this);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);

    }

    /**
     * Asks whether the current user follows s, then opens s's card with that answer.
     */
    private void getWhetherfocus(HeadInfoBean.DataBean s) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getWhetherfocus(s.getId()).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    userInfoDialog(s, body);
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * User card: fills follow and fan counts from getOtherLook, shows avatar, name and level, and
     * wires the follow toggle, blacklist, admin and mute buttons.
     */
    private void userInfoDialog(HeadInfoBean.DataBean s, BoolenBean body) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_user_dialog_layout, null);
        DialogUtils.showDialog(this, inflate);
        TextView tv_black = (TextView) inflate.findViewById(R.id.tv_black);
        TextView tv_manage = (TextView) inflate.findViewById(R.id.tv_manage);
        TextView tv_stop_chat = (TextView) inflate.findViewById(R.id.tv_stop_chat);
        TextView tv_attention = (TextView) inflate.findViewById(R.id.tv_attention);
        TextView tv_has = (TextView) inflate.findViewById(R.id.tv_has);
        ImageView iv_image = (ImageView) inflate.findViewById(R.id.iv_image);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_level = (TextView) inflate.findViewById(R.id.tv_level);
        TextView tv_num_atten = (TextView) inflate.findViewById(R.id.tv_num_atten);
        TextView tv_num_fans = (TextView) inflate.findViewById(R.id.tv_num_fans);
        LinearLayout layout_attention = (LinearLayout) inflate.findViewById(R.id.layout_attention);
        RetrofitManager.getInstance().createReq(RequestApi.class).getOtherLook(s.getId()).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean body1 = response.body();
                if (body1 == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body1.getCode() == 200) {
                    // Empty counts show as "0".
                    if (TextUtils.isEmpty(body1.getData().getFocus())) {
                        tv_num_atten.setText("0");
                    } else {
                        tv_num_atten.setText(body1.getData().getFocus());
                    }
                    if (TextUtils.isEmpty(body1.getData().getBeFocus())) {
                        tv_num_fans.setText("0");
                    } else {
                        tv_num_fans.setText(body1.getData().getBeFocus());
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        if (!isDestroy(this)) {
            Glide.with(this).load(s.getAvatar()).into(iv_image);
        }
        tv_name.setText(s.getNickName());
        if (s.getTerraceExperince() != null) {
            // The level label is 钻粉 followed by the platform level number, and stays as in the
            // layout when there is no platform experience.
            tv_level.setText("钻粉" + s.getTerraceExperince().getLevel());
        }
        // isData true means already following; tv_has shows only when not following.
        if (body.isData()) {
            tv_attention.setText("取消关注");
            tv_has.setVisibility(View.GONE);
        } else {
            tv_attention.setText("关注");
            tv_has.setVisibility(View.VISIBLE);
        }
        layout_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject str = new JSONObject();
                // The same body object is flipped after each success, so the next tap makes the
                // opposite call.
                if (!body.isData()) {
                    try {
                        str.put("targetUserId", s.getId());
                        str.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("LiveRoom", "| " + str.toString());
                    RequestBody selectCountryAndRegionIdBody = RequestBody.create(MediaType.parse("application/json"), str.toString());
                    RetrofitManager.getInstance().createReq(RequestApi.class).getFocusUser(selectCountryAndRegionIdBody).enqueue(new Callback<CodeBean>() {
                        @Override
                        public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                            CodeBean body1 = response.body();
                            if (body1 == null) {
                                Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (body1.getCode() == 200) {
                                tv_attention.setText("取消关注");
                                body.setData(true);
                                Toast.makeText(StartLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(StartLiveActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CodeBean> call, Throwable t) {
                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    try {
                        str.put("targetUserId", s.getId());
                        str.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("LiveRoom", "| " + str.toString());
                    RequestBody selectCountryAndRegionIdBody = RequestBody.create(MediaType.parse("application/json"), str.toString());
                    RetrofitManager.getInstance().createReq(RequestApi.class).getDeletefocus(selectCountryAndRegionIdBody).enqueue(new Callback<UpdateBean>() {
                        @Override
                        public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                            UpdateBean body1 = response.body();
                            if (body1 == null) {
                                Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (body1.getCode() == 200) {
                                tv_attention.setText("关注");
                                body.setData(false);
                                Toast.makeText(StartLiveActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(StartLiveActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateBean> call, Throwable t) {
                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddBlack(s);

            }
        });
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddAdmin(s);
            }
        });
        tv_stop_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mute button's own text decides the call: 禁言 mutes and any other text
                // unmutes, and each successful reply switches the text.
                if (tv_stop_chat.getText().toString().equals("禁言")) {
                    getStopChat(s, tv_stop_chat);
                } else {
                    getCancleStopChat(s, tv_stop_chat);
                }
            }
        });

    }

    /**
     * Mutes s's IM id in this broadcast.
     */
    private void getStopChat(HeadInfoBean.DataBean s, TextView tv_stop_chat) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStopChat(liveId, s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    tv_stop_chat.setText("解除禁言");
                    Toast.makeText(StartLiveActivity.this, "禁言成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lifts the mute for s's IM id in this broadcast.
     */
    private void getCancleStopChat(HeadInfoBean.DataBean s, TextView tv_stop_chat) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getCancleStopChat(liveId, s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    tv_stop_chat.setText("禁言");
                    Toast.makeText(StartLiveActivity.this, "解除禁言成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Blacklists s by IM id, then redraws the avatar strip.
     */
    private void getAddBlack(HeadInfoBean.DataBean s) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddBlack(s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    Toast.makeText(StartLiveActivity.this, "拉黑成功", Toast.LENGTH_SHORT).show();
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes s a room admin by IM id, then redraws the avatar strip.
     */
    private void getAddAdmin(HeadInfoBean.DataBean s) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddAdmin(s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body == null) {
                    Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    Toast.makeText(StartLiveActivity.this, "设为管理员成功", Toast.LENGTH_SHORT).show();
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 分享
     */
    private void shareDialog() {
        // Options a and b call shareSelf with the invite link, a title built from the user's
        // nickname, and the user's avatar; option c copies the same link to the clipboard.
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_share_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, inflate);
        LinearLayout layout_a = (LinearLayout) inflate.findViewById(R.id.layout_a);
        LinearLayout layout_b = (LinearLayout) inflate.findViewById(R.id.layout_b);
        LinearLayout layout_c = (LinearLayout) inflate.findViewById(R.id.layout_c);
        layout_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
               // A share code not yet fetched appends nothing, so the link ends at the register
               // path. Options a and b differ only in the final argument passed to shareSelf.
               WxShareUtils.shareSelf(StartLiveActivity.this, "https://shop.example/pages/login/register" + (shareCode == null ? "" : shareCode),
                       user.getNickName()+"邀请你加入直播间","欢迎来到星河优选直播间", user.getAvatar(),1);
                bgSetDialog.dismiss();
            }
        });
        layout_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
                WxShareUtils.shareSelf(StartLiveActivity.this, "https://shop.example/pages/login/register" + (shareCode == null ? "" : shareCode),
                        user.getNickName()+"邀请你加入直播间","欢迎来到星河优选直播间",user.getAvatar(),2);
                bgSetDialog.dismiss();
            }
        });
        layout_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText("https://shop.example/pages/login/register" + (shareCode == null ? "" : shareCode));
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Steps the camera index modulo the device's camera count and maps it to back, front or third
     * by enum ordinal.
     */
    private void changingViews() {
        if (mMediaStreamingManager == null) {
            return;
        }
        int numberOfCameras = CameraStreamingSetting.getNumberOfCameras();
        CameraStreamingSetting.CAMERA_FACING_ID facingId;
        // An index that matches neither the back nor the front ordinal maps to the third camera.
        mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % numberOfCameras;
        if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        Log.i("StartLiveActivity", "switchCamera:" + facingId);
        // The streaming manager exists here, since the method returns early without one.
        mMediaStreamingManager.switchCamera(facingId);

    }

    /**
     * Goods-bag sheet: it reloads the bag, lists each item with group-buy or spike controls, and
     * offers an add-goods picker. Cancelling the sheet or tapping back cancels the spike
     * countdowns it started.
     */
    private void GoodDialog(){
        getFindAllLiveRoomGoodsBag();
        View view= LayoutInflater.from(this).inflate(R.layout.goods_dialog_layout,null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this,view);
        bgSetDialog.setCanceledOnTouchOutside(true);
        bgSetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelAllTimers();
            }
        });
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        ImageView back_view=view.findViewById(R.id.back_view);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                cancelAllTimers();
            }
        });
        //创建recyclerview适配器


        commonAdapterGoods = new CommonAdapter<LiveGoodsBagBean.DataBean> (StartLiveActivity.this, R.layout.item_live_goods_list, dataGoodsBag) {


            @Override
            protected void convert(final ViewHolder holder, final LiveGoodsBagBean.DataBean bean, final int position) {

                ImageView iv_image=holder.getView(R.id.iv_image);
                ImageView iv_delete=holder.getView(R.id.iv_delete);
                TextView tv_top=holder.getView(R.id.tv_top);
                final TextView tv_down=holder.getView(R.id.tv_down);
                TextView tv_explain=holder.getView(R.id.tv_explain);
                LinearLayout layout_kill=holder.getView(R.id.layout_kill);
                final TextView tv_kill=holder.getView(R.id.tv_kill);
                TextView tv_type=holder.getView(R.id.tv_type);
                MyProgressBar pb_level=holder.getView(R.id.pb_level);
                final TextView tv_time=holder.getView(R.id.tv_time);
                LinearLayout root=holder.getView(R.id.root);
                // A recycled row stops the countdown it started for its previous item.
                Object oldTimer = tv_time.getTag();
                if (oldTimer instanceof CountDownTimer) {
                    ((CountDownTimer) oldTimer).cancel();
                    timerArray.remove(oldTimer.hashCode());
                    tv_time.setTag(null);
                }

                // objectType 0 is a group-buy item (混拼); anything else is a spike (秒杀) whose
                // countdown runs getReamingTime seconds and then ends the spike with status "3".
                if(bean.getObjectType() == 0){
                    tv_type.setText("混拼");
                    tv_type.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }else{
                    tv_type.setText("秒杀");
                    tv_type.setBackground(getResources().getDrawable(R.drawable.bg_pink_corner));
                   //获取秒杀时间
                    int reamingTime = bean.getGoodsSpikeVO().getReamingTime();

                    // A remaining time of 0 starts no timer.
                    if(reamingTime!=0){
                        // reamingTime * 1000 is int arithmetic: 120 seconds gives 120000 ms.
                        CountDownTimer timer = new CountDownTimer(reamingTime*1000,1000) {
                            @Override
                            public void onTick(long l) {
                                String timeStr = DateUtils.FormatMiss(l);
                                Log.d("LiveTimer",timeStr);
                                tv_time.setText(timeStr);
                            }

                            @Override
                            public void onFinish() {
                             //倒计时结束，结束秒杀
                                startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                            }
                        }.start();
                        // Registered so cancelAllTimers can stop it, and tagged on the view so the
                        // next bind of this row can cancel it.
                        timerArray.put(timer.hashCode(),timer);
                        tv_time.setTag(timer);
                    }
                }


                final int status = bean.getStatusShow();//上下架
                final int statusExplain=bean.getStatusExplain();//讲解
                // statusExplain 1 selects the explain button; 0 and 2 leave it unselected.
                if(statusExplain ==0){
                    //未讲解
                    tv_explain.setSelected(false);
                }else  if(statusExplain ==1){
                    //正在讲解
                    tv_explain.setSelected(true);
                }else if(statusExplain ==2) {
                    //讲解结束
                    tv_explain.setSelected(false);
                }
                //上下架
                if(bean.getObjectType() ==0){
                    //非秒杀商品
                    tv_kill.setText("申请秒杀");
                    // Group-buy rows can request a spike. statusShow 0 or 2 means not listed and 1
                    // listed, and the selected button is the action that still applies.
                    tv_kill.setEnabled(true);
                    tv_top.setText("上架");
                    tv_down.setText("下架");
                    if(status==0 || status ==2){
                        //未上架，已下架
                        tv_top.setSelected(true);
                        tv_down.setSelected(false);
                    }else if(status ==1){
                        //正在上架
                        tv_top.setSelected(false);
                        tv_down.setSelected(true);
                    }
                    root.setAlpha(1.0f);
                    tv_kill.setVisibility(View.VISIBLE);
                    layout_kill.setVisibility(View.GONE);

                }else{
                    //秒杀商品
                    tv_top.setText("开始");
                    tv_down.setText("结束");
                    //秒杀单状态
                    if(bean.getGoodsSpikeVO().getStatus().equals("0")){
                        //待审核(0)
                        tv_kill.setText("等待审核");
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.VISIBLE);
                        layout_kill.setVisibility(View.GONE);
                        tv_top.setSelected(true);

                        tv_down.setSelected(false);
                    }else if(bean.getGoodsSpikeVO().getStatus().equals("1")){
                        //申请通过(1)
                        tv_kill.setText("申请通过");
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.VISIBLE);
                        layout_kill.setVisibility(View.GONE);
                        tv_top.setSelected(true);
                        tv_down.setSelected(false);
                    }else if(bean.getGoodsSpikeVO().getStatus().equals("2")){
                        //秒杀中(2)
                        tv_kill.setText("秒杀中");
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.GONE);
                        layout_kill.setVisibility(View.VISIBLE);
                        tv_top.setSelected(false);
                        tv_down.setSelected(true);
                    }else if(bean.getGoodsSpikeVO().getStatus().equals("3")){
                        //秒杀结束(3)
                        tv_kill.setText("秒杀结束");
                        Log.d("LiveSpike", String.valueOf(position));
                        Log.d("LiveSpike",bean.getGoodsSpikeVO().getStatus());
                        root.setAlpha(0.6f);
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.VISIBLE);
                        layout_kill.setVisibility(View.GONE);
                        tv_top.setSelected(false);
                        tv_down.setSelected(false);

                    }


                    // Progress is sold = num - remainingNum out of num, so num 50 with 20
                    // remaining shows 30 of 50. When nothing is sold, the bar's setText is given
                    // 0.
                    if(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum() ==0 ){
                        pb_level.setText(0);
                    }else{
                        pb_level.setMax(bean.getGoodsSpikeVO().getNum());
                        pb_level.setProgress(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum());
                    }

                }


                holder.setText(R.id.tv_name,bean.getGoodsName()).
                        setText(R.id.tv_price,bean.getGoodsOutPrice());

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //正在秒杀时
                        if(bean.getObjectType()==1 && !tv_kill.getText().toString().equals("秒杀结束")){
                            ToastUtil.showShortToast(StartLiveActivity.this,"秒杀未结束,无法删除商品") ;
                            return;
                        }

                        new AlertDialog.Builder(StartLiveActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("提示:")
                                .setMessage("确认删除该商品?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The row is removed locally as the delete request goes
                                        // out.
                                        deleteGoodsBag(bean.getId());
                                        dataGoodsBag.remove(holder.getAdapterPosition());
                                        commonAdapterGoods.notifyItemRemoved(holder.getAdapterPosition());
                                    }
                                })
                                .setNegativeButton("取消",new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                                .show();
                    }
                });

                tv_explain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Explaining is refused after the spike ended. statusExplain 0 or 2 starts
                        // it with 1 and the current statusShow, and 1 only shows a toast.
                        if(tv_kill.getText().toString().equals("秒杀结束")){
                            ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束,无法开始讲解");
                            return;
                        }
                        //开始讲解
                        if(statusExplain ==0){
                            //未讲解
                            getUpdatestatusShowE(liveId,bean.getId(),bean.getStatusShow(),1,tv_top,tv_down);
                        }else if(statusExplain ==1){
                            //正在讲解
                            ToastUtil.showShortToast(StartLiveActivity.this,"正在讲解中");
                        }else if(statusExplain ==2) {
                            //讲解结束
                            getUpdatestatusShowE(liveId,bean.getId(),bean.getStatusShow(),1,tv_top,tv_down);
                        }

                    }
                });

                //上架/开始
                tv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // For group-buy, listing sends statusShow 1 and flips the buttons at once;
                        // for a spike, 开始 starts it with status "2".
                        if(bean.getObjectType() == 0){
                            //混拼
                            if(status==0 || status ==2){
                                //上架
                                getUpdatestatusShow(bean.getId(), 1, bean.getStatusExplain());
                                tv_top.setSelected(false);
                                tv_down.setSelected(true);

                            }else if(status ==1){
                                //正在上架

                                ToastUtil.showShortToast(StartLiveActivity.this,"该商品已上架");
                            }
                        }else{
                            //秒杀
                            //开始秒杀
                            startKill(bean.getGoodsId(),bean.getObjectType(),"2");
                        }

                    }
                });

                //下架/结束
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // status is the value captured when the row was bound, so it changes only
                        // after the bag reloads and the row binds again.
                        if(bean.getObjectType() == 0){
                            if(status==0 || status ==2){
                                //未上架或已下架

                                ToastUtil.showShortToast(StartLiveActivity.this,"该商品已下架");
                            }else if(status ==1){
                                //已上架
                                    getUpdatestatusShow(bean.getId(), 0, bean.getStatusExplain());
                                    tv_top.setSelected(true);
                                    tv_down.setSelected(false);
                            }
                        }else if(bean.getObjectType() == 1){
                            //结束秒杀
                            if(tv_kill.getText().toString().equals("秒杀结束")){
                                ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束");
                                return;
                            }
                            startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                        }

                    }
                });

                if(!isDestroy(StartLiveActivity.this)){
                    Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(iv_image);

                }
                // Spike application form. Its tv_time is an EditText for minutes, separate from
                // the row's countdown label of the same name.
                holder.getView(R.id.tv_kill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //申请秒杀操作
                        View view_kill= LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.apply_goods_dialog_layout,null);
                        final Dialog applyKill = DialogUtils.showDialog(StartLiveActivity.this,view_kill);
                        TextView tv_name=view_kill.findViewById(R.id.tv_name);
                        ImageView iv_image = view_kill.findViewById(R.id.iv_image);
                        final EditText edt_reason=view_kill.findViewById(R.id.edt_reason);
                        final EditText edt_price=view_kill.findViewById(R.id.edt_price);
                        final EditText edt_num=view_kill.findViewById(R.id.edt_num);
                        final EditText tv_time=view_kill.findViewById(R.id.tv_time);
                        ImageView back_view = view_kill.findViewById(R.id.back_view);
                        tv_name.setText(bean.getGoodsName());

                        if(!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(iv_image);
                        }
                        view_kill.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the form as entered and closes it; getApplySpike turns the
                                // minutes into seconds.
                                getApplySpike( bean.getGoodsId(),edt_reason.getText().toString(),edt_price.getText().toString(),edt_num.getText().toString(),  tv_time.getText().toString());
                                applyKill.dismiss();
                            }
                        });

                        view_kill.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                applyKill.dismiss();
                            }
                        });
                    }
                });

            }

        };
        recyclerview.setAdapter(commonAdapterGoods);

        TextView tv_add=view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加产品
                View view_add= LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.add_goods_dialog_layout,null);
                // Picker over dataAll, which getList loaded in onCreate; chosen ids collect in
                // goodsIds.
                final Dialog addGoodsDialog = DialogUtils.showDialog(StartLiveActivity.this,view_add);
                RecyclerView recyclerview = view_add.findViewById(R.id.recyclerview);
                TextView tv_no_data = view_add.findViewById(R.id.tv_no_data);
                TextView tv_add = view_add.findViewById(R.id.tv_add);
                final CheckBox checkbox1=view_add.findViewById(R.id.checkbox1);
                final CheckBox checkbox2=view_add.findViewById(R.id.checkbox2);
                ImageView back_view= view_add.findViewById(R.id.back_view);

                StartLiveActivity activity = StartLiveActivity.this;
                recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this,  LinearLayoutManager.VERTICAL, false));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                //创建recyclerview适配器

                commonAdapterAll = new CommonAdapter<AllGoodsBean.DataBean.ResultBean> (StartLiveActivity.this, R.layout.item_add_goods_list, dataAll) {
                    @Override
                    protected void convert(final ViewHolder holder, final AllGoodsBean.DataBean.ResultBean dataBean, final int position) {

                        holder.
                                setText(R.id.tv_name,dataBean.getGoodsName()).
                                setText(R.id.tv_price,dataBean.getPriceOut());

                        ImageView iv_image = holder.getView(R.id.iv_image);

                        if(!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(dataBean.getImg()).into(iv_image);

                        }
                        //商品选中
                        View list_item=holder.getView(R.id.list_item);
                        // Selection is stored on each bean and mirrored in goodsIds, so it carries
                        // over when the picker is opened again.
                        list_item.setSelected(dataBean.getSelector());
                        list_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads dataAll by the bound position, and any row tap unchecks
                                // both checkboxes.
                                if(dataAll.get(position).getSelector()){
                                    dataAll.get(position).setSelector(false);
                                    view.setSelected(false);
                                    //删除id
                                    goodsIds.remove(dataBean.getId());
                                }else{
                                    dataAll.get(position).setSelector(true);
                                    view.setSelected(true);
                                    //添加id
                                    goodsIds.add(dataBean.getId());
                                }
                                commonAdapterAll.notifyDataSetChanged();
                                checkbox1.setChecked(false);
                                checkbox2.setChecked(false);
                            }
                        });
                    }

                };
                recyclerview.setAdapter(commonAdapterAll);

                checkbox1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Sets or clears every bean's selector flag and the chosen ids with it.
                        // checkbox2 is unchecked so that the two boxes never show as checked
                        // together.
                        boolean isChecked = checkbox1.isChecked();
                        goodsIds.clear();
                        if(isChecked){
                            checkbox2.setChecked(false);
                            //全选
                            for(int i=0;i<dataAll.size();i++){
                                dataAll.get(i).setSelector(true);
                                goodsIds.add(dataAll.get(i).getId());
                            }

                        }else{
                            //取消全选
                            for(int i=0;i< dataAll.size();i++){
                                dataAll.get(i).setSelector(false);
                            }
                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });

                checkbox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // checkbox2 clears the whole selection when checked; unchecking it changes
                        // nothing.
                        if(checkbox2.isChecked()){
                            checkbox1.setChecked(false);
                            goodsIds.clear();
                            //全部取消选中
                            for(int i=0;i< dataAll.size();i++){
                                dataAll.get(i).setSelector(false);
                            }

                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });



                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends goodsIds. Success closes the picker and reloads the bag, while
                        // goodsIds and the selector flags stay as they are.
                        getAddLiveRoomGoodsBag(addGoodsDialog);


                    }
                });

                back_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addGoodsDialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Loads the first 20 goods into dataAll for the add-goods picker; later pages are not
     * requested.
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex",1);
            object.put("pageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getList(body)
                .enqueue(new retrofit2.Callback<AllGoodsBean>() {
                    @Override
                    public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                        AllGoodsBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            dataAll.clear();
                            dataAll.addAll(bean.getData().getResult());
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getAddLiveRoomGoodsBag(Dialog bgSetDialog) {
        JSONObject object = new JSONObject();
        try {
            // goodsIds is put as a Java list, which fastjson writes out as a JSON array of ids.
            object.put("goodsIds",goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddLiveRoomGoodsBag(liveId,body)
                .enqueue(new retrofit2.Callback<LIveGoodsAddBean>() {
                    @Override
                    public void onResponse(Call<LIveGoodsAddBean> call, Response<LIveGoodsAddBean> response) {
                        LIveGoodsAddBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            Toast.makeText(StartLiveActivity.this,"添加成功",Toast.LENGTH_SHORT).show();
                            bgSetDialog.dismiss();
                            getFindAllLiveRoomGoodsBag();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LIveGoodsAddBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Takes the spike duration in minutes as a string and sends it in seconds, so "5" becomes a
     * limitTime of 300. A non-numeric or empty times only shows a toast and sends nothing. The
     * other values go into the body as given.
     */
    private void getApplySpike(String goodsId, String des,String price,String stock,String times) {
        // minutes to seconds
        long limitTime;
        try {
            // "5" gives 300, and text that is not a whole number of minutes stops here with a
            // toast.
            limitTime=Long.parseLong(times)*60;
        } catch (NumberFormatException e) {
            Toast.makeText(StartLiveActivity.this,"请输入正确的时间",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("desc",des);
            object.put("limitTime",limitTime);
            object.put("liveId",liveId);
            object.put("num",stock);
            object.put("price",price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getApplySpike(goodsId,body)
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            Toast.makeText(StartLiveActivity.this,"申请成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Deletes one goods-bag entry by id; the sheet already removed the row.
     */
    private void deleteGoodsBag(String goodsBagId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDeleteLiveRoomGoodsBag(goodsBagId)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            Toast.makeText(StartLiveActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Changes a spike's status: "2" starts it and "3" ends it. The goods id, this liveId as source
     * and objectType identify the spike, and success reloads the bag.
     */
    private void startKill(String goodsId, int objectType, String enumSpikeStatus) {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("goodsId",goodsId);
            object1.put("sourceObjectId",liveId);
            object1.put("sourceObjectType",objectType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("enumSpikeStatus",enumSpikeStatus);
            object.put("goodsSpikeUniqe",object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getOperGoodsLiveSpikeStatus(body)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            if (enumSpikeStatus.equals("2")){
                                Toast.makeText(StartLiveActivity.this,"秒杀开始",Toast.LENGTH_SHORT).show();
                            } else if (enumSpikeStatus.equals("3")){
                                Toast.makeText(StartLiveActivity.this,"秒杀结束",Toast.LENGTH_SHORT).show();
                            }
                            getFindAllLiveRoomGoodsBag();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sets a bag item's statusShow, 1 listed or 0 unlisted, keeping its explain status; success
     * toasts and reloads the bag.
     */
    private void getUpdatestatusShow(String goodsBagId, int statusShow,int statusExplain) {
        JSONObject object = new JSONObject();
        try {
            object.put("liveId",liveId);
            object.put("statusExplain",statusExplain);
            object.put("statusShow",statusShow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdatestatusShow(goodsBagId,body)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            if (statusShow==1){
                                ToastUtil.showShortToast(StartLiveActivity.this,"上架成功");
                            } else {
                                ToastUtil.showShortToast(StartLiveActivity.this,"下架成功");
                            }
                            getFindAllLiveRoomGoodsBag();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same endpoint, used to set statusExplain 1 while passing the current statusShow. No reload
     * follows, so the row keeps its old explain state until the bag next reloads.
     */
    private void getUpdatestatusShowE(String liveId, String goodsBagId, int statusShow,int statusExplain, TextView tvStartExp, TextView tvStopExp) {
        JSONObject object = new JSONObject();
        try {
            object.put("statusExplain",statusExplain);
            object.put("statusShow",statusShow);
            object.put("liveId",liveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdatestatusShow(goodsBagId,body)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            if (statusExplain==1){
                                ToastUtil.showShortToast(StartLiveActivity.this,"开始讲解");
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Replaces dataGoodsBag with the room's bag, shows the item count on iv_good, and notifies the
     * sheet adapter if one has been built. IM spike events and the goods actions call it.
     */
    private void getFindAllLiveRoomGoodsBag() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getFindAllLiveRoomGoodsBag(liveId)
                .enqueue(new retrofit2.Callback<LiveGoodsBagBean>() {
                    @Override
                    public void onResponse(Call<LiveGoodsBagBean> call, Response<LiveGoodsBagBean> response) {
                        LiveGoodsBagBean bean = response.body();
                        if (bean==null){
                            Toast.makeText(StartLiveActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            dataGoodsBag.clear();
                            dataGoodsBag.addAll(bean.getData());
                            // iv_good is a TextView that holds the item count.
                            iv_good.setText(String.valueOf(bean.getData().size()));
                            if (commonAdapterGoods!=null)
                            commonAdapterGoods.notifyDataSetChanged();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveGoodsBagBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Configures encoding and the sending buffer, sets the user's push URL, picks a camera and
     * prepares the manager with the preview view. Any exception is only printed, which can leave
     * the manager null.
     */
    private void init() {
        try {
            mStreamingProfile = new StreamingProfile();
            mStreamingProfile.setVideoQuality(20)
                    .setAudioQuality(21)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setFpsControllerEnable(true)
                    .setEncodingSizeLevel(4)
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
            // The publish URL comes from the logged-in user, so this screen needs a user with a
            // push URL.
            mStreamingProfile.setPublishUrl(UserManager.getUser(this).getPushUrl());

            CameraStreamingSetting.CAMERA_FACING_ID facingId = chooseCameraFacingId();
            // Stores the ordinal so changingViews can step from the starting camera.
            mCurrentCamFacingIndex = facingId.ordinal();

            CameraStreamingSetting setting = new CameraStreamingSetting();
            setting.setCameraFacingId(facingId)
                    .setContinuousFocusModeEnabled(true)
                    .setRecordingHint(false)
                    .setResetTouchFocusDelayInMs(3000)
                    .setFocusMode("continuous-picture")
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                    .setPreviewAdaptToEncodingSize(false)
                    .setBuiltInFaceBeautyEnabled(mIsFaceBeautyOn)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.8f, 0.8f, 0.6f))
                    .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

            // cameraPreviewFrameView must be available before init runs.
            mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView);

            mMediaStreamingManager.setStreamingStateListener(mStreamingStateChangedListener);
            mMediaStreamingManager.setStreamingSessionListener(mStreamingSessionListener);
            mMediaStreamingManager.setStreamStatusCallback(mStreamStatusCallback);
            // prepare leads to the state callbacks in mStreamingStateChangedListener; streaming
            // starts later from startLive, getRoomInfo or the settings sheet.
            mMediaStreamingManager.prepare(setting, null, null, mStreamingProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Clearing mIsActivityPaused lets reconnect messages act again, and the manager resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mIsActivityPaused = false;

        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.resume();
        }
    }

    /**
     * Setting mIsActivityPaused makes handleMessage ignore reconnect messages, and the manager
     * pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();

        mIsActivityPaused = true;

        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.pause();
        }
    }

    //遍历数组取消定时器
    public void cancelAllTimers() {
        // Cancels every registered spike countdown. The entries stay in the array, and cancelling
        // a finished or already cancelled timer does nothing.
        if (timerArray == null)
            return;
        int size = this.timerArray.size();

        for (int i = 0; i < size; i++) {
            CountDownTimer timer = this.timerArray.get(this.timerArray.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Releases the stream, cancels the three activity countdowns and the spike countdowns, and
     * removes the chat listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.destroy();
        }
        if (timer1 != null)
            timer1.cancel();
        if (timer2 != null)
            timer2.cancel();
        if (timer3 != null)
            timer3.cancel();
        cancelAllTimers();
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }

    private void sendReconnectMessage() {
        Log.d("StartLiveActivity", "do reconnecting ...");
        // Clearing every pending message first means repeated calls collapse into one
        // MESSAGE_ID_RECONNECTING message, posted 500 ms after the latest call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * Prefers a third camera, then the front one, then the back one.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * Requests a token for the user's IM id, keeps it in RoomToken and sends it to the group in an
     * EVNET_JOIN_AUDIO message; the log line reports receipt without the token.
     */
    private void getCreateRpc() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getCreateRpc(UserManager.getUser(this).getImUserId())
                .enqueue(new retrofit2.Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(StartLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            RoomToken=bean.getData();
                            Log.d("LiveRoom","room token received");
                            MessageBean messageBean=new MessageBean();
                            MessageBean.ParamsBean paramsBean=new MessageBean.ParamsBean();
                            paramsBean.setMessage(RoomToken);
                            messageBean.setCmd("EVNET_JOIN_AUDIO");
                            messageBean.setParams(paramsBean);
                            Gson gson=new Gson();
                            String strJson= gson.toJson(messageBean);
                            BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(StartLiveActivity.this).getImUserId()), Long.parseLong(ImRoomId),
                                    BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), strJson);
                            QNIMClient.getChatManager().sendMessage(message);
                            Toast.makeText(StartLiveActivity.this,"创建成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * True for a null activity, a finishing one, or on API 17 and above a destroyed one;
     * isDestroyed exists only from API 17.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

}
