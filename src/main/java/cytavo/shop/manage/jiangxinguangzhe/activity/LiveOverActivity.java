/*
 * Shows the closing figures of one live stream. onCreate binds four text views, then sends one
 * asynchronous request for the live named by the "liveId" extra. When a reply with code 200
 * arrives, each figure is written into its view behind a fixed Chinese label. Any other code shows
 * the server message as a toast, and a transport failure shows the exception message. The back
 * view only closes the screen.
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
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOverBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

/**
 * 直播结束: the figures of the live just closed, whose id comes as "liveId".
 */
public class LiveOverActivity extends BaseActivity {
    @BindView(R.id.tv_browse)
    TextView tv_browse;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_over);
        // Binding has to come before the request, because the callback writes into the bound
        // views.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null goes straight into
        // the request as the id.
        getStatisticsLiveData(getIntent().getStringExtra("liveId"));
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void getStatisticsLiveData(String liveId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStatisticsLiveData(liveId).enqueue(new Callback<LiveOverBean>() {
            @Override
            public void onResponse(Call<LiveOverBean> call, Response<LiveOverBean> response) {
                LiveOverBean bean = response.body();
                // With no body, for example on an HTTP error where Retrofit leaves body() null,
                // the four views keep their layout text and nothing is shown.
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    tv_browse.setText("观看人数:" + bean.getData().getBroswerCount());
                    tv_focus.setText("新增关注:" + bean.getData().getFocusCount());
                    tv_order_count.setText("订单数:" + bean.getData().getOrderCount());
                    // The amount is appended as returned, after a ¥ sign, so an amount of 12.5
                    // makes the view read 订单金额:¥12.5.
                    tv_order_amount.setText("订单金额:¥" + bean.getData().getOrderAmount());
                } else {
                    Toast.makeText(LiveOverActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOverBean> call, Throwable t) {
                Toast.makeText(LiveOverActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
