/*
 * Lets the user view and change the Alipay real name and phone number stored on their account. On
 * creation it fetches the user's info in the background and fills the two fields with it. Tapping
 * the agree button checks that both fields are non-empty and that the phone field has no common
 * Chinese characters. It then posts both values as JSON and closes the screen only when the
 * server's body reports code 200. Null bodies, server messages and network failures are shown as
 * toasts, and the screen stays open.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class AlipayActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_no)
    EditText edt_no;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        ButterKnife.bind(this);

        // The call is enqueued, so the fields are filled later, when the response arrives;
        // anything typed before then is overwritten by the stored values.
        Call<PersonInfoBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo();
        call.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                // Retrofit leaves the body null for non-2xx HTTP responses, so the HTTP status
                // message is shown instead.
                if (bean == null) {
                    Toast.makeText(AlipayActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success is the code carried inside the body, separate from the HTTP status.
                if (bean.getCode() == 200) {
                    edt_name.setText(bean.getData().getAliRealName());
                    edt_no.setText(bean.getData().getAliRelaPhone());
                } else {
                    Toast.makeText(AlipayActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(AlipayActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.back_view, R.id.tv_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;

            case R.id.tv_agree:
                // Checks run in order, name then phone, and stop at the first failure.
                // TextUtils.isEmpty does not trim, so a field holding only spaces passes.
                if (TextUtils.isEmpty(edt_name.getText().toString())) {
                    ToastUtil.showShortToast(AlipayActivity.this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(edt_no.getText().toString())) {
                    ToastUtil.showShortToast(AlipayActivity.this, "请输入支付宝手机号码");
                    return;
                }

                // Each character of the phone field is tested; one match rejects the whole value.
                // For example "138abc" passes this loop, while any entry containing a character in
                // the isChinese range is refused.
                char[] cs = edt_no.getText().toString().toCharArray();

                for (int i = 0; i < cs.length; i++) {
                    if (isChinese(cs[i])) {
                        ToastUtil.showShortToast(AlipayActivity.this, "请输入正确的支付宝账号");
                        return;
                    }
                }
                getSaveGeneralUserInfo();
                break;
        }
    }

    //修改个人资料
    private void getSaveGeneralUserInfo() {
        JSONObject object = new JSONObject();

        try {
            // Both values are sent exactly as typed, with no trimming or format check beyond the
            // ones in onClick.
            object.put("aliRealName", edt_name.getText().toString());
            object.put("aliRelaPhone", edt_no.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        Call<UpdateBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getSaveGeneralUserInfo(body);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(AlipayActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code 200 closes the screen; any other code keeps the entered values so the
                // user can retry.
                if (bean.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(AlipayActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(AlipayActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true for a single UTF-16 char from U+4E00 to U+9FA5 inclusive, and false for
     * everything else, including digits, letters and punctuation.
     */
    public boolean isChinese(char c) {
        if (c >= 0x4E00 && c <= 0x9FA5) {
            return true;// 常用汉字的 Unicode 范围
        }
        return false;
    }
}
