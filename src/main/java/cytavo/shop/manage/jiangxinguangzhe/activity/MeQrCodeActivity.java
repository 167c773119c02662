/*
 * Shows the current user's nickname and avatar next to an invitation QR code, and lets the user
 * save that code to the gallery or scan another code. onCreate builds the userId query part and
 * then starts two independent Retrofit requests. One request fills in the name and avatar. The
 * other fetches a share code and draws the QR bitmap from a register URL plus the userId and
 * shareCode parameters. A scan asks for camera permission, opens CaptureActivity, and
 * onActivityResult turns the scanned text into an anchorId for AnchorInfoActivity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.xuexiang.xui.XUI;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.ShareBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.CodeUtils;

public class MeQrCodeActivity extends BaseActivity {

    ImageView iv_qrcode;
    ImageView iv_person_head;
    ImageView iv_save;
    TextView tv_name;
    /**
     * Holds the query fragment "userId=<id>", set once in onCreate. getShareCode appends shareCode
     * to it when it builds the QR text.
     */
    private String qrcode;
    /**
     * Holds either "&shareCode=<code>" or an empty string, set in getShareCode's response. The
     * leading '&' lets it follow qrcode directly.
     */
    private String shareCode;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_qr_code);
        ButterKnife.bind(this);
        // Must be set before the requests below are started, because the share-code callback reads
        // qrcode.
        qrcode = "userId=" + UserManager.getUser(this).getUserId();
        getInfo();
        getShareCode();
    }

    /**
     * Builds the QR text from the share-code response. For user 42 with share code ab, the encoded
     * text is the register URL followed by "?userId=42&shareCode=ab". Without a usable response,
     * the text ends at "?userId=42".
     */
    private void getShareCode() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryDistributionUserByUserId()
                .enqueue(new Callback<ShareBean>() {
                    @Override
                    public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                        ShareBean shareBean = response.body();
                        if (shareBean != null && shareBean.getCode() == 200) {
                            shareCode = "&shareCode=" + shareBean.getData().getShareCode();
                        } else {
                            // Any code other than 200, or an empty body, still draws a QR code,
                            // just without the share parameter.
                            shareCode = "";
                        }
                        // If createCode throws WriterException, the stack trace is printed and
                        // bitmap stays null, so setImageBitmap receives null.
                        Bitmap bitmap = null;
                        try {
                            bitmap = CodeUtils.createCode(MeQrCodeActivity.this, "https://shop.example/pages/login/register?" + qrcode + shareCode);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        iv_qrcode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailure(Call<ShareBean> call, Throwable t) {
                        // On a network failure no QR image is drawn, and only the error message is
                        // shown.
                        Toast.makeText(MeQrCodeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Click handler for back_view, iv_scan and iv_save. Any other id falls through the switch
     * without action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                this.finish();
                break;
            case R.id.iv_scan:
                getScanQRCode();
                break;
            case R.id.iv_save:
                // The drawing cache is enabled so that getDrawingCache returns the rendered image
                // view. It is turned off again once the bitmap has been inserted into the media
                // store.
                iv_qrcode.setDrawingCacheEnabled(true);
                Bitmap bitmap = iv_qrcode.getDrawingCache();
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                iv_qrcode.setDrawingCacheEnabled(false);
                break;
        }
    }

    private void getScanQRCode() {
        // Requests the camera permission at runtime through AndPermission. Only when it is granted
        // does goScan open the scanner; when it is denied, a toast says the camera cannot be
        // opened.
        AndPermission.with(mActivity)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 去扫描二维码
                        goScan();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Toast.makeText(XUI.getContext(), "拒绝权限，无法打开相机", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    private void goScan() {
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        // The scan result comes back to onActivityResult tagged with CODE_SCAN.
        startActivityForResult(intent, CODE_SCAN);
    }


    /**
     * 随机生成5位数字码
     *
     * @return 5位数字码
     */
    public String makeCheckCode() {
        StringBuffer checkCode = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            // Math.random() returns a value in [0, 1), so multiplying by 10 and truncating gives a
            // digit from 0 to 9; for example, 0.73 gives 7. Leading zeros are kept, so the result
            // always has five characters.
            checkCode.append((int) (Math.random() * 10));
        }
        return checkCode.toString();
    }

    /**
     * Asks the server for a ready-made share URL and encodes the returned string itself as the QR
     * code. When the data is empty, nothing is drawn.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getCreateDistributionUserShareUrl()
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        // Retrofit leaves the body null for a non-successful HTTP response, so the
                        // HTTP status message is shown instead.
                        if (bean == null) {
                            Toast.makeText(MeQrCodeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            String data = bean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                Bitmap bitmap = null;
                                try {
                                    bitmap = CodeUtils.createCode(MeQrCodeActivity.this, data);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                                iv_qrcode.setImageBitmap(bitmap);
                            }
                        } else {
                            Toast.makeText(MeQrCodeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(MeQrCodeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills in the nickname and avatar. A server code other than 200 shows the server's own
     * message.
     */
    private void getInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo()
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(MeQrCodeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            tv_name.setText(bean.getData().getNickName());
                            // Glide refuses a load for a screen that closed before the answer.
                            if (!isDestroyed()) {
                                Glide.with(MeQrCodeActivity.this).load(bean.getData().getAvatar()).into(iv_person_head);
                            }
                        } else {
                            Toast.makeText(MeQrCodeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(MeQrCodeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Request code that links goScan's startActivityForResult to the check in onActivityResult.
     */
    public static final int CODE_SCAN = 7710;
    /**
     * Extra key that onActivityResult reads to get the decoded text.
     */
    public static final String DECODED_CONTENT_KEY = "scan";//解析后的内容

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and scans that did not return RESULT_OK, fall through without
        // action.
        if (requestCode == CODE_SCAN && resultCode == RESULT_OK) {
            String result = data.getStringExtra(DECODED_CONTENT_KEY);
            Intent intent = new Intent(XUI.getContext(), AnchorInfoActivity.class);

            Log.d("testuser", result);
            // sourceType "other" and isQrCodeFocus "1" are fixed values. Only anchorId depends on
            // the scanned text.
            intent.putExtra("sourceType", "other");
            // Takes the value of the first query parameter. For example,
            // "a?userId=42&shareCode=ab" gives "42". Text without a '?' followed by a '=' is
            // refused with a message.
            String[] query = result.split("\\?");
            // Only the first '&'-separated pair is examined, and its key is not checked, so
            // "a?x=5&userId=42" gives "5".
            String[] pair = query.length > 1 ? query[1].split("&")[0].split("=") : new String[0];
            if (pair.length < 2) {
                Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra("anchorId", pair[1]);
            intent.putExtra("isQrCodeFocus", "1");
            startActivity(intent);
        }
    }

}
