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

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,TCChatMsgListAdapter.OnItemClickListener {
    public static final String TAG = "StartLiveActivity";
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mStreamingProfile;
    private boolean mIsInReadyState = false;
    private int mMaxZoom = 0;
    private boolean mIsActivityPaused = true;
    private boolean mIsQuicEnabled = false;
    private boolean mIsFaceBeautyOn = true;
    private int mCurrentCamFacingIndex;

    CameraPreviewFrameView cameraPreviewFrameView;
    LinearLayout layout_Bottom;
    LinearLayout layout_content;
    LinearLayout live_header;
    RelativeLayout rly_live;
    /* 聊天消息*/
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private int closeFlag = 0;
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
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean> dataPrice = new ArrayList<>();
    ArrayList<PrizeJoinBean.DataBean> dataPrize = new ArrayList<>();
    ArrayList<PrizeDetailBean.DataBean> dataUserId = new ArrayList<>();

    ArrayList<String> dataIMId = new ArrayList<>();
    ArrayList<String> dataIMIdReal = new ArrayList<>();
    ArrayList<UserInfoBean.DataBean> dataInfo = new ArrayList<>();

    /****************实体***************/
    LiveActivityBean prizeBean;
    PrizeLevelBean.DataBean.ResultBean Prize;

    /***************属性****************/
    private String anchorName,anchorId,avatar;
    private String liveId,ImRoomId,type = "0",typeOrder = "0";
    private String dumpingId,activityId,RoomToken;

    private String shareUrl, shareCode;
    private int typeRecord = 0,pageIndex = 1,pageSize = 10;
    private String pamra2;
    private int N;
    /****************等级*****************/
    private String level,level2;

    /********************控件**********************/
    RecyclerView recyclerview;
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;
    RecyclerView recyclerview_voice;
    CommonAdapter<String> commonAdapterVoice;
    ListView mListViewMsg;//评论列表

    /***************红包*************/
    ImageView iv_red_packge;
    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;


    ImageView iv_prize;
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    /*等级示例*/
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter3;
    CommonAdapter<LiveOrderBean.DataBean.ResultBean> commonAdapter4;
    CommonAdapter<LiveOftenBean.DataBean> commonAdapterOften;
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapterAll;
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean> commonAdapterPrice;
    CommonAdapter<PrizeJoinBean.DataBean> commonAdapterPrize;

    TextView tv_red_time;
    TextView tv_prize_time;
    TextView tv_title;
    ImageView iv_avatar;
    TextView iv_good;
    TextView tv_count;
    TextView tv_num;//参与

    /***************倒计时*************/
    private CountDownTimer time4;

    /*********************观众权重********************/
    private int rebotNum;

    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();
    ArrayList<String> parkData = new ArrayList<>();
    private int oftenType;

    /* 直播间IM指令消息处理 */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        @Override
        public void onStatusChanged(BMXMessage bmxMessage, BMXErrorCode bmxErrorCode) {
            Log.d("WYY","---------------");
        }

        @Override
        public void onReceive(BMXMessageList list) {
            JSONObject object = JSONObject.parseObject(list.get(0).content());
            String cmd = object.getString("cmd");
            Log.e("WYY",cmd);
            JSONObject object1 = JSONObject.parseObject(object.getString("params"));
            switch (cmd) {
                /*********************观众权重********************/
                case "EVENT_JOIN_REBOT":
                    String imUserIds = object1.getString("imUserIds");
                    try {
                        rebotNum = Integer.parseInt(object1.getString("rebotNum"));
                        JSONArray array = new JSONArray(imUserIds);
                        for (int i = 0;i < array.length();i++) {
                            dataIMId.add(array.get(i)+"");
                        }
                        getGeneralUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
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
                case "EVNET_JOIN":


                    dataIMIdReal.clear();

                    QNIMClient.getChatRoomManager().getMembers(Long.parseLong(ImRoomId),true,new BMXDataCallBack<BMXGroupMemberList>() {
                        @Override
                        public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxGroupMemberList) {

                            for (int i = 0;i < bmxGroupMemberList.size();i++) {
                                dataIMId.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));

                                dataIMIdReal.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));

                            }
                            getGeneralUserInfo();
                        }
                    });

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
                case "EVENT_BLANCE_SUCCESS":
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    break;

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
                case "EVNET_LUCKY_ACTIVITY_CREATE":
                    //开启大奖倒计时
                    if(timer1 != null){
                        timer1.cancel();
                    }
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
                            timer1 = new CountDownTimer(1000 * count5, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    String time = DateUtils.FormatMiss(millisUntilFinished);
                                    tv_prize_time.setText(time);
                                }
                                public void onFinish() {
                                    tv_prize_time.setVisibility(View.GONE);
                                    iv_prize.setVisibility(View.GONE);
                                    prizeDetail(activityId);
                                }
                            }.start();
                        }
                    });
                    break;
                case "EVNET_RED_PACK_CLOSE":
                    //关闭红包
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iv_red_packge.setVisibility(View.GONE);
                        }
                    });

                    break;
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
                                    startRedPackge(activityId);
                                }
                            }.start();
                        }
                    });
                    break;
                case "EVNET_RED_PACK_ACTIVITY_START":
                    //开启
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                           iv_red_packge.setEnabled(true);
                        }
                    });
                    break;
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
    };

}
