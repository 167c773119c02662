/*
 * Shows one server-held HTML text document in tv_txt. onCreate inflates the layout, binds the
 * views and then calls getData, which requests the document under a fixed key string and renders
 * its HTML when the answer arrives. The request is asynchronous, so the text view stays empty
 * until then; every error path ends in a toast rather than a retry. The back view only closes the
 * screen.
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

public class TxtOneActivity extends BaseActivity {
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_one);
        // Binding must follow setContentView so tv_txt can be found, and precede getData, whose
        // callback writes to that field.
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
     * Runs once per onCreate with no retry, so a failed load leaves the text empty until the
     * screen is opened again.
     */
    private void getData() {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getQuerySystemTxtByUserAndPrivacy("用户协议")
                .enqueue(new Callback<SystemTxtBean>() {

                    @Override
                    public void onResponse(Call<SystemTxtBean> call, Response<SystemTxtBean> response) {
                        SystemTxtBean bean = response.body();
                        // Retrofit gives a null body for a non-2xx HTTP status, so the toast then
                        // carries the HTTP reason phrase and not a server message.
                        if (bean == null) {
                            Toast.makeText(TxtOneActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Code 200 is the server's success flag inside the body, checked apart
                        // from the HTTP status; any other code shows the body's msg.
                        if (bean.getCode() == 200) {
                            Spanned content;
                            // From API 24 the flag overload is used; FROM_HTML_MODE_LEGACY matches
                            // the older one-argument call, so both branches lay the markup out
                            // alike.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                content = Html.fromHtml(bean.getData().getDocumentContent(), Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                content = Html.fromHtml(bean.getData().getDocumentContent());
                            }

                            tv_txt.setText(content);
                        } else {
                            Toast.makeText(TxtOneActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SystemTxtBean> call, Throwable t) {
                        // The dialog helper is cleared before the error toast.
                        ProgressDialogUtils.clear();
                        Toast.makeText(TxtOneActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

}
