/*
 * Lets the user top up a balance. onClick checks that a payment method is picked and an amount
 * entered. getDeposit then posts the amount and pay type as JSON and, on a code of 200, hands the
 * returned data to WeChat or Alipay. The payType string chosen in onClick ("0" for WeChat, "1" for
 * Alipay) travels into the callback to pick the branch. Alipay's result comes back to the main
 * thread through mHandler, where a 9000 status closes the activity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.PayResult;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 余额充值: getDeposit answers the pay parameters (WeChat JSON or Alipay order string) and the
 * payment SDK takes it from there. A WeChat result arrives in WXPayEntryActivity.
 */
public class TopUpActivity extends BaseActivity {
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.rb_wechat)
    RadioButton rb_wechat;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;

    /**
     * Message.what tag that marks an Alipay result; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map that payV2 returned, wrapped so that its status can be read
                // with getResultStatus.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 means paid
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showShortToast(TopUpActivity.this, getString(R.string.pay_success));
                    // Only a confirmed payment closes the screen; any other status shows the
                    // failure toast and leaves it open.
                    finish();
                } else {
                    ToastUtil.showShortToast(TopUpActivity.this, getString(R.string.pay_failed));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_view, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                // Checked first, so the amount is never looked at when no method is picked.
                if (!rb_wechat.isChecked() && !rb_alipay.isChecked()) {
                    ToastUtil.showShortToast(this, "请选择充值方式");
                    return;
                }
                // Only an empty field is rejected here; any other text is sent unchanged as the
                // amount.
                if (TextUtils.isEmpty(edt_price.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入充值金额");
                    return;
                }
                // WeChat is chosen if it is checked; otherwise Alipay must be checked, because the
                // guard above returned when neither was.
                getDeposit(rb_wechat.isChecked() ? "0" : "1");
                break;
        }
    }

    private void getDeposit(final String payType) {
        JSONObject object = new JSONObject();
        // The amount goes out as the raw edit-text string under the key "ammount".
        object.put("ammount", edt_price.getText().toString());
        object.put("payType", payType);
        // The JSON is sent as the request body with an explicit UTF-8 JSON media type rather than
        // as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // enqueue runs the call off the main thread, and Retrofit on Android delivers onResponse
        // and onFailure back on the main thread, so the toasts in them are allowed.
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeposit(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                // Retrofit leaves body() null for a non-2xx HTTP response, so the HTTP status
                // message is shown instead.
                if (bean == null) {
                    Toast.makeText(TopUpActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A 200 in the body's own code field, which is separate from the HTTP status,
                // means data holds the pay parameters for the chosen payType.
                if (bean.getCode() == 200) {
                    if (payType.equals("0")) {
                        goWechatPay(bean.getData());
                    } else {
                        goAlipay(bean.getData());
                    }
                } else {
                    Toast.makeText(TopUpActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                // Covers network errors and failures to convert the body; the request is not
                // retried.
                Toast.makeText(TopUpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void goWechatPay(String data) {
        // data must be a JSON object string; each PayReq field is copied from its matching key,
        // all of them lowercase except packageValue.
        JSONObject jsonObject = JSONObject.parseObject(data);
        String appId = jsonObject.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        // The server-supplied app id is registered before sendReq, so the request goes out under
        // that id.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = jsonObject.getString("partnerid");
        req.prepayId = jsonObject.getString("prepayid");
        req.packageValue = jsonObject.getString("packageValue");
        req.nonceStr = jsonObject.getString("noncestr");
        req.timeStamp = jsonObject.getString("timestamp");
        req.sign = jsonObject.getString("sign");
        // sendReq only hands the request to WeChat; nothing here waits for the payment outcome.
        api.sendReq(req);
    }

    private void goAlipay(final String orderInfo) {
        // payV2 blocks until Alipay answers, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument, true, asks the Alipay SDK to show its loading UI while it
                // pays.
                Map<String, String> result = new PayTask(TopUpActivity.this).payV2(orderInfo, true);
                // The result goes back through mHandler because the toasts and finish in
                // handleMessage must run on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
