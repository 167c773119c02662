/*
 * Edits one text field of the user's profile, chosen by the caller. The intent extra "parameter"
 * names the field, sets the title for three known names and becomes the only key of the JSON body.
 * Confirming posts the edit text under that key. A response with code 200 finishes the screen with
 * RESULT_OK; any other code, a missing body or a network failure shows a toast and keeps the
 * screen open.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class PersonInfoChangeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_content)
    EditText edt_content;

    /**
     * Taken from the intent in onCreate and used later as the JSON key; if the extra is absent it
     * is null and no title is set.
     */
    private String parameter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_change);

        ButterKnife.bind(this);
        parameter = getIntent().getStringExtra("parameter");
        // Any other value leaves the layout's default title, but it is still sent as the key on
        // confirm.
        if ("nickName".equals(parameter))
            tv_title.setText("修改昵称");
        else if ("email".equals(parameter))
            tv_title.setText("修改邮箱");
        else if ("introduction".equals(parameter))
            tv_title.setText("修改简介");
    }
    @OnClick({R.id.back_view,R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                getSaveGeneralUserInfo();
                break;
        }
    }

    /**
     * 修改用户的资料
     */
    private void getSaveGeneralUserInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: parameter "nickName" and the typed text "abc" give the body
            // {"nickName":"abc"}.
            jsonObject.put(parameter,edt_content.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| "+jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getSaveGeneralUserInfo(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        // Retrofit leaves the body null for non-2xx replies, so the HTTP status
                        // code and message are shown instead.
                        if (bean == null) {
                            Toast.makeText(PersonInfoChangeActivity.this, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            Toast.makeText(PersonInfoChangeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // Reports success to the caller before closing; a failed save returns
                            // nothing because the screen stays open.
                            setResult(RESULT_OK);
                            finish();
                        }
                        else Toast.makeText(PersonInfoChangeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        // Reached on network or conversion errors; the screen stays open so the
                        // user can retry.
                        Toast.makeText(PersonInfoChangeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
