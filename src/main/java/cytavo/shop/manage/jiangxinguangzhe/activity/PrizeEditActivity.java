/*
 * Edits an existing prize: onCreate fills the form from intent extras, and onClick switches the
 * prize type, picks a new image or submits the edit. Selecting a photo goes through a TakePhoto
 * instance whose calls are checked for permissions through invoke. A successful pick is compressed
 * and uploaded by EditImage, whose response URL replaces cover. getUpdateAnchorPrize then sends
 * the form, cover and type as JSON under the prize id. The type and cover fields are shared state:
 * clicks and uploads write them, and the submit reads them. TakePhoto also depends on this
 * activity forwarding onCreate, onActivityResult, onSaveInstanceState and permission results to
 * it.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.EditImageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DirUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;

public class PrizeEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are non-null only while
     * that binding holds.
     */
    TextView tv_confirm;
    TextView tv_draw;
    TextView tv_upgrade;
    EditText edt_num;
    EditText edt_price;
    EditText edt_title;
    EditText edt_level;
    ImageView iv_photo;
    LinearLayout layout_level;
    /**
     * Created lazily by getTakePhoto; onCreate calls that method, so later lifecycle methods such
     * as onSaveInstanceState can use the field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can resume
     * that same pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private String count;
    private String prizeAmount;
    /**
     * Starts as the cover extra and is replaced by the URL returned from a successful upload; the
     * submit checks and sends this field, not the image view.
     */
    private String cover;
    private String title;
    /**
     * "1" means a draw prize and "2" an upgrade prize; it is set from the extra and overwritten by
     * the type buttons.
     */
    private String type;
    private String level;
    /**
     * Passed as the path argument of the update call; it is not put in the JSON body.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_edit);
        // TakePhoto is created and restored from savedInstanceState before binding, so its state
        // survives recreation during a camera or gallery round trip.
        getTakePhoto().onCreate(savedInstanceState);
        // Binding must follow setContentView, because it searches the content view for the
        // required ids.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        count = getIntent().getStringExtra("count");
        cover = getIntent().getStringExtra("cover");
        prizeAmount = getIntent().getStringExtra("prizeAmount");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        level = getIntent().getStringExtra("level");

        edt_num.setText(count);
        edt_price.setText(prizeAmount);
        edt_title.setText(title);
        edt_level.setText(level);
        Glide.with(this).load(cover).into(iv_photo);

        // Only the exact string "1" selects the draw button. Any other value, including a missing
        // extra, selects upgrade and shows the level row, while the type field keeps the extra's
        // value until a type button is clicked.
        if ("1".equals(type)) {
            tv_draw.setSelected(true);
        } else {
            tv_upgrade.setSelected(true);
            layout_level.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Receives clicks from the five views wired by the binding class; the level row is visible
     * only while type is "2".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确认编辑

                getUpdateAnchorPrize();

                break;
            case R.id.tv_draw://抽奖奖品
                type = "1";
                tv_draw.setSelected(true);
                tv_upgrade.setSelected(false);
                layout_level.setVisibility(View.GONE);
                break;
            case R.id.tv_upgrade://升级奖品
                type = "2";
                tv_draw.setSelected(false);
                tv_upgrade.setSelected(true);
                layout_level.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_photo:
                startPhoto();
                break;
            case R.id.back_view:
                // Back reports RESULT_OK and closes without sending the edits.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order: type, cover, title, count, price, then level. The first empty
     * value shows a toast and returns, so at most one message appears and nothing is sent. Count
     * and price are checked only for emptiness, not parsed as numbers.
     */
    private void getUpdateAnchorPrize() {
        String num = edt_num.getText().toString();
        String price = edt_price.getText().toString();
        String title = edt_title.getText().toString();
        String level = edt_level.getText().toString();

        if (!tv_draw.isSelected() && !tv_upgrade.isSelected()) {
            Toast.makeText(this, "请选择奖品类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(cover)) {
            Toast.makeText(this, "请上传奖品图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入名称标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(this, "请输入奖品数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(price)) {
            Toast.makeText(this, "请输入奖品价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // Level is required only for upgrade prizes; for a draw prize the level text is still
        // sent, even if it is blank.
        if ("2".equals(type)) {
            if (TextUtils.isEmpty(level)) {
                Toast.makeText(this, "请输入奖品的等级", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("count", num);
            jsonObject.put("cover", cover);
            jsonObject.put("prizeAmount", price);
            jsonObject.put("title", title);
            jsonObject.put("type", type);
            jsonObject.put("level", level);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("CytaVo", "| " + jsonObject.toString());
        // The whole JSON object is sent as an application/json string body, with the prize id
        // going separately as the call's path argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateAnchorPrize(id, body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                // Retrofit leaves the body null for unsuccessful HTTP responses, so the HTTP
                // status message is shown instead.
                if (bean == null) {
                    Toast.makeText(PrizeEditActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success needs both a parsed body and a code of 200 inside it; only then does the
                // activity return RESULT_OK to its caller and close.
                if (bean.getCode() == 200) {
                    Toast.makeText(PrizeEditActivity.this, "编辑奖品成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(PrizeEditActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(PrizeEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * The dialog cannot be cancelled, so one of its three buttons must close it; each button
     * dismisses it after starting its action.
     */
    private void startPhoto() {
        View view = LayoutInflater.from(this).inflate(R.layout.takephoto_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        bgSetDialog.setCancelable(false);
        //拍照上传
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTakePhoto();
                bgSetDialog.dismiss();
            }
        });
        //从相册选取
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAlbum();
                bgSetDialog.dismiss();
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
    }


    /**
     * 上传奖品图片
     *
     * @param url 本地图片路径
     */
    private void EditImage(String url) {
        //创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "server-activity/live");
        // The part is labelled image/jpeg whatever the file's actual format is, and it takes its
        // file name from the local path.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(url));
        builder.addFormDataPart("file", new File(url).getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        Call<EditImageBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).uploadPhoto(parts);
        ProgressDialogUtils.showDialog(this, call);
        call.enqueue(new Callback<EditImageBean>() {
            @Override
            public void onResponse(Call<EditImageBean> call, Response<EditImageBean> response) {
                // The progress dialog is cleared on both outcomes, so it cannot outlive the call.
                ProgressDialogUtils.clear();
                EditImageBean bean = response.body();
                // A null body or a code other than 200 is ignored silently, and cover keeps its
                // previous value.
                if (bean != null && bean.getCode() == 200) {
                    cover = bean.getData();
                    Toast.makeText(PrizeEditActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                    Glide.with(PrizeEditActivity.this).load(bean.getData()).into(iv_photo);
                }
            }

            @Override
            public void onFailure(Call<EditImageBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(PrizeEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 拍照
     */
    private void goTakePhoto() {
        // initTakePhoto runs before onPickFromCapture, so the options and compression settings are
        // in place before the camera opens.
        Uri imageUri = DirUtils.getImageCropUri();
        initTakePhoto();
        takePhoto.onPickFromCapture(imageUri);
    }

    /**
     * 从手机相册选取
     */
    private void goToAlbum() {
        initTakePhoto();
        takePhoto.onPickFromGallery();
    }

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so each TakePhoto call is first
     * passed through invoke for a permission check. Every call here re-enables compression with a
     * 200 * 1024 = 204800 byte limit and true as the second argument.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(200 * 1024).create();
        takePhoto.onEnableCompress(compressConfig, true);
        return takePhoto;
    }

    /**
     * 初始化TakePhoto
     */
    private void initTakePhoto() {
        // This overrides the settings just applied by getTakePhoto with a 150 * 1024 = 153600 byte
        // limit and false. onActivityResult later calls getTakePhoto again, which restores the 200
        // KB setting before the picked image is handled.
        takePhoto = getTakePhoto();

        /**压缩配置 **/
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(150 * 1024).create();

        /**图片来源配置 **/
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // setCorrectImage(true) makes TakePhoto correct the image before it is returned.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());

        takePhoto.onEnableCompress(config, false);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, not the original path, so the smaller file is what gets
        // uploaded.
        String takePhotoPath = result.getImage().getCompressPath();//已经压缩过的图片路径
        EditImage(takePhotoPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the result is WAIT, the permission request is still pending, so the call is stored
        // and returned for the library to defer.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored invokeParam back to the library, which then continues or reports the
        // call that was waiting on this permission.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result before super, so it can handle its own camera and gallery
        // request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending state into outState, so onCreate can restore it if the
        // activity is recreated.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
