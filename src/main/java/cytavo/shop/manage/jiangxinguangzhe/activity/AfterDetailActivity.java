/*
 * Loads one refund record by the id passed in the intent and fills the detail screen with its
 * image, goods name, amount, type, step, reason and creation time. The request starts as soon as
 * the views are bound, and its callback writes straight into them. A null body, a non-200 code or
 * a network failure only shows a toast and leaves the fields as laid out.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.RefundDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

/**
 * 售后详情 of the refund whose id comes as "refundId".
 */
public class AfterDetailActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_detail);
        ButterKnife.bind(this);
        // Binding must come first because the callback writes into the bound views. If the extra
        // is missing, the id passed on is null.
        getRefundDetail(getIntent().getStringExtra("refundId"));
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void getRefundDetail(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getRefundDetail(id).enqueue(new Callback<RefundDetailBean>() {
            @Override
            public void onResponse(Call<RefundDetailBean> call, Response<RefundDetailBean> response) {
                RefundDetailBean bean = response.body();
                // Retrofit leaves the body null for a non-success HTTP status, so this case shows
                // the HTTP reason phrase and fills nothing.
                if (bean == null) {
                    Toast.makeText(AfterDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // 200 here is the code carried inside the body, checked apart from the HTTP
                // status.
                if (bean.getCode() == 200) {
                    RefundDetailBean.DataBean data = bean.getData();
                    Glide.with(AfterDetailActivity.this).load(data.getImgUrls()).into(iv_image);
                    tv_good_name.setText(data.getGoodsName());
                    // The amount is shown with a leading ¥ sign, so a value of 12.5 appears as
                    // ¥12.5.
                    tv_amount.setText("¥" + data.getApplyRefundAmount());
                    // Type codes are compared as strings, calling equals on the literal so that a
                    // null type matches nothing instead of throwing. 1 means refund, 2 return and
                    // refund, 3 exchange; any other value leaves tv_type unchanged.
                    if ("1".equals(data.getType())) {
                        tv_type.setText("退款");
                    } else if ("2".equals(data.getType())) {
                        tv_type.setText("退货退款");
                    } else if ("3".equals(data.getType())) {
                        tv_type.setText("换货");
                    }
                    // Step codes 0 to 4 map to started, intervened, rejected, agreed and paid out.
                    // A null or unknown step leaves tv_step with its layout text.
                    if ("0".equals(data.getStep())) {
                        tv_step.setText("发起");
                    } else if ("1".equals(data.getStep())) {
                        tv_step.setText("介入");
                    } else if ("2".equals(data.getStep())) {
                        tv_step.setText("驳回");
                    } else if ("3".equals(data.getStep())) {
                        tv_step.setText("同意");
                    } else if ("4".equals(data.getStep())) {
                        tv_step.setText("打款");
                    }
                    tv_reason.setText(data.getRefundReasonDesc());
                    tv_desc.setText(data.getRefundReasonCode());
                    tv_create_time.setText(data.getCreateTime());
                } else {
                    Toast.makeText(AfterDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RefundDetailBean> call, Throwable t) {
                // On a network or conversion failure only the throwable's message is shown, and
                // the screen stays as laid out.
                Toast.makeText(AfterDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
