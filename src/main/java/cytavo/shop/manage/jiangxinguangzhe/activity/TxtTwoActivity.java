/*
 * Renders a server-held HTML document in tv_txt, fetched once through getData with a fixed key.
 * onCreate binds the views, attaches a long-press handler to the title and only then starts the
 * fetch. The handler builds a cancelable dialog whose two buttons hand this activity to
 * RetrofitManager.intoNative or RetrofitManager.intoProd. Choosing a mode does not reload this
 * screen's text, since nothing calls getData again afterwards.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

/**
 * Text screen for the document keyed by the string in getData(). A long press on the title also
 * opens a mode dialog that switches RetrofitManager to the local or the production address.
 */
public class TxtTwoActivity extends BaseActivity {
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @BindView(R.id.title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_two);
        ButterKnife.bind(this);
        // Set before the fetch so the title reacts even while the document request is still
        // pending.
        tv_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder b=new AlertDialog.Builder(TxtTwoActivity.this);
                // Cancelable, so Back or a tap outside closes the dialog without calling either
                // RetrofitManager method.
                b.setIcon(R.mipmap.icon_logo).setTitle("提示:")
                        .setMessage("请选择开发者模式?")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(true)
                        .setPositiveButton("本地模式", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Positive button: passes this activity to
                                // RetrofitManager.intoNative.
                                RetrofitManager.intoNative(TxtTwoActivity.this);

                            }
                        })

                        .setNegativeButton("线上模式", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Negative button: passes this activity to
                                // RetrofitManager.intoProd.
                                RetrofitManager.intoProd(TxtTwoActivity.this);

                            }
                        });

                AlertDialog dialog=b.create();

                dialog.show();
                // Returning true marks the long press as handled, so the title does not also treat
                // the release as a plain click.
                return true;
            }
        });

        // Started after the listener is attached; the listener does not depend on the fetch
        // result.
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
     * Enqueues the lookup once; a failure is not retried and leaves tv_txt empty.
     */
    private void getData() {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getQuerySystemTxtByUserAndPrivacy("隐私策略")
                .enqueue(new Callback<SystemTxtBean>() {

                    @Override
                    public void onResponse(Call<SystemTxtBean> call, Response<SystemTxtBean> response) {
                        SystemTxtBean bean = response.body();
                        // Retrofit's body is null for a non-2xx HTTP status, so the toast shows
                        // the HTTP reason phrase.
                        if (bean == null) {
                            Toast.makeText(TxtTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The server signals success with code 200 inside the body; any other code
                        // shows its msg instead of text.
                        if (bean.getCode() == 200) {
                            Spanned content;
                            // API 24 and later use the flag overload; FROM_HTML_MODE_LEGACY
                            // reproduces the older single-argument rendering.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                content = Html.fromHtml(bean.getData().getDocumentContent(), Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                content = Html.fromHtml(bean.getData().getDocumentContent());
                            }

                            tv_txt.setText(content);
                        } else {
                            Toast.makeText(TxtTwoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SystemTxtBean> call, Throwable t) {
                        // Clears the helper's dialog before showing the error.
                        ProgressDialogUtils.clear();
                        Toast.makeText(TxtTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

}
