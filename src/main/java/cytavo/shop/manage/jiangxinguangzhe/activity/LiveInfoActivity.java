/*
 * Android screen for filling in and submitting a new live room: a cover and title, a room type, an
 * optional announcement with its own cover, text and planned start date and time, a list of goods
 * and a mix group. On start it loads the user's profile, whose nickname and avatar fill in the
 * title and the default cover, and it prepares the goods list and the type spinner. Image taps
 * record which image slot is being set, then go through TakePhoto to capture or pick a photo. Each
 * compressed photo is uploaded, and the returned URL is stored in that slot. Two child screens
 * return results through onActivityResult: one replaces the goods list and the other sets the mix
 * group. Confirm requires a mix group, then posts everything as JSON and, on success, returns the
 * new room's liveId to the caller.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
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
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.EditImageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DirUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * Implements TakePhoto's result listener and InvokeListener, so photo results come back to
 * takeSuccess and permission checks made by the TakePhoto proxy go through invoke().
 */
public class LiveInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_adver)
    EditText edt_adver;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.swith_live)
    Switch swith_live;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_show)
    LinearLayout layout_show;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Holds a TakePhoto call that is waiting on a permission request, saved by invoke() and
     * replayed in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto(), which onCreate calls, so it is non-null by the time
     * onSaveInstanceState runs.
     */
    private TakePhoto takePhoto;
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * Spinner labels, in the same order as the type codes "0", "1" and "2" chosen in the selection
     * listener.
     */
    ArrayList<String> parkData = new ArrayList<>();
    /**
     * Mirrors the announcement switch and is sent as flagIsOpenAnnounce.
     */
    private boolean flagAnnounce = false;
    /**
     * Image URLs: image1 starts as the profile avatar from getInfo and is replaced by an upload
     * made while flag is 1; image2 stays null until an upload made with any other flag succeeds.
     */
    private String image1, image2;
    /**
     * Chooses which image slot the next upload result fills: 1 means image1/iv_image1, and any
     * other value means image2/iv_image2.
     */
    private int flag = 1;
    /**
     * Captured when the activity is created and used only as the date the picker dialog first
     * shows.
     */
    Calendar c = Calendar.getInstance();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;
    private int year_x, month_x, day_x;
    /**
     * The default "0" corresponds to the first spinner label, so it applies when the user never
     * changes the selection.
     */
    private String type = "0";
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Backing list of commonAdapter and the source of goodsIds on submit; onActivityResult
     * reassigns it, and init() then builds a new adapter over the new list.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> NewGoods = new ArrayList<>();
    /**
     * Null until the mix-group picker returns; it is sent as mixGroupId.
     */
    private String mixGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_info);
        // TakePhoto is created and handed the saved state before the views are bound, so a capture
        // that was interrupted by recreation can finish.
        getTakePhoto().onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The announcement section starts hidden to match the switch, and layout_2 starts hidden
        // so only the layout_1 branch shows.
        layout_show.setVisibility(View.GONE);
        layout_2.setVisibility(View.GONE);
        init();
        // This is asynchronous: the title and default cover fill in whenever the profile call
        // returns.
        getInfo();
        parkData.add("统播");
        parkData.add("会员播");
        parkData.add("精品播");
        NiceSpinner nice_spinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        SpinnerTextFormatter formatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String item) {
                return new SpannableString(item);
            }
        };
        nice_spinner.setSpinnerTextFormatter(formatter);
        nice_spinner.setSelectedTextFormatter(formatter);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Maps the label to its type code, so for example "会员播" gives "1"; a label that
                // matches none of the three leaves type unchanged.
                String selectedItem = (String) nice_spinner.getSelectedItem();
                if (selectedItem.equals("统播")) {
                    type = "0";
                } else if (selectedItem.equals("会员播")) {
                    type = "1";
                } else if (selectedItem.equals("精品播")) {
                    type = "2";
                }
            }
        });
        // The data is attached after the formatters and the listener are set.
        nice_spinner.attachDataSource(parkData);
    }

    /**
     * A null body (for example, a non-successful HTTP response) shows the HTTP message. A body
     * with code 200 puts the nickname into tv_title, which is later sent as "title", and the
     * avatar URL into image1 as the default cover. Any other code shows the server's msg.
     */
    private void getInfo() {
        final retrofit2.Call<PersonInfoBean> call = RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGeneralUserInfo();
        call.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(LiveInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    tv_title.setText(bean.getData().getNickName());
                    image1 = bean.getData().getAvatar();
                    Glide.with(LiveInfoActivity.this).load(bean.getData().getAvatar()).into(iv_image1);
                } else {
                    Toast.makeText(LiveInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.iv_image1, R.id.iv_image2, R.id.rb_1, R.id.rb_2, R.id.swith_live, R.id.back_view, R.id.tv_add,
            R.id.tv_confirm, R.id.tv_check, R.id.tv_time, R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // Back also returns RESULT_OK, but without the liveId extra that a successful save
                // adds.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_image1:
                //自定义dialog选择
                flag = 1;
                // flag is set before the chooser opens so the later upload callback knows which
                // slot to fill.
                startPhoto();
                break;
            case R.id.iv_image2:
                flag = 2;
                startPhoto();
                break;
            case R.id.rb_1:
                // The two radio buttons swap which of layout_1 and layout_2 is visible.
                rb_1.setChecked(true);
                layout_1.setVisibility(View.VISIBLE);
                layout_2.setVisibility(View.GONE);
                break;
            case R.id.rb_2:
                rb_2.setChecked(true);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                break;
            case R.id.swith_live://是否公布活动详情
                // By the time the click arrives the switch has already toggled, so its checked
                // state is the new state.
                if (swith_live.isChecked()) {
                    layout_show.setVisibility(View.VISIBLE);
                    flagAnnounce = true;
                } else {
                    layout_show.setVisibility(View.GONE);
                    flagAnnounce = false;
                }
                break;
            case R.id.tv_time:
                TimePickerDialog timePickerDialog = new TimePickerDialog(LiveInfoActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteDay) {
                                // Both parts are zero-padded so the text is always HH:mm, for
                                // example 9 and 5 become "09:05"; the dialog opens at 00:00 in
                                // 24-hour mode.
                                String mHour = String.valueOf(hourOfDay);
                                String mMinute = String.valueOf(minuteDay);

                                if (hourOfDay < 10) {
                                    mHour = "0" + mHour;
                                }
                                if (minuteDay < 10) {
                                    mMinute = "0" + mMinute;
                                }
                                tv_time.setText(mHour + ":" + mMinute);
                            }
                        }, 0, 0, true);
                timePickerDialog.show();
                break;

            case R.id.tv_date:
                //点击后弹出日期选择dialog
                showDialog(DILOG_ID);
                break;
            case R.id.tv_add://新增加的商品
                // REQUEST_CODE is handled in onActivityResult, where it replaces the whole goods
                // list.
                startActivityForResult(new Intent(LiveInfoActivity.this, AddGoodsActivity.class),
                        Constants.REQUEST_CODE);
                break;
            case R.id.tv_check:
                Intent intent = new Intent(LiveInfoActivity.this, GoodsManageActivity.class);
                // "selectMix" is passed as the "select" extra.
                intent.putExtra("select", "selectMix");
                // REQUEST_CODE_MIX returns mixGroupId and mixGroupName in onActivityResult.
                startActivityForResult(intent, Constants.REQUEST_CODE_MIX);
                break;
            case R.id.tv_confirm:
                // The mix group is the only field required here. The text of tv_check is set only
                // from a REQUEST_CODE_MIX result, so a non-empty value means a group was picked.
                if (TextUtils.isEmpty(tv_check.getText().toString())) {
                    ToastUtil.showShortToast(this, "请选择混拼组");
                    return;
                }
                createLiveRoom();
                break;
        }
    }

    /**
     * Called from onCreate and again after each goods result, and each call installs a fresh
     * adapter over whatever NewGoods refers to at that moment.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置增加或删除条目的动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        //  设置适配器
        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(LiveInfoActivity.this,
                R.layout.item_all_goods_list, NewGoods) {
            @Override
            protected void convert(final ViewHolder holder, AllGoodsBean.DataBean.ResultBean bean,
                                   final int position) {
                // Each row shows the goods name, the outgoing price and the image loaded with
                // Glide.
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_price, bean.getPriceOut())
                ;
                ImageView imageView = holder.getView(R.id.iv_image);
                ImageView iv_delete = holder.getView(R.id.iv_delete);
                Glide.with(LiveInfoActivity.this).load(bean.getImg()).into(imageView);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the holder at click time, not from the bound
                        // position, because earlier removals shift the rows.
                        NewGoods.remove(holder.getAdapterPosition());
                        commonAdapter.notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Builds the JSON body from the current form and posts it; a successful save finishes the
     * screen with the liveId.
     */
    private void createLiveRoom() {
        String date = tv_date.getText().toString();
        String time = tv_time.getText().toString();
        // Joins the date text (yyyy-MM-dd from onDateSet) and the time text (HH:mm) and adds ":00"
        // seconds; if either text is empty, the start time is sent as null.
        String planStartTime = date + " " + time + ":00";
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            planStartTime = null;
        }
        // The ids are collected in the same order as the rows in the list; an empty list gives an
        // empty array.
        String goodsIds[] = new String[NewGoods.size()];
        for (int i = 0; i < NewGoods.size(); i++) {
            goodsIds[i] = NewGoods.get(i).getId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("announceCover", image2);
            jsonObject.put("announceTitle", edt_adver.getText().toString());
            jsonObject.put("cover", image1);
            jsonObject.put("flagIsOpenAnnounce", flagAnnounce);//是否公布活动详情
            jsonObject.put("goodsIds", goodsIds);//关联的商品ids
            jsonObject.put("planStartTime", planStartTime);//计划开播时间
            jsonObject.put("title", tv_title.getText().toString());
            jsonObject.put("type", type);//直播间类型
            jsonObject.put("mixGroupId", mixGroupId);//混拼组ID
            // The mix group type is always sent as "1". mixGroupId comes from the REQUEST_CODE_MIX
            // result.
            jsonObject.put("mixGroupType", "1");//混拼组类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        // The JSON string is sent as the request body with content type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        Call<CodeBean> createLive = RetrofitManager.getInstance().createReq(RequestApi.class).
                getCreateLive(body);
        // The dialog is shown with the call; both callbacks clear it before anything else.
        ProgressDialogUtils.showDialog(LiveInfoActivity.this, createLive);
        createLive.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                ProgressDialogUtils.clear();
                CodeBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(LiveInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On code 200 the server's data is returned to the caller as the "liveId" extra,
                // and the screen closes. Other codes keep the screen open and show msg.
                if (bean.getCode() == 200) {
                    Toast.makeText(LiveInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("liveId", bean.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(LiveInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The chooser dialog cannot be cancelled by back or an outside touch, so only its three
     * buttons close it; camera and album start TakePhoto before the dialog is dismissed.
     */
    private void startPhoto() {
        View inflate = LayoutInflater.from(LiveInfoActivity.this).inflate(R.layout.takephoto_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(LiveInfoActivity.this, inflate);
        bgSetDialog.setCancelable(false);
        inflate.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTakePhoto();
                bgSetDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAlbum();
                bgSetDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Uploads one image as a multipart form with a "path" field and a "file" part of type
     * image/jpeg, named after the local file. The URL in the response data goes to the slot chosen
     * by flag at the time the response arrives.
     */
    private void EditImage(String filePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("path", "server-activity/live");
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", new File(filePath).getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<EditImageBean> identification =
                RetrofitManager.getInstance().createReq(RequestApi.class)
                        .uploadPhoto(parts);
        ProgressDialogUtils.showDialog(LiveInfoActivity.this, identification);
        identification.enqueue(new Callback<EditImageBean>() {
            @Override
            public void onResponse(Call<EditImageBean> call, Response<EditImageBean> response) {
                ProgressDialogUtils.clear();
                EditImageBean retrofitBean = response.body();
                // A null body or a code other than 200 leaves both images as they were, with no
                // message.
                if (retrofitBean != null && retrofitBean.getCode() == 200) {
                    Toast.makeText(LiveInfoActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                    if (flag == 1) {
                        image1 = retrofitBean.getData();
                        Glide.with(LiveInfoActivity.this).load(retrofitBean.getData()).into(iv_image1);
                    } else {
                        image2 = retrofitBean.getData();
                        Glide.with(LiveInfoActivity.this).load(retrofitBean.getData()).into(iv_image2);
                    }
                }
            }

            @Override
            public void onFailure(Call<EditImageBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void goTakePhoto() {
        // initTakePhoto runs before the capture starts so its options and compression apply to
        // this pick.
        Uri imageUri = DirUtils.getImageCropUri();
        initTakePhoto();
        takePhoto.onPickFromCapture(imageUri);
    }

    private void goToAlbum() {
        initTakePhoto();
        takePhoto.onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used because compression is enabled on takePhoto before every
        // pick.
        EditImage(result.getImage().getCompressPath());
    }

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so calls that need permissions
     * go through invoke() first. The 200 KB compression config is reinstalled on every call, so
     * whichever of this method or initTakePhoto runs last sets the active limit.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(200 * 1024)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    /**
     * Sets 150 KB compression and turns on TakePhoto's image-correction option; since it calls
     * getTakePhoto() first, these settings override the 200 KB config at pick time.
     */
    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(150 * 1024)
                .create();
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * Failure and cancel do nothing, so the previous image and URL stay in place.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 将权限申请结果交给TakePhoto的PermissionManager处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission outcome is passed to TakePhoto together with the invokeParam saved in
        // invoke(), so the pending capture or gallery call can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 检查权限，需等待申请结果时保存调用参数
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is still open; the call parameters are kept so the
        // request's result can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto receives every result first so it can recognise its own capture and gallery
        // request codes. The codes REQUEST_CODE and REQUEST_CODE_MIX below belong to this screen.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The goods result replaces the list wholesale from the "NewGoods" entry of the "bundle"
        // extra, so earlier rows, including any removed ones, are discarded; init() then shows the
        // new list.
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle");
            NewGoods = (ArrayList<AllGoodsBean.DataBean.ResultBean>) bundle.getSerializable("NewGoods");
            init();
        }
        if (requestCode == Constants.REQUEST_CODE_MIX && resultCode == RESULT_OK) {
            // The group name becomes tv_check's text, which is the value the confirm check tests
            // for being non-empty.
            mixGroupId = data.getStringExtra("mixGroupId");
            String mixGroupName = data.getStringExtra("mixGroupName");
            tv_check.setText(mixGroupName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state first, so a capture in progress can be restored in
        // onCreate.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //日期选择dialog的id
    static final int DILOG_ID = 0;

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DILOG_ID:
                return new DatePickerDialog(this, dpickerLisener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener dpickerLisener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int month, int day) {
            year_x = year;
            month_x = month;
            day_x = day;
            String inYtime = year_x + "-" + String.format("%02d", (month_x + 1)) + "-" + String.format("%02d",
                    day_x);
            tv_date.setText(inYtime);
        }
    };
}
