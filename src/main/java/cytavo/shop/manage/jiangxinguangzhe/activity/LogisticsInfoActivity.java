/*
 * Shows the shipping record of one order. onCreate reads the "code" extra and sends one
 * asynchronous request. A code-200 reply fills six text views with the carrier, tracking number,
 * pack time and the consignee's name, phone and address. A non-200 reply or a failed call shows a
 * toast, while a reply with no body shows nothing. The back view only closes the screen.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.LogisticsBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

/**
 * 查看物流 of the order whose code comes as "code".
 */
public class LogisticsInfoActivity extends BaseActivity {
    @BindView(R.id.tv_conpany)
    TextView tv_conpany;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_packTime)
    TextView tv_packTime;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        // getStringExtra returns null when "code" is absent, and that null is passed on unchanged.
        getLogisticsInfo(getIntent().getStringExtra("code"));
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void getLogisticsInfo(String code) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getLogisticsInfo(code).enqueue(new Callback<LogisticsBean>() {
            @Override
            public void onResponse(Call<LogisticsBean> call, Response<LogisticsBean> response) {
                LogisticsBean bean = response.body();
                if (bean == null) {
                    // With no body, every view keeps its layout text and no message appears.
                    return;
                }
                if (bean.getCode() == 200) {
                    // Values go in as returned, with no prefix or formatting, unlike the labelled
                    // figures on the live-over screen.
                    tv_conpany.setText(bean.getData().getLogisticsType());  //物流公司
                    tv_code.setText(bean.getData().getLogisticsCode());  //物流码
                    tv_packTime.setText(bean.getData().getPackTime());
                    tv_name.setText(bean.getData().getConsignee());
                    tv_phone.setText(bean.getData().getPhone());
                    tv_address.setText(bean.getData().getAddress());
                } else {
                    Toast.makeText(LogisticsInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogisticsBean> call, Throwable t) {
                Toast.makeText(LogisticsInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
