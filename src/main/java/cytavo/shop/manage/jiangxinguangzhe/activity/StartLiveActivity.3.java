package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveActivityBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedPackgeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

/**
 * Live-room screen that starts red packets and prize draws and shows their result dialogs. Every
 * server reply is checked for code 200; any other code shows the server's msg as a toast, and a
 * transport failure shows the exception message.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener{
    TextView tv_title;
    ImageView iv_red_packge;
    ImageView iv_prize;
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean> dataPrice = new ArrayList<>();
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean> commonAdapterPrice;
    CommonAdapter<PrizeJoinBean.DataBean> commonAdapterPrize;
    ArrayList<PrizeJoinBean.DataBean> dataPrize = new ArrayList<>();
    TextView tv_num;
    RecyclerView recyclerview;
    private String avatar;
    LiveActivityBean prizeBean;
    ArrayList<PrizeDetailBean.DataBean> dataUserId = new ArrayList<>();
    private String activityId;

    ArrayList<UserInfoBean.DataBean> dataInfo = new ArrayList<>();
    private String liveId;

    /**
     * Two steps. First the live room is looked up by liveId, and only after a 200 reply is the red
     * packet with this id started. A reply whose data is false stays silent.
     */
    private void startRedPackge(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
                if (body.getCode() == 200) {
                    RetrofitManager.getInstance().createReq(RequestApi.class).getStartRedPack(id).enqueue(new Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean body = response.body();
                            if (body.getCode() == 200) {
                                // The success toast appears only when the server reports true.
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
     * Builds the red packet result dialog only after the live-activity lookup for liveId returns
     * 200. The packet list itself is fetched by the activityId field.
     */
    private void redPackgeDetail() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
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
                    // The reply is delivered on the main thread after this callback returns, so
                    // commonAdapterPrice is already assigned below when it is used. The tv_num
                    // passed here is the dialog's local view, which hides the field of the same
                    // name.
                    getSelectRedPackgeHandlePrice(activityId, tv_num);
                    tv_name.setText(tv_title.getText().toString() + "的直播间");
                    // Glide rejects a destroyed activity, so the avatar is skipped when the reply
                    // arrives after the screen has gone.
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
                            // Shows only the part of createTime after the first space. For
                            // "yyyy-MM-dd HH:mm:ss" that is the time of day. A value without a
                            // space throws ArrayIndexOutOfBoundsException.
                            holder.setText(R.id.tv_time, item.getCreateTime().split(" ")[1]);
                            ImageView iv_image = holder.getView(R.id.iv_image);
                            if (!isDestroy(StartLiveActivity.this)) {
                                Glide.with(StartLiveActivity.this).load(item.getUserAvatar()).into(iv_image);
                            }

                        }
                    };
                    recyclerview.setAdapter(commonAdapterPrice);
                    bgSetDialog.setContentView(contentView);
                    // The reply can come after the user has left. Showing a dialog on a finishing
                    // activity can fail with a BadTokenException, so it is skipped then.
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

    private void getSelectRedPackgeHandlePrice(String id, TextView tv_num) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectRedPackgeHandlePrice(id).enqueue(new Callback<RedPackgeJoinBean>() {
            @Override
            public void onResponse(Call<RedPackgeJoinBean> call, Response<RedPackgeJoinBean> response) {
                RedPackgeJoinBean body = response.body();
                if (body.getCode() == 200) {
                    // Cleared before adding, so reopening the dialog replaces the rows instead of
                    // appending to them. Each new adapter shares this same list.
                    dataPrice.clear();
                    dataPrice.addAll(body.getData().getResult());
                    // Builds the summary from count and allAmmout. For example, 3 and 12.5 give
                    // "3个红包,共12.5元".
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
     * Opens the participant dialog at once and fills it when the list arrives. It then triggers
     * the draw after a fixed delay.
     */
    private void prizeDetail(String id) {
        // Fired before commonAdapterPrize is created. This works because the Retrofit reply can
        // only be delivered on the main thread after prizeDetail has returned.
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
        // This Handler is bound to the main looper. After 1000 * 5 = 5000 ms the draw starts even
        // if the user has closed the dialog in the meantime. startPrize dismisses it again only on
        // a 200 reply.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPrize(bgSetDialog);
            }
        }, 1000 * 5);
    }

    private void getSelectLiveActivityLuck(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivityLuck(id).enqueue(new Callback<PrizeJoinBean>() {
            @Override
            public void onResponse(Call<PrizeJoinBean> call, Response<PrizeJoinBean> response) {
                PrizeJoinBean body = response.body();
                if (body.getCode() == 200) {
                    // Same replace-not-append rule as dataPrice. The list is shared by every
                    // adapter that prizeDetail creates.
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
     * Checks the live room by liveId, then draws for the activityId field rather than the id
     * passed to prizeDetail. The dialog is closed only when the draw call returns 200.
     */
    private void startPrize(Dialog bgSetDialog) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
                // Stored before the code check, so a non-200 reply still replaces the previous
                // value. prizeResult later reads the prize name, amount and image from it.
                prizeBean = body;
                if (body.getCode() == 200) {
                    RetrofitManager.getInstance().createReq(RequestApi.class).getStartLuckDraw(activityId).enqueue(new Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean body1 = response.body();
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
     * Resolves the ids in dataUserId to avatars and nicknames, then shows them under the prize
     * taken from prizeBean.
     */
    private void prizeResult() {
        // The ids keep the order of dataUserId. fastjson writes the array as a JSON list, for
        // example ["a","b"]. An empty list is sent as [].
        String[] userIds = new String[dataUserId.size()];
        for (int i = 0; i < dataUserId.size(); i++) {
            String userId = dataUserId.get(i).getUserId();
            userIds[i] = userId;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(userIds));
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGeneralUserAvatarByUserId(requestBody).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean body = response.body();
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
                    // Only the first entry of data is read. If data is missing, empty, or has no
                    // draw detail, the name, price and image keep their layout defaults.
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
                    // The adapter keeps a reference to dataInfo, which was filled just above. The
                    // rows therefore appear as soon as the adapter is attached.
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
     * Each request code is acted on only with RESULT_OK. Other results, and unknown codes, change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // liveId is replaced only when result data is present. Otherwise the previous id stays in
        // use.
        if (requestCode == 7711 && resultCode == RESULT_OK) {
            if (data != null) {
                liveId = data.getStringExtra("liveId");
            }
        }
        if (requestCode == 7716 && resultCode == RESULT_OK) {
             getCloseRedPackge(activityId);

        }
        // 7714 and 7715 both lead to the same goods refresh.
        if (requestCode == 7714 && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();

        }
         if (requestCode == 7715 && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();

        }
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            getData();

        }
    }

    /**
     * The parameter shadows the activityId field. The id passed in is what the live-activity query
     * receives here.
     */
    private void getCloseRedPackge(String activityId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(activityId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean body = response.body();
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

}
