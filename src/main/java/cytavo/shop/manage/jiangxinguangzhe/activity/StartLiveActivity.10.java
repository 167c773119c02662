package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;
import java.util.Optional;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ScreenUtil;
import cytavo.shop.manage.jiangxinguangzhe.utils.WxShareUtils;

/**
 * Host screen for a live broadcast. It receives text typed in the input dialog and clicks on chat
 * rows, shows audience avatars, and runs moderation, follow, share and camera-switch actions.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {

    /**
     * Position in the device camera list. changingViews advances it and compares it with the
     * CAMERA_FACING_ID ordinals, so it must stay in the range 0 to camera count minus 1.
     */
    private int mCurrentCamFacingIndex;
    private MediaStreamingManager mMediaStreamingManager;
    RecyclerView recyclerview_voice;
    RecyclerView recyclerview;
    ArrayList<String> dataVoice = new ArrayList<>();
    CommonAdapter<String> commonAdapterVoice;
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    /**
     * Scopes the mute and unmute calls to this broadcast. Chat moderation needs it set before any
     * avatar is tapped.
     */
    private String liveId;
    private String shareCode;
    ListView mListViewMsg;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;



    /**
     * Binds the lists and the input dialog. The views must already be assigned, since each one is
     * dereferenced here without a check.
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

        // The avatar row lays out horizontally but refuses horizontal scrolling, so only the
        // avatars that fit on screen are reachable.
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
                // Glide.with rejects an activity that is already destroyed. Rows can still be
                // bound during teardown, so the load is skipped then.
                if (!isDestroy(StartLiveActivity.this)) {
                    Glide.with(StartLiveActivity.this).load(s.getAvatar()).into(iv_image);
                }
                holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks whether the host already follows this user before building the
                        // profile dialog, because the dialog's follow button depends on that
                        // answer.
                        getWhetherfocus(s);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        // The chat list takes a fixed share of the screen: 60% of the width and 33% of the height,
        // truncated to int. For example, 1080x1920 gives 648x633.
        ViewGroup.LayoutParams layoutParams1 = mListViewMsg.getLayoutParams();
        layoutParams1.width = (int) (ScreenUtil.getScreenWidth(StartLiveActivity.this) * 0.6);
        layoutParams1.height = (int) (ScreenUtil.getScreenHeight(StartLiveActivity.this) * 0.33);
        mListViewMsg.setLayoutParams(layoutParams1);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mChatMsgListAdapter.setOnItemClickListener(this);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
        // The dialog is created once and reused; typed text comes back through onTextSend on this
        // activity.
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);

    }

    private void getWhetherfocus(HeadInfoBean.DataBean s) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getWhetherfocus(s.getId()).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean body = response.body();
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
     * The dialog is shown before the follow and fan counts arrive. Those two fields fill in
     * whenever getOtherLook answers, and everything else is set from s and body right away.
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
                if (body1.getCode() == 200) {
                    // An empty or missing count from the server is shown as "0" rather than left
                    // blank.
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
        // The level label is filled only when experience data is present; otherwise it keeps its
        // layout text.
        if (s.getTerraceExperince() != null) {
            tv_level.setText("钻粉" + s.getTerraceExperince().getLevel());
        }
        // body.isData() true means the host already follows this user. tv_has is set only here,
        // when the dialog opens.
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
                // The direction is read from body at click time, not from when the dialog opened.
                // Each success flips body.setData, so the next tap does the opposite action.
                if (!body.isData()) {
                    try {
                        // Follow calls identify users by getId(). Mute, blacklist and admin calls
                        // below use getImUserId() instead.
                        str.put("targetUserId", s.getId());
                        str.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("LiveRoom", "| " + str.toString());
                    // The server expects a JSON body, so the map is serialised and sent as
                    // application/json.
                    RequestBody selectCountryAndRegionIdBody = RequestBody.create(MediaType.parse("application/json"), str.toString());
                    RetrofitManager.getInstance().createReq(RequestApi.class).getFocusUser(selectCountryAndRegionIdBody).enqueue(new Callback<CodeBean>() {
                        @Override
                        public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                            CodeBean body1 = response.body();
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
                // The button's own label is the only record of mute state. "禁言" means the user is
                // not muted yet, so changing these strings changes which call is made.
                if (tv_stop_chat.getText().toString().equals("禁言")) {
                    getStopChat(s, tv_stop_chat);
                } else {
                    getCancleStopChat(s, tv_stop_chat);
                }
            }
        });

    }

    /**
     * Mute applies within this broadcast only, keyed by liveId plus the user's IM id. The label
     * switches only after a 200 reply, so a failed call leaves it able to retry.
     */
    private void getStopChat(HeadInfoBean.DataBean s, TextView tv_stop_chat) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStopChat(liveId, s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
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

    private void getCancleStopChat(HeadInfoBean.DataBean s, TextView tv_stop_chat) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStopChat(liveId, s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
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

    private void getAddBlack(HeadInfoBean.DataBean s) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddBlack(s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body.getCode() == 200) {
                    Toast.makeText(StartLiveActivity.this, "拉黑成功", Toast.LENGTH_SHORT).show();
                    // Rebinds the avatar row after a successful blacklist so the images reload.
                    // The list contents are not changed here.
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

    private void getAddAdmin(HeadInfoBean.DataBean s) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddAdmin(s.getImUserId()).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
                if (body.getCode() == 200) {
                    Toast.makeText(StartLiveActivity.this, "设为管理员成功", Toast.LENGTH_SHORT).show();
                    // Same rebind after a successful admin grant.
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
        View inflate = LayoutInflater.from(this).inflate(R.layout.live_share_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, inflate);
        LinearLayout layout_a = (LinearLayout) inflate.findViewById(R.id.layout_a);
        LinearLayout layout_b = (LinearLayout) inflate.findViewById(R.id.layout_b);
        LinearLayout layout_c = (LinearLayout) inflate.findViewById(R.id.layout_c);
        layout_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
               // A null share code appends nothing, so the link ends at the register path.
               // java.util.Optional needs Android API level 24 or higher. Options a and b differ
               // only in the final argument passed to shareSelf.
               WxShareUtils.shareSelf(StartLiveActivity.this, "https://shop.example/pages/login/register" + Optional.ofNullable(user.getShareCode()).orElse(""),
                       user.getNickName()+"邀请你加入直播间","欢迎来到星河优选直播间", user.getAvatar(),1);
                // The share sheet is closed only after the share call has been made.
                bgSetDialog.dismiss();
            }
        });
        layout_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
                WxShareUtils.shareSelf(StartLiveActivity.this, "https://shop.example/pages/login/register" + Optional.ofNullable(user.getShareCode()).orElse(""),
                        user.getNickName()+"邀请你加入直播间","欢迎来到星河优选直播间",user.getAvatar(),2);
                bgSetDialog.dismiss();
            }
        });
        layout_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copy uses the activity's shareCode field, not the share code stored on the
                // signed-in user as options a and b do.
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText("https://shop.example/pages/login/register" + shareCode);
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Cycles to the next camera and wraps around. With two cameras the index alternates between 0
     * and 1. The device must report at least one camera, because a count of zero makes the modulo
     * throw ArithmeticException.
     */
    private void changingViews() {
        int numberOfCameras = CameraStreamingSetting.getNumberOfCameras();
        CameraStreamingSetting.CAMERA_FACING_ID facingId;
        mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % numberOfCameras;
        // The index is matched against the enum ordinals. Any index that is neither the back nor
        // the front ordinal is treated as the third camera.
        if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        Log.i("StartLiveActivity", "switchCamera:" + facingId);
        // The streaming manager must already exist when this runs; it is used directly with no
        // null check.
        mMediaStreamingManager.switchCamera(facingId);

    }

}
