package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.BlancePayStatusBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.net.TryAgain;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;

/**
 * Screen for adding live-room activities (red packets and prize draws) and paying for red packets
 * by balance.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {

    /**
     * Prize selected for the draw; getAddLivePrizeActivity reads it without checking.
     */
    PrizeLevelBean.DataBean.ResultBean Prize;
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter3;
    /**
     * Pages start at 1.
     */
    private int pageIndex = 1; //页码
    private int pageSize = 10; //每页条数
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data3 = new ArrayList<>();
    private String liveId; //直播间ID

    /**
     * First page or refresh: replaces data3 with the server result instead of appending.
     */
    private void getData() {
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
                        int code = prizeLevelBean.getCode();
                        if (code == 200) {
                            data3.clear();
                            data3.addAll(prizeLevelBean.getData().getResult());
                            // The adapter may not exist yet when the response arrives, so the list
                            // is only redrawn if it does.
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
     * Load-more variant: appends the page to data3 without clearing it. pageIndex is not advanced
     * here, so the caller must set it before each call.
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
                        int code = prizeLevelBean.getCode();
                        if (code == 200) {
                            // An empty page means there is nothing further to load, so load-more
                            // is switched off for the layout.
                            if (prizeLevelBean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data3.addAll(prizeLevelBean.getData().getResult());
                            commonAdapter3.notifyDataSetChanged();

                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this, prizeLevelBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are stopped on every outcome, including a non-200 code
                        // and onFailure, so the spinner never stays on.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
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
            // attendType comes from the field type, which defaults to "0" until it is changed
            // elsewhere.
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
                        int code = codeBean.getCode();
                        if (code == 200) {
                            String data = codeBean.getData();
                            // The returned data string is the key later passed to
                            // getRedPackagePayParams. The amount shown in the password dialog is
                            // fake_money, the value sent as realAmount, not money.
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
        int total = 0;
        String checkCount = "0";
        if (TextUtils.isEmpty(number)) {
            total = Integer.parseInt(fakeNumber);
            checkCount = "0";
        } else {
            // Example: number "3", fakeNumber "5" gives count "8" and rebotCount "3". With number
            // empty and fakeNumber "5", count is "5" and rebotCount "0". fakeNumber must always
            // parse as an int, or parseInt throws.
            total = Integer.parseInt(number) + Integer.parseInt(fakeNumber); //总人数
            checkCount = number;
        }
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("count", String.valueOf(total));
            object1.put("rebotCount", checkCount);   //机器人个数
            // Prize must already be set by the caller; every prize field is read from it.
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
                        int code = codeBean.getCode();
                        if (code == 200) {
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
     * Sent as attendType by both activity requests.
     */
    private String type = "0";

    /**
     * 余额支付密码输入框
     */
    private void inputPwd(String price, String data, Dialog bgSetDialog, Dialog bgSetDialog2) {

        // 获取当前屏幕的宽
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The dialog is 160 px narrower than the screen, for example 1080 px wide gives 920 px.
        screenWidth -= 160;

        final Dialog bgSetDialog1 = new Dialog(this, R.style.BottomDialogStyle);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.input_pwd_dialog_layout, null);
        // Touching outside does not close the dialog; only iv_back or the pay button does.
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
                // Payment does not wait for getCheckPassword; it sends whatever is currently
                // entered. All three dialogs close right after the request is queued, before any
                // result is known.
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

        // Showing a dialog on a finishing activity fails because its window is going away, so it
        // is skipped.
        if (!this.isFinishing()) {
            bgSetDialog1.show();
        }
    }


    private void getCheckPassword(String price) {
        // The entered text is sent as the raw body, not wrapped in a JSON object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), price);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCheckPassword(body)
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean boolenBean = response.body();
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
     * data is the key returned when the red-packet activity was created; content is sent as the
     * raw body. A 200 code starts polling the payment status with codeBean.getData().
     */
    private void getRedPackagePayParams(String data, String content) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddLiveActivity(data, body)
                .enqueue(new retrofit2.Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean codeBean = response.body();
                        int code = codeBean.getCode();
                        if (code == 200) {
                            // The progress dialog is cleared by each of the three outcome
                            // callbacks below.
                            ProgressDialogUtils.showPay(StartLiveActivity.this, "支付中...");
                            TryAgain.retryPolling(new TryAgain.RetriableCallback() {
                                @Override
                                public TryAgain.RetryParams action() {
                                    try {
                                        // execute() blocks until the status response arrives, so
                                        // action() must not run on the main thread. A non-200 code
                                        // ends polling as failure, a true data flag ends it as
                                        // success, and a false flag or an IOException asks for
                                        // another attempt.
                                        final Response<BlancePayStatusBean> response = RetrofitManager.getInstance().createReq(RequestApi.class).getPaymentIsSuccess(codeBean.getData()).execute();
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
}
