/*
 * Signs a user in by phone and SMS code, then into the chat service, and only then opens
 * MainActivity. onCreate runs the chat sign-in at once for a stored user. Otherwise tv_get_code
 * asks for a code for the typed phone, and tv_login posts phone and code. A code-200 reply is
 * copied into a UserInfo, saved through UserManager and passed to the same chat sign-in. Only a
 * chat sign-in that reports NoError leaves this screen; on any other outcome it stays open with a
 * toast.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.droid.imsdk.QNIMClient;

import im.floo.BMXCallBack;
import im.floo.floolib.BMXErrorCode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LoginBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 验证码登录. A user already stored goes straight on to MainActivity.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        UserInfo userInfo = UserManager.getUser(this);
        // The form stays usable while the stored user's chat sign-in runs; if that sign-in fails,
        // logging in through the form saves a fresh user.
        if (userInfo != null) {
            signInIm(userInfo);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only the phone is checked, and only for emptiness; its format is left to the
                // server.
                if (TextUtils.isEmpty(edt_phone.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                getSendLoginMsg(edt_phone.getText().toString());
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(edt_phone.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(edt_code.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入验证码");
                    return;
                }
                getLogin();
                break;
        }
    }

    //发送验证码
    private void getSendLoginMsg(String phone) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSendLoginMsg(phone).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Code 200 only shows 验证码已发送; tv_get_code stays enabled, so each tap sends another
                // request.
                if (bean.getCode() == 200) {
                    ToastUtil.showShortToast(LoginActivity.this, "验证码已发送");
                } else {
                    Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录
    private void getLogin() {
        JSONObject object = new JSONObject();
        object.put("phone", edt_phone.getText().toString());
        object.put("code", edt_code.getText().toString());
        // The body is the JSON text of phone and code, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getLogin(body).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                LoginBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Every field kept for the session comes from this reply; the token is stored
                    // through setTocken and later handed to the chat sign-in.
                    LoginBean.DataBean data = bean.getData();
                    UserInfo userInfo = new UserInfo();
                    userInfo.setTocken(data.getToken());
                    userInfo.setUserId(data.getUserId());
                    userInfo.setImUserId(data.getImUserId());
                    userInfo.setNickName(data.getNickName());
                    userInfo.setAvatar(data.getAvatar());
                    userInfo.setIsAnchor(data.getIsAnchor());
                    userInfo.setPushUrl(data.getPushUrl());
                    userInfo.setShareCode(data.getShareCode());
                    // The user is saved before the chat sign-in, so it stays stored even if that
                    // sign-in fails, and the next onCreate tries the sign-in again.
                    UserManager.saveUser(LoginActivity.this, userInfo);
                    signInIm(userInfo);
                } else {
                    Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录聊天服务后进入首页
    private void signInIm(UserInfo userInfo) {
        // The chat id is stored as a string and must parse as a decimal long, so "12345" becomes
        // 12345L; the saved login token is passed as the credential.
        QNIMClient.signInById(Long.parseLong(userInfo.getImUserId()), userInfo.getTocken(), new BMXCallBack() {
            @Override
            public void onResult(BMXErrorCode errorCode) {
                if (errorCode == BMXErrorCode.NoError) {
                    // finish removes the login screen, so pressing back in MainActivity does not
                    // return to it.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.showShortToast(LoginActivity.this, "聊天服务登录失败");
                }
            }
        });
    }
}
