/*
 * Plays a live stream for a viewer and drives the overlay around it: chat, audience avatars and
 * count, likes, follow state, a goods bag, lucky draws and red packets. onCreate binds the views
 * and registers an IM listener, then getRoomInfo loads the room. The other requests, the player
 * and the IM chat-room join start only after roomBean is stored, and the join leads to getData,
 * which announces the viewer and loads the member ids. Commands from the chat room are parsed in
 * mBMXChatServiceListener and run on the main thread, where they update shared fields such as
 * mLikeCount, dataIMId, rebotNum and activityId, or start countdowns that later open the draw and
 * red-packet flows. Most server calls go through RequestApi with Retrofit callbacks that toast on
 * a missing body, a non-200 code or a failure. Outgoing chat, like and join events are
 * Gson-serialized MessageBean texts sent to the same room.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.droid.imsdk.QNIMClient;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroupMemberList;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.AddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveActivityBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveAdminBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveGoodsBagBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOftenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MessageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedPackgeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RoomInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.ShareBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.AudioUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.AppUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;
import cytavo.shop.manage.jiangxinguangzhe.utils.WxShareUtils;

/**
 * desc:观看直播
 */
public class WatchLiveActivity extends BaseActivity {
    public static final String TAG = "BFragment";
    /**
     * Minimum horizontal travel, in pixels, that a fling must cover from left to right before
     * MyGestureDetector finishes the activity.
     */
    private static final int MIN_DISTANCE = 100;
    /**
     * Player for the room's stream. getRoomInfo gives it the play URL and starts it, onResume
     * starts it again, and onDestroy stops playback.
     */
    private PLVideoTextureView mVideoView;
    /**
     * Overlay made visible when an EVENT_LIVE_ROOM_CLOSE command arrives; nothing in this class
     * hides it again.
     */
    LinearLayout live_close;
    /**
     * The header, bottom bar, side list and chat list are the four views that MoreSetting slides
     * off screen and a tap on the video slides back.
     */
    private LinearLayout layout_Bottom;
    private ListView lv_chat_msg;
    private LinearLayout ll_live_list;
    private RelativeLayout rly_header;
    private ImageView iv_share;
    private String shareUrl;
    /**
     * Room id taken from the "liveId" intent extra and replaced when LiveMoreActivity returns
     * another room. getRoomInfo, getJoinliveRoom, getRecordBrowse and SelectLiveActivity send it
     * to the server.
     */
    private String liveId;
    /**
     * Compact viewer count in the header, written by getGeneralUserInfo; tapping it opens
     * audienceDialog.
     */
    private TextView tv_num;
    private RecyclerView recyclerView;
    /**
     * Floating card for the goods item being explained. getFindAllLiveRoomGoodsBag fills and shows
     * it, iv_delete hides it, and tapping it opens that item's detail screen.
     */
    private LinearLayout layout_good;
    private ImageView iv_ex_image;
    private TextView tv_ex_name;
    private TextView tv_ex_price;
    private ImageView iv_delete;
    private ImageView iv_buy;
    private CountDownTimer timer;
    /**
     * Long form of the same viewer count shown in tv_num, with the trailing watching text.
     */
    private TextView tv_count;
    private LinearLayout layout_focus;
    /**
     * A TextView despite its name; getFindAllLiveRoomGoodsBag writes the number of shown goods
     * into it, and tapping it opens goodDialog.
     */
    private TextView iv_good;
    /**
     * Red packet entry icon. A red-packet create command shows it, a close command hides it at
     * once, and an over command hides it thirty seconds later. Tapping it starts
     * getSelectLiveActivity.
     */
    ImageView iv_red_packge;
    private ImageView iv_open;
    private ImageView iv_stop;
    /**
     * Red packet countdown text. redPackgeDialog reads its visibility to tell whether the
     * countdown is still running.
     */
    TextView tv_red_time;
    /**
     * Lucky draw icon, shown with tv_prize_time while a draw countdown runs and hidden when the
     * countdown ends or an EVNET_PRIZE_CLOSE command arrives.
     */
    ImageView iv_prize;
    /**
     * Adapter over mArrayListChatEntity. Each producer of chat rows appends to that list and then
     * calls notifyDataSetChanged on this adapter.
     */
    TCChatMsgListAdapter mChatMsgListAdapter;
    private TextView mTvNick;
    /**
     * tv_follow and layout_attention are shown one at a time: tv_follow while the viewer does not
     * follow the anchor, layout_attention while they do.
     */
    private TextView tv_follow;
    private ImageView iv_level;
    /**
     * levelValue holds the level text from getData. level and level2 hold icon URLs from the same
     * response, and both icons travel with every outgoing chat entity and EVNET_CHAT message.
     */
    private String levelValue;
    private String level;
    private String level2;
    TextView mTvLikeCount;
    private ImageView iv_like;
    /**
     * Room like total. It starts from roomBean's give-up count and moves by one for each TO_ZAN or
     * CANCEL_ZAN command and for each like or unlike by this viewer that the server accepts.
     */
    int mLikeCount;
    /**
     * Amount from the last successful getHandleRedPackage. getIsHandler shows it when the server
     * says the viewer already took part, so it stays null until a grab succeeds in this activity.
     */
    private String price;
    TextView tv_prize_time;
    /**
     * Anchor-away overlay. It is shown on EVENT_LIVE_ROOM_LEAVE or when the player fails to open,
     * and hidden on EVENT_LIVE_ROOM_COME or when video rendering starts.
     */
    LinearLayout layout_leave;
    private ImageView iv_avatar;
    private LinearLayout layout_attention;
    /**
     * Buffering indicator handed to the player in getRoomInfo; it is looked up there rather than
     * in onCreate.
     */
    private ProgressBar progress_bar;
    private int item;
    String notice;
    /**
     * Order code of the current user's prize, set by prizeResult and sent by getUpdateSimpleInfo
     * after an address is chosen.
     */
    String orderCode;
    /**
     * Activity list for the room. The draw dialogs and prizeResult read prize name, image, amount
     * and count from its first entry.
     */
    LiveActivityBean prizeBean;
    /**
     * Rebuilt in each getGeneralUserInfo response as the number of real chat room members plus
     * rebotNum.
     */
    private int N;
    /**
     * Id of the latest draw or red-packet activity, overwritten by each create or over command of
     * either kind; the draw and red packet icons both act on it.
     */
    String activityId;
    RecyclerView recyclerview;
    /**
     * Goods with statusShow 1 from the last goods bag response. It backs commonAdapterGoods, and
     * goodPosition indexes into it for the floating card.
     */
    ArrayList<LiveGoodsBagBean.DataBean> dataGoodsBag = new ArrayList<>();
    /**
     * Null until goodDialog runs. Once set, COMMODITY_CHANGE and the explain or spike commands
     * refresh the bag instead of opening the dialog.
     */
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    /**
     * Audience profiles from getGeneralUserInfo, shared by the avatar row, audienceDialog and the
     * chat row click lookup.
     */
    ArrayList<HeadInfoBean.DataBean> dataHead = new ArrayList<>();
    CommonAdapter<HeadInfoBean.DataBean> commonAdapterHead;
    /**
     * Room data from getRoomInfo, null until that request returns code 200; most requests and IM
     * calls in this class read its ids.
     */
    RoomInfoBean.DataBean roomBean;
    /**
     * Chat rows shown in lv_chat_msg. Each producer trims it to 900 once it holds more than 1000
     * rows and then adds, so it never holds more than 1001 rows.
     */
    ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    CommonAdapter<LiveOftenBean.DataBean> commonAdapterOften;
    ArrayList<LiveOftenBean.DataBean> dataOften = new ArrayList<>();
    /**
     * Winners from the last EVNET_LUCKY_ACTIVITY_RESULT command, each with a userId and an
     * orderCode; prizeResult reads it.
     */
    ArrayList<PrizeDetailBean.DataBean> dataUserId = new ArrayList<>();
    /**
     * Draw participants loaded by getSelectLiveActivityLuck and listed by commonAdapterPrize in
     * prizeDetail.
     */
    ArrayList<PrizeJoinBean.DataBean> dataPrize = new ArrayList<>();
    CommonAdapter<PrizeJoinBean.DataBean> commonAdapterPrize;
    /**
     * Winner profiles returned to prizeResult; whether the current user appears in it decides the
     * win or lose text.
     */
    ArrayList<UserInfoBean.DataBean> dataInfo = new ArrayList<>();
    /**
     * Red packet grab records filled by getSelectRedPackgeHandlePrice and listed by
     * commonAdapterPrice.
     */
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean> dataPrice = new ArrayList<>();
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean> commonAdapterPrice;
    /**
     * Index in dataGoodsBag of the first item flagged as explained, as found by the latest refresh
     * that had one.
     */
    int goodPosition;
    /**
     * Input dialog built once in onCreate and reused; showInputMsgDialog resizes and shows it.
     */
    private TCInputTextMsgDialog mInputTextMsgDialog;
    /**
     * IM user ids whose profiles getGeneralUserInfo requests: robot ids from the room and from
     * commands, plus chat room members. Only a room switch empties it.
     */
    ArrayList<String> dataIMId = new ArrayList<>();
    /**
     * IM ids of the actual chat room members from the latest member lookup. Its size plus rebotNum
     * gives the shown viewer count.
     */
    ArrayList<String> dataIMIdReal = new ArrayList<>();
    /**
     * Robot viewer count, parsed from roomBean on load and replaced by each robot command.
     */
    int rebotNum;
    /**
     * Created with the activity on the main thread, so each runnable posted here, including IM
     * command handling, touches views on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * True while the overlay views sit in place. MoreSetting slides them away only when it is true
     * and a video tap brings them back only when it is false, so neither animation runs twice in a
     * row.
     */
    private boolean show = true;
    /**
     * Spike countdowns started by goods bag rows, keyed by each timer's hashCode, so
     * cancelAllTimers can stop timers of rows that are no longer bound.
     */
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();
    List<PLVideoTextureView> mViewHolderList = new ArrayList<>();
    //底部分享码
    private String shareCode;
    /**
     * handler and runnable hold the single pending experience check posted by
     * getCreateExperienceJob; onDestroy removes it.
     */
    Handler handler;
    Runnable runnable;
    /**
     * timer1 runs the draw countdown, timer2 the red packet countdown and timer3 the thirty-second
     * hide after red packets run out; each is cancelled before it is replaced.
     */
    CountDownTimer timer1, timer2, timer3;
    /**
     * Five-second retry delay for getCheckExperienceJob, cancelled in onDestroy.
     */
    private CountDownTimer timer4;
    /**
     * 处理聊天室内主播和观众发来的命令消息
     */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        @Override
        public void onReceive(BMXMessageList list) {
            // Messages in one batch are handled one by one. Each content string is captured and
            // its handling posted to mHandler, so view updates run on the main thread in arrival
            // order.
            for (int i = 0; i < list.size(); i++) {
                final String sMsg = list.get(i).content();
                Log.d(TAG, "onReceive: " + sMsg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject messageBean;
                        JSONObject params;
                        try {
                            // params arrives as an object or as its JSON text; getString gives the
                            // text of either, as the other screens' listeners read it.
                            messageBean = JSONObject.parseObject(sMsg);
                            params = messageBean == null ? null : JSONObject.parseObject(messageBean.getString("params"));
                        } catch (JSONException e) {
                            return;
                        }
                        // A message that is not a JSON object, or has no cmd, is dropped without
                        // notice.
                        if (messageBean == null || messageBean.getString("cmd") == null) {
                            return;
                        }
                        String cmd = messageBean.getString("cmd");
                        // Chat rows take the sender name with a trailing colon and space, the
                        // text, the user id and both level icons from params; type 0 is the same
                        // type used for this viewer's own messages.
                        if (cmd.equals("EVNET_CHAT") && params != null) {//聊天消息
                            TCChatEntity entity = new TCChatEntity();
                            entity.setSenderName(params.getString("grpSendName") + ": ");
                            entity.setContent(params.getString("message"));
                            entity.setUserId(params.getString("userId"));
                            entity.setLevel(params.getString("level"));
                            entity.setLevel2(params.getString("level2"));
                            entity.setType(0);
                            // The trim runs before the add: with 1001 rows the 101 oldest are
                            // removed, leaving 900, and the add makes 901.
                            if (mArrayListChatEntity.size() > 1000) {
                                while (mArrayListChatEntity.size() > 900) {
                                    mArrayListChatEntity.remove(0);
                                }
                            }
                            mArrayListChatEntity.add(entity);
                            if (mChatMsgListAdapter != null) {
                                mChatMsgListAdapter.notifyDataSetChanged();
                            }
                        } else if (cmd.equals("COMMODITY_CHANGE")) {//商品更新
                            // Goods changes refresh the list only after goodDialog has created the
                            // adapter; before that, opening the dialog loads the list anyway.
                            if (commonAdapterGoods != null) {
                                getFindAllLiveRoomGoodsBag();
                            }
                        } else if (cmd.equals("TO_ZAN")) {//点赞
                            // Likes from the room move the local total by one and show it at once,
                            // with no server call.
                            mLikeCount = mLikeCount + 1;
                            mTvLikeCount.setText(String.valueOf(mLikeCount));
                        } else if (cmd.equals("CANCEL_ZAN")) {//取消点赞
                            mLikeCount = mLikeCount - 1;
                            mTvLikeCount.setText(String.valueOf(mLikeCount));
                        } else if (cmd.equals("END_LIVE")) {//停止直播
                            // No dialog is shown when the activity is finishing or destroyed.
                            if (isDestroy(WatchLiveActivity.this)) {
                                return;
                            }
                            // Only the confirm button closes the screen; the cancel button just
                            // dismisses the dialog and playback screens stay as they are.
                            new AlertDialog.Builder(WatchLiveActivity.this).setIcon(R.mipmap.icon_logo)
                                    .setTitle("提示:").setMessage("主播已下播!")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        } else if (cmd.equals("EVNET_LUCKY_ACTIVITY_CREATE")) {//抽奖倒计时
                            // A draw create command stores its activityId, shows the draw icon and
                            // time, and starts a one-second countdown whose ticks rewrite
                            // tv_prize_time.
                            activityId = params.getString("activityId");
                            // A newer draw countdown replaces any running one instead of running
                            // beside it.
                            if (timer1 != null) {
                                timer1.cancel();
                            }
                            iv_prize.setVisibility(View.VISIBLE);
                            tv_prize_time.setVisibility(View.VISIBLE);
                            // countDown is in seconds.
                            timer1 = new CountDownTimer(1000L * params.getLongValue("countDown"), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_prize_time.setText(DateUtils.FormatMiss(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends both draw views hide and the
                                    // participant dialog opens for the activityId current at that
                                    // moment, which a later command may have changed.
                                    tv_prize_time.setVisibility(View.GONE);
                                    iv_prize.setVisibility(View.GONE);
                                    prizeDetail(activityId);
                                }
                            }.start();
                        } else if (cmd.equals("EVNET_LUCKY_ACTIVITY_RESULT")) {//中奖名单
                            // peopleIds is a JSON array of {userId, orderCode}.
                            JSONArray people = JSONArray.parseArray(params.getString("peopleIds"));
                            // The winner list is replaced, not merged, before prizeResult builds
                            // its request from it.
                            dataUserId.clear();
                            for (int i = 0; i < people.size(); i++) {
                                PrizeDetailBean.DataBean bean = new PrizeDetailBean.DataBean();
                                bean.setUserId(people.getJSONObject(i).getString("userId"));
                                bean.setOrderCode(people.getJSONObject(i).getString("orderCode"));
                                dataUserId.add(bean);
                            }
                            prizeResult();
                        } else if (cmd.equals("EVNET_RED_PACK_ACTIVITY_CREATE")) {//红包倒计时
                            // Same pattern as the draw countdown, using timer2 and the red packet
                            // views; for example a countDown of 90 runs 90000 ms.
                            activityId = params.getString("activityId");
                            if (timer2 != null) {
                                timer2.cancel();
                            }
                            iv_red_packge.setVisibility(View.VISIBLE);
                            tv_red_time.setVisibility(View.VISIBLE);
                            timer2 = new CountDownTimer(1000L * params.getLongValue("countDown"), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_red_time.setText(DateUtils.FormatMiss(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    tv_red_time.setVisibility(View.GONE);
                                    // When the red packet countdown ends only the time text hides;
                                    // the icon stays so the viewer can open the packet, and
                                    // startRedPackge runs.
                                    startRedPackge();
                                }
                            }.start();
                        } else if (cmd.equals("EVNET_RED_PACK_ACTIVITY_OVER")) {//红包抢完,30秒后隐藏
                            // The over command stores its activityId too, so a later tap on the
                            // icon acts on that activity.
                            activityId = params.getString("activityId");
                            if (timer3 != null) {
                                timer3.cancel();
                            }
                            // The icon hides 30000 ms after the packets run out; a repeated over
                            // command restarts that wait.
                            timer3 = new CountDownTimer(30000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    iv_red_packge.setVisibility(View.GONE);
                                }
                            }.start();
                        } else if (cmd.equals("EVNET_RED_PACK_CLOSE")) {//关闭红包
                            // Close commands hide the icon at once and leave any running countdown
                            // timer alone.
                            iv_red_packge.setVisibility(View.GONE);
                        } else if (cmd.equals("EVNET_PRIZE_CLOSE")) {//关闭抽奖
                            iv_prize.setVisibility(View.GONE);
                        } else if (cmd.equals("EVENT_LIVE_ROOM_LEAVE")) {//主播离开
                            layout_leave.setVisibility(View.VISIBLE);
                        } else if (cmd.equals("EVENT_LIVE_ROOM_COME")) {//主播回来
                            layout_leave.setVisibility(View.GONE);
                        } else if (cmd.equals("EVENT_LIVE_ROOM_CLOSE")) {//直播关闭
                            live_close.setVisibility(View.VISIBLE);
                        } else if (cmd.equals("EVENT_JOIN_REBOT") || cmd.equals("EVENT_JOIN_REBOT_NUM")) {//虚拟观众
                            // Robot commands set the robot count outright, parsed from text, and
                            // append any listed robot IM ids as given, then reload the profiles
                            // and the count.
                            rebotNum = Integer.parseInt(params.getString("rebotNum"));
                            if (params.getString("imUserIds") != null) {
                                dataIMId.addAll(JSONArray.parseArray(params.getString("imUserIds"), String.class));
                            }
                            getGeneralUserInfo();
                        } else if (cmd.equals("EVNET_JOIN")) {//观众进入,刷新成员
                            // Join commands rebuild dataIMIdReal from the chat room's current
                            // members, while dataIMId gains only ids it does not hold yet.
                            dataIMIdReal.clear();
                            QNIMClient.getChatRoomManager().getMembers(Long.parseLong(roomBean.getImRoomId()), true, new BMXDataCallBack<BMXGroupMemberList>() {
                                @Override
                                public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxGroupMemberList) {
                                    for (int i = 0; i < bmxGroupMemberList.size(); i++) {
                                        String uid = String.valueOf(bmxGroupMemberList.get(i).getMUid());
                                        if (!dataIMId.contains(uid)) {
                                            dataIMId.add(uid);
                                        }
                                        dataIMIdReal.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                                    }
                                    // Profiles and count reload inside the member callback, so the
                                    // request sees the new ids.
                                    getGeneralUserInfo();
                                }
                            });
                        } else if (cmd.equals("EVNET_GOODS_BAG_EXPALING") || cmd.equals("EVENT_SPIKE_START") || cmd.equals("EVENT_SPIKE_END")) {//讲解、秒杀
                            // Explain and spike commands open the goods dialog if it was never
                            // opened, and otherwise refresh the list, which also moves the
                            // floating explained-item card.
                            if (commonAdapterGoods == null) {
                                goodDialog(roomBean, roomBean.getDumpingId());
                            } else {
                                getFindAllLiveRoomGoodsBag();
                            }
                        }
                    }
                });
            }
        }
    };
    int prizeFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_live);
        ButterKnife.bind(this);
        // FLAG_TURN_SCREEN_ON lets the screen come on when this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener added here is removed in onDestroy, so room commands are handled for the
        // whole life of the screen.
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
        AudioUtils.stopBgm(this);
        liveId = getIntent().getStringExtra("liveId");
        // getRoomInfo starts before the views are looked up; its callback runs later on the main
        // thread, after onCreate has bound them.
        getRoomInfo(liveId);
        mVideoView = (PLVideoTextureView) findViewById(R.id.PLVideoTextureView);
        layout_leave = (LinearLayout) findViewById(R.id.layout_leave);
        live_close = findViewById(R.id.live_close);
        layout_good = findViewById(R.id.layout_good);
        iv_ex_image = findViewById(R.id.iv_ex_image);
        tv_ex_name = findViewById(R.id.tv_ex_name);
        tv_ex_price = findViewById(R.id.tv_ex_price);
        iv_delete = findViewById(R.id.iv_delete);
        iv_buy = findViewById(R.id.iv_buy);
        tv_num = findViewById(R.id.tv_num);
        tv_count = findViewById(R.id.tv_count);
        layout_focus = findViewById(R.id.layout_focus);
        recyclerView = findViewById(R.id.recyclerview);
        iv_red_packge = findViewById(R.id.iv_red_packge);
        iv_open = findViewById(R.id.iv_open);
        iv_stop = findViewById(R.id.iv_stop);
        tv_red_time = findViewById(R.id.tv_red_time);
        iv_level = findViewById(R.id.iv_level);
        iv_prize = findViewById(R.id.iv_prize);
        tv_prize_time = findViewById(R.id.tv_prize_time);
        mTvNick = findViewById(R.id.tv_nick);
        iv_like = findViewById(R.id.iv_like);
        mTvLikeCount = findViewById(R.id.tv_like_count);
        iv_like = findViewById(R.id.iv_like);
        tv_follow = findViewById(R.id.tv_follow);
        layout_attention = findViewById(R.id.layout_attention);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_share = findViewById(R.id.iv_share);
        iv_good = findViewById(R.id.iv_good);

        rly_header = findViewById(R.id.rly_header);
        layout_Bottom = findViewById(R.id.layout_Bottom);
        ll_live_list = findViewById(R.id.ll_live_list);
        // The chat list is sized from the screen, 60% of the width and 33% of the height; a 1080
        // by 1920 screen gives 648 by 633 pixels after truncation.
        ListView chatListView = lv_chat_msg = (ListView) findViewById(R.id.lv_chat_msg);
        ViewGroup.LayoutParams lp = chatListView.getLayoutParams();
        lp.width = (int) (AppUtils.getPhoneWidthPixels(this) * 0.60);
        lp.height = (int) (AppUtils.getPhoneHeightPixels(this) * 0.33);
        chatListView.setLayoutParams(lp);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, chatListView, mArrayListChatEntity);

        // Tapping a chat row opens the profile dialog for each audience entry whose id equals the
        // row's user id; rows with no user id or no match do nothing.
        mChatMsgListAdapter.setOnItemClickListener(new TCChatMsgListAdapter.OnItemClickListener() {
            @Override
            public void onMsgItemClick(TCChatEntity entity) {
                for (int i = 0; i < dataHead.size(); i++) {
                    if (entity.getUserId() != null && entity.getUserId().equals(dataHead.get(i).getId())) {
                        getWhetherfocus(dataHead.get(i));
                    }
                }
            }
        });
        chatListView.setAdapter(mChatMsgListAdapter);
        // Each send from the input dialog becomes a local row and an EVNET_CHAT message through
        // notifyMsg, carrying the viewer's nickname, user id and the current level icons.
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(new TCInputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName(UserManager.getUser(WatchLiveActivity.this).getNickName() + ": ");
                entity.setContent(msg);
                entity.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
                entity.setLevel(level);
                entity.setLevel2(level2);
                entity.setType(0);
                notifyMsg(entity);
            }
        });
        // The gesture detector is fed from onTouchEvent, so only touches that no child view
        // consumed can trigger the swipe to close.
        myGestureDetector = new MyGestureDetector();
        gestureDetector = new GestureDetector(this, myGestureDetector);
        // initView needs recyclerView, found above, to attach the avatar adapter.
        initView();
    }

    /**
     * 滑动返回键
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity goes to the detector, and its result decides
        // whether the event counts as handled.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Closes the screen on a fling whose end lies more than MIN_DISTANCE pixels right of its
     * start, for example from x 40 to x 200; leftward or short flings do nothing but are still
     * reported as handled.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e2.getX() - e1.getX() > MIN_DISTANCE) {
                finish();
            }
            return true;
        }
    }

    private MyGestureDetector myGestureDetector;
    private GestureDetector gestureDetector;

    /**
     * ButterKnife routes taps on every listed view id here once onCreate has called
     * ButterKnife.bind; several cases read ids from roomBean.
     */
    @OnClick({R.id.layout_attention, R.id.PLVideoTextureView, R.id.iv_red_packge, R.id.tv_follow, R.id.iv_question, R.id.layout_live, R.id.iv_prize, R.id.iv_share, R.id.iv_avatar, R.id.tv_num, R.id.iv_more, R.id.iv_back, R.id.iv_live_close, R.id.iv_delete, R.id.iv_good, R.id.iv_like, R.id.btn_message_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.PLVideoTextureView:
                // A tap on the video hides layout_focus and, if MoreSetting moved the overlay
                // away, slides the four views back with the reverse offsets over 200 ms.
                layout_focus.setVisibility(View.GONE);
                if (!show) {
                    ObjectAnimator.ofFloat(rly_header, "translationY", -250f, 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(layout_Bottom, "translationY", 200f, 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(ll_live_list, "translationX", 200f, 0f).setDuration(200).start();
                    ObjectAnimator.ofFloat(lv_chat_msg, "translationX", -650f, 0f).setDuration(200).start();
                    show = true;
                }
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.iv_avatar:
                // The avatar opens the anchor's profile with sourceType "other", the same extras
                // userInfoDialog uses for audience members.
                Intent intent = new Intent(WatchLiveActivity.this, AnchorInfoActivity.class);
                intent.putExtra("anchorId", roomBean.getAnchorId());
                intent.putExtra("sourceType", "other");
                startActivity(intent);
                break;
            case R.id.tv_num:
                audienceDialog();
                break;
            case R.id.iv_more:
                MoreSetting(layout_Bottom, rly_header, ll_live_list, lv_chat_msg);
                break;
            case R.id.iv_back:
            case R.id.iv_live_close:
                // Back and close both ask first; confirming leaves the IM chat room, and the
                // activity finishes only inside the leave callback.
                new AlertDialog.Builder(this).setIcon(R.mipmap.icon_logo)
                        .setTitle("提示:").setMessage("确认退出直播?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                QNIMClient.getChatRoomManager().leave(Long.parseLong(roomBean.getImRoomId()), new BMXCallBack() {
                                    @Override
                                    public void onResult(BMXErrorCode bmxErrorCode) {
                                        finish();
                                    }
                                });

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
                break;
            case R.id.iv_delete:
                layout_good.setVisibility(View.GONE);
                break;
            case R.id.iv_question:
                getQueryAnchorUsefulExpressionsByType();
                break;
            case R.id.iv_good:
                goodDialog(roomBean, roomBean.getDumpingId());
                break;
            case R.id.iv_prize:
                // The draw icon acts on the field activityId, the last one set by any draw or
                // red-packet command.
                getIsHandlerPrize(activityId);
                break;
            case R.id.iv_red_packge:
                getSelectLiveActivity();
                break;
            case R.id.tv_follow:
                // The follow views flip as soon as the request is sent, without waiting for its
                // result; the request chosen depends on which view was showing.
                if (tv_follow.getVisibility() == View.VISIBLE) {
                    getFocusUser();
                    tv_follow.setVisibility(View.GONE);
                    layout_attention.setVisibility(View.VISIBLE);
                } else {
                    getDeletefocus();
                    tv_follow.setVisibility(View.VISIBLE);
                    layout_attention.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_attention:
                userPrizeDialog();
                break;
            case R.id.iv_like:
                // The new value is handed to the request, which writes it to the field count and
                // the counter view only when the server accepts it.
                if (iv_like.isSelected()) {
                    getGiveLikeCancle(mTvLikeCount, mLikeCount - 1, iv_like);
                } else {
                    getGivelike(mTvLikeCount, mLikeCount + 1, iv_like);
                }
                break;
            case R.id.iv_share:
                shareDialog();
                break;
            case R.id.layout_live:
                Intent intentLive = new Intent(this, LiveMoreActivity.class);
                // REQUEST_CODE_MORE pairs with onActivityResult, which switches this screen to the
                // live room returned in the "liveId" extra.
                startActivityForResult(intentLive, Constants.REQUEST_CODE_MORE);
                break;
            default:
                break;
        }
    }

    /**
     * 横向排列观众头像
     */
    private void initView() {
        // The avatar row is a horizontal list whose layout manager refuses horizontal scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // Each avatar loads with Glide only while the activity is alive, and a tap runs the follow
        // check that opens the profile dialog for that member.
        commonAdapterHead = new CommonAdapter<HeadInfoBean.DataBean>(this, R.layout.item_head_one_list, dataHead) {
            @Override
            protected void convert(ViewHolder holder, final HeadInfoBean.DataBean bean, int position) {
                ImageView ivHead = holder.getView(R.id.iv_image);
                if (!isDestroy(WatchLiveActivity.this)) {
                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getAvatar()).into(ivHead);
                }
                holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWhetherfocus(bean);
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapterHead);
    }

    /**
     * Fetches the viewer's distribution share code. On code 200 shareCode becomes "?shareCode="
     * followed by the code, on another code it becomes empty, and on a missing body or failure it
     * keeps its previous value, null at first.
     */
    private void getShareCode() {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<ShareBean> call = requestApi.getQueryDistributionUserByUserId();
        call.enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                ShareBean shareBean = response.body();
                if (shareBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shareBean.getCode() == 200) {
                    shareCode = "?shareCode=" + shareBean.getData().getShareCode();
                } else {
                    shareCode = "";
                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the room for the given liveId. On code 200 it stores roomBean, starts the dependent
     * requests, fills the header, starts the player and joins the IM chat room; other codes, a
     * missing body and failures only toast.
     */
    private void getRoomInfo(String liveId) {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<RoomInfoBean> call = requestApi.getRoomInfo(liveId);
        call.enqueue(new Callback<RoomInfoBean>() {
            @Override
            public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                RoomInfoBean roomInfo = response.body();
                if (roomInfo == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (roomInfo.getCode() == 200) {
                    // roomBean is assigned before the calls below because each of them reads its
                    // ids.
                    roomBean = roomInfo.getData();
                    getJoinliveRoom();
                    SelectLiveActivity();
                    getGivelikeExist();
                    getSelectLiveRoomAnchorSetting();
                    getRecordBrowse();
                    getCreateExperienceJob();
                    getWhetherfocusLiver();
                    getShareCode();
                    // The robot count and like total arrive as text and are parsed to int; the
                    // like text is shown as received.
                    rebotNum = Integer.parseInt(roomBean.getRebotNum());
                    mTvNick.setText(roomBean.getAnchorName());
                    mTvLikeCount.setText(roomBean.getDataGiveUpCount());
                    mLikeCount = Integer.parseInt(roomBean.getDataGiveUpCount());
                    Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_avatar);
                    progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
                    mVideoView.setBufferingIndicator(progress_bar);
                    mVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
                    // The listeners are attached before start so the first info and error events
                    // reach them.
                    mVideoView.setOnInfoListener(mOnInfoListener);
                    mVideoView.setOnErrorListener(mOnErrorListener);
                    mVideoView.setVideoPath(roomBean.getQiniuPlayUrl());
                    AVOptions options = new AVOptions();
                    options.setInteger(AVOptions.KEY_LOG_LEVEL, 4);
                    mVideoView.setAVOptions(options);//设置播放器的配置
                    mVideoView.start();
                    //IM
                    QNIMClient.getChatRoomManager().join(Long.parseLong(roomBean.getImRoomId()), new BMXCallBack() {
                        @Override
                        public void onResult(BMXErrorCode bmxErrorCode) {
                            // After the join returns, the room's robot IM ids are added to
                            // dataIMId and getData announces the viewer and loads the members.
                            dataIMId.addAll(roomBean.getRebotImUserIds());
                            getData(roomBean.getImRoomId());
                        }
                    });

                } else {
                    Toast.makeText(WatchLiveActivity.this, roomInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Tells the server this viewer joined liveId. Success changes nothing on screen; other codes
     * and failures only toast.
     */
    private void getJoinliveRoom() {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UpdateBean> call = requestApi.getJoinliveRoom(liveId);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (updateBean.getCode() == 200) {

                } else {
                    Toast.makeText(WatchLiveActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Records a view of liveId, handled the same way: nothing on success, a toast otherwise.
     */
    private void getRecordBrowse() {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UpdateBean> call = requestApi.getRecordBrowse(liveId);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (updateBean.getCode() == 200) {

                } else {
                    Toast.makeText(WatchLiveActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the person record for the room's anchor id, keeps its level icons for outgoing chat,
     * sends an EVNET_JOIN message built from that record to the room, then loads the chat room
     * members into both id lists and refreshes the audience.
     */
    private void getData(String imRoomId) {
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<PersonInfoBean> call = mApi.getGeneralUserInfo(roomBean.getAnchorId());
        call.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean personInfoBean2 = response.body();
                if (personInfoBean2 == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (personInfoBean2.getCode() == 200) {
                    // Each experience block is optional; when one is absent its icon field keeps
                    // its previous value, null on first load.
                    if (personInfoBean2.getData().getTerraceExperince() != null) {
                        level = personInfoBean2.getData().getTerraceExperince().getIcon();
                        levelValue = personInfoBean2.getData().getTerraceExperince().getLevel();
                        Glide.with(WatchLiveActivity.this).asBitmap().load(level).into(iv_level);
                    }
                    if (personInfoBean2.getData().getGeneralUserExperince() != null) {
                        level2 = personInfoBean2.getData().getGeneralUserExperince().getIcon();
                    }


                    MessageBean messageBean = new MessageBean();
                    MessageBean.ParamsBean bean = new MessageBean.ParamsBean();
                    bean.setMessage(personInfoBean2.getData().getNickName());
                    bean.setLevel(level);
                    bean.setLevel2(level2);
                    bean.setUserId(personInfoBean2.getData().getId());
                    // The other members' screens reload the room's members when it arrives.
                    messageBean.setCmd("EVNET_JOIN");
                    messageBean.setParams(bean);
                    Gson gson = new Gson();
                    String s = gson.toJson(messageBean);
                    // The message goes from this user's IM id to the room id, which is passed both
                    // as the target and as the group id of a group message.
                    BMXMessage m = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(WatchLiveActivity.this).getImUserId()),
                            Long.parseLong(imRoomId),
                            BMXMessage.MessageType.Group,
                            Long.parseLong(imRoomId),
                            s);
                    QNIMClient.getChatManager().sendMessage(m);
                    //查看聊天室成员信息
                    QNIMClient.getChatRoomManager().getMembers(Long.parseLong(imRoomId), true, new BMXDataCallBack<BMXGroupMemberList>() {
                        @Override
                        public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxGroupMemberList) {
                            for (int i = 0; i < bmxGroupMemberList.size(); i++) {
                                dataIMId.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                                dataIMIdReal.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                            }
                            getGeneralUserInfo();
                        }
                    });
                } else {
                    Toast.makeText(WatchLiveActivity.this, personInfoBean2.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getCreateExperienceJob() {
        // Registers an experience job for the anchor and schedules a check of it. method and
        // objectType are fixed codes sent as text; objectId and objectName come from roomBean.
        JSONObject object = new JSONObject();
        try {
            object.put("method", "1");
            object.put("objectId", roomBean.getAnchorId());
            object.put("objectName", roomBean.getAnchorName());
            object.put("objectType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<CodeBean> call = mApi.getCreateExperienceJob(body);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    // The response data is a number of seconds to wait before the check.
                    long time = Long.parseLong(codeBean.getData());
                    // No check is posted once the screen is going away. One Handler is reused and
                    // a check still waiting is removed first, so onDestroy can remove the only one.
                    if (isDestroy(WatchLiveActivity.this)) {
                        return;
                    }
                    if (handler == null) {
                        handler = new Handler();
                    }
                    handler.removeCallbacks(runnable);
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            getCheckExperienceJob(roomBean);
                        }
                    };
                    // The check runs five seconds after the returned wait: data "30" posts it
                    // 35000 ms later.
                    handler.postDelayed(runnable, time * 1000 + 5000);
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server whether the experience job for bean's anchor is done. Code 200 starts a new
     * job through getCreateExperienceJob, which closes the loop; any other code retries the same
     * check after five seconds with timer4; a failure only toasts, which ends the loop.
     */
    private void getCheckExperienceJob(RoomInfoBean.DataBean bean) {
        JSONObject object = new JSONObject();
        try {
            object.put("method", "1");
            object.put("objectId", bean.getAnchorId());
            object.put("objectName", bean.getAnchorName());
            object.put("objectType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UpdateBean> call = mApi.getCheckExperienceJob(body);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean codeBean = response.body();
                // A loop for a closed screen or an earlier room ends here.
                if (isDestroy(WatchLiveActivity.this) || bean != roomBean) {
                    return;
                }
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    getCreateExperienceJob();
                } else {
                    // A pending retry is cancelled before a new one starts, so at most one timer4
                    // is running.
                    if (timer4 != null) {
                        timer4.cancel();
                    }
                    timer4 = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                        @Override
                        public void onFinish() {
                            // The retry reuses the bean captured in the first call, not the
                            // current roomBean. If the room changes, the retry names the old
                            // anchor once and its response ends the loop.
                            getCheckExperienceJob(bean);
                        }
                    };
                    timer4.start();
                }
            }
            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取常用语
     */
    private void getQueryAnchorUsefulExpressionsByType() {
        // Loads the anchor's stock phrases with type 1 and shows them in a list; tapping one sends
        // it as this viewer's chat message and closes the dialog.
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", roomBean.getAnchorId());
            object.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveOftenBean> call = mApi.getQueryAnchorUsefulExpressionsByType(body);
        call.enqueue(new Callback<LiveOftenBean>() {
            @Override
            public void onResponse(Call<LiveOftenBean> call, Response<LiveOftenBean> response) {
                LiveOftenBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    dataOften.clear();
                    dataOften.addAll(codeBean.getData());
                    // An empty list shows a toast instead of an empty dialog.
                    if (dataOften.size() == 0) {
                        Toast.makeText(WatchLiveActivity.this, "主播没有设置常用语噢", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    View inflate = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.live_often_user_dialog_layout, null);
                    Dialog bgSetDialog = DialogUtils.showDialog(WatchLiveActivity.this, inflate);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    commonAdapterOften = new CommonAdapter<LiveOftenBean.DataBean>(WatchLiveActivity.this, R.layout.item_live_often_user_list, dataOften) {
                        @Override
                        protected void convert(ViewHolder holder, LiveOftenBean.DataBean bean, int position) {
                            TextView tvNo = holder.getView(R.id.tv_no);
                            // Rows are numbered from 1, so position 0 shows "1.".
                            tvNo.setText((position + 1) + ".");
                            final TextView tv_name = holder.getView(R.id.tv_name);
                            tv_name.setText(bean.getContent());
                            tv_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TCChatEntity entity = new TCChatEntity();
                                    entity.setSenderName(UserManager.getUser(WatchLiveActivity.this).getNickName() + ": ");
                                    entity.setContent(tv_name.getText().toString());
                                    entity.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
                                    entity.setType(0);
                                    entity.setLevel(level);
                                    entity.setLevel2(level2);
                                    notifyMsg(entity);
                                    bgSetDialog.dismiss();
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(commonAdapterOften);
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOftenBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the anchor settings and, on code 200, opens a list of the current dataHead
     * profiles; other codes, a missing body and failures only toast.
     */
    private void audienceDialog() {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveAdminBean> call = requestApi.getSelectByidLiveRoomAnchorSetting(roomBean.getAnchorId());
        call.enqueue(new Callback<LiveAdminBean>() {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                LiveAdminBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Map<String, String> map = new HashMap<>();
                    if (bean.getData().getAdminList() != null) {
                        map.putAll(bean.getData().getAdminList());
                        map.forEach((k, v) -> {
                        });
                    }
                    View inflate = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.audience_dialog_layout, null);
                    Dialog bgSetDialog = DialogUtils.showDialog(WatchLiveActivity.this, inflate);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
                    ImageView back_view = (ImageView) inflate.findViewById(R.id.back_view);
                    back_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bgSetDialog.dismiss();
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Rows show a rank from 1, the nickname, the general experience value or "0"
                    // when it is missing or empty, and an avatar that opens the profile dialog
                    // through getWhetherfocus.
                    CommonAdapter registeredCommonAdapter = new CommonAdapter<HeadInfoBean.DataBean>(WatchLiveActivity.this, R.layout.item_audience_list, dataHead) {
                        @Override
                        protected void convert(ViewHolder holder, HeadInfoBean.DataBean dataBean, int position) {
                            holder.setText(R.id.tv_name, dataBean.getNickName())
                                    .setText(R.id.tv_num, String.valueOf(position + 1));
                            TextView integral = (TextView) holder.getView(R.id.tv_integral);
                            if (dataBean.getGeneralUserExperince() != null && !TextUtils.isEmpty(dataBean.getGeneralUserExperince().getValue())) {
                                integral.setText(dataBean.getGeneralUserExperince().getValue());
                            } else {
                                integral.setText("0");
                            }
                            ImageView ivHead = holder.getView(R.id.iv_image);
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(dataBean.getAvatar()).into(ivHead);
                            }
                            holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getWhetherfocus(dataBean);
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(registeredCommonAdapter);
                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 管理员设置相关信息
     */
    private void getSelectLiveRoomAnchorSetting() {
        // Loads the anchor settings on room load and adds the room notice, or a built-in welcome
        // text when the server has none, as a type 4 row at the end of the chat. Non-200 codes are
        // ignored without a toast.
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveAdminBean> call = requestApi.getSelectLiveRoomAnchorSetting(roomBean.getAnchorId());
        call.enqueue(new Callback<LiveAdminBean>() {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                LiveAdminBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    if (bean.getData().getNotice() == null) {
                        notice = "欢迎来到示例商城,快来跟主播一起购物吧！";
                    } else {
                        notice = bean.getData().getNotice();
                    }

                    // The notice row is added through two nested posts to mHandler, so it lands
                    // after work already queued there.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            TCChatEntity entity1 = new TCChatEntity();
                            entity1.setContent(notice);
                            entity1.setType(4);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Same trim rule as every chat producer: more than 1000 rows
                                    // are cut to 900 before the add.
                                    if (mArrayListChatEntity.size() > 1000) {
                                        while (mArrayListChatEntity.size() > 900) {
                                            mArrayListChatEntity.remove(0);
                                        }
                                    }
                                    mArrayListChatEntity.add(entity1);
                                    if (mChatMsgListAdapter != null) {
                                        mChatMsgListAdapter.notifyDataSetChanged();

                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置操作
     *
     * @param layout_Bottom
     * @param rly_header
     * @param ll_live_list
     * @param lv_chat_msg
     */
    private void MoreSetting(LinearLayout layout_Bottom, RelativeLayout rly_header, LinearLayout ll_live_list, ListView lv_chat_msg) {
        // Shows the settings sheet whose first entry hides the overlay: the header moves up 250,
        // the bottom bar down 200, the side list right 200 and the chat list left 650, all over
        // 200 ms. The sheet closes whether or not anything moved.
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_more_set_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, inflate);

        LinearLayout layout_1 = inflate.findViewById(R.id.layout_1);
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (show) {
                    ObjectAnimator.ofFloat(rly_header, "translationY", 0f, -250f).setDuration(200).start();
                    ObjectAnimator.ofFloat(layout_Bottom, "translationY", 0f, 200f).setDuration(200).start();
                    ObjectAnimator.ofFloat(ll_live_list, "translationX", 0f, 200f).setDuration(200).start();
                    ObjectAnimator.ofFloat(lv_chat_msg, "translationX", 0f, -650f).setDuration(200).start();
                    show = false;
                }
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * 观众信息接口
     */
    final void getGeneralUserInfo() {
        // Sends every id in dataIMId as a JSON string array, together with the anchor id, and
        // replaces dataHead with the returned profiles; repeated ids are sent as they are.
        String[] params = new String[dataIMId.size()];
        for (int i = 0; i < dataIMId.size(); i++) {
            params[i] = dataIMId.get(i);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(params));
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<HeadInfoBean> call = mApi.getSelectGeneralUserByImUserIdsAndAnchorId(roomBean.getAnchorId(), body);
        call.enqueue(new Callback<HeadInfoBean>() {
            @Override
            public void onResponse(Call<HeadInfoBean> call, Response<HeadInfoBean> response) {
                HeadInfoBean headInfoBean = response.body();
                if (headInfoBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (headInfoBean.getCode() == 200) {
                    dataHead.clear();
                    dataHead.addAll(headInfoBean.getData());
                    if (commonAdapterHead != null) {
                        commonAdapterHead.notifyDataSetChanged();
                    }
                    // The count is real members plus robots, not the size of dataHead. Above 10000
                    // it shows whole ten-thousands with a plus: 25340 gives 2.534, cut to 2, shown
                    // as 2万+; exactly 10000 still shows the full number.
                    N = dataIMIdReal.size() + rebotNum;
                    if (N > 10000) {
                        double v = (double) N / 10000.0;
                        tv_num.setText((int) v + "万+");
                        tv_count.setText((int) v + "万+人正在观看");
                    } else {
                        tv_num.setText(String.valueOf(N));
                        tv_count.setText(String.valueOf(N) + "人正在观看");
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, headInfoBean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<HeadInfoBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 是否关注主播
     */
    private void getWhetherfocusLiver() {
        // Sets the follow views from the server on room load: data true shows layout_attention,
        // false shows tv_follow.
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<BoolenBean> call = mApi.getWhetherfocus(roomBean.getAnchorId());
        call.enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    if (codeBean.isData()) {
                        tv_follow.setVisibility(View.GONE);
                        layout_attention.setVisibility(View.VISIBLE);
                    } else {
                        tv_follow.setVisibility(View.VISIBLE);
                        layout_attention.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 是否关注
     */
    private void getWhetherfocus(HeadInfoBean.DataBean data) {
        // Checks whether the viewer follows the given member and opens userInfoDialog with that
        // answer; no dialog opens on a non-200 code, a missing body or a failure.
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<BoolenBean> call = mApi.getWhetherfocus(data.getId());
        call.enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    userInfoDialog(data, codeBean);
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消关注
     */
    private void getDeletefocus() {
        // Unfollows the anchor: the body names the anchor as targetUserId and the logged-in user
        // as userId. The caller has already switched the follow views, so success only toasts.
        JSONObject object = new JSONObject();
        try {
            object.put("targetUserId", roomBean.getAnchorId());
            object.put("userId", UserManager.getUser(this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UpdateBean> call = mApi.getDeletefocus(body);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    Toast.makeText(WatchLiveActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击头像弹出用户信息
     *
     * @param data
     * @param codeBean
     */
    private void userInfoDialog(HeadInfoBean.DataBean data, BoolenBean codeBean) {
        // Builds the member profile dialog: avatar and name at once, follow and fan counts when
        // getOtherLook returns, and a follow button whose label and action come from codeBean.
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_user_info_dialog_layout, null);
        DialogUtils.showDialog(this, inflate);
        TextView tv_attention = (TextView) inflate.findViewById(R.id.tv_attention);
        TextView tv_has = (TextView) inflate.findViewById(R.id.tv_has);
        ImageView iv_image = (ImageView) inflate.findViewById(R.id.iv_image);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_level = (TextView) inflate.findViewById(R.id.tv_level);
        TextView tv_num_atten = (TextView) inflate.findViewById(R.id.tv_num_atten);
        TextView tv_num_fans = (TextView) inflate.findViewById(R.id.tv_num_fans);
        LinearLayout layout_attention = (LinearLayout) inflate.findViewById(R.id.layout_attention);
        if (!isDestroy(WatchLiveActivity.this)) {
            Glide.with(WatchLiveActivity.this).asBitmap().load(data.getAvatar()).into(iv_image);
        }

        tv_name.setText(data.getNickName());
        // Tapping the avatar opens that member's profile screen with sourceType "other".
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WatchLiveActivity.this, AnchorInfoActivity.class);
                intent.putExtra("anchorId", data.getId());
                intent.putExtra("sourceType", "other");
                startActivity(intent);
            }
        });
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<PersonInfoBean> call = requestApi.getOtherLook(data.getId());
        call.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Empty or missing counts show "0".
                    if (TextUtils.isEmpty(bean.getData().getFocus())) {
                        tv_num_atten.setText("0");
                    } else {
                        tv_num_atten.setText(bean.getData().getFocus());
                    }
                    if (TextUtils.isEmpty(bean.getData().getBeFocus())) {
                        tv_num_fans.setText("0");
                    } else {
                        tv_num_fans.setText(bean.getData().getBeFocus());
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        data.getTerraceExperince();
        // isData true means the member is already followed, so the button offers to unfollow and
        // tv_has hides.
        if (codeBean.isData()) {
            tv_attention.setText("取消关注");
            tv_has.setVisibility(View.GONE);
        } else {
            tv_attention.setText("关注");
            tv_has.setVisibility(View.VISIBLE);
        }
        // codeBean is shared with the click handler and flipped after each successful follow or
        // unfollow, so repeated taps alternate between the two requests.
        layout_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object = new JSONObject();
                // The follow and unfollow bodies are built the same way, naming the member as
                // target and the logged-in user as userId.
                if (!codeBean.isData()) {
                    try {
                        object.put("targetUserId", data.getId());
                        object.put("userId", UserManager.getUser(WatchLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("ShopApp", "| " + object.toString());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                    RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
                    Call<CodeBean> call = mApi.getFocusUser(body);
                    call.enqueue(new Callback<CodeBean>() {
                        @Override
                        public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                            CodeBean bean1 = response.body();
                            if (bean1 == null) {
                                Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (bean1.getCode() == 200) {
                                codeBean.setData(true);
                                tv_attention.setText("取消关注");
                                Toast.makeText(WatchLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(WatchLiveActivity.this, bean1.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CodeBean> call, Throwable t) {
                            Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    try {
                        object.put("targetUserId", data.getId());
                        object.put("userId", UserManager.getUser(WatchLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("ShopApp", "| " + object.toString());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                    RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
                    Call<UpdateBean> call = mApi.getDeletefocus(body);
                    call.enqueue(new Callback<UpdateBean>() {
                        @Override
                        public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                            UpdateBean bean1 = response.body();
                            if (bean1 == null) {
                                Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (bean1.getCode() == 200) {
                                tv_attention.setText("关注");
                                codeBean.setData(false);
                                Toast.makeText(WatchLiveActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(WatchLiveActivity.this, bean1.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateBean> call, Throwable t) {
                            Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }


    /**
     * 用户特权信息
     */
    private void userPrizeDialog() {
        // Opens the privilege sheet at once and fills it when getInfo returns.
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_user_prize_dialogt, null);
        DialogUtils.showDialog(this, inflate);
        getInfo(inflate);
    }


    /**
     * Loads the logged-in user's own record and fills the sheet; the level section updates only
     * when a platform experience block exists.
     */
    private void getInfo(View inflate) {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<PersonInfoBean> call = requestApi.getGeneralUserInfo();
        call.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    ImageView iv_avatar = (ImageView) inflate.findViewById(R.id.iv_avatar);
                    TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                    TextView tv_exp = (TextView) inflate.findViewById(R.id.tv_exp);
                    TextView tv_leverl = (TextView) inflate.findViewById(R.id.tv_leverl);
                    TextView tv_next_level = (TextView) inflate.findViewById(R.id.tv_next_level);
                    MyProgressBar seekBar = inflate.findViewById(R.id.pb_level);
                    if (!isDestroy(WatchLiveActivity.this)) {
                        Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getData().getAvatar()).into(iv_avatar);
                    }
                    tv_name.setText(bean.getData().getNickName());
                    if (bean.getData().getTerraceExperince() != null) {
                        tv_exp.setText(bean.getData().getTerraceExperince().getValue() + "/"
                                + bean.getData().getTerraceExperince().getMax());
                        // The next level is the current one plus one, so level "3" shows 3级 and
                        // 4级; the bar takes max and value straight from the block, so 120/500
                        // fills 24%.
                        String level = bean.getData().getTerraceExperince().getLevel();
                        String next = String.valueOf(Integer.parseInt(level) + 1);
                        tv_leverl.setText(level + "级");
                        tv_next_level.setText(next + "级");
                        seekBar.setMax(bean.getData().getTerraceExperince().getMax());
                        seekBar.setProgress(bean.getData().getTerraceExperince().getValue());
                    }

                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 关注用户
     */
    private void getFocusUser() {
        // Follows the anchor with the same body shape as getDeletefocus; success only toasts
        // because the caller already switched the views.
        JSONObject object = new JSONObject();
        try {
            object.put("targetUserId", roomBean.getAnchorId());
            object.put("userId", UserManager.getUser(this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<CodeBean> call = mApi.getFocusUser(body);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    Toast.makeText(WatchLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取点赞
     */
    private void getGivelikeExist() {
        // Sets iv_like's selected state from the server on room load; onClick reads that state to
        // choose between like and unlike.
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<BoolenBean> call = mApi.getGivelikeExist(roomBean.getId());
        call.enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    if (codeBean.isData()) {
                        iv_like.setSelected(true);
                    } else {
                        iv_like.setSelected(false);
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点赞
     */
    private void getGivelike(TextView mTvLikeCount, int mLikeCount, ImageView iv_like) {
        // The parameters shadow the fields of the same names, and mLikeCount here is the new total
        // proposed by onClick. On code 200 it becomes the field value and the shown text, the
        // heart is selected and a TO_ZAN message goes to the room.
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UpdateBean> call = mApi.getGivelike(roomBean.getId());
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    WatchLiveActivity.this.mLikeCount = mLikeCount;
                    mTvLikeCount.setText(String.valueOf(mLikeCount));
                    iv_like.setSelected(true);
                    // TO_ZAN carries only a cmd and no params; receivers add one to their own
                    // totals.
                    MessageBean messageBean = new MessageBean();
                    messageBean.setCmd("TO_ZAN");
                    Gson gson = new Gson();
                    String s = gson.toJson(messageBean);
                    BMXMessage m = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(WatchLiveActivity.this).getImUserId()),
                            Long.parseLong(roomBean.getImRoomId()),
                            BMXMessage.MessageType.Group,
                            Long.parseLong(roomBean.getImRoomId()),
                            s);
                    QNIMClient.getChatManager().sendMessage(m);
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 取消点赞
     */
    private void getGiveLikeCancle(TextView mTvLikeCount, int mLikeCount, ImageView iv_like) {
        // Mirror of getGivelike: on code 200 the proposed lower total is stored and shown, the
        // heart is cleared and CANCEL_ZAN goes to the room.
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UpdateBean> call = mApi.getGiveLikeCancle(roomBean.getId());
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    WatchLiveActivity.this.mLikeCount = mLikeCount;
                    mTvLikeCount.setText(String.valueOf(mLikeCount));
                    iv_like.setSelected(false);
                    MessageBean messageBean = new MessageBean();
                    messageBean.setCmd("CANCEL_ZAN");
                    Gson gson = new Gson();
                    String s = gson.toJson(messageBean);
                    BMXMessage m = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(WatchLiveActivity.this).getImUserId()),
                            Long.parseLong(roomBean.getImRoomId()),
                            BMXMessage.MessageType.Group,
                            Long.parseLong(roomBean.getImRoomId()),
                            s);
                    QNIMClient.getChatManager().sendMessage(m);
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 购物袋
     */
    final void goodDialog(RoomInfoBean.DataBean dataBean, String dumplingId) {
        // Timers left by rows of an earlier goods dialog are stopped before a new adapter replaces
        // the old one.
        cancelAllTimers();
        View inflate = LayoutInflater.from(this).inflate(R.layout.order_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, inflate);
        ImageView back_view = (ImageView) inflate.findViewById(R.id.back_view);
        LinearLayout l_to_order = (LinearLayout) inflate.findViewById(R.id.l_to_order);
        l_to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WatchLiveActivity.this, AllOrderActivity.class);
                startActivity(intent);
            }
        });
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        RecyclerView recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is kept in commonAdapterGoods so IM commands and getFindAllLiveRoomGoodsBag
        // can refresh it; it reads dataGoodsBag, which holds the previous list until the request
        // below returns.
        commonAdapterGoods = new CommonAdapter<LiveGoodsBagBean.DataBean>(this, R.layout.item_live_order_list, dataGoodsBag) {
            @Override
            protected void convert(ViewHolder holder, final LiveGoodsBagBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_original_price, "原价¥" + bean.getGoodsMetaPrice())
                        .setText(R.id.tv_desc, bean.getGoodsDesc())
                        .setText(R.id.tv_price, bean.getGoodsOutPrice());
                final LinearLayout root = (LinearLayout) holder.getView(R.id.root);
                final MyProgressBar pb_level = (MyProgressBar) holder.getView(R.id.pb_level);
                TextView tv_buy = (TextView) holder.getView(R.id.tv_buy);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                TextView tv_living = (TextView) holder.getView(R.id.tv_living);
                final TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                LinearLayout layout_kill = (LinearLayout) holder.getView(R.id.layout_kill);
                // A countdown left on this row by an earlier bind is stopped and dropped.
                if (tv_time.getTag() instanceof CountDownTimer) {
                    CountDownTimer oldTimer = (CountDownTimer) tv_time.getTag();
                    oldTimer.cancel();
                    timerArray.remove(oldTimer.hashCode());
                    tv_time.setTag(null);
                }
                // objectType 0 rows buy through GoodsDetailLiveMixActivity and 1 rows through
                // GoodsDetailSpikeActivity; the labels and colours follow the same split.
                if (bean.getObjectType() == 0) {
                    tv_type.setText("混拼");
                    tv_buy.setText("去混拼");
                    tv_type.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    layout_kill.setVisibility(View.GONE);
                    root.setAlpha(1.0f);
                } else if (bean.getObjectType() == 1) {
                    tv_type.setText("秒杀");
                    tv_buy.setText("去抢购");
                    tv_type.setBackground(getResources().getDrawable(R.drawable.bg_pink_corner));
                    // The bar shows the sold count: num 50 with 20 remaining gives max 50 and
                    // progress 30.
                    pb_level.setMax(bean.getGoodsSpikeVO().getNum());
                    pb_level.setProgress(bean.getGoodsSpikeVO().getNum() - bean.getGoodsSpikeVO().getRemainingNum());
                    int s = bean.getGoodsSpikeVO().getReamingTime();
                    // A remaining time of 0 starts no countdown; otherwise the row counts down
                    // from that many seconds and the timer is stored both on tv_time and in
                    // timerArray.
                    if (s != 0) {
                        CountDownTimer timer = new CountDownTimer(s * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String s = DateUtils.FormatMiss(millisUntilFinished);
                                tv_time.setText(s);
                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();
                        timerArray.put(timer.hashCode(), timer);
                        tv_time.setTag(timer);
                    }
                    // Status "3" dims and disables the row and hides the spike bar; status "2"
                    // shows the bar and enables the row and its button.
                    if (bean.getGoodsSpikeVO().getStatus().equals("3")) {
                        root.setAlpha(0.6f);
                        root.setEnabled(false);
                        tv_buy.setEnabled(false);
                        layout_kill.setVisibility(View.GONE);
                    } else if (bean.getGoodsSpikeVO().getStatus().equals("2")) {
                        layout_kill.setVisibility(View.VISIBLE);
                        root.setEnabled(true);
                        tv_buy.setEnabled(true);
                    }
                }
                // Rows whose statusExplain is 1 show the tv_living marker; the same flag picks the
                // item for the floating card.
                if (bean.getStatusExplain() == 1) {
                    tv_living.setVisibility(View.VISIBLE);
                } else {
                    tv_living.setVisibility(View.GONE);
                }
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                if (!isDestroy(WatchLiveActivity.this)) {
                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getGoodsCover()).into(iv_image);
                }


                // Buying opens the detail screen for the row's type with the room's anchor and the
                // row's source ids, then closes the dialog; only the mix path passes dumplingId.
                tv_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getObjectType() == 0) {
                            //去混拼
                            Intent intent = new Intent(WatchLiveActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("anchorId", dataBean.getAnchorId());
                            intent.putExtra("mixGroupId", bean.getObjectId());
                            intent.putExtra("objectType", String.valueOf(bean.getObjectType()));
                            intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                            intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                            intent.putExtra("dumplingId", roomBean.getDumpingId());
                            startActivity(intent);
                        } else if (bean.getObjectType() == 1) {
                            //去秒杀
                            Intent intent = new Intent(WatchLiveActivity.this, GoodsDetailSpikeActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("anchorId", dataBean.getAnchorId());
                            intent.putExtra("objectId", bean.getObjectId());
                            intent.putExtra("objectType", String.valueOf(bean.getObjectType()));
                            intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                            intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                            startActivity(intent);
                        }
                        bgSetDialog.dismiss();
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapterGoods);
        // The list request is sent after the adapter exists, so its response can notify it.
        getFindAllLiveRoomGoodsBag();
    }

    /**
     * 购物袋数据接口
     */
    final void getFindAllLiveRoomGoodsBag() {
        // Reloads the goods bag for the room, keeps only items with statusShow 1, updates the
        // count and the list, and repositions the floating explained-item card.
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveGoodsBagBean> call = mApi.getFindAllLiveRoomGoodsBag(roomBean.getId());
        call.enqueue(new Callback<LiveGoodsBagBean>() {
            @Override
            public void onResponse(Call<LiveGoodsBagBean> call, Response<LiveGoodsBagBean> response) {
                LiveGoodsBagBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    dataGoodsBag.clear();
                    for (int i = 0; i < codeBean.getData().size(); i++) {
                        if (codeBean.getData().get(i).getStatusShow() == 1) {
                            dataGoodsBag.add(codeBean.getData().get(i));
                        }
                    }
                    iv_good.setText(String.valueOf(dataGoodsBag.size()));
                    commonAdapterGoods.notifyDataSetChanged();
                    // Only the first explained item gets the floating card. If none is flagged,
                    // the card is hidden.
                    layout_good.setVisibility(View.GONE);
                    for (int i = 0; i < dataGoodsBag.size(); i++) {
                        if (dataGoodsBag.get(i).getStatusExplain() == 1) {
                            goodPosition = i;
                            layout_good.setVisibility(View.VISIBLE);
                            tv_ex_name.setText(dataGoodsBag.get(i).getGoodsName());
                            tv_ex_price.setText("¥" + dataGoodsBag.get(i).getGoodsOutPrice());
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(dataGoodsBag.get(i).getGoodsCover()).into(iv_ex_image);
                            }
                            break;
                        }
                    }
                    // The card's click reads dataGoodsBag at tap time through goodPosition, so it
                    // opens the item found by the latest refresh that had one.
                    layout_good.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent;
                            // Type 0 opens the mix detail with dumplingId and mixGroupId; any
                            // other type opens the spike detail with objectId and objectType.
                            if (dataGoodsBag.get(goodPosition).getObjectType() == 0) {
                                intent = new Intent(WatchLiveActivity.this, GoodsDetailLiveMixActivity.class);
                                intent.putExtra("dumplingId", roomBean.getDumpingId());
                                intent.putExtra("goodsId", dataGoodsBag.get(goodPosition).getGoodsId());
                                intent.putExtra("mixGroupId", dataGoodsBag.get(goodPosition).getObjectId());
                            } else {
                                intent = new Intent(WatchLiveActivity.this, GoodsDetailSpikeActivity.class);
                                intent.putExtra("goodsId", dataGoodsBag.get(goodPosition).getGoodsId());
                                intent.putExtra("objectId", dataGoodsBag.get(goodPosition).getObjectId());
                                intent.putExtra("objectType", String.valueOf(dataGoodsBag.get(goodPosition).getObjectType()));
                            }
                            intent.putExtra("sourceObjectId", dataGoodsBag.get(goodPosition).getSourceObjectId());
                            intent.putExtra("sourceObjectType", dataGoodsBag.get(goodPosition).getSourceObjectType());
                            startActivity(intent);
                        }
                    });
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveGoodsBagBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取抽奖活动
     */
    private void SelectLiveActivity() {
        // Loads the room's activity list for liveId into prizeBean on room load; the draw dialogs
        // read prize details from its first entry.
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveActivityBean> call = requestApi.getSelectLiveActivity(liveId);
        call.enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    prizeBean = codeBean;
                } else {

                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refreshes prizeBean, then asks whether the draw activityId can be taken part in; on code 200
     * it shows the prize from prizeBean's first entry with a confirm button that joins the draw.
     */
    private void getIsHandlerPrize(String activityId) {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveActivityBean> call = requestApi.getSelectLiveActivity(roomBean.getId());
        call.enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    prizeBean = codeBean;

                    RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
                    Call<BoolenBean> call1 = requestApi.getIsHandlerPrize(activityId);
                    call1.enqueue(new Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean bean = response.body();
                            if (bean == null) {
                                Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (bean.getCode() == 200) {
                                View inflate = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.prize_dialog_layout, null);
                                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                                TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
                                TextView tv_people = (TextView) inflate.findViewById(R.id.tv_people);
                                TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
                                ImageView iv_image = (ImageView) inflate.findViewById(R.id.iv_image);
                                // The dialog opens only when the first activity carries draw
                                // details; otherwise nothing is shown.
                                if (prizeBean.getData() != null && prizeBean.getData().size() > 0) {
                                    if (prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO() != null) {
                                        if (!isDestroy(WatchLiveActivity.this)) {
                                            Glide.with(WatchLiveActivity.this).asBitmap().load(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                        }
                                        tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                        tv_price.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeAmount());
                                        tv_people.setText("中奖人数" + prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getCount());
                                        Dialog bgSetDialog = DialogUtils.showDialog(WatchLiveActivity.this, inflate);
                                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The join request is sent and the dialog closes at
                                                // once; its result only shows as a toast.
                                                RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
                                                Call<CodeBean> call = requestApi.getHandleLuckydraw(activityId, roomBean.getAnchorId());
                                                call.enqueue(new Callback<CodeBean>() {
                                                    @Override
                                                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                                                        CodeBean codeBean = response.body();
                                                        if (codeBean == null) {
                                                            Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                        if (codeBean.getCode() == 200) {
                                                            Toast.makeText(WatchLiveActivity.this, "参与成功", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<CodeBean> call, Throwable t) {
                                                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                bgSetDialog.dismiss();
                                            }
                                        });
                                    }
                                }

                            } else {
                                Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                            Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 抽奖参与用户弹框
     */
    final void prizeDetail(String activityId) {
        // Shows the participants of activityId for five seconds when the draw countdown ends. The
        // participant request is sent first, but its callback runs on the main thread after this
        // method returns, by which time commonAdapterPrize exists to be notified.
        getSelectLiveActivityLuck(activityId);
        final Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.prize_list_dialog_layout, null);
        bgSetDialog.setCanceledOnTouchOutside(false);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        commonAdapterPrize = new CommonAdapter<PrizeJoinBean.DataBean>(this, R.layout.item_prize_detail_list, dataPrize) {
            @Override
            protected void convert(ViewHolder holder, PrizeJoinBean.DataBean bean, int position) {
                ImageView iv_image1 = holder.getView(R.id.iv_image);
                if (!isDestroy(WatchLiveActivity.this)) {
                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getUserAvatar()).into(iv_image1);
                }
                holder.setText(R.id.tv_name, bean.getUserNickName());
            }
        };
        recyclerview.setAdapter(commonAdapterPrize);
        bgSetDialog.setContentView(contentView);
        bgSetDialog.setContentView(contentView);
        // The dialog is shown only while the activity is not finishing; the timed dismiss below is
        // posted either way.
        if (!isFinishing()) {
            bgSetDialog.show();
        }
        // A fresh Handler dismisses the dialog 5000 ms later unless the user closed it before.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bgSetDialog.dismiss();
            }
        }, 5000);
    }

    /**
     * 参与抽奖活动用户
     *
     * @param activityId
     */
    private void getSelectLiveActivityLuck(String activityId) {
        // Replaces dataPrize with the participants of activityId and refreshes commonAdapterPrize,
        // which prizeDetail creates.
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<PrizeJoinBean> call = requestApi.getSelectLiveActivityLuck(activityId);
        call.enqueue(new Callback<PrizeJoinBean>() {
            @Override
            public void onResponse(Call<PrizeJoinBean> call, Response<PrizeJoinBean> response) {
                PrizeJoinBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    dataPrize.clear();
                    dataPrize.addAll(bean.getData());
                    commonAdapterPrize.notifyDataSetChanged();
                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PrizeJoinBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * 抽奖结果相关
     */
    final void prizeResult() {
        // orderCode is cleared first so a win from an earlier draw does not carry over; it is set
        // only when the current user's id is among the winners, and the last match wins.
        orderCode = null;
        String[] params = new String[dataUserId.size()];
        for (int i = 0; i < dataUserId.size(); i++) {
            params[i] = dataUserId.get(i).getUserId();
            if (UserManager.getUser(this).getUserId().equals(dataUserId.get(i).getUserId())) {
                orderCode = dataUserId.get(i).getOrderCode();
            }
        }
        // All winner ids go as a JSON string array to fetch their names and avatars.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(params));
        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<UserInfoBean> call = mApi.getQueryGeneralUserAvatarByUserId(body);
        call.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    dataInfo.clear();
                    dataInfo.addAll(codeBean.getData());

                    Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                    View contentView = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.prize_result_dialog_layout, null);
                    TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
                    TextView tv_desc = (TextView) contentView.findViewById(R.id.tv_desc);
                    TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
                    ImageView iv_image = (ImageView) contentView.findViewById(R.id.iv_image);
                    ImageView iv_happy = (ImageView) contentView.findViewById(R.id.iv_happy);
                    TextView tv_address = (TextView) contentView.findViewById(R.id.tv_address);
                    bgSetDialog.setCanceledOnTouchOutside(false);
                    ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bgSetDialog.dismiss();
                        }
                    });
                    // prizeFlag is reset for each result and becomes 1 when the current user is
                    // among the returned profiles; that decides the text, the selected state of
                    // iv_happy and whether the address link shows.
                    prizeFlag = 0;
                    for (int i = 0; i < dataInfo.size(); i++) {
                        if (UserManager.getUser(WatchLiveActivity.this).getUserId().equals(dataInfo.get(i).getId())) {
                            prizeFlag = 1;
                            break;
                        }
                    }
                    if (prizeFlag == 1) {
                        tv_desc.setText("恭喜您,中奖啦!");
                        iv_happy.setSelected(true);
                        tv_address.setVisibility(View.VISIBLE);
                    } else {
                        tv_desc.setText("很遗憾,没有中奖!");
                        iv_happy.setSelected(false);
                        tv_address.setVisibility(View.GONE);
                    }
                    tv_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(WatchLiveActivity.this, MeAddressActivity.class);
                            intent.putExtra("orderCode", orderCode);
                            // REQUEST_CODE pairs with onActivityResult, which sends the chosen
                            // address together with orderCode.
                            startActivityForResult(intent, Constants.REQUEST_CODE);
                        }
                    });
                    // Prize name, image and amount come from prizeBean's first activity, loaded at
                    // room start or by the last draw icon tap.
                    if (prizeBean.getData() != null && prizeBean.getData().size() > 0) {
                        if (prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO() != null) {
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                            }
                            tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                            tv_price.setText("¥" + prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeAmount());
                        }
                    }
                    RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    CommonAdapter mAdapter = new CommonAdapter<UserInfoBean.DataBean>(WatchLiveActivity.this, R.layout.item_prize_detail_list, dataInfo) {
                        @Override
                        protected void convert(ViewHolder holder, UserInfoBean.DataBean dataBean, int position) {
                            holder.setText(R.id.tv_name, dataBean.getNickName());
                            ImageView iv_image1 = holder.getView(R.id.iv_image);
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(dataBean.getAvatar()).into(iv_image1);
                            }
                        }
                    };
                    mAdapter.notifyDataSetChanged();
                    recyclerview.setAdapter(mAdapter);
                    bgSetDialog.setContentView(contentView);
                    if (!isFinishing()) {
                        bgSetDialog.show();
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen returns an "address" extra; its fields, together with orderCode from
        // prizeResult, become the shipping details of the prize order.
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            AddressBean.DataBean.ResultBean bean = (AddressBean.DataBean.ResultBean) data.getSerializableExtra("address");
            getUpdateSimpleInfo(bean.getName(), bean.getPhone(), bean.getAddress(), bean.getAddressDetail());
        }
        if (requestCode == Constants.REQUEST_CODE_MORE && resultCode == RESULT_OK) {
            // Switching rooms leaves the old chat room and forgets its members, then reloads
            // everything from getRoomInfo with the new liveId and rebinds the avatar row.
            if (roomBean != null) {
                QNIMClient.getChatRoomManager().leave(Long.parseLong(roomBean.getImRoomId()), new BMXCallBack() {
                    @Override
                    public void onResult(BMXErrorCode bmxErrorCode) {
                    }
                });
            }
            dataIMId.clear();
            dataIMIdReal.clear();
            liveId = data.getStringExtra("liveId");
            getRoomInfo(liveId);
            initView();
        }
    }

    /**
     * 填写收货信息
     *
     * @param name
     * @param phone
     * @param address
     * @param addressDetail
     */
    private void getUpdateSimpleInfo(String name, String phone, String address, String addressDetail) {
        // Sends the prize order code with the chosen consignee, phone and address; success has no
        // visible effect, other codes and failures toast.
        JSONObject object = new JSONObject();
        try {
            object.put("code", orderCode);
            object.put("consignee", name);
            object.put("phone", phone);
            object.put("address", address);
            object.put("addressDetail", addressDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RequestApi mApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<CodeBean> call = mApi.getUpdateSimpleInfo(body);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {

                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 自动开启用户参与
     */
    final void startRedPackge() {
        // Runs when the red packet countdown ends: checks the room's activity list, then calls
        // getStartRedPack for the field activityId; only errors are shown.
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveActivityBean> call = requestApi.getSelectLiveActivity(roomBean.getId());
        call.enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
                    Call<BoolenBean> call1 = requestApi.getStartRedPack(activityId);
                    call1.enqueue(new Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean bean = response.body();
                            if (bean == null) {
                                Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (bean.getCode() == 200) {
                                bean.isData();
                            } else {
                                Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                            Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 红包金额
     */
    private void getSelectRedPackgeHandlePrice(String activityId, TextView tv_num) {
        // Fills the grab record list and the summary line, so a count of 10 and a total of 50 show
        // 10个红包,共50元.
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<RedPackgeJoinBean> call = requestApi.getSelectRedPackgeHandlePrice(activityId);
        call.enqueue(new Callback<RedPackgeJoinBean>() {
            @Override
            public void onResponse(Call<RedPackgeJoinBean> call, Response<RedPackgeJoinBean> response) {
                RedPackgeJoinBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    dataPrice.clear();
                    dataPrice.addAll(bean.getData().getResult());
                    tv_num.setText(bean.getData().getCount() + "个红包,共" + bean.getData().getAllAmmout() + "元");
                    // commonAdapterPrice is set by the caller right after this request is sent,
                    // before the callback can run on the main thread.
                    commonAdapterPrice.notifyDataSetChanged();
                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RedPackgeJoinBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Red packet icon tap: checks the room's activity list, then getIsHandler decides which dialog
     * to show for activityId.
     */
    private void getSelectLiveActivity() {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<LiveActivityBean> call = requestApi.getSelectLiveActivity(roomBean.getId());
        call.enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    getIsHandler(activityId);
                } else {
                    Toast.makeText(WatchLiveActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * data true means the viewer already took part, so the amount dialog opens with the stored
     * price; false opens redPackgeDialog to grab a packet.
     */
    private void getIsHandler(String activityId) {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<BoolenBean> call = requestApi.getIsHandlerRed(activityId);
        call.enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    if (bean.isData()) {
                        Dialog bgSetDialog1 = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                        View contentView = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_packge_price_dialog_layout, null);
                        bgSetDialog1.setCanceledOnTouchOutside(false);
                        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog1.dismiss();
                            }
                        });
                        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
                        tv_price.setText(price + "元");
                        TextView tv_thank = (TextView) contentView.findViewById(R.id.tv_thank);
                        tv_thank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The thank button sends a fixed chat text to the room through
                                // buildMsg and closes the dialog.
                                buildMsg("感谢主播的红包!", roomBean);
                                bgSetDialog1.dismiss();
                            }
                        });
                        TextView tv_see = (TextView) contentView.findViewById(R.id.tv_see);
                        tv_see.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSetDialog1.dismiss();
                                Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                                View contentView = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                                bgSetDialog.setCanceledOnTouchOutside(false);
                                ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
                                ivClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bgSetDialog.dismiss();
                                    }
                                });
                                TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
                                TextView tv_num = (TextView) contentView.findViewById(R.id.tv_num);
                                ImageView iv_head = (ImageView) contentView.findViewById(R.id.iv_head);
                                if (!isDestroy(WatchLiveActivity.this)) {
                                    Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_head);
                                }

                                // The list request is sent before commonAdapterPrice is replaced
                                // below; its callback runs later on the main thread and notifies
                                // the new adapter.
                                getSelectRedPackgeHandlePrice(activityId, tv_num);
                                tv_name.setText(roomBean.getAnchorName());
                                RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
                                recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                                recyclerview.setItemAnimator(new DefaultItemAnimator());
                                commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(WatchLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                                    @Override
                                    protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean bean, int position) {
                                        // The time column keeps only the text after the first
                                        // space of createTime.
                                        holder.setText(R.id.tv_price, bean.getAmount() + "元")
                                                .setText(R.id.tv_name, bean.getUserNickName())
                                                .setText(R.id.tv_time, bean.getCreateTime().split(" ")[1]);
                                        ImageView iv_image1 = holder.getView(R.id.iv_image);
                                        if (!isDestroy(WatchLiveActivity.this)) {
                                            Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getUserAvatar()).into(iv_image1);
                                        }
                                    }
                                };
                                recyclerview.setAdapter(commonAdapterPrice);
                                bgSetDialog.setContentView(contentView);
                                if (!isFinishing()) {
                                    bgSetDialog.show();
                                }
                            }
                        });
                        bgSetDialog1.setContentView(contentView);
                        if (!isFinishing()) {
                            bgSetDialog1.show();
                        }
                    } else {
                        redPackgeDialog(activityId);
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 抢红包
     */
    private void getHandleRedPackage(String activityId) {
        // Grabs a red packet for activityId. On code 200 the amount is kept in price and the same
        // amount and record dialogs as getIsHandler open.
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<CodeBean> call = requestApi.getHandleRedPackage(activityId, roomBean.getAnchorId());
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(WatchLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    price = bean.getData();
                    Dialog bgSetDialog1 = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                    View contentView = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_packge_price_dialog_layout, null);
                    bgSetDialog1.setCanceledOnTouchOutside(false);
                    ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bgSetDialog1.dismiss();
                        }
                    });
                    TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
                    tv_price.setText(price + "元");
                    TextView tv_thank = (TextView) contentView.findViewById(R.id.tv_thank);
                    tv_thank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            buildMsg("感谢主播的红包!", roomBean);
                            bgSetDialog1.dismiss();
                        }
                    });
                    TextView tv_see = (TextView) contentView.findViewById(R.id.tv_see);
                    tv_see.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bgSetDialog1.dismiss();
                            Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                            View contentView = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                            bgSetDialog.setCanceledOnTouchOutside(false);
                            ImageView iv_head = (ImageView) contentView.findViewById(R.id.iv_head);
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_head);
                            }
                            ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog.dismiss();
                                }
                            });
                            TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
                            TextView tv_num = (TextView) contentView.findViewById(R.id.tv_num);

                            getSelectRedPackgeHandlePrice(activityId, tv_num);

                            tv_name.setText(roomBean.getAnchorName());
                            RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
                            recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(WatchLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                                @Override
                                protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean bean, int position) {
                                    holder.setText(R.id.tv_price, bean.getAmount() + "元")
                                            .setText(R.id.tv_name, bean.getUserNickName())
                                            .setText(R.id.tv_time, bean.getCreateTime().split(" ")[1]);
                                    ImageView iv_image = holder.getView(R.id.iv_image);
                                    if (!isDestroy(WatchLiveActivity.this)) {
                                        Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getUserAvatar()).into(iv_image);
                                    }
                                }
                            };
                            recyclerview.setAdapter(commonAdapterPrice);
                            bgSetDialog.setContentView(contentView);
                            if (!isFinishing()) {
                                bgSetDialog.show();
                            }
                        }
                    });
                    bgSetDialog1.setContentView(contentView);

                    if (!isFinishing()) {
                        bgSetDialog1.show();
                    }
                } else {
                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shows the red packet for the anchor. The open button appears only once the countdown text
     * has been hidden, after timer2 finished; while it runs the stop image shows instead.
     */
    private void redPackgeDialog(String activityId) {
        Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.red_packge_dialog_layout, null);
        ImageView iv_open = (ImageView) contentView.findViewById(R.id.iv_open);
        ImageView iv_stop = (ImageView) contentView.findViewById(R.id.iv_stop);
        TextView tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        ImageView iv_image = (ImageView) contentView.findViewById(R.id.iv_image);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        if (!isDestroy(WatchLiveActivity.this)) {
            Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_image);
        }
        tv_name.setText(roomBean.getAnchorName());
        if (tv_red_time.getVisibility() == View.GONE) {
            iv_open.setVisibility(View.VISIBLE);
            iv_stop.setVisibility(View.GONE);
        } else {
            iv_open.setVisibility(View.GONE);
            iv_stop.setVisibility(View.VISIBLE);

        }

        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        bgSetDialog.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        // Opening grabs through getHandleRedPackage and closes this dialog at once.
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHandleRedPackage(activityId);
                bgSetDialog.dismiss();
            }
        });
        bgSetDialog.setContentView(contentView);
        if (!isFinishing()) {
            bgSetDialog.show();
        }
    }

    /**
     * 分享直播
     */
    private void shareDialog() {
        // Offers three targets: the first two call WxShareUtils.shareSelf with the register link
        // plus shareCode and a last argument of 1 or 2, and the third copies the same link to the
        // clipboard.
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_share_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, inflate);
        bgSetDialog.setCanceledOnTouchOutside(false);
        TextView tv_close = (TextView) inflate.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        LinearLayout layout_a = (LinearLayout) inflate.findViewById(R.id.layout_a);
        LinearLayout layout_b = (LinearLayout) inflate.findViewById(R.id.layout_b);
        LinearLayout layout_c = (LinearLayout) inflate.findViewById(R.id.layout_c);
        layout_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserManager.getUser(WatchLiveActivity.this);
                // A share code not yet fetched appends nothing, so the link still ends cleanly.
                WxShareUtils.shareSelf(WatchLiveActivity.this, "https://shop.example/pages/login/register" + (shareCode == null ? "" : shareCode), userInfo.getNickName() + "邀请你加入直播间", "欢迎来到示例商城直播间", userInfo.getAvatar(), 1);
                bgSetDialog.dismiss();
            }
        });
        layout_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserManager.getUser(WatchLiveActivity.this);
                WxShareUtils.shareSelf(WatchLiveActivity.this, "https://shop.example/pages/login/register" + (shareCode == null ? "" : shareCode), userInfo.getNickName() + "邀请你加入直播间", "欢迎来到示例商城直播间", userInfo.getAvatar(), 2);
                bgSetDialog.dismiss();
            }
        });
        layout_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                // shareCode from getShareCode already includes its "?shareCode=" prefix.
                cm.setText("https://shop.example/pages/login/register" + (shareCode == null ? "" : shareCode));
                bgSetDialog.dismiss();
            }
        });

    }

    private void showInputMsgDialog() {
        // The input dialog window is widened to the full screen width and opens with the soft
        // keyboard visible.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = AppUtils.getPhoneWidthPixels(this);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    private void notifyMsg(final TCChatEntity entity) {
        // Local echo and send happen in one post: the row is added with the usual 1000 and 900
        // trim, then the text goes to the room as EVNET_CHAT.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
                buildMsg(entity.getContent(), roomBean);
            }
        });
    }

    /**
     * 发送消息
     */

    private void buildMsg(String msg, RoomInfoBean.DataBean data) {
        // Wraps text as an EVNET_CHAT MessageBean whose params carry the message, both level
        // icons, the sender's nickname and user id, the fields onReceive reads. Gson serializes it
        // and it is sent as a group message to data's IM room.
        MessageBean messageBean = new MessageBean();
        MessageBean.ParamsBean bean = new MessageBean.ParamsBean();
        bean.setMessage(msg);
        bean.setLevel(level);
        bean.setLevel2(level2);
        bean.setGrpSendName(UserManager.getUser(WatchLiveActivity.this).getNickName());
        bean.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
        messageBean.setCmd("EVNET_CHAT");
        messageBean.setParams(bean);
        Gson gson = new Gson();
        String s = gson.toJson(messageBean);
        BMXMessage m = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(WatchLiveActivity.this).getImUserId()),
                Long.parseLong(data.getImRoomId()),
                BMXMessage.MessageType.Group,
                Long.parseLong(data.getImRoomId()),
                s);
        QNIMClient.getChatManager().sendMessage(m);
    }

    /**
     * This stops every stored countdown and empties the array.
     */
    public void cancelAllTimers() {
        if (timerArray == null)
            return;
        // size is read once before the loop; keyAt walks the stored keys and null entries are
        // skipped.
        for (int i = 0, size = timerArray.size(); i < size; i++) {
            CountDownTimer countDownTimer = timerArray.get(timerArray.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        timerArray.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerview.setAdapter(null);
        // Teardown stops the spike timers, playback and the IM listener, removes a pending
        // experience check, leaves the chat room when a room was loaded, and cancels the four
        // countdown fields.
        cancelAllTimers();
        mVideoView.stopPlayback();
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (roomBean != null) {
            QNIMClient.getChatRoomManager().leave(Long.parseLong(roomBean.getImRoomId()), new BMXCallBack() {
                @Override
                public void onResult(BMXErrorCode bmxErrorCode) {
                    finish();
                }
            });
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
        if (timer4 != null) {
            timer4.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is started on every resume; onPause leaves the player alone.
        mVideoView.start();
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone; a null
        // activity also counts as gone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {

        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            // Only rendering start changes the screen, hiding the anchor-away overlay; the other
            // cases only log.
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    layout_leave.setVisibility(View.GONE);
                    break;
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    Log.i(TAG, "连接成功 !");
                    break;
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                    Log.i(TAG, "硬解失败，自动切换软解");
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    Log.i(TAG, "获取到视频的播放角度" + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_GOP_TIME:
                    Log.i(TAG, "获取视频的I帧间隔: " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_FRAME_RENDERING:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                default:
                    break;
            }
        }
    };
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {

            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // An open failure shows the anchor-away overlay, and three more codes each get their
            // own toast; -3 returns false to the player, while every other case returns true.
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    layout_leave.setVisibility(View.VISIBLE);
                    break;
                case -4410:
                    ToastUtil.showShortToast(WatchLiveActivity.this, "失败!");
                    break;
                case -4:
                    ToastUtil.showShortToast(WatchLiveActivity.this, "拖动失败!");
                    break;
                case -3:
                    ToastUtil.showShortToast(WatchLiveActivity.this, "网络异常!");
                    return false;
                default:
                    ToastUtil.showShortToast(WatchLiveActivity.this, "unknown error !");
                    break;
            }
            return true;
        }
    };
}
