package cytavo.shop.manage.jiangxinguangzhe.activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.qiniu.droid.imsdk.QNIMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import im.floo.floolib.BMXMessage;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.MessageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RebotBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,
        TCChatMsgListAdapter.OnItemClickListener {

    /**
     * Path parameter for every request in this class.
     */
    private String liveId;
    /**
     * Group id of the chat room that receives close notifications; must parse as a long.
     */
    private String ImRoomId;
    private CountDownTimer timer1;

    ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
    ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();

    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;

    /**
     * 获取红包记录
     */
    private void getQueryLiveRoomAllRedPackageDetail(SmartRefreshLayout refreshLayout, TextView tv_no_data) {
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
            @Override
            public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
                RedRecordBean bean = response.body();
                if (bean.getCode() == 200) {
                    // This variant appends to data1 and never clears it, so whatever the list
                    // already holds stays in front of the new rows.
                    data1.addAll(bean.getData());
                    commonAdapter1.notifyDataSetChanged();
                    // The empty-state label follows the list size after the append, so it shows
                    // only when both the old contents and the response are empty.
                    if (data1.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // finishRefresh runs on success, server error and network failure alike, so the
                // refresh indicator always stops.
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
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
            @Override
            public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
                RedRecordBean bean = response.body();
                if (bean.getCode() == 200) {
                    // This variant replaces the list instead of appending, so reloading after a
                    // close does not duplicate rows.
                    data1.clear();
                    data1.addAll(bean.getData());
                    // The adapter may not exist yet when this runs, so the list is still updated
                    // but only redrawn once an adapter is there.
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
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
            @Override
            public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
                PrizeRecordBean bean = response.body();
                if (bean.getCode() == 200) {
                    // Same append rule as the red packet list: data2 is not cleared here.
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
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
            @Override
            public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
                PrizeRecordBean bean = response.body();
                if (bean.getCode() == 200) {
                    // Replaces data2 wholesale; the adapter may still be null, hence the check
                    // below.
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
        // Status "3" is the value sent to close an activity; the same body and endpoint serve both
        // red packets and lotteries.
        JSONObject object = new JSONObject();
        try {
            object.put("status", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the request body at error level on every close.
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdateActivitylive(activityId, body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                // The group message, list reload and follow-up close call happen only after the
                // server accepts the status change; otherwise only the server message is shown.
                if (bean.getCode() == 200) {
                    MessageBean bean1 = new MessageBean();
                    MessageBean.ParamsBean bean2 = new MessageBean.ParamsBean();
                    bean2.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
                    // The two close methods differ only in this cmd value and in which list they
                    // reload; the gson-serialized MessageBean is the text body of the group
                    // message.
                    bean1.setCmd("EVNET_RED_PACK_CLOSE");
                    bean1.setParams(bean2);
                    String s = new Gson().toJson(bean1);
                    // ImRoomId is used both as the receiver and as the group id, and it and the IM
                    // user id must be decimal strings, since Long.parseLong throws
                    // NumberFormatException on anything else.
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
                if (bean.getCode() == 200) {
                    MessageBean bean1 = new MessageBean();
                    MessageBean.ParamsBean bean2 = new MessageBean.ParamsBean();
                    bean2.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
                    bean1.setCmd("EVNET_PRIZE_CLOSE");
                    bean1.setParams(bean2);
                    String s = new Gson().toJson(bean1);
                    BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(StartLiveActivity.this).getImUserId()),
                            Long.parseLong(ImRoomId), BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), s);
                    // timer1 must already be set when a lottery is closed, because it is cancelled
                    // here without a null check; it is stopped before the close message goes out.
                    timer1.cancel();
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
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getAddLiveRoomRebotPeople(liveId, num).enqueue(new Callback<RebotBean>() {
            @Override
            public void onResponse(Call<RebotBean> call, Response<RebotBean> response) {
                RebotBean bean = response.body();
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

}
