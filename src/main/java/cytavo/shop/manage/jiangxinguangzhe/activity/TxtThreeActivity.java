/*
 * Displays a server-held HTML document in tv_txt. onCreate sets the layout, binds views with
 * ButterKnife and calls getData, which enqueues a lookup by a fixed key string and converts the
 * returned document content to styled text in the callback. Until the answer arrives the text view
 * is blank, and failures are reported only as toasts; the screen never retries on its own. The
 * back view finishes the activity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.SystemTxtBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;

public class TxtThreeActivity extends BaseActivity {
    @BindView(R.id.tv_txt)
    TextView tv_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_three);
        // Views must be bound after setContentView and before getData, because the response
        // callback sets text on tv_txt.
        ButterKnife.bind(this);
        getData();
    }

    @OnClick({R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * Issues the lookup a single time from onCreate; nothing calls it again, so after an error the
     * user must reopen the screen.
     */
    private void getData() {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getQuerySystemTxtByUserAndPrivacy("主播入驻")
                .enqueue(new Callback<SystemTxtBean>() {

                    @Override
                    public void onResponse(Call<SystemTxtBean> call, Response<SystemTxtBean> response) {
                        SystemTxtBean bean = response.body();
                        // A non-2xx HTTP status leaves Retrofit's body null, so this path shows
                        // the HTTP status message instead of a server msg.
                        if (bean == null) {
                            Toast.makeText(TxtThreeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The body's own code 200 means success, independent of the HTTP status;
                        // other codes show bean.getMsg() in a toast.
                        if (bean.getCode() == 200) {
                            Spanned content;
                            // API 24 and up need the flag overload; FROM_HTML_MODE_LEGACY keeps
                            // the layout of the pre-24 single-argument call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                content = Html.fromHtml(bean.getData().getDocumentContent(), Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                content = Html.fromHtml(bean.getData().getDocumentContent());
                            }
                            tv_txt.setText(content);
                        } else {
                            Toast.makeText(TxtThreeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SystemTxtBean> call, Throwable t) {
                        // Any dialog held by the helper is cleared before the network error is
                        // shown.
                        ProgressDialogUtils.clear();
                        Toast.makeText(TxtThreeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

}
