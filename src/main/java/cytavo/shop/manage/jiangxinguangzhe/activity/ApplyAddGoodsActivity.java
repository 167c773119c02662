/*
 * Lets the user apply for a limited-time sale ("秒杀") of one goods item in a live session. The
 * goods and live ids, name and cover come from intent extras, and the name and cover are shown on
 * screen. The user fills in price, quantity, reason and a time value. Tapping apply checks that
 * the time is a whole number, then posts the entered fields as JSON, with goodsId passed as a
 * separate argument. The screen closes with RESULT_OK only when the server answers with code 200.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class ApplyAddGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.edt_reason)
    EditText edt_reason;
    @BindView(R.id.tv_time)
    EditText tv_time;

    Calendar c = Calendar.getInstance();
    static final int DILOG_ID = 0;

    private int year_x, month_x, day_x;
    /**
     * All four are read once from the launching intent and never changed; liveId goes into the
     * body and goodsId is a separate request argument.
     */
    private String liveId, goodsId, goodsName, goodsCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_add_goods);
        ButterKnife.bind(this);
        liveId = getIntent().getStringExtra("liveId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goodsName");
        goodsCover = getIntent().getStringExtra("goodsCover");
        tv_name.setText(goodsName);
        // The cover is loaded from whatever value the "goodsCover" extra holds.
        Glide.with(ApplyAddGoodsActivity.this).load(goodsCover).into(iv_image);
    }

    @OnClick({R.id.back_view, R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_apply:
                getApplySpike();
                break;
        }
    }

    /**
     * POST请求  参数在body里面,申请秒杀
     */
    private void getApplySpike() {
        long time;
        try {
            // The typed whole number is multiplied by 60, so 5 becomes 300. Empty text, letters or
            // a decimal such as 1.5 throw NumberFormatException and stop here, before any request
            // is sent.
            time = Long.parseLong(tv_time.getText().toString()) * 60;
        } catch (NumberFormatException e) {
            Toast.makeText(ApplyAddGoodsActivity.this, "请输入正确的时间", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("desc", edt_reason.getText().toString());
            jsonObject.put("limitTime", time);
            jsonObject.put("liveId", liveId);
            // Quantity and price are sent as the raw typed strings and are not checked on the
            // device.
            jsonObject.put("num", edt_num.getText().toString());
            jsonObject.put("price", edt_price.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getApplySpike(goodsId, requestBody).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean boolenBean = response.body();
                // A missing body shows the HTTP status message, and the screen stays open.
                if (boolenBean == null) {
                    Toast.makeText(ApplyAddGoodsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (boolenBean.getCode() == 200) {
                    Toast.makeText(ApplyAddGoodsActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK is set only here, so the caller sees success only after the
                    // server returns code 200.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A non-200 code keeps the screen open with the server's message, so the user
                    // can edit and apply again.
                    Toast.makeText(ApplyAddGoodsActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                // On a network failure the screen also stays open, so tapping apply again resends
                // the same form.
                Toast.makeText(ApplyAddGoodsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
