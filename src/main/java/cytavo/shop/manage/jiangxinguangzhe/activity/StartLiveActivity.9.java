package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import im.floo.floolib.BMXMessage;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOftenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MessageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ScreenUtil;

/**
 * This is the anchor's live screen. It sends chat typed in the input dialog and chat from saved
 * phrases to the IM group, and it reacts to taps on chat entries.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {
    TextView tv_num;
    private int N;
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;
    CommonAdapter<LiveOftenBean.DataBean> commonAdapterOften;
    private String liveId;
    private String ImRoomId;//群组id
    private String anchorId;
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    ArrayList<LiveOftenBean.DataBean> dataOften = new ArrayList<>();
    ArrayList<String> dataIMId = new ArrayList<>();
    private int oftenType;
    /**
     * The size of this list, not dataIMId, feeds the viewer count. dataIMId is what is sent for
     * the user lookup.
     */
    ArrayList<String> dataIMIdReal = new ArrayList<>();
    /**
     * This is added to the real viewer count before it is displayed.
     */
    private int rebotNum;
    private String level;
    private String level2;
    TextView tv_count;
    RecyclerView recyclerview;
    private MediaStreamingManager mMediaStreamingManager;
    private boolean mIsFaceBeautyOn = true;//美颜按钮开关
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    /**
     * This is set to 1 only after the server confirms the room is closed, just before this page
     * finishes.
     */
    private int closeFlag = 0;//判断是否该页面退出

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
                // Each tap switches between the beauty filter and no filter. mIsFaceBeautyOn
                // starts true, so the first tap turns beauty off.
                mMediaStreamingManager.setVideoFilterType(mIsFaceBeautyOn ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                bgSetDialog.dismiss();
            }
        });
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                开始直播
                mMediaStreamingManager.startStreaming();
                mMediaStreamingManager.setPreviewMirror(false);
                mMediaStreamingManager.setEncodingMirror(false);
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
                // The settings dialog is closed before the phrase list opens, so only one dialog
                // is on screen.
                bgSetDialog.dismiss();
//                常用语列表

                getQueryAnchorUsefulExpressionsByType();
                final View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_dialog_layout, null);
                final Dialog dialog = DialogUtils.showDialog(StartLiveActivity.this, view);
                TextView tv_add = (TextView) view.findViewById(R.id.tv_add);
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                                // oftenType stays on the activity and is not reset when the add
                                // dialog opens. If neither option is tapped, the last chosen
                                // value, or 0, is sent.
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
                        // List numbering starts at 1.
                        tv_no.setText((i + 1) + ".");
                        tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                发送常用语信息到直播间
                                TCChatEntity entity = new TCChatEntity();
                                // The ": " suffix is part of the displayed sender name, matching
                                // the text-input path in onTextSend.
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
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                删除
                                getDeleteAnchorUsefulExpressionsById(bean.getId());
                                // The row is removed locally right away, without waiting for the
                                // delete response. A failed delete only shows a toast.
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

    private void getAddAnchorUsefulExpressions(String content) {
        //        新增常用语
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", anchorId);
            object.put("content", content);
            // The type comes from the option selected in the add dialog, either 0 or 1.
            object.put("type", oftenType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This logs the full request body at error level.
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddAnchorUsefulExpressions(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                // A code of 200 inside the body means success. Any other code shows the server's
                // message.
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

    private void getQueryAnchorUsefulExpressionsByType() {
        //        常用语列表
        JSONObject object = new JSONObject();
        try {
            // The list query always asks for type 0, whatever oftenType holds.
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

    private void getDeleteAnchorUsefulExpressionsById(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteAnchorUsefulExpressionsById(id).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean body = response.body();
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

    @Override
    public void onMsgItemClick(TCChatEntity item) {
        for (int i = 0; i < data.size(); i++) {
            // Chat entries without a user id are skipped. Every viewer whose id matches gets its
            // own getWhetherfocus call.
            if (item.getUserId() != null && item.getUserId().equals(data.get(i).getId())) {
                getWhetherfocus(data.get(i));
            }
        }
    }

    //聊天输入文本框
    private void showInputMsgDialog() {
        // The dialog is widened to the full screen width before it is shown.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        // This makes the keyboard open together with the dialog.
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mInputTextMsgDialog.show();
    }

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

    private void notifyMsg(final TCChatEntity entity) {
        // All changes to the chat list and its adapter go through mHandler, so they run one after
        // another on that handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TCChatEntity tcChatEntity = entity;
                // The chat list is capped: once it passes 1000 entries the oldest are dropped down
                // to 900. For example, 1001 entries are trimmed to 900, and the new message makes
                // 901.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(tcChatEntity);
                mChatMsgListAdapter.notifyDataSetChanged();
                // The message is first shown in the local list, then sent to the group. Any
                // message that reaches notifyMsg is also broadcast.
                buildMsg(entity.getContent());
            }
        });
    }

    private void buildMsg(String content) {
        MessageBean messageBean = new MessageBean();
        MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
        paramsBean.setGrpSendName(UserManager.getUser(this).getNickName());
        paramsBean.setUserId(UserManager.getUser(this).getUserId());
        paramsBean.setMessage(content);
        paramsBean.setLevel(level);
        paramsBean.setLevel2(level2);
        // This command string goes into the JSON payload exactly as spelled, so changing it
        // changes what every receiving client gets.
        messageBean.setCmd("EVNET_CHAT");
        messageBean.setParams(paramsBean);
        Gson gson = new Gson();
        String msg = gson.toJson(messageBean);
        // Both the IM user id and ImRoomId must be decimal strings, because Long.parseLong throws
        // NumberFormatException otherwise. The room id is used both as the receiver and as the
        // group conversation.
        BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(this).getImUserId()), Long.parseLong(ImRoomId), BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), msg);
        QNIMClient.getChatManager().sendMessage(message);

    }

    /**
     * Leaving the live session always needs confirmation. Cancel does nothing.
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

    private void closeLiveRoom() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getClosureliveroom(liveId).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                if (body.getCode() == 200) {
                    closeFlag = 1;
                    Intent intent = new Intent(StartLiveActivity.this, LiveOverActivity.class);
                    // LiveOverActivity receives the same liveId that was just closed.
                    intent.putExtra("liveId", liveId);
                    startActivity(intent);
                    // This activity finishes only on success. On failure the anchor stays in the
                    // live room.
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

    private void getGeneralUserInfo() {

        // The ids are copied into a String array so that fastjson serializes them as a JSON array
        // of strings for the request body.
        String[] chatId2 = new String[dataIMId.size()];
        for (int i = 0; i < dataIMId.size(); i++) {
            chatId2[i] = dataIMId.get(i);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(chatId2));
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectGeneralUserByImUserIdsAndAnchorId(anchorId, body).enqueue(new Callback<HeadInfoBean>() {
            @Override
            public void onResponse(Call<HeadInfoBean> call, Response<HeadInfoBean> response) {
                HeadInfoBean body1 = response.body();
                if (body1.getCode() == 200) {
                    data.clear();
                    // The viewer count comes from dataIMIdReal plus rebotNum, not from the size of
                    // the server response.
                    N = dataIMIdReal.size() + rebotNum;
                    // Above 10000, the count is shown in whole ten-thousands, truncated. For
                    // example, 25300 gives 2.53 and displays "2万+". Exactly 10000 still shows
                    // "10000".
                    if (N > 10000) {
                        double n = (double) N / (double) 10000;
                        tv_num.setText((int) n + "万+");
                        tv_count.setText((int) n + "万+人正在观看");
                    } else {
                        tv_num.setText(String.valueOf(N));
                        tv_count.setText(String.valueOf(N) + "人正在观看");
                    }
                    // At most the first 200 returned users are kept for the avatar list. The rest
                    // are ignored.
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

}
