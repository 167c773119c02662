/*
 * Shows the user's profile, lets the user edit parts of it, and links out to screens for other
 * account settings. On creation it loads the profile and the company contact details, and submits
 * a WeChat binding when started with a non-empty "code" extra. A successful binding is followed by
 * a token refresh. Avatar, birthday and the follow switch are saved here with one JSON request
 * built from the activity's avatar, birthday and flagWithFollow fields. Nickname, introduction,
 * email and phone are edited in other screens started for REQUEST_CODE, and a RESULT_OK from them
 * reloads the profile. Photos come from TakePhoto: they are compressed, uploaded, and the returned
 * URL becomes the new avatar.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Calendar;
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
import cytavo.shop.manage.jiangxinguangzhe.app.AppManager;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.EditImageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PhoneEmailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TokenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DirUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 编辑个人信息---完善信息
 */

public class PersonInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Id passed to showDialog; onCreateDialog maps only this id to the birthday date picker.
     */
    static final int DILOG_ID = 0;
    /**
     * Used both to create the WeChat API object and to register the app with it in onCreate.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    ImageView iv_person_head;
    TextView tv_name, tv_imuser, tv_birthday, tv_introduction, tv_wechat, tv_alipay, tv_phone, tv_email;
    Switch swith_attention;
    /**
     * Captured when the activity is constructed, so the date picker always opens on the date this
     * screen was created, not on the stored birthday.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Holds a TakePhoto call that is waiting for a runtime permission, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * avatar, birthday and flagWithFollow are the values getSaveGeneralUserInfo sends. phone and
     * email hold the company contacts from getPhone and stay null until that response arrives.
     */
    private String code, flagWithFollow, avatar, birthday, email, phone;
    /**
     * Last date picked, with the month zero-based as DatePicker delivers it.
     */
    private int year_x, month_x, day_x;
    /**
     * Replaced by the server's data object on each successful getData.
     */
    PersonInfoBean.DataBean modelData = new PersonInfoBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state from savedInstanceState, the counterpart of
        // onSaveInstanceState. The content view is set before binding so the bound views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        getTakePhoto().onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The API object is stored in the shared Constants.wx_api, which getBindingWechat later
        // uses to send the auth request. Registration happens before any request can be sent.
        Constants.wx_api = WXAPIFactory.createWXAPI(PersonInfoActivity.this, WX_APP_ID, true);
        Constants.wx_api.registerApp(WX_APP_ID);
        // Both loads run asynchronously and fill the views and fields when their responses arrive,
        // in no fixed order.
        getData();
        getPhone();
        String stringExtra = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(stringExtra)) {
            // A non-empty "code" extra is submitted for WeChat binding. Success leads on to
            // getRefreshToken.
            getUpdateGeneralUserWxByCode(stringExtra);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
     * permission is needed.
     */
    private void callPhone(String phone) {
        Intent intent = new
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //点击事件
    public void onClick(View v) {
        // Dispatches every clickable row on the screen. Edit rows start a sub-screen, and toggles
        // and pickers save in place.
        switch (v.getId()) {
            case R.id.back_view:
                // RESULT_OK tells the caller that profile data may have changed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_name://昵称
                Intent intent_name = new Intent(PersonInfoActivity.this, PersonInfoChangeActivity.class);
                intent_name.putExtra("parameter", "nickName");
                // All edit screens share request code REQUEST_CODE; onActivityResult reloads
                // the profile when one returns RESULT_OK.
                startActivityForResult(intent_name, Constants.REQUEST_CODE);
                break;
            case R.id.tv_birthday://生日
                // onCreateDialog turns DILOG_ID into the date picker.
                showDialog(DILOG_ID);
                break;
            case R.id.tv_introduction://个性签名
                Intent intent_sign = new Intent(PersonInfoActivity.this, PersonInfoChangeActivity.class);
                intent_sign.putExtra("parameter", "introduction");
                startActivityForResult(intent_sign, Constants.REQUEST_CODE);
                break;
            case R.id.layout_wechat://微信
                getBindingWechat();
                break;
            case R.id.layout_alipay://支付宝
                startActivity(new Intent(PersonInfoActivity.this, AlipayActivity.class));
                break;
            case R.id.layout_phone://手机号
                startActivityForResult(new Intent(PersonInfoActivity.this, ForgetPwdActivity.class), Constants.REQUEST_CODE);
                break;
            case R.id.tv_email://电子邮箱
                Intent intent_email = new Intent(PersonInfoActivity.this, PersonInfoChangeActivity.class);
                intent_email.putExtra("parameter", "email");
                startActivityForResult(intent_email, Constants.REQUEST_CODE);
                break;
            case R.id.layout_pwd://支付密码
                startActivity(new Intent(PersonInfoActivity.this, SetPayPwdActivity.class));
                break;
            case R.id.layout_address://地址管理
                startActivity(new Intent(PersonInfoActivity.this, MeAddressActivity.class));
                break;
            case R.id.ly_delete://删除用户
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Dialog width is the screen width less 80 px on each side, for example 1080 − 160
                // = 920 px.
                int widthPixels = dm.widthPixels - 80 * 2;
                final Dialog deleteDialog = new Dialog(PersonInfoActivity.this,
                        R.style.CenterDialogStyle);
                LayoutInflater factory = LayoutInflater.from(PersonInfoActivity.this);
                final View view = factory.inflate(
                        R.layout.delete_user_dialog_layout, null);
                deleteDialog.setCanceledOnTouchOutside(false);// dialog对话框外不关闭dialog;
                TextView tv_email = (TextView) view.findViewById(R.id.tv_email);
                TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

                // Shows the company phone and email from getPhone. If that request has not
                // finished yet, both are null.
                tv_phone.setText(phone);
                tv_email.setText(email);

                tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the phone number opens the dialer rather than calling directly.
                        callPhone(phone);
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button only closes the dialog. No delete request is sent
                        // from here.
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.setContentView(view);
                Window dialogWindow = deleteDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = widthPixels;
                dialogWindow.setAttributes(lp);
                // Skipped while the activity is finishing, because showing a dialog on a finishing
                // activity's window can fail.
                if (!isFinishing()) {
                    deleteDialog.show();
                }
                break;
            case R.id.ly_loginOut://退出登录
                new AlertDialog.Builder(PersonInfoActivity.this)
                        .setIcon(R.mipmap.icon_logo).setTitle("提示:")
                        .setMessage("确认退出登录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored user before the login screen is started.
                                AppManager.getAppManager().exit();
                                UserManager.clearUserInfo(PersonInfoActivity.this);
                                Intent intent = new Intent(PersonInfoActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;
            case R.id.swith_attention://关注介绍
                // The click arrives after the switch has toggled, so isChecked is the new state.
                // It is encoded as "1" or "0" and saved at once.
                if (swith_attention.isChecked()) {
                    flagWithFollow = "1";
                } else {
                    flagWithFollow = "0";
                }
                getSaveGeneralUserInfo();
                break;
            case R.id.layout_a://更改头像按钮
                // Opens the camera/album chooser, whose result comes back through takeSuccess.
                startPhoto();
            default:
                break;
        }
    }

    //获取公司电话和邮箱
    private void getPhone() {
        // Fetches the company phone and email shown in the delete-user dialog. A missing body
        // toasts the HTTP message, and a non-200 code toasts the server message.
        Call<PhoneEmailBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getComapnyInfo();
        req.enqueue(new Callback<PhoneEmailBean>() {
            @Override
            public void onResponse(Call<PhoneEmailBean> call, Response<PhoneEmailBean> response) {
                PhoneEmailBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(PersonInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    phone = bean.getData().getPhone();
                    email = bean.getData().getMail();
                } else {
                    Toast.makeText(PersonInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PhoneEmailBean> call, Throwable t) {
                Toast.makeText(PersonInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //微信绑定
    private void getBindingWechat() {
        // The "已绑定" text is set by getData when the profile has an openid, so only an
        // already-bound account is stopped here.
        if ("已绑定".equals(tv_wechat.getText().toString())) {
            ToastUtil.showShortToast(PersonInfoActivity.this, "已绑定微信,无需继续绑定");
        } else {
            UserInfo user = UserManager.getUser(PersonInfoActivity.this);
            // The binding flag is saved to the stored user before the auth request goes out and
            // the screen closes.
            user.setBinding(1);
            UserManager.saveUser(PersonInfoActivity.this, user);
            //微信授权
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope. The state string is sent with the request and returned
            // with the WeChat auth response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            Constants.wx_api.sendReq(req);
            //销毁绑定界面
            finish();
        }
    }

    //绑定微信
    private void getUpdateGeneralUserWxByCode(String code) {
        // Sends the code to the server to bind WeChat. On a 200 result the token is refreshed, and
        // that refresh shows the success toast.
        Call<UpdateBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateGeneralUserWxByCode(code);
        req.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(PersonInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    getRefreshToken();
                } else {
                    Toast.makeText(PersonInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(PersonInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //刷新token
    private void getRefreshToken() {
        // Success toasts "绑定成功". onActivityResult also calls this after an edit screen returns
        // RESULT_OK, so the same toast appears there.
        Call<TokenBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getRefreshToken();
        req.enqueue(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                TokenBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(PersonInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(PersonInfoActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PersonInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenBean> call, Throwable t) {
                Toast.makeText(PersonInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //保存头像、生日和关注开关
    private void getSaveGeneralUserInfo() {
        // The body always carries all three fields with their current values in this activity,
        // whichever one triggered the save.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("avatar", avatar);
            jsonObject.put("birthday", birthday);
            jsonObject.put("flagWithFollow", flagWithFollow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        // Sent as a raw application/json body rather than form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<UpdateBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getSaveGeneralUserInfo(body);
        req.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(PersonInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A 200 response is silent. Only errors are shown.
                if (bean.getCode() != 200) {
                    Toast.makeText(PersonInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(PersonInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取网络数据
    private void getData() {
        // Fills the views from the server profile. The WeChat, phone and Alipay rows change only
        // when the matching value is non-empty, so otherwise they keep their layout text.
        Call<PersonInfoBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo();
        req.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(PersonInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    modelData = bean.getData();
                    tv_name.setText(bean.getData().getNickName());
                    // The IM user id comes from the locally stored user, not from this response.
                    tv_imuser.setText(UserManager.getUser(PersonInfoActivity.this).getImUserId());
                    tv_birthday.setText(bean.getData().getBirthday());
                    tv_introduction.setText(bean.getData().getIntroduction());
                    tv_name.setText(bean.getData().getNickName());
                    tv_email.setText(bean.getData().getEmail());
                    if (bean.getData().getFlagWithFollow().equals("1")) {
                        swith_attention.setChecked(true);
                    } else {
                        swith_attention.setChecked(false);
                    }
                    // Glide is skipped once the activity is finishing or destroyed, because the
                    // response may arrive after the user has left.
                    if (!isDestroy(PersonInfoActivity.this)) {
                        Glide.with(PersonInfoActivity.this)
                                .asBitmap()
                                .load(bean.getData().getAvatar())
                                .into(iv_person_head);
                    }

                    if (!TextUtils.isEmpty(bean.getData().getOpenid())) {
                        tv_wechat.setText("已绑定");
                    }
                    if (!TextUtils.isEmpty(bean.getData().getPhone())) {
                        tv_phone.setText(bean.getData().getPhone());
                    }
                    if (!TextUtils.isEmpty(bean.getData().getAliRelaPhone())) {
                        tv_alipay.setText("已绑定");
                    }
                } else {
                    Toast.makeText(PersonInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(PersonInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //弹出对话框选择头像来源
    private void startPhoto() {
        View view = LayoutInflater.from(PersonInfoActivity.this).inflate(R.layout.takephoto_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(PersonInfoActivity.this, view);
        // Not cancelable, so the dialog closes only through one of its three buttons, and each of
        // them dismisses it.
        bgSetDialog.setCancelable(false);
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTakePhoto();
                bgSetDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAlbum();
                bgSetDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * 上传头像
     */
    private void EditImage(String path) {

        // Multipart form with a "path" field naming the server-side storage folder and a "file"
        // part holding the image.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "server-user/user/avatar");

        // The part is labelled image/jpeg whatever the file's real format, and the file name is
        // taken from the local path.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
        builder.addFormDataPart("file", new File(path).getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<EditImageBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).uploadPhoto(parts);
        // The progress dialog is cleared in both onResponse and onFailure.
        ProgressDialogUtils.showDialog(PersonInfoActivity.this, req);
        req.enqueue(new Callback<EditImageBean>() {
            @Override
            public void onResponse(Call<EditImageBean> call, Response<EditImageBean> response) {
                ProgressDialogUtils.clear();
                EditImageBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(PersonInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On 200 the returned URL replaces the local preview and becomes the avatar, which
                // is then saved with the profile. A non-200 body only closes the progress dialog.
                if (bean.getCode() == 200) {
                    Toast.makeText(PersonInfoActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                    if (!isDestroy(PersonInfoActivity.this)) {
                        Glide.with(PersonInfoActivity.this)
                                .load(bean.getData())
                                .into(iv_person_head);
                    }
                    avatar = bean.getData();
                    getSaveGeneralUserInfo();
                }
            }

            @Override
            public void onFailure(Call<EditImageBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(PersonInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 拍照
     */
    private void goTakePhoto() {
        // The camera writes its image to the Uri from DirUtils. initTakePhoto runs first so its
        // options are in place before the capture starts.
        Uri imageCropUri = DirUtils.getImageCropUri();
        initTakePhoto();
        takePhoto.onPickFromCapture(imageCropUri);
    }

    /**
     * 从相册获取
     */
    private void goToAlbum() {
        // Applies the same options as the camera path before the gallery opens.
        initTakePhoto();
        takePhoto.onPickFromGallery();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so calls are checked for
        // permission through invoke().
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Max size 200 × 1024 = 204800 bytes. This config is re-applied on every call, including
        // the one from onActivityResult.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(200 * 1024)
                .create();

        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    /**
     * Must run before each pick. It calls getTakePhoto, which applies the 200 KB config, and then
     * overrides it with this one.
     */
    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        //设置压缩
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(150 * 1024)
                .create();

        //设置纠正拍照的照片旋转图片方向
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Asks TakePhoto to correct the rotation of captured photos.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());

        //设置压缩配置
        takePhoto.onEnableCompress(config, false);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file, not the original, and shows it locally at once. A
        // successful upload swaps in the server URL.
        String path = result.getImage().getCompressPath();
        EditImage(path);
        Glide.with(PersonInfoActivity.this).load(path).into(iv_person_head);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 申请权限回调
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // On WAIT the call is parked in invokeParam, and TakePhoto continues it after the
        // permission result.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //以下代码为处理Android6.0、7.0动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the saved invokeParam back so a call that was waiting for permission can proceed
        // or fail.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //交给TakePhoto处理拍照、相册的返回结果
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE with RESULT_OK reloads the profile and refreshes the token; other
        // results only reach TakePhoto.
        if (requestCode == Constants.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getData();
            getRefreshToken();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state, which onCreate restores. takePhoto is already set here because
        // onCreate calls getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Any id other than DILOG_ID yields null.
        Dialog dialog = null;
        switch (id) {
            case DILOG_ID:
                dialog = new DatePickerDialog(this, dpickerLisener,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                break;
        }
        return dialog;
    }

    private DatePickerDialog.OnDateSetListener dpickerLisener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            year_x = year;
            month_x = month;
            day_x = day;
            // Months are zero-based, so picking 1990, month 0, day 5 gives "1990-01-05". The date
            // is shown and saved at once.
            birthday = year_x + "-" + String.format("%02d", month_x + 1) + "-" + String.format("%02d", day_x);
            tv_birthday.setText(birthday);
            getSaveGeneralUserInfo();
        }
    };

    public static boolean isDestroy(Activity mActivity) {
        // A null activity counts as destroyed. isDestroyed is only checked on API 17 and later,
        // where it exists, so older devices rely on isFinishing alone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
