package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroupMemberList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveAdminBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RoomInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.ShareBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * Anchor-side live screen: finds or starts the anchor's room, joins its IM chat room and starts
 * pushing the stream. It also receives text typed in the input dialog and taps on chat items.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {
    RecyclerView recyclerview;
    LinearLayout live_header;
    ImageView iv_avatar;
    TextView tv_title;
    TextView tv_num;
    LinearLayout layout_Bottom;
    RelativeLayout rly_live;
    LinearLayout layout_content;
    ListView mListViewMsg;
    /**
     * Robot audience count, parsed from the room's rebotNum string, so that value must be a
     * decimal integer or Integer.valueOf throws.
     */
    private int rebotNum;
    private MediaStreamingManager mMediaStreamingManager;
    private String liveId;
    private String ImRoomId;
    private String anchorId;
    private String dumpingId;
    private String anchorName;
    private String avatar;
    private String shareCode;//推广码
    private String level;
    private String level2;

    /**
     * Looks up the room owned by the current anchor. With no room and no liveId, the user is asked
     * to add live info first. With a room but no IM room id, getStartLive runs, and on success it
     * calls back here while ImRoomId is still empty. The two keep alternating until the server
     * returns an IM room id.
     */
    private void startLive() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQureyliveroombyanchorid()
                .enqueue(new Callback<RoomInfoBean>() {
                    @Override
                    public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                        RoomInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.getData() == null) {
                                if (TextUtils.isEmpty(liveId)) {
                                    ToastUtil.showShortToast(StartLiveActivity.this, "请先添加直播信息");
                                } else {
                                    getStartLive();
                                }
                            } else {
                                // liveId is overwritten from the server, so later getStartLive and
                                // getRoomInfo calls use the server's id, not one set earlier.
                                liveId = bean.getData().getId();
                                ImRoomId = bean.getData().getImRoomId();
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
                                    // Glide.with throws for a destroyed activity, and this
                                    // callback can arrive after the screen has closed.
                                    if (!isDestroy(StartLiveActivity.this)) {
                                        Glide.with(StartLiveActivity.this).load(avatar).into(iv_avatar);
                                    }
                                    tv_title.setText(anchorName);
                                    getFindAllLiveRoomGoodsBag();
                                    // ImRoomId must be numeric for Long.parseLong. The chat room
                                    // is joined before members are read or the stream starts. The
                                    // error code passed to onResult is not checked here.
                                    QNIMClient.getChatRoomManager().join(Long.parseLong(ImRoomId), new BMXCallBack() {
                                        @Override
                                        public void onResult(BMXErrorCode bmxErrorCode) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QNIMClient.getChatRoomManager().getMembers(Long.parseLong(ImRoomId), true, new BMXDataCallBack<BMXGroupMemberList>() {
                                                        @Override
                                                        public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxGroupMemberList) {
                                                            // Real chat room members go into both lists. Only
                                                            // dataIMId also gets the robot ids below, so
                                                            // dataIMIdReal stays limited to actual IM users.
                                                            for (int i = 0; i < bmxGroupMemberList.size(); i++) {
                                                                dataIMId.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                                                                dataIMIdReal.add(String.valueOf(bmxGroupMemberList.get(i).getMUid()));
                                                            }
                                                            // Robot ids are appended after the real members.
                                                            // dataIMId is never cleared in this class, so each
                                                            // call adds to what is already there.
                                                            dataIMId.addAll(bean.getData().getRebotImUserIds());
                                                            getGeneralUserInfo();
                                                        }
                                                    });
                                                    // Streaming starts on this background thread right
                                                    // after getMembers is issued, not from inside its
                                                    // result.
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
     * Marks liveId as started on the server. This needs liveId to be set. Without an IM room id
     * the flow goes back to startLive; with one it loads the room by id and its goods bag.
     */
    private void getStartLive() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStartLive(liveId).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean.getCode() == 200) {
                    if (TextUtils.isEmpty(ImRoomId)) {
                        startLive();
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
     * Caches the current user's level icons: level from the platform experience, level2 from the
     * general user experience. Each keeps its old value when its experience object is null.
     */
    private void getInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo(UserManager.getUser(this).getUserId()).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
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
     * Stores the share code as a ready-to-append query suffix. Code "AB12" becomes
     * "?shareCode=AB12", and any non-200 code gives "". On network failure shareCode keeps its
     * previous value, which is null if never set.
     */
    private void getShareCode() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryDistributionUserByUserId()
                .enqueue(new Callback<ShareBean>() {
                    @Override
                    public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                        ShareBean bean = response.body();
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
     * Loads the room by liveId and shows the live UI. Unlike startLive, it adds only robot ids to
     * dataIMId and fills no real members into dataIMIdReal. It asks for user info before joining
     * the chat room.
     */
    private void getRoomInfo(String liveId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getRoomInfo(liveId)
                .enqueue(new Callback<RoomInfoBean>() {
                    @Override
                    public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                        RoomInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // ImRoomId must be numeric, since it is parsed with Long.parseLong
                            // when joining the chat room below.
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
     * Audience rows shown in the audience dialog. The dialog's adapter uses this same list, and it
     * is reordered in place.
     */
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    /**
     * IM user ids of chat room members plus robot ids.
     */
    ArrayList<String> dataIMId = new ArrayList<>();
    /**
     * IM user ids of real chat room members only, with no robots.
     */
    ArrayList<String> dataIMIdReal = new ArrayList<>();

    /**
     * Fetches the anchor's settings and opens the audience dialog with admins first. The admin
     * reorder runs before the adapter is built, so the rank numbers shown match the new order.
     */
    private void audienceDialog() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectByidLiveRoomAnchorSetting(anchorId)
                .enqueue(new Callback<LiveAdminBean>() {
                    @Override
                    public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                        LiveAdminBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // Keys of the admin map are IM user ids and are matched against
                            // getImUserId. The values are not used.
                            Map<String, String> map = new HashMap();
                            if (bean.getData().getAdminList() != null) {
                                map.putAll(bean.getData().getAdminList());
                                // Move room admins to the top of the audience list
                                map.forEach((s, s2) -> {
                                    for (int i = 0; i < data.size(); i++) {
                                        // After the remove and insert at 0, index i holds the
                                        // element that was at i-1 and has already been checked, so
                                        // the scan does not skip any rows.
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
                                    // The rank shown is the 1-based adapter position, for example
                                    // position 0 shows "1".
                                    holder.setText(R.id.tv_name, bean.getNickName()).
                                            setText(R.id.tv_num, String.valueOf(position + 1));
                                    TextView tv_integral = holder.getView(R.id.tv_integral);
                                    // A missing experience object or an empty value both show "0".
                                    if (bean.getGeneralUserExperince() != null && !TextUtils.isEmpty(bean.getGeneralUserExperince().getValue())) {
                                        tv_integral.setText(bean.getGeneralUserExperince().getValue());
                                    } else {
                                        tv_integral.setText("0");
                                    }
                                    ImageView iv_image = holder.getView(R.id.iv_image);
                                    if (!isDestroy(StartLiveActivity.this)) {
                                        Glide.with(StartLiveActivity.this).asBitmap().load(bean.getAvatar()).into(iv_image);
                                    }
                                    holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Tapping an avatar starts the follow check for that
                                            // viewer.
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
     * Connect-mic dialog. tv_3 only dismisses it.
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
     * Shows the account balance text returned by the server in the given view. On a non-200 code
     * or a network failure, the view keeps its previous text.
     */
    private void getBalance(TextView tv_price) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectBalance()
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean model = response.body();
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
}
