/*
 * Lets a user request a withdrawal of account balance. onCreate fetches the balance and preselects
 * the Alipay layout, and onClick switches the payout method or submits. getBalance fills two
 * balance texts from the server. getPaymentBalanceApply validates the typed amount, posts it as
 * JSON together with payType, and reacts to the result code. payType and the selected state of the
 * two layouts are changed together, and applying blocks a second submission while one request is
 * outstanding.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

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
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class withdrawActivity extends BaseActivity {

    /**
     * These views must be non-null after ButterKnife.bind, because onCreate uses layout_alipay and
     * layout_wechat right away and the callbacks write the balance texts.
     */
    TextView tv_balance;
    TextView tv_balance_desc;
    EditText edt_price;
    LinearLayout layout_alipay;
    LinearLayout layout_wechat;

    /**
     * "1" goes with layout_alipay and "0" with layout_wechat. The value is sent as is in the
     * request body and checked again when the response arrives.
     */
    private String payType = "1";

    /**
     * True from just before the apply request is enqueued until either callback runs; a failed
     * validation never sets it.
     */
    private boolean applying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        getBalance();
        layout_alipay.setSelected(true);
        layout_wechat.setSelected(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_alipay:
                payType = "1";
                layout_alipay.setSelected(true);
                layout_wechat.setSelected(false);
                break;
            case R.id.layout_wechat:
                payType = "0";
                layout_alipay.setSelected(false);
                layout_wechat.setSelected(true);
                break;
            case R.id.tv_confirm:
                // Taps during an outstanding request are ignored rather than queued.
                if (!applying) {
                    getPaymentBalanceApply();
                }
                break;
        }
    }

    private void getBalance() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectBalance()
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        // Retrofit gives a null body for non-success HTTP responses, so the HTTP
                        // status message is shown instead.
                        CodeBean codeBean = response.body();
                        if (codeBean == null) {
                            Toast.makeText(withdrawActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (codeBean.getCode() == 200) {
                            // The data string is shown unchanged, both alone and inside the
                            // description text.
                            tv_balance.setText(codeBean.getData());
                            tv_balance_desc.setText("可提现余额" + codeBean.getData() + "元");
                        } else {
                            Toast.makeText(withdrawActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(withdrawActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks run in order: a method is chosen, the amount is non-empty, and the amount is at least
     * 0.1. Text that is not a number, such as ".", is rejected with a message.
     */
    private void getPaymentBalanceApply() {
        if (!layout_alipay.isSelected() && !layout_wechat.isSelected()) {
            ToastUtil.showShortToast(this, "请选择提现方式");
            return;
        }
        if (TextUtils.isEmpty(edt_price.getText().toString())) {
            ToastUtil.showShortToast(this, "请输入提现金额");
            return;
        }
        double price;
        try {
            price = Double.parseDouble(edt_price.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(this, "请输入正确的提现金额");
            return;
        }
        if (price < 0.1) {
            ToastUtil.showShortToast(this, "提现金额至少为0.1元");
            return;
        }
        if (Double.parseDouble(edt_price.getText().toString()) == 0) {
            ToastUtil.showShortToast(this, "提现金额不能为0");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The amount is sent as the typed text, not the parsed double, under the key
            // "ammount". Example: "0.10" is sent as "0.10", not as 0.1.
            jsonObject.put("ammount", edt_price.getText().toString());
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Set only after validation passes, and cleared in both callbacks, so a later tap can
        // submit again.
        applying = true;
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getPaymentBalanceApply(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        applying = false;
                        CodeBean codeBean = response.body();
                        if (codeBean == null) {
                            Toast.makeText(withdrawActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (codeBean.getCode() == 200) {
                            Toast.makeText(withdrawActivity.this, "申请提现成功", Toast.LENGTH_SHORT).show();
                        } else if ("1".equals(payType) && codeBean.getCode() == 800) {
                            new AlertDialog.Builder(withdrawActivity.this)
                                    .setIcon(R.mipmap.icon_logo).setTitle("提示:").setMessage("没有验证支付宝信息,是否去验证")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The positive button opens AlipayActivity; the
                                            // negative button only dismisses the dialog.
                                            Intent intent = new Intent(withdrawActivity.this, AlipayActivity.class);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                        } else {
                            Toast.makeText(withdrawActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        applying = false;
                        Toast.makeText(withdrawActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
