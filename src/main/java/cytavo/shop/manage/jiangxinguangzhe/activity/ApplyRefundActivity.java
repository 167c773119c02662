/*
 * Builds a refund, return or exchange request for one order whose code arrives as the "code"
 * intent extra. Two spinners give the request type and the reason, two edit fields give the amount
 * and description, and a phone field gives the contact number. One photo must be taken or picked
 * and uploaded first, and the returned URL is kept in imgUrls. The photo path runs through
 * startPhoto, then goTakePhoto or goToAlbum, then the TakePhoto library, then takeSuccess and
 * EditImage. Confirm checks every input in order and only then posts all of it as JSON through
 * getOrderRefund, closing the screen on success.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.EditImageBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DirUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    EditText edt_price;
    EditText edt_desc;
    NiceSpinner nice_spinner1;
    NiceSpinner nice_spinner2;
    ImageView iv_image;
    TextView tv_phone;
    /**
     * Spinner contents; index 0 of each list is the placeholder "请选择", which onClick refuses.
     */
    ArrayList<String> typeList1 = new ArrayList<>();
    ArrayList<String> typeList2 = new ArrayList<>();
    private String refundReasonDesc;
    /**
     * Starts as "1" and changes only when the first spinner selects one of its three real entries;
     * picking the placeholder keeps the last value.
     */
    private String type = "1";
    private String code;
    /**
     * Empty until an upload succeeds and replaced by each later successful upload, so only the
     * last photo's URL is sent.
     */
    private String imgUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund2);
        // Passes the saved state so TakePhoto can restore what it stored in onSaveInstanceState;
        // it also makes sure takePhoto is non-null before onSaveInstanceState uses the field.
        getTakePhoto().onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // May be null if the starter sent no "code" extra; it is passed through unchanged as
        // orderCode.
        code = getIntent().getStringExtra("code");
        initSpinner();
    }

    private void initSpinner() {
        // Clearing first keeps the lists from doubling if this runs again on the same instance.
        typeList1.clear();
        typeList2.clear();
        typeList1.add("请选择");
        typeList1.add("退款");
        typeList1.add("退货退款");
        typeList1.add("换货");
        typeList2.add("请选择");
        typeList2.add("多拍,错拍,不想要");
        typeList2.add("协商一致退款");
        typeList2.add("缺货");
        typeList2.add("发货慢");
        typeList2.add("地址/信息填写错误");
        typeList2.add("其他");
        SpinnerTextFormatter<String> spinnerTextFormatter1 = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String seedItem) {
                return new SpannableString(seedItem);
            }
        };
        nice_spinner1.setSpinnerTextFormatter(spinnerTextFormatter1);
        nice_spinner1.setSelectedTextFormatter(spinnerTextFormatter1);
        nice_spinner1.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The selection is matched by its display text. For example, picking 退货退款 sets
                // type to "2", so renaming an entry in typeList1 without also changing these
                // comparisons stops type from changing.
                String s1 = (String) nice_spinner1.getSelectedItem();

                if (s1.equals("退款")) {
                    type = "1";
                } else if (s1.equals("退货退款")) {
                    type = "2";
                } else if (s1.equals("换货")) {
                    type = "3";
                }
            }

        });
        nice_spinner1.attachDataSource(typeList1);
        SpinnerTextFormatter<String> spinnerTextFormatter2 = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String seedItem) {
                return new SpannableString(seedItem);
            }
        };
        nice_spinner2.setSpinnerTextFormatter(spinnerTextFormatter2);
        nice_spinner2.setSelectedTextFormatter(spinnerTextFormatter2);
        nice_spinner2.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Stores the display text itself, including the placeholder if it is chosen;
                // onClick refuses to submit while the placeholder is selected.
                refundReasonDesc = (String) nice_spinner2.getSelectedItem();
            }

        });
        nice_spinner2.attachDataSource(typeList2);


    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.iv_image:
                startPhoto();
                break;
            case R.id.tv_confirm:
                // The checks run in this order, and the first failure shows its toast and stops.
                // For example, with both spinners set and the amount empty, only the amount prompt
                // appears even if the photo is missing too.
                if ("请选择".equals(nice_spinner1.getSelectedItem())) {
                    ToastUtil.showShortToast(this, "请选择申请类型");
                    return;
                }
                if ("请选择".equals(nice_spinner2.getSelectedItem())) {
                    ToastUtil.showShortToast(this, "请选择申请类型");
                    return;
                }
                if (TextUtils.isEmpty(edt_price.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入申请金额");
                    return;
                }
                if (TextUtils.isEmpty(edt_desc.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入申请说明");
                    return;
                }
                if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入电话号码");
                    return;
                }
                // imgUrls is filled only by a successful upload in EditImage, so a picked photo
                // whose upload failed still blocks submission.
                if (TextUtils.isEmpty(imgUrls)) {
                    ToastUtil.showShortToast(this, "请上传图片");
                    return;
                }
                getOrderRefund();

                break;
        }
    }

    /**
     * 订单退款
     */
    private void getOrderRefund() {
        JSONObject object = new JSONObject();
        try {
            // The amount goes as the raw text of the field; it is not parsed or checked as a
            // number here.
            object.put("applyRefundAmount", edt_price.getText().toString());
            object.put("imgUrls", imgUrls);
            object.put("orderCode", code);
            object.put("phone", tv_phone.getText().toString());
            // refundReasonCode carries the free-text description, and refundReasonDesc carries the
            // second spinner's text.
            object.put("refundReasonCode", edt_desc.getText().toString());
            object.put("refundReasonDesc", refundReasonDesc);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Call<CodeBean> applyBecome = RetrofitManager.getInstance().createReq(RequestApi.class).getOrderRefund(requestBody);
        applyBecome.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(ApplyRefundActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    // finish only schedules closing, so the toast shown after it still appears.
                    finish();
                    Toast.makeText(ApplyRefundActivity.this, "退款申请成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ApplyRefundActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(ApplyRefundActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 选择拍照或相册
     */
    private void startPhoto() {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.takephoto_dialog_layout, null);
        // Because setCancelable is false, the dialog closes only through one of its three buttons.
        final Dialog bgSetDialog = DialogUtils.showDialog(this, viewDialog);
        bgSetDialog.setCancelable(false);
        viewDialog.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture or gallery flow starts before the dialog is dismissed; its result
                // comes back later through takeSuccess, takeFail or takeCancel.
                goTakePhoto();
                bgSetDialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAlbum();
                bgSetDialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }


    /**
     * 上传图片
     */
    private void EditImage(String path) {
        // A multipart form with a fixed "path" field and the image as a "file" part named after
        // the local file; the parts go to the API as a list rather than as one built body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "server-user/user/avatar");
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse
                ("image/jpeg"), new File(path));
        builder.addFormDataPart("file", new File(path).getName(), photoRequestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<EditImageBean> editImage = RetrofitManager.getInstance().createReq(RequestApi.class).uploadPhoto(parts);
        // The progress dialog is given the call and is cleared in both callbacks, so it does not
        // outlive the request.
        ProgressDialogUtils.showDialog(ApplyRefundActivity.this, editImage);
        editImage.enqueue(new Callback<EditImageBean>() {
            @Override
            public void onResponse(Call<EditImageBean> call, Response<EditImageBean> response) {
                ProgressDialogUtils.clear();
                EditImageBean editImage = response.body();
                if (editImage == null) {
                    Toast.makeText(ApplyRefundActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code 200 updates the preview and imgUrls; any other code in the body
                // changes nothing and shows no message.
                if (editImage.getCode() == 200) {
                    Toast.makeText(ApplyRefundActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                    Glide.with(ApplyRefundActivity.this).load(editImage.getData()).into(iv_image);
                    imgUrls = editImage.getData();
                }
            }

            @Override
            public void onFailure(Call<EditImageBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(ApplyRefundActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 拍照
     */
    private void goTakePhoto() {
        // DirUtils supplies the Uri the camera writes to; initTakePhoto runs first so its options
        // are set before the capture starts.
        Uri imageUri = DirUtils.getImageCropUri();
        initTakePhoto();
        takePhoto.onPickFromCapture(imageUri);
    }

    /**
     * 从相册选择
     */
    private void goToAlbum() {
        initTakePhoto();
        takePhoto.onPickFromGallery();
    }

    private TakePhoto takePhoto;

    /**
     * Creates the TakePhoto instance once, through a proxy bound with this activity as the
     * InvokeListener, so that permission checks go through invoke. Every call also resets
     * compression to a limit of 200 * 1024 = 204800 bytes.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(200 * 1024)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    /**
     * 打开相册及相机前的必要配置
     */

    private void initTakePhoto() {
        // getTakePhoto applies its 204800-byte limit, and this method then replaces it with 150 *
        // 1024 = 153600 bytes; onActivityResult later calls getTakePhoto again, which sets the
        // 204800-byte limit back before the result is handled.
        takePhoto = getTakePhoto();
        //图片大小及压缩
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(150 * 1024)
                .create();
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//纠正拍照的图片旋转角度
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onEnableCompress(config, false);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file rather than the original, so the upload relies on
        // compression having produced a path.
        EditImage(result.getImage().getCompressPath());

    }

    /**
     * Failures and cancellations are ignored, leaving imgUrls and the preview as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type =
                PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending; the param is kept so that
        // onRequestPermissionsResult can resume the interrupted call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        // Hands the stored invokeParam back to the library with the grant outcome; it is the value
        // saved by the most recent WAIT.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto receives the result before super so that its callbacks run for camera and
        // gallery returns; calling getTakePhoto here also resets the compression limit to 204800
        // bytes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the field directly; it is non-null because onCreate already called getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


}
