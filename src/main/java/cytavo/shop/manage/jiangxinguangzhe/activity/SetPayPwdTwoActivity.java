/*
 * Second step of the payment password flow, receiving the code from the first step as the
 * "password" extra. It asks again whether a password exists and, once that reply has come, handles
 * a completed code through getUpdatePassword. When a password exists, the extra is the verified
 * old password and the new code replaces it. When none exists, the new code must equal the extra
 * as a confirmation and is sent with an empty old password. A 200 reply to the update closes the
 * screen.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class SetPayPwdTwoActivity extends BaseActivity {

    VerifyCodeEditText vcet1;
    TextView tv_title;
    /**
     * Both are read from the intent only when a code is completed, not in onCreate.
     */
    private String oldpassword;
    private String firstpassword;
    private boolean existPay;
    /**
     * Becomes true only on a 200 reply to the existence query; while it is false, completed codes
     * are rejected and the query is re-sent.
     */
    private boolean existPayChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_pay_pwd_two);
        ButterKnife.bind(this);

        // Queried again here rather than passed in; a code completed before the reply arrives is
        // not accepted.
        ExistPwd();
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String content) {
                //判断是否存在密码
                // 输入完成 ，业务处理
                if (!existPayChecked) {
                    ExistPwd();
                    ToastUtil.showShortToast(SetPayPwdTwoActivity.this, "正在查询支付密码状态,请稍后重新输入");
                    return;
                }
                if (existPay) {
                    // Changing a password: the earlier screen already verified this old password,
                    // so it is sent with the new code without another check here.
                    oldpassword = getIntent().getStringExtra("password");
                    getUpdatePassword(oldpassword, content);
                } else {

                    firstpassword = getIntent().getStringExtra("password");
                    // Example: a first entry of 123456 followed by 123456 sends an update with an
                    // empty old password, while a second entry of 654321 only shows the mismatch
                    // toast and stays here.
                    if (firstpassword.equals(content)) {
                        getUpdatePassword("", content);
                    } else {
                        ToastUtil.showShortToast(SetPayPwdTwoActivity.this, "两次输入的密码不一致,请重新输入");
                    }


                }
            }

            @Override
            public void onChange(String codes) {
                //正在输入 ，输入过程中做相关操作

            }

            @Override
            public void onClear() {
                // 输入清除
            }
        });

    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_view) {
            finish();
        }
    }

    //查询是否存在支付密码
    private void ExistPwd() {
        // Same query as in the first step; only a 200 reply sets existPay and existPayChecked and
        // changes the title.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getExistPayPassword()
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean boolenBean = response.body();
                        if (boolenBean == null) {
                            Toast.makeText(SetPayPwdTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (boolenBean.getCode() == 200) {
                            existPay = boolenBean.isData();
                            existPayChecked = true;
                            if (existPay) {
                                tv_title.setText("请设置新的支付密码,用于支付验证");
                            } else {
                                tv_title.setText("请再次设置支付密码,用于支付验证");
                            }

                        } else {
                            Toast.makeText(SetPayPwdTwoActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(SetPayPwdTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //更新密码
    private void getUpdatePassword(String oldpassword, String newpassword) {
        // The body is a JSON object with keys oldpassword and newpassword; for a first-time
        // password, oldpassword is the empty string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldpassword", oldpassword);
            jsonObject.put("newpassword", newpassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdatePassword(requestBody)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean updateBean = response.body();
                        if (updateBean == null) {
                            Toast.makeText(SetPayPwdTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only a 200 code counts as success and closes the screen; any other code
                        // shows the server message and leaves the user here to try again.
                        if (updateBean.getCode() == 200) {
                            Toast.makeText(SetPayPwdTwoActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(SetPayPwdTwoActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(SetPayPwdTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }
}
