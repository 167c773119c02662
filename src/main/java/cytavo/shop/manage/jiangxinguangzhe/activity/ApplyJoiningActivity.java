/*
 * Collects a join application (contact name, phone, company name, company address and a role) and
 * posts it to the server as one JSON body. ButterKnife.bind in onCreate fills the view fields and
 * sends taps on the two radio buttons, back, confirm and apply views to onClick. Tapping a radio
 * button records role as "1" or "2". Tapping confirm reads the four text fields at that moment and
 * sends them with role. The reply arrives on the Retrofit callback and is shown only as a toast,
 * and the screen stays open either way.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

/**
 * 申请入驻
 */
public class ApplyJoiningActivity extends BaseActivity {

    /**
     * Package-private rather than private so the binding class in the same package can assign
     * them; they are null before onCreate binds and after unbind.
     */
    EditText edt_name;
    EditText edt_phone;
    EditText edt_company;
    EditText edt_address;
    RadioButton rb_1;
    RadioButton rb_2;
    /**
     * Set only by onClick for rb_1 or rb_2; until one of them is tapped it stays null and is put
     * into the request as null.
     */
    private String role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_joining);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                applyBecomeDistribution();
                break;
            case R.id.tv_apply:
                startActivity(new Intent(this, NameAuthenticationActivity.class));
                break;
            case R.id.rb_1:
                // The button is checked explicitly along with the role value, so the screen shows
                // the role that will be sent.
                role = "1";
                rb_1.setChecked(true);
                break;
            case R.id.rb_2:
                role = "2";
                rb_2.setChecked(true);
                break;
        }
    }

    /**
     * 申请入驻
     */
    private void applyBecomeDistribution() {
        // No field is checked for emptiness here; whatever text is present, including empty
        // strings, goes into the body.
        JSONObject object = new JSONObject();
        try {
            object.put("companyAddress", edt_address.getText().toString());
            object.put("companyName", edt_company.getText().toString());
            object.put("contactName", edt_name.getText().toString());
            object.put("phone", edt_phone.getText().toString());
            object.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Call<UpdateBean> applyBecome = RetrofitManager.getInstance().createReq(RequestApi.class).getApplyBecomeDistribution(requestBody);
        applyBecome.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                // Retrofit gives a null body for non-2xx replies and for empty bodies, so the HTTP
                // status message is shown instead.
                if (updateBean == null) {
                    Toast.makeText(ApplyJoiningActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Code 200 in the body means accepted; any other code shows the server's own msg
                // text.
                if (updateBean.getCode() == 200) {
                    Toast.makeText(ApplyJoiningActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ApplyJoiningActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(ApplyJoiningActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
