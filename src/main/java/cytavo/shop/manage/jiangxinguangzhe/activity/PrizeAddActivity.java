/*
 * Builds a new prize and posts it. The user picks one of two types, then takes or chooses a
 * picture, which is uploaded at once. The user also fills in title, count and price, plus a level
 * for type "2", and then confirms. The picture flows from TakePhoto's takeSuccess into EditImage,
 * whose reply stores the returned value in cover; getAddAnchorPrize refuses to send until cover
 * and the fields are set. TakePhoto is wrapped by TakePhotoInvocationHandler so that each pick
 * first passes through invoke for a permission check. The activity forwards activity results,
 * permission results and saved state to TakePhoto.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * Serves as TakePhoto's result listener and as its permission InvokeListener, so the library calls
 * back into this activity for picked images and for permission checks alike.
 */
public class PrizeAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_draw)
    TextView tv_draw;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.layout_level)
    LinearLayout layout_level;
    @BindView(R.id.edt_level)
    EditText edt_level;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Stays null until a type button is tapped; the isSelected check in getAddAnchorPrize ensures
     * one was tapped before type is read.
     */
    private String type;//1：tv_draw，2：tv_upgrade
    /**
     * Set only by a successful upload; while it is null or empty, TextUtils.isEmpty blocks
     * submitting.
     */
    private String cover;
    /**
     * Kept by invoke while a permission request is pending, then handed back in
     * onRequestPermissionsResult so the interrupted pick can go on.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_add);
        // Creates TakePhoto early and passes it savedInstanceState, the same state that
        // onSaveInstanceState writes through it.
        getTakePhoto().onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.back_view,R.id.tv_draw,R.id.tv_upgrade,R.id.iv_photo,R.id.tv_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_view:
                // Back also returns RESULT_OK, the same result as a successful add.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_draw:
                // The two buttons act as radio choices: selecting one deselects the other, and the
                // level row shows only for type "2".
                type="1";
                tv_draw.setSelected(true);
                tv_upgrade.setSelected(false);
                layout_level.setVisibility(View.GONE);
                break;
            case R.id.tv_upgrade:
                type="2";
                tv_draw.setSelected(false);
                tv_upgrade.setSelected(true);
                layout_level.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_photo:
                startPhoto();
                break;
            case R.id.tv_confirm:
                getAddAnchorPrize();
                break;
        }
    }

    /**
     * 添加奖品
     */
    private void getAddAnchorPrize(){
        String count = edt_num.getText().toString();
        String price = edt_price.getText().toString();
        String title = edt_title.getText().toString();
        String level = edt_level.getText().toString();
        // The checks run in this order and stop at the first missing item, each with its own
        // toast; the fields are not checked for number format.
        if (!tv_draw.isSelected()&&!tv_upgrade.isSelected()){
            Toast.makeText(PrizeAddActivity.this, "请选择奖品类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(cover)){
            Toast.makeText(PrizeAddActivity.this, "请上传奖品图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(title)){
            Toast.makeText(PrizeAddActivity.this, "请输入名称标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(count)){
            Toast.makeText(PrizeAddActivity.this, "请输入奖品数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(price)){
            Toast.makeText(PrizeAddActivity.this, "请输入奖品价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // type is non-null here because a button is selected. Only type "2" requires a level, but
        // the level text is sent for either type; for type "1" it is whatever the hidden field
        // holds.
        if (type.equals("2")){
            if (TextUtils.isEmpty(level)){
                Toast.makeText(PrizeAddActivity.this, "请输入奖品的等级", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Every value goes as a string, e.g. count "5", prizeAmount "9.9", type "2" and level "3".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("count",count);
            jsonObject.put("cover",cover);
            jsonObject.put("prizeAmount",price);
            jsonObject.put("title",title);
            jsonObject.put("type",type);
            jsonObject.put("level",level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| "+jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getAddAnchorPrize(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        // A null body means a non-2xx reply; only the HTTP message is shown, and
                        // the form stays filled for another try.
                        if (bean == null){
                            Toast.makeText(PrizeAddActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            Toast.makeText(PrizeAddActivity.this, "新增奖品成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }
                        else Toast.makeText(PrizeAddActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(PrizeAddActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startPhoto(){
        final View v = LayoutInflater.from(this).inflate(R.layout.takephoto_dialog_layout,null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this,v);
        // Not cancelable, so the dialog closes only through its three buttons.
        bgSetDialog.setCancelable(false);
        v.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick starts before the dialog is dismissed; the result arrives later through
                // onActivityResult and takeSuccess.
                goTakePhoto();
                bgSetDialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAlbum();
                bgSetDialog.dismiss();
            }
        });
        //取消
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * 上传图片
     */
    private void EditImage(String curPath){
        // Builds a multipart form with a fixed "path" field and the image as the "file" part, and
        // then passes only its parts list to uploadPhoto.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path","server-activity/live");
        // OkHttp reads the file when the request is written, not here, so the compressed file must
        // still exist when the upload runs.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"),new File(curPath));
        builder.addFormDataPart("file",new File(curPath).getName(),imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        Call<EditImageBean> call = RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .uploadPhoto(parts);

        // The progress dialog is given the call, and both callbacks clear the dialog whether the
        // upload succeeds or fails.
        ProgressDialogUtils.showDialog(this,call);
        call.enqueue(new Callback<EditImageBean>() {
            @Override
            public void onResponse(Call<EditImageBean> call, Response<EditImageBean> response) {
                ProgressDialogUtils.clear();
                EditImageBean bean = response.body();
                // A null body or a non-200 code leaves cover unchanged and shows no message, so
                // the user sees only the dialog close.
                if (bean != null && bean.getCode()==200){
                    cover = bean.getData();
                    Toast.makeText(PrizeAddActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                    Glide.with(PrizeAddActivity.this).load(bean.getData()).into(iv_photo);
                }
            }

            @Override
            public void onFailure(Call<EditImageBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(PrizeAddActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    //调用照相机
    private void goTakePhoto() {
        // The capture is saved to a uri from DirUtils; initTakePhoto runs first so the options and
        // compression apply to this pick.
        Uri imageUri = DirUtils.getImageCropUri();
        initTakePhoto();
        takePhoto.onPickFromCapture(imageUri);
    }

    //调用相册
    private void goToAlbum(){
        // Same setup as capture, so gallery images are compressed with the same limit.
        initTakePhoto();
        takePhoto.onPickFromGallery();
    }
    //获取TakePhoto实例
    public TakePhoto getTakePhoto(){
        // Created once, lazily, through the invocation handler, so picking methods pass through
        // invoke for permission checks.
        if (takePhoto == null){
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Each call turns compression on with a 200 * 1024 = 204800 byte limit and true as the
        // second argument. initTakePhoto then sets 150 * 1024 = 153600 bytes with false, so picks
        // use the smaller limit.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(200 * 1024).create(),true);
        return takePhoto;
    }
    private void initTakePhoto(){
        // Getting the instance again re-applies the 200 KB setting, which the lines below then
        // replace.
        takePhoto = getTakePhoto();
        CompressConfig config=new CompressConfig.Builder().setMaxSize(150*1024).create();
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onEnableCompress(config,false);
    }
    //取得图片后上传压缩后的图片
    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file's path, not the original image; compression is turned on in
        // initTakePhoto before every pick.
        EditImage(result.getImage().getCompressPath());
    }

    /**
     * Failure and cancellation are ignored, so cover and the preview keep any earlier upload.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is in progress; storing invokeParam lets the result
        // handler rerun the pick once it is granted.
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system's grant results into TakePhoto's permission type, and then lets it
        // resume or drop the stored invocation.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the camera or gallery result so it can compress the image and call
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //保存当前状态信息
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // takePhoto is non-null here because onCreate already called getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
