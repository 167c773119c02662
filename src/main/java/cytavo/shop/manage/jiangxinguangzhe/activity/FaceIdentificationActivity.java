/*
 * Submits an anchor application and closes on success. onCreate inflates the layout and binds it.
 * onClick finishes on back_view, or calls getApplyBecomeAnchor on tv_confirm. That method copies
 * two string extras from the launching Intent into a JSON body and posts it asynchronously through
 * the shared Retrofit client. The outcome is reported by toast, and the screen finishes only when
 * the reply carries code 200.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

/**
 * 人脸认证, the second identity step: sends the anchor application with the name and ID card
 * number of NameAuthenticationActivity ("auth1Name", "auth1CardNumber").
 */
public class FaceIdentificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_identification);
        // Binding must follow setContentView, because it looks up back_view and tv_confirm in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_view, R.id.tv_confirm})
    public void onClick(View view) {
        // Both bound ids share this handler; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                getApplyBecomeAnchor();
                break;
        }
    }

    //申请主播
    private void getApplyBecomeAnchor() {
        JSONObject object = new JSONObject();
        // getStringExtra returns null when the launching Intent lacks the key, so the extras must
        // be set before tv_confirm is pressed.
        object.put("auth1Name", getIntent().getStringExtra("auth1Name"));
        object.put("auth1CardNumber", getIntent().getStringExtra("auth1CardNumber"));
        // The body is JSON text with an explicit UTF-8 charset, holding the keys auth1Name and
        // auth1CardNumber, not form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getApplyBecomeAnchor(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                // With Retrofit, body() is null for a non-2xx HTTP status, so the HTTP status
                // message is shown instead.
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(FaceIdentificationActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // HTTP success alone is not acceptance: only an application code of 200 closes the
                // screen, and any other code shows the server's msg and leaves the screen open for
                // a retry.
                if (bean.getCode() == 200) {
                    Toast.makeText(FaceIdentificationActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(FaceIdentificationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                // Network errors, and replies that cannot be converted to UpdateBean, end here;
                // the screen stays open.
                Toast.makeText(FaceIdentificationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
