/*
 * Shows live-stream statistics for the user and opens the related screens from a single click
 * handler. onCreate sends one statistics request, and a success fills four text views from the
 * response. The live button first checks the RECORD_AUDIO and CAMERA permissions. If all are held,
 * it opens StartLiveActivity. If any is missing, it asks only for the missing ones under request
 * code CODE, and onRequestPermissionsResult opens StartLiveActivity only when every answer is a
 * grant.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOverBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class MeLiveActivity extends BaseActivity {

    /**
     * These four text views are filled in order with the browse count, focus count, order count
     * and order amount from the statistics reply.
     */
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;

    /**
     * The request always asks for page 1 with size 10, because nothing in this activity changes
     * these values.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_live);
        ButterKnife.bind(this);
        // The statistics are requested once per creation; this screen has no refresh or retry.
        getShowStatisticsLiveData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.iv_live:
                // The list is cleared on each tap so that permissions from an earlier check do not
                // pile up as duplicates.
                mPermissionList.clear();
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions[i]);
                    }
                }//逐个判断你要的权限是否已经通过
                if (mPermissionList.isEmpty()) {//未授权的权限为0，表示所有权限都已授权
                    startActivity(new Intent(this, StartLiveActivity.class));
                } else {//请求权限方法
                    // This local array shadows the permissions field and contains only the
                    // permissions still missing. For example, if only CAMERA is denied, the system
                    // dialog asks for CAMERA alone.
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    // The request code must be CODE, or onRequestPermissionsResult ignores the
                    // answer.
                    ActivityCompat.requestPermissions(this, permissions, CODE);
                }
                break;
            case R.id.layout_a:
                // The remaining cases each open another screen. Only layout_b passes an extra,
                // sourceType "me", to its screen.
                startActivity(new Intent(this, LiveSettingActivity.class));
                break;
            case R.id.layout_b:
                Intent intent = new Intent(this, AnchorInfoActivity.class);
                intent.putExtra("sourceType", "me");
                startActivity(intent);
                break;
            case R.id.layout_c:
                startActivity(new Intent(this, NameAuthenticationActivity.class));
                break;
            case R.id.layout_e:
                startActivity(new Intent(this, PrizeManageActivity.class));
                break;
            case R.id.layout_f:
                startActivity(new Intent(this, TopUpActivity.class));
                break;
            case R.id.layout_data:
                startActivity(new Intent(this, LiveDataActivity.class));
                break;
        }
    }

    private void getShowStatisticsLiveData() {
        // The request body carries only the paging values; the reply holds totals, not a list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowStatisticsLiveData(requestBody)
                .enqueue(new Callback<LiveOverBean>() {
                    @Override
                    public void onResponse(Call<LiveOverBean> call, Response<LiveOverBean> response) {
                        LiveOverBean bean = response.body();
                        // A null body, for example from an error status, shows the HTTP message
                        // and leaves the four counters unchanged.
                        if (bean == null) {
                            Toast.makeText(MeLiveActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            tv_1.setText(bean.getData().getBroswerCount());
                            tv_2.setText(bean.getData().getFocusCount());
                            tv_3.setText(bean.getData().getOrderCount());
                            tv_4.setText(bean.getData().getOrderAmount());
                        } else {
                            // Any code other than 200 shows the server message and leaves the
                            // counters unchanged.
                            Toast.makeText(MeLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveOverBean> call, Throwable t) {
                        Toast.makeText(MeLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * CODE is shared by the permission request in onClick and the check in
     * onRequestPermissionsResult.
     */
    private static final int CODE = 1;

    /**
     * These are the permissions a live start needs; onClick checks them in this order on each tap
     * of iv_live.
     */
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    //尚未授权的权限列表
    List<String> mPermissionList = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CODE) {
            //所有请求的权限都通过才开播
            boolean allGranted = grantResults.length > 0;
            // allGranted begins false when grantResults is empty, which happens when the system
            // interrupts the request, so an interrupted request never opens StartLiveActivity. Any
            // single denial also clears it.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                startActivity(new Intent(this, StartLiveActivity.class));
            } else {
                Toast.makeText(this, "权限已拒绝", Toast.LENGTH_LONG).show();
            }
        }
        // The result is passed on to the superclass for every request code, including CODE, after
        // this activity has handled its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
