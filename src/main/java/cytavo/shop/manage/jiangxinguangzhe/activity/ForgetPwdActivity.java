/*
 * Changes the account phone with an SMS code. tv_get_code asks the server to send a code to the
 * typed phone through getSendLoginMsg. tv_confirm posts the phone and code through
 * getUpdateGeneralUserPhone. Both requests run asynchronously through the shared Retrofit client
 * and report errors by toast. Only a successful update sets RESULT_OK before finishing; back_view
 * finishes with the default canceled result, so the caller can tell whether a change happened.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 更换手机号: the new phone with the SMS code sent to it. RESULT_OK makes PersonInfoActivity reload.
 */
public class ForgetPwdActivity extends BaseActivity {
    /**
     * Read afresh at every click rather than cached, so whatever is in the field when confirm is
     * pressed is what gets submitted.
     */
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Fills edt_phone and edt_code; must come after setContentView so that the lookups find
        // the inflated views.
        ButterKnife.bind(this);
    }

    /**
     * One handler for three ids; each failed check returns early with a toast, and no request is
     * sent.
     */
    @OnClick({R.id.back_view, R.id.tv_get_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_get_code:
                // TextUtils.isEmpty rejects only an empty string; a phone of spaces passes and is
                // sent as typed.
                if (TextUtils.isEmpty(edt_phone.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                getSendLoginMsg(edt_phone.getText().toString());
                break;
            case R.id.tv_confirm:
                // Confirm checks the phone as well as the code, since the user can press it
                // without first requesting a code.
                if (TextUtils.isEmpty(edt_phone.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(edt_code.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入验证码");
                    return;
                }
                getUpdateGeneralUserPhone();
                break;
        }
    }

    /**
     * Passes the phone directly as the call argument, not in a JSON body; success only shows a
     * toast and changes no state.
     */
    private void getSendLoginMsg(String phone) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSendLoginMsg(phone).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                // A null body means a non-2xx HTTP status, so the HTTP status message is shown.
                if (bean == null) {
                    Toast.makeText(ForgetPwdActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code field of the body decides success, on top of the HTTP status that has
                // already passed.
                if (bean.getCode() == 200) {
                    ToastUtil.showShortToast(ForgetPwdActivity.this, "验证码已发送");
                } else {
                    Toast.makeText(ForgetPwdActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(ForgetPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUpdateGeneralUserPhone() {
        // Builds a JSON object with the keys phone and code from the current field text, which
        // onClick has just checked to be non-empty.
        JSONObject object = new JSONObject();
        object.put("phone", edt_phone.getText().toString());
        object.put("code", edt_code.getText().toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateGeneralUserPhone(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(ForgetPwdActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // setResult must come before finish for the result to reach the launching
                // activity; an error code leaves the screen open for another try.
                if (bean.getCode() == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(ForgetPwdActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                // Reached on network errors, or when the reply cannot be turned into an
                // UpdateBean.
                Toast.makeText(ForgetPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
