/*
 * Handles chat-room messages for the live-watching screen. Each message's content is parsed as
 * JSON and dispatched on its "cmd" string, and its "params" object drives changes to the fields
 * and views of the WatchLiveActivity it is given. Parsing, and some field writes, happen on the
 * thread that delivers the messages. View work is posted to activity.mHandler or to a main-looper
 * Handler. The cases share the activity's timers (timer1, timer2, timer3), activityId and
 * seekTime: create events store activityId and start a countdown, while result, close and over
 * events cancel timers and use the stored activityId for follow-up prize requests. Chat-like
 * events become TCChatEntity rows appended to mAdapter.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.droid.imsdk.QNIMChatRoomUser;
import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.droid.imsdk.QNIMGetChatRoomMembersResult;
import com.qiniu.droid.imsdk.QNIMRequestCallback;

import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.entity.Bullets;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;
import cytavo.shop.manage.jiangxinguangzhe.utils.AnimationUtilsCop;
import cytavo.shop.manage.jiangxinguangzhe.utils.StringUtil;
import cytavo.shop.manage.jiangxinguangzhe.utils.TCChatRoomMgr;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * The IM client delivers batches of incoming messages and status changes through this listener;
 * only the batches are acted on.
 */
class WatchLiveActivity$1 extends BMXChatServiceListener {

    /**
     * Every case reads and writes this activity's fields and calls its methods directly; the
     * listener keeps no state of its own.
     */
    final WatchLiveActivity activity;

    WatchLiveActivity$1(final WatchLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(BMXMessageList messages) {
        // Every message delivered in the list is handled, in order.
        for (int m = 0; m < messages.size(); m++) {
        // Content must be JSON text with "cmd" and a "params" value that is itself JSON text, so
        // it is parsed twice. A message that fails to parse throws out of onReceive, and later
        // messages in the same list are then not handled.
        JSONObject jsonObject = JSONObject.parseObject(messages.get(m).content());
        String cmd = jsonObject.getString("cmd");
        JSONObject params = JSONObject.parseObject(jsonObject.getString("params"));
        // Switching on a null cmd throws, and a cmd that matches no case is ignored because there
        // is no default branch.
        switch (cmd) {
            case "EVENT_DUMPLING_HANDLER":
                // The params are read here on the delivering thread and captured in the entity;
                // only the adapter insert is posted.
                String userName6 = params.getString("userName");
                String userId6 = params.getString("userId");
                String generalUserExperince6 = params.getString("generalUserExperince");
                String terraceExperince6 = params.getString("terraceExperince");
                TCChatEntity entity6 = new TCChatEntity();
                entity6.setSenderName(userName6);
                entity6.setUserId(userId6);
                entity6.setLevel(generalUserExperince6);
                entity6.setLevel2(terraceExperince6);
                entity6.setContent("参加了混拼");
                // Every chat row built in this listener uses type 0.
                entity6.setType(0);
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.mAdapter.addItem(entity6);
                    }
                });
                break;
            // In replay mode this resumes the video with the seek bar reset to zero; in every mode
            // it shows the background cover for 3000 ms.
            case "EVNET_GOODS_BAG_EXPALING":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isPlayBack) {
                            activity.mVideoView.start();
                            activity.mPlaySeekBar.setProgress(0);
                            // The first seek-bar update is scheduled one second out; the
                            // activity's handler processes MSG_UPDATE_SEEK_BAR.
                            activity.mHandler.sendEmptyMessageDelayed(activity.MSG_UPDATE_SEEK_BAR, 1000);
                        }
                        activity.mVideoViewBackground.setVisibility(View.VISIBLE);
                        // The hide is a separate delayed post, so a second event inside the 3000
                        // ms window is hidden early by the first event's pending hide.
                        activity.mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.mVideoViewBackground.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                });
                break;
            // Closes the red-packet panel: it stops timer1, empties the red-packet list, and
            // rewinds the players to one second before seekTime.
            case "EVNET_RED_PACK_CLOSE":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.red_packge_info_container.setVisibility(View.GONE);
                        if (activity.timer1 != null) {
                            activity.timer1.cancel();
                        }
                        activity.dataLiveRedPackge.clear();
                        activity.adapterLotteryRedPackge.notifyDataSetChanged();
                        // Example: seekTime 65400 seeks to 64400. In replay mode the seek bar is
                        // set to 65400 / 1000 = 65 whole seconds, because the cast to int happens
                        // before the integer division.
                        activity.aliLiveView.seekTo(activity.seekTime - 1000);
                        if (activity.isPlayBack) {
                            activity.mVideoView.seekTo(activity.seekTime - 1000);
                            activity.mRlPlayBack.setVisibility(View.VISIBLE);
                            activity.mPlayBtn.setImageResource(R.mipmap.ic_play_pause);
                            activity.mPlaySeekBar.setProgress((int) activity.seekTime / 1000);
                            activity.mHandler.sendEmptyMessageDelayed(activity.MSG_UPDATE_SEEK_BAR, 1000);
                        }
                    }
                });
                break;
            case "CANCEL_ZAN":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Likes are reverted and sent through the TCChatRoomMgr singleton. TO_ZAN
                        // reads the room id from roomBean when the post runs.
                        TCChatRoomMgr.getInstance().revertGood();
                    }
                });
                break;
            case "TO_ZAN":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TCChatRoomMgr.getInstance().sendGood(activity.roomBean.getImRoomId());
                    }
                });
                break;
            // timer3 is cancelled on this thread and again on the main thread before its
            // replacement is created. After 30000 ms (ticks do nothing), the prize list is fetched
            // with type 1 for the activityId carried by this message.
            case "EVNET_RED_PACK_ACTIVITY_OVER":
                if (activity.timer3 != null) {
                    activity.timer3.cancel();
                }
                activity.mHandler.post(() -> {
                    // activityId is assigned inside the post, unlike the create cases, which
                    // assign it on the delivering thread. The local copy keeps this event's id for
                    // onFinish even if a later event overwrites the field within the 30000 ms.
                    activity.activityId = params.getString("activityId");
                    String overActivityId = activity.activityId;
                    if (activity.timer3 != null) {
                        activity.timer3.cancel();
                    }
                    activity.timer3 = new CountDownTimer(30000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            activity.getLivePrize(overActivityId,1);
                        }
                    }.start();
                });
                break;
            // Starts the handbox flow: handboxMark is set before createHandbox runs, the live view
            // jumps forward by the countdown, and timer2 keeps the countdown label updated.
            case "EVNET_RED_PACK_ACTIVITY_CREATE":
                if (activity.timer2 != null) {
                    activity.timer2.cancel();
                }
                // countDown must be a decimal count of milliseconds. Long.parseLong throws
                // NumberFormatException otherwise, and that exception escapes onReceive.
                String time2 = params.getString("countDown");
                activity.activityId = params.getString("activityId");
                long countDown2 = Long.parseLong(time2);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.handboxMark = true;
                        activity.createHandbox();
                        // seekTo gets seekTime plus the countdown, so seekTime, countDown and
                        // getCurrentPosition are all treated as the same unit.
                        activity.aliLiveView.seekTo(activity.seekTime + countDown2);
                        if (activity.timer2 != null) {
                            activity.timer2.cancel();
                        }
                        // The timer runs one second less than countDown. Example: with countDown
                        // 10000 it lasts 9000 ms and ticks about every 1000 ms, and a tick at
                        // position 4000 shows formatTime(6000). A countDown of 1000 or less gives
                        // a non-positive duration, so the timer finishes as soon as it starts.
                        activity.timer2 = new CountDownTimer((countDown2 - 1000), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long ms = (long) activity.aliLiveView.getCurrentPosition();
                                activity.mRedPackgeInfo.setText("混拼倒计时：" + activity.formatTime(countDown2 - ms) + "");
                            }

                            @Override
                            public void onFinish() {
                                // Finishing hides the same red_packge_info_container that the
                                // lucky-draw timer hides.
                                activity.red_packge_info_container.setVisibility(View.GONE);
                            }
                        };
                        activity.timer2.start();

                    }
                });
                break;
            case "EVNET_LUCKY_ACTIVITY_RESULT":
                String peopleIds = params.getString("peopleIds");
                try {
                    // peopleIds is JSON array text whose objects each carry userId and orderCode.
                    // The list is cleared only after the text parses, so unparsable text keeps the
                    // previous winners, and a missing key partway through keeps the entries read
                    // so far. Either error is logged and the UI post below still runs.
                    JSONArray jsonArray = new JSONArray(peopleIds);
                    // dataUserId is rebuilt on the delivering thread, not inside the post.
                    activity.dataUserId.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        org.json.JSONObject o = jsonArray.getJSONObject(i);
                        String userId5 = o.getString("userId");
                        String orderCode = o.getString("orderCode");
                        PrizeDetailBean.DataBean dataBean = new PrizeDetailBean.DataBean();
                        dataBean.setUserId(userId5);
                        dataBean.setOrderCode(orderCode);
                        activity.dataUserId.add(dataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isPlayBack) {
                            activity.mVideoView.start();
                            activity.mHandler.sendEmptyMessageDelayed(activity.MSG_UPDATE_SEEK_BAR, 1000);
                        }
                        // The host, whose userIdStr equals masterId, only gets a toast. Every
                        // other viewer sees the liveWrap overlay with the hasPrize text, and
                        // getUserInfo(3) is called.
                        if (activity.userIdStr.equals(activity.masterId)) {
                            ToastUtil.showShortToast(activity, "奖项已发放");
                        } else {
                            activity.liveWrap.setVisibility(View.VISIBLE);
                            activity.liveWrapPrize.setText(activity.getString(R.string.hasPrize));
                            activity.getUserInfo(3);
                        }

                        // The prize list is fetched with type 2 here, against type 1 in the
                        // activity-over case. It uses the activityId held when the post runs.
                        activity.getLivePrize(activity.activityId,2);
                    }
                });
                break;
            // Starts the lucky draw: it hides the handbox, clears handboxMark, calls returnWindow
            // with two empty strings and shows the countdown panel. timer1 then follows the same
            // timing rules as timer2, with a different label prefix.
            case "EVNET_LUCKY_ACTIVITY_CREATE":
                if (activity.timer1 != null) {
                    activity.timer1.cancel();
                }
                String time = params.getString("countDown");
                activity.activityId = params.getString("activityId");
                // As in the other create case, a non-numeric countDown throws here, after
                // activityId has already been stored.
                long countDown = Long.parseLong(time);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.handbox_container.setVisibility(View.GONE);
                        activity.handboxMark = false;
                        activity.returnWindow("", "");
                        activity.red_packge_info_container.setVisibility(View.VISIBLE);
                        activity.aliLiveView.seekTo(activity.seekTime + countDown);
                        if (activity.timer1 != null) {
                            activity.timer1.cancel();
                        }
                        activity.timer1 = new CountDownTimer((countDown - 1000), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long ms = (long) activity.aliLiveView.getCurrentPosition();
                                activity.mRedPackgeInfo.setText("奖励倒计时：" + activity.formatTime(countDown - ms) + "");
                            }

                            @Override
                            public void onFinish() {
                                activity.red_packge_info_container.setVisibility(View.GONE);
                            }
                        };
                        activity.timer1.start();


                    }
                });
                break;

            case "EVNET_PRIZE_CLOSE":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.timer1 != null) {
                            activity.timer1.cancel();
                        }
                        // This rewinds two seconds, not the one second of the red-packet close.
                        // Example: seekTime 65400 seeks to 63400.
                        activity.aliLiveView.seekTo(activity.seekTime - 2000);
                        if (activity.isPlayBack) {
                            activity.mVideoView.seekTo(activity.seekTime - 2000);
                            activity.mRlPlayBack.setVisibility(View.VISIBLE);
                            activity.mPlayBtn.setImageResource(R.mipmap.ic_play_pause);
                            activity.mPlaySeekBar.setProgress((int) activity.seekTime / 1000);
                            activity.mHandler.sendEmptyMessageDelayed(activity.MSG_UPDATE_SEEK_BAR, 1000);
                        }
                        // The lottery list and prizeRank are emptied before the rank request, so
                        // the fetched rank does not mix with the entries of an earlier activity.
                        activity.dataLive.clear();
                        activity.adapterLotteryDraw.notifyDataSetChanged();
                        activity.red_packge_info_container.setVisibility(View.GONE);
                        activity.prizeRank.clear();
                        activity.getLivePrizeRank(activity.activityId);
                    }
                });
                break;

            // This case has the same shape as EVENT_DUMPLING_HANDLER; only the content text
            // differs.
            case "EVENT_SPIKE_HANDLER":
                String userName7 = params.getString("userName");
                String userId7 = params.getString("userId");
                String generalUserExperince7 = params.getString("generalUserExperince");
                String terraceExperince7 = params.getString("terraceExperince");
                TCChatEntity entity7 = new TCChatEntity();
                entity7.setSenderName(userName7);
                entity7.setUserId(userId7);
                entity7.setLevel(generalUserExperince7);
                entity7.setLevel2(terraceExperince7);
                entity7.setContent("参加了秒杀");
                entity7.setType(0);
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.mAdapter.addItem(entity7);
                    }
                });
                break;


            // Spike end and spike start differ only in the delay before promotionInterval is
            // hidden: 5000 ms here, 3000 ms for start. Both hide through activity.handler rather
            // than mHandler.
            case "EVENT_SPIKE_END":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isPlayBack) {
                            activity.mVideoView.start();
                            activity.mHandler.sendEmptyMessageDelayed(activity.MSG_UPDATE_SEEK_BAR, 1000);
                        }
                        activity.red_packge_info_container.setVisibility(View.GONE);
                        activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.promotionInterval.setVisibility(View.GONE);
                            }
                        }, 5000);
                    }
                });
                break;
            case "EVENT_SPIKE_START":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isPlayBack) {
                            activity.mVideoView.start();
                            activity.mHandler.sendEmptyMessageDelayed(activity.MSG_UPDATE_SEEK_BAR, 1000);
                        }
                        activity.red_packge_info_container.setVisibility(View.GONE);
                        activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.promotionInterval.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                });
                break;

            // The member refresh and the join row are independent: the row is posted at once,
            // while the member list fills in later through the callback.
            case "EVNET_JOIN":

                // refresh the list of IM members in the chat room
                activity.dataIMIdReal.clear();
                // The room id text must be a decimal long, or parseLong throws. dataIMIdReal stays
                // empty until onSuccess runs, and it also stays empty if onError is called.
                QNIMClient.getChatRoomManager().getMembers(Long.parseLong(activity.roomBean.getImRoomId()), true, new QNIMRequestCallback<QNIMGetChatRoomMembersResult>() {
                    @Override
                    public void onSuccess(QNIMGetChatRoomMembersResult result) {
                        // The rterm value is only logged.
                        int i = result.getGetRterm();
                        List<QNIMChatRoomUser> iMessage1 = result.getMembers();
                        for (int k = 0; k < iMessage1.size(); k++) {
                            QNIMChatRoomUser cRoomMembers = iMessage1.get(k);
                            String imId = cRoomMembers.getImID();
                            Log.e("同学", "消息收入容器rterm" + i);
                            Log.e("同学", "消息收入容器000" + imId);
                            activity.dataIMIdReal.add(imId);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("消息的成员", "消息收入容器" + msg + "----code" + code);
                    }
                });
                // The joiner's display name is taken from the "message" field; level and level2
                // supply the two level values.
                String name = params.getString("message");
                String level2 = params.getString("level");
                String level3 = params.getString("level2");
                String userId5 = params.getString("userId");
                TCChatEntity entity5 = new TCChatEntity();
                entity5.setSenderName(name);
                entity5.setUserId(userId5);
                entity5.setContent("加入了房间");
                entity5.setLevel(level2);
                entity5.setLevel2(level3);
                entity5.setType(0);
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.mAdapter.addItem(entity5);
                    }
                });
                break;


            case "EVNET_CHAT":
                String nickName = params.getString("grpSendName");
                String message = params.getString("message");
                String level = params.getString("level");
                String level1 = params.getString("level2");
                String userId = params.getString("userId");
                Log.d("WYY", message);
                TCChatEntity entity = new TCChatEntity();
                // The ": " suffix is added to the sender name here, so the content holds only the
                // message text.
                entity.setSenderName(nickName + ": ");
                entity.setContent(message);
                entity.setUserId(userId);
                entity.setLevel(level);
                entity.setLevel2(level1);
                entity.setType(0);
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.mAdapter.addItem(entity);
                    }
                });
                break;
            // The three room-state cases only toggle the liveWrap overlay: close and leave show it
            // with their own text, and come hides it.
            case "EVENT_LIVE_ROOM_CLOSE" :
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.liveWrap.setVisibility(View.VISIBLE);
                        activity.liveWrapPrize.setText("直播已关闭");
                    }
                });
                break;
            case "EVENT_LIVE_ROOM_LEAVE" :
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.liveWrap.setVisibility(View.VISIBLE);
                        activity.liveWrapPrize.setText("主播离开一会儿");
                    }
                });
                break;
            case "EVENT_LIVE_ROOM_COME" :
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.liveWrap.setVisibility(View.GONE);
                    }
                });
                break;
            //-----------------------------------人 机 互 动------------------
            case "EVENT_JOIN_REBOT_NUM"://进入房间
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String userIds = params.getString("userIds");
                        if (!"".equals(userIds)) {
                            String[] phoneToStringArray = StringUtil.getPhoneToStringArray(userIds);
                            for (int i = 0; i < phoneToStringArray.length; i++) {
                                final int finalI = i;
                                // new Handler() binds to the looper of the thread running this
                                // post. Every welcome row uses the same 5000 ms delay, so all of
                                // them appear together, in array order.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        TCChatEntity entity = new TCChatEntity();
                                        entity.setSenderName("系统消息" + ": ");
                                        entity.setContent("欢迎" + phoneToStringArray[finalI] + "用户进入房间");
                                        entity.setUserId("2");
                                        entity.setLevel("3");
                                        entity.setLevel2("3");
                                        entity.setType(0);
                                        activity.mAdapter.addItem(entity);
                                    }
                                }, 5000);
                            }
                        }
                        String wordbooks = params.getString("wordbooks");
                        // Example: wordbooks "hi,yo" gives two bullets, each added after 2000 ms.
                        // An empty string splits to one empty entry, and a missing key makes split
                        // throw inside the post.
                        String[] wordbooksArr = wordbooks.split(",");
                        for (int i = 0; i < wordbooksArr.length; i++) {
                            final int finalI1 = i;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    List<Bullets> bullets = new ArrayList<>();
                                    bullets.add(new Bullets("用户进入房间", wordbooksArr[finalI1]));
                                    AnimationUtilsCop.addType4Data(bullets, activity.bullets_container);
                                    activity.barrageDanmuViewUtils.addBulletBottom(bullets, activity.barrage_view);
                                }
                            }, 2000);
                        }

                        String portraits = params.getString("portraits");
                        // The portraits are comma-separated and replace dataPortraits in full, so
                        // "a,b" leaves exactly two items before the adapter refresh.
                        String[] portraitsArr = portraits.split(",");
                        activity.dataPortraits.clear();
                        activity.dataPortraits.addAll(Arrays.asList(portraitsArr));
                        activity.minePortraitsAdapter.notifyDataSetChanged();
                    }
                });
                break;
            // This case follows EVENT_JOIN_REBOT_NUM, except that names come from startAlias and
            // the portraits are left untouched.
            case "EVENT_JOIN_REBOT"://进入房间
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String userName = params.getString("startAlias");
                        if (!"".equals(userName)) {
                            String[] userNameArr = StringUtil.getPhoneToStringArray(userName);
                            for (int i = 0; i < userNameArr.length; i++) {
                                final int finalI = i;
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        TCChatEntity entity = new TCChatEntity();
                                        entity.setSenderName("系统消息" + ": ");
                                        entity.setContent("欢迎" + userNameArr[finalI] + "用户进入房间");
                                        entity.setUserId("2");
                                        entity.setLevel("3");
                                        entity.setLevel2("3");
                                        entity.setType(0);
                                        activity.mAdapter.addItem(entity);
                                    }
                                }, 5000);
                            }
                        }

                        String wordbooks = params.getString("wordbooks");
                        String[] wordbooksArr = wordbooks.split(",");
                        for (int i = 0; i < wordbooksArr.length; i++) {
                            final int finalI1 = i;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    List<Bullets> bullets = new ArrayList<>();
                                    bullets.add(new Bullets("用户进入房间", wordbooksArr[finalI1]));
                                    AnimationUtilsCop.addType4Data(bullets, activity.bullets_container);
                                    activity.barrageDanmuViewUtils.addBulletBottom(bullets, activity.barrage_view);
                                }
                            }, 2000);
                        }

                    }
                });
                break;
            // Adds a system row inviting the viewer to turn on sound; it uses the same fixed user
            // id and levels as the other system rows.
            case "EVNET_JOIN_AUDIO":
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TCChatEntity entity = new TCChatEntity();
                        entity.setSenderName("系统消息" + ": ");
                        entity.setContent("邀请你打开声音");
                        entity.setUserId("2");
                        entity.setLevel("3");
                        entity.setLevel2("3");
                        entity.setType(0);
                        activity.mAdapter.addItem(entity);
                    }
                });
                break;
        }
        }
    }

    /**
     * Status changes of sent messages are ignored.
     */
    @Override
    public void onStatusChanged(BMXMessage message, BMXErrorCode errorCode) {

    }
}
