/*
 * First step of setting or changing the payment password. On creation it asks the server whether a
 * password already exists and records the answer in existPay and existChecked. Completing the code
 * input then branches on that answer: with an existing password the code is verified by
 * getCheckPassword and only a match moves on, while without one the code is forwarded as it is.
 * Either way SetPayPwdTwoActivity receives the entered code as the "password" extra and this
 * screen finishes.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class SetPayPwdActivity extends BaseActivity {


    VerifyCodeEditText vcet1;
    TextView tv_title;
    /**
     * Stays false until the existence check returns; a code completed before then is not
     * accepted.
     */
    boolean existPay;
    /**
     * Set to true only by a 200 reply to the existence query; a failed or rejected query leaves it
     * false, so the next completed code triggers another query.
     */
    boolean existChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);

        ExistPwd();
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String content) {
                //判断是否存在密码
                // 输入完成 ，业务处理
                if (!existChecked) {
                    // Until the existence answer arrives the code is dropped and the query is sent
                    // again, so the user must re-enter the code after the reply.
                    Toast.makeText(SetPayPwdActivity.this, "正在查询支付密码状态,请稍后重试", Toast.LENGTH_SHORT).show();
                    ExistPwd();
                    return;
                }
                if (existPay) {
                    getCheckPassword(content);//校验密码
                } else {
                    // With no password yet, the entered code is the first entry of the new
                    // password and goes straight to the confirmation screen.
                    Intent intent = new Intent(SetPayPwdActivity.this, SetPayPwdTwoActivity.class);
                    intent.putExtra("password", content);
                    startActivity(intent);
                    finish();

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
        // Asks whether the account has a payment password; only a 200 reply updates the flags and
        // title, and every other outcome just shows a toast.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getExistPayPassword()
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean boolenBean = response.body();
                        if (boolenBean == null) {
                            Toast.makeText(SetPayPwdActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (boolenBean.getCode() == 200) {
                            existPay = boolenBean.isData();
                            existChecked = true;
                            // The title wording differs between verifying an existing password and
                            // setting a first one.
                            if (existPay) {
                                tv_title.setText("请设置支付密码,以验证身份");
                            } else {
                                tv_title.setText("请设置支付密码,用于支付验证");
                            }

                        } else {
                            Toast.makeText(SetPayPwdActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(SetPayPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //效验密码
    private void getCheckPassword(String content) {
        // The raw code is the whole request body, sent with a JSON media type rather than wrapped
        // in an object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCheckPassword(body)//密码匹配
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean boolenBean = response.body();
                        if (boolenBean == null) {
                            Toast.makeText(SetPayPwdActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (boolenBean.getCode() == 200) {
                            // True means the code matched, and it is forwarded as the old password
                            // for the next step; false keeps the user here to try again.
                            if (boolenBean.isData() == true) {
                                Intent intent = new Intent(SetPayPwdActivity.this, SetPayPwdTwoActivity.class);
                                intent.putExtra("password", content);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(SetPayPwdActivity.this, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            Toast.makeText(SetPayPwdActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(SetPayPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
