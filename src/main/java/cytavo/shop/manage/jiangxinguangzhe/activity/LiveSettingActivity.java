/*
 * Loads and saves the anchor's room notice, keyed by the stored user's id. onCreate fetches the
 * current setting. If the server returns code 200 with data, the notice fills the edit box and
 * exist is set, which decides whether a later save calls the update endpoint or the create
 * endpoint. Saving needs non-empty text, posts the anchor id and notice as a JSON body, and closes
 * the screen on code 200. Every other outcome shows a toast with the HTTP message, the server
 * message or the exception message.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveAdminBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 直播间设置: the anchor's room notice, which viewers see when they join.
 */
public class LiveSettingActivity extends BaseActivity {
    @BindView(R.id.edt_notice)
    EditText edt_notice;
    /**
     * Whether the anchor already has settings: they are then updated, otherwise created.
     */
    private boolean exist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_setting);
        ButterKnife.bind(this);
        // Runs asynchronously, so the screen can be used before the notice is filled in.
        getSetting();
    }

    @OnClick({R.id.back_view, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                // Only an empty string is rejected; whitespace-only text passes TextUtils.isEmpty
                // and is saved.
                if (TextUtils.isEmpty(edt_notice.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入直播间公告");
                    return;
                }
                saveSetting();
                break;
        }
    }

    private void getSetting() {
        // UserManager.getUser is dereferenced directly, so a stored user is a precondition here;
        // its getUserId is the anchor id for both fetch and save.
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectByidLiveRoomAnchorSetting(UserManager.getUser(this).getUserId()).enqueue(new Callback<LiveAdminBean>() {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                LiveAdminBean bean = response.body();
                if (bean == null) {
                    // With no body, response.message() is the HTTP reason phrase.
                    Toast.makeText(LiveSettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Code 200 with null data means no setting exists yet: exist stays false and
                    // the box stays empty, so the next save creates one.
                    if (bean.getData() != null) {
                        exist = true;
                        edt_notice.setText(bean.getData().getNotice());
                    }
                } else {
                    Toast.makeText(LiveSettingActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                Toast.makeText(LiveSettingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveSetting() {
        JSONObject object = new JSONObject();
        // One body holding just anchorId and notice is built once and reused for whichever
        // endpoint exist selects.
        object.put("anchorId", UserManager.getUser(this).getUserId());
        object.put("notice", edt_notice.getText().toString());
        // RequestBody.create(MediaType, String) sends the JSON text as UTF-8 with the given
        // content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        // The two branches differ only in endpoint and response type, UpdateBean against CodeBean;
        // both show 保存成功 and finish on code 200.
        if (exist) {
            requestApi.getAddOrUpdateLiveRoomAnchorSetting(body).enqueue(new Callback<UpdateBean>() {
                @Override
                public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                    UpdateBean bean = response.body();
                    if (bean == null) {
                        Toast.makeText(LiveSettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (bean.getCode() == 200) {
                        ToastUtil.showShortToast(LiveSettingActivity.this, "保存成功");
                        // The screen closes only on success, so after any error the typed notice
                        // stays in place for another try.
                        finish();
                    } else {
                        Toast.makeText(LiveSettingActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateBean> call, Throwable t) {
                    Toast.makeText(LiveSettingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            requestApi.getCreateLiveRoomAnchorSetting(body).enqueue(new Callback<CodeBean>() {
                @Override
                public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                    CodeBean bean = response.body();
                    if (bean == null) {
                        Toast.makeText(LiveSettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (bean.getCode() == 200) {
                        ToastUtil.showShortToast(LiveSettingActivity.this, "保存成功");
                        finish();
                    } else {
                        Toast.makeText(LiveSettingActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CodeBean> call, Throwable t) {
                    Toast.makeText(LiveSettingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
