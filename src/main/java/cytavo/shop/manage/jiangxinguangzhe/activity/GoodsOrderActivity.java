/*
 * Confirms and pays one order whose code arrives in the launching Intent as "data". onCreate
 * starts two independent requests. The order detail fills the goods views and discount list,
 * stores the amount and ids used later, then fetches monthly sales. The default address is written
 * to the order before it is shown. The user picks WeChat, Alipay or balance; balance first checks
 * for a payment password and, after the pay request, polls for the result. Every success path
 * opens RecommendActivity with the order's ids, and a chat listener registered while resumed
 * reports pushed balance failures.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.qiniu.droid.imsdk.QNIMClient;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.AddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BlancePayStatusBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.OrderDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.net.TryAgain;
import cytavo.shop.manage.jiangxinguangzhe.utils.PayResult;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * Also the WeChat SDK event handler: onResp turns a WeChat payment response into the success
 * navigation or a failure toast.
 */
public class GoodsOrderActivity extends BaseActivity implements IWXAPIEventHandler {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_rel_price)
    TextView tv_rel_price;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_coin)
    ImageView iv_coin;
    AddressBean.DataBean.ResultBean bean;
    /**
     * payType is "0", "1" or "2" for WeChat, Alipay and balance as set in onClick, and stays null
     * until one icon is tapped; ammout, mixGroupId, goodsId, type and dumplingId are copied from
     * the order detail reply and stay null until it arrives.
     */
    private String payType, ammout, mixGroupId, goodsId, type, dumplingId;
    private String[] normIds;
    /**
     * Order code read from the launching Intent; it is the path argument of getMyOrderInfo and the
     * "code" field of the address update and pay requests.
     */
    private String data;
    CommonAdapter<OrderDetailBean.DataBean.DownPriceDetailBean> commonAdapter;
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    /**
     * Message.what used to route the Alipay result from the worker thread in goAlipay to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main thread and can show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map is the one returned by PayTask.payV2 in goAlipay; PayResult reads
                    // its status and result entries from it.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {


                        ToastUtil.showShortToast(GoodsOrderActivity.this, getString(R.string.pay_success));
                        // Same navigation as the WeChat and balance success paths.
                        Intent intent = new Intent(GoodsOrderActivity.this, RecommendActivity.class);
                        intent.putExtra("mixGroupId",mixGroupId);
                        intent.putExtra("goodsId",goodsId);
                        intent.putExtra("normIds",normIds);
                        intent.putExtra("dumplingId",dumplingId);
                        intent.putExtra("type",type);
                        startActivity(intent);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.showShortToast(GoodsOrderActivity.this, getString(R.string.pay_failed));
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order);
        ButterKnife.bind(this);
        data = getIntent().getStringExtra("data");
        // getMyOrderInfo starts before init() creates commonAdapter; this works because Retrofit
        // on Android delivers enqueue callbacks on the main thread, so no reply is handled before
        // onCreate returns.
        getMyOrderInfo(data);
        getDefaultAddress();
        init();
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built on data1 itself, so getMyOrderInfo refills that same list instead
        // of replacing it; each row shows one discount's description and amount.
        commonAdapter = new CommonAdapter<OrderDetailBean.DataBean.DownPriceDetailBean>(GoodsOrderActivity.this
                , R.layout.item_dis_list, data1) {
            @Override
            protected void convert(final ViewHolder holder, final OrderDetailBean.DataBean.DownPriceDetailBean bean, final int position) {
                holder.setText(R.id.tv_detail, bean.getDesc()).setText(R.id.tv_discounts, bean.getAmmout());

            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Handles the back button, the three pay-method icons, the address row and the pay button; the
     * pay icons act as a radio group by selecting one and clearing the other two.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_wechat:
                payType = "0";
                iv_wechat.setSelected(true);
                iv_alipay.setSelected(false);
                iv_coin.setSelected(false);
                break;
            case R.id.iv_alipay:
                payType = "1";
                iv_wechat.setSelected(false);
                iv_alipay.setSelected(true);
                iv_coin.setSelected(false);
                break;
            case R.id.iv_coin:
                payType = "2";
                iv_wechat.setSelected(false);
                iv_alipay.setSelected(false);
                iv_coin.setSelected(true);
                break;
            // REQUEST_CODE must match the check in onActivityResult.
            case R.id.layout_a:
                Intent intent = new Intent(this, MeAddressActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE);
                break;
            case R.id.tv_pay:
                // Pay is refused while tv_no_data is visible, which getDefaultAddress sets when no
                // default address exists; the selection check below ensures payType is not null
                // before equals is called on it.
                if (tv_no_data.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast(this, "请添加收货地址");
                } else if (!iv_wechat.isSelected() && !iv_alipay.isSelected() && !iv_coin.isSelected()) {
                    ToastUtil.showShortToast(this, "请选择支付方式");
                } else {
                    // WeChat and Alipay send no password; balance first goes through ExistPwd,
                    // which leads to inputPwd and then getPay with the entered password.
                    if (payType.equals("0")) {
                        getPay(null);
                    } else if (payType.equals("1")) {
                        getPay(null);
                    } else if (payType.equals("2")) {
                        ExistPwd();
                    }
                }
                break;
        }
    }

    /**
     * Called from getMyOrderInfo with the order's goodsId; it only fills the monthly sales line
     * with the virtual sale count.
     */
    private void getData(String goodsId) {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getGoods(goodsId).enqueue(new Callback<GoodsInfoBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                GoodsInfoBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    tv_month.setText("月销" + bean.getData().getVirtualSaleCount());
                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives the address chosen in MeAddressActivity. The Intent parameter shadows the
     * order-code field data, so inside this method data is the result Intent, while
     * getUpdateSimpleInfo still reads the field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            AddressBean.DataBean.ResultBean bean = (AddressBean.DataBean.ResultBean) data.getSerializableExtra("address");
            String name = bean.getName();
            String phone = bean.getPhone();
            String address = bean.getAddress();
            String addressDetail = bean.getAddressDetail();
            // The views are not updated here; getUpdateSimpleInfo shows the new address only after
            // the server accepts it for this order.
            getUpdateSimpleInfo(name, phone, address, addressDetail);
        }
    }

    /**
     * Asks the server whether a payment password exists. If so the password dialog opens;
     * otherwise a dialog offers to open SetPayPwdActivity and the payment does not go ahead.
     * Server errors and network failures show a toast.
     */
    private void ExistPwd() {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getExistPayPassword().enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    if (bean.isData()) {
                        inputPwd();
                    } else {
                        new AlertDialog.Builder(GoodsOrderActivity.this)
                                .setIcon(R.mipmap.icon_logo)//设置标题的图片
                                .setTitle("提示:")//设置对话框的标题
                                .setMessage("没有设置密码,是否去设置？")//设置对话框的内容
                                //设置对话框的按钮
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(GoodsOrderActivity.this, SetPayPwdActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    }
                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取默认的收货地址
    private void getDefaultAddress() {
        // Requests the first page of addresses filtered by isDefault "1", using pageIndex 1 and
        // pageSize 10; only the first entry of the result is used.
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
            object.put("isDefault", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getAddressList(body).enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                AddressBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty result shows the no-address text, which blocks the pay button.
                    // Otherwise the first address is shown and also sent to getUpdateSimpleInfo so
                    // the order carries it.
                    if (bean.getData().getResult().size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                        layout_address.setVisibility(View.GONE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                        layout_address.setVisibility(View.VISIBLE);
                        String name = bean.getData().getResult().get(0).getName();
                        String phone = bean.getData().getResult().get(0).getPhone();
                        String address = bean.getData().getResult().get(0).getAddress();
                        String addressDetail = bean.getData().getResult().get(0).getAddressDetail();
                        tv_name.setText(name);
                        tv_phone.setText(phone);
                        tv_address.setText(address + " " + addressDetail);
                        getUpdateSimpleInfo(name, phone, address, addressDetail);
                    }

                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Attaches a consignee, phone and address to the order identified by the field data. On
     * success it shows them in the address block and hides the no-address text, so this is the
     * only place the picker's choice reaches the screen.
     */
    private void getUpdateSimpleInfo(String name, String phone, String address, String addressDetail) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", data);
            object.put("consignee", name);
            object.put("phone", phone);
            object.put("address", address);
            object.put("addressDetail", addressDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getUpdateSimpleInfo(body).enqueue(new Callback<CodeBean>() {

            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    tv_no_data.setVisibility(View.GONE);
                    layout_address.setVisibility(View.VISIBLE);
                    tv_name.setText(name);
                    tv_phone.setText(phone);
                    tv_address.setText(address + " " + addressDetail);
                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Backing list of commonAdapter; cleared and refilled in place so the adapter keeps seeing it.
     */
    ArrayList<OrderDetailBean.DataBean.DownPriceDetailBean> data1 = new ArrayList<>();
    /**
     * Used only as paging fields of the default-address request.
     */
    private int pageIndex = 1, pageSize = 10;

    /**
     * Loads the order with the given code. It is the only source of the amount and ids used by the
     * password dialog, goWechatPay and every success navigation.
     */
    private void getMyOrderInfo(String data) {
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getMyOrderInfo(data).enqueue(new Callback<OrderDetailBean>() {
            @Override
            public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
                OrderDetailBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Glide.with(GoodsOrderActivity.this).load(bean.getData().getGoodsImg()).into(iv_image);
                    tv_good_name.setText(bean.getData().getGoodsName());
                    tv_price.setText(bean.getData().getGoodsPriceOut());
                    tv_num.setText(bean.getData().getNum());
                    // Shown as the payable total and reused by inputPwd as the amount in the
                    // password dialog.
                    ammout = bean.getData().getAmmout();
                    mixGroupId = bean.getData().getGoodsMixGroupId();
                    goodsId = bean.getData().getGoodsId();
                    dumplingId = bean.getData().getDumplingId();
                    normIds = bean.getData().getGoodsNormsIds();
                    tv_rel_price.setText(ammout);
                    type = bean.getData().getType();
                    // A freight of zero shows "包邮"; any other value is shown as its number, e.g. 8
                    // shows "8".
                    if (bean.getData().getGoodsPriceTransport() == 0) {
                        tv_send.setText("包邮");
                    } else {
                        tv_send.setText(String.valueOf(bean.getData().getGoodsPriceTransport()));
                    }
                    // A null discount list leaves the previous rows in place; a non-null one
                    // replaces them.
                    if (bean.getData().getDownPriceDetail() != null) {
                        data1.clear();
                        data1.addAll(bean.getData().getDownPriceDetail());
                        commonAdapter.notifyDataSetChanged();
                    }
                    // Chained here so goods info is requested only after the order reply supplies
                    // its goodsId.
                    getData(bean.getData().getGoodsId());
                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the order code, payType and password, where password is null for WeChat and Alipay and
     * the dialog's value for balance. On a 200 reply, data is read as WeChat parameters in JSON,
     * as the Alipay order string, or as the argument of the balance status check.
     */
    private void getPay(String password) {
        final String sentPayType = payType;
        Log.d("wangyuyagn3", data);
        JSONObject object = new JSONObject();
        try {
            object.put("code", data);
            object.put("payType", payType);
            object.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 不输出支付密码
        Log.e("CytaVo", "| code=" + data + ", payType=" + payType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getPay(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // The reply is handled by the pay type sent with the request, not by the
                    // current field value.
                    if (sentPayType.equals("0")){
                        goWechatPay(bean);
                    }else if (sentPayType.equals("1")){
                       goAlipay(bean.getData());
                    }else if (sentPayType.equals("2")){
                        // The progress dialog stays up until a polling handler or an
                        // EVENT_BLANCE_FAIL chat message clears it.
                        ProgressDialogUtils.showPay(GoodsOrderActivity.this, "支付中...");
                        // Each poll maps the status reply: a missing body or a non-200 code ends
                        // as a failure with that message, data true ends as a success, and data
                        // false or an IOException asks for another try.
                        TryAgain.RetriableCallback<Boolean, String> callback = () -> {
                            Response<BlancePayStatusBean> response2;
                            try {
                                response2 = RetrofitManager.getInstance().createReq(RequestApi.class).getPaymentIsSuccess(bean.getData()).execute();
                                if (response2.body() == null) {
                                    return TryAgain.RetryParams.failOver(response2.message());
                                }
                                if (response2.body().getCode() != 200) {
                                    return TryAgain.RetryParams.failOver(response2.body().getMsg());
                                } else if (response2.body().getData()) {
                                    return TryAgain.RetryParams.successOver(response2.body().getData());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return TryAgain.RetryParams.tryAgain();
                        };
                        // Success opens RecommendActivity with the same extras as the Alipay and
                        // WeChat success paths; a failure shows the server message and a timeout
                        // shows a busy message, each after clearing the progress dialog.
                        TryAgain.retryPolling(callback, onSuccess -> {
                            ProgressDialogUtils.clear();
                            Intent intent = new Intent(GoodsOrderActivity.this, RecommendActivity.class);
                            intent.putExtra("mixGroupId",mixGroupId);
                            intent.putExtra("goodsId",goodsId);
                            intent.putExtra("normIds",normIds);
                            intent.putExtra("dumplingId",dumplingId);
                            intent.putExtra("type",type);
                            startActivity(intent);
                        }, onFail -> {
                            ProgressDialogUtils.clear();
                            Toast.makeText(GoodsOrderActivity.this, onFail, Toast.LENGTH_SHORT).show();
                        }, onTimeout -> {
                            ProgressDialogUtils.clear();
                            Toast.makeText(GoodsOrderActivity.this, "余额支付服务繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                        }, 10000L, 500L);
                    }
                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    // Besides the toast, reply code 5003 opens AllOrderActivity.
                    if (bean.getCode() == 5003) {
                        Intent intent = new Intent(GoodsOrderActivity.this, AllOrderActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * bean.getData() must be a JSON object with appid, partnerid, noncestr, sign, prepayid,
     * timestamp and packageValue. The order ids are saved into the stored UserInfo before the
     * request is handed to WeChat.
     */
    private void goWechatPay(CodeBean bean) {
        JSONObject jsonObject = JSONObject.parseObject(bean.getData());
        String appId = jsonObject.getString("appid");
        String partnerId = jsonObject.getString("partnerid");
        String noncestr = jsonObject.getString("noncestr");
        String sign = jsonObject.getString("sign");
        String prepayid = jsonObject.getString("prepayid");
        String timestamp = jsonObject.getString("timestamp");
        String packageValue = jsonObject.getString("packageValue");
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;//微信开放平台审核通过的应用APPID
        req.partnerId = partnerId;//微信支付分配的商户号
        req.prepayId = prepayid;//预支付订单
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        UserInfo userInfo = UserManager.getUser(this);
        userInfo.setGoodsId(goodsId);
        userInfo.setMixGroupId(mixGroupId);
        userInfo.setNormIds(normIds);
        userInfo.setDumplingId(dumplingId);
        UserManager.saveUser(this, userInfo);
        api.sendReq(req);
    }

    private void goAlipay(String data) {
        // 订单信息
        String orderInfo = data;
        // Returns with an error toast when APPID or RSA2_PRIVATE is empty; otherwise data is
        // passed unchanged as the order info string.
        if (TextUtils.isEmpty(APPID) || TextUtils.isEmpty(RSA2_PRIVATE)) {
            Toast.makeText(this, R.string.error_missing_appid_rsa_private, Toast.LENGTH_SHORT).show();
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // reaches mHandler as an SDK_PAY_FLAG message.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
                ProgressDialogUtils.clear();

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows a centered password dialog with the amount. Completing the code only checks the
     * password with getCheckPassword; the payment itself is sent from the dialog's pay button.
     */
    private void inputPwd() {
        //初始化显示的数据
        int dialogWidth;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);//获取分辨率
        int width = dm.widthPixels;
        // The dialog is 160 px narrower than the screen, e.g. a 1080 px wide screen gives a 920 px
        // dialog.
        dialogWidth = width - 160;
        //使用bottomDialog
        final Dialog bgSetDialog = new Dialog(GoodsOrderActivity.this, R.style.BottomDialogStyle);
        View bgSetView = LayoutInflater.from(GoodsOrderActivity.this).inflate(R.layout.input_pwd_dialog_layout, null);

        ImageView iv_back = (ImageView) bgSetView.findViewById(R.id.iv_back);
        // Local view from the dialog layout, shadowing the activity's tv_rel_price field.
        TextView tv_rel_price = (TextView) bgSetView.findViewById(R.id.tv_rel_price);
        tv_rel_price.setText("¥" + ammout);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        final VerifyCodeEditText vcet1 = (VerifyCodeEditText) bgSetView.findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String s) {

            }

            @Override
            public void onComplete(String s) {

                getCheckPassword(s);
            }

            @Override
            public void onClear() {

            }
        });

        TextView tv_pay = (TextView) bgSetView.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input shorter than six characters is refused; otherwise the password goes to
                // getPay and the dialog closes without waiting for the reply.
                if (TextUtils.isEmpty(vcet1.getInputValue()) || vcet1.getInputValue().length() < 6) {
                    ToastUtil.showShortToast(GoodsOrderActivity.this, "请输入支付密码");
                } else {
                    getPay(vcet1.getInputValue());
                    bgSetDialog.dismiss();
                }
            }
        });

        //将布局设置给dialog
        bgSetDialog.setContentView(bgSetView);
        Window window = bgSetDialog.getWindow();
        //获取当前Activity所在的窗体
        window.setGravity(Gravity.CENTER);
        //设置Dialog居中显示
        WindowManager.LayoutParams params = window.getAttributes();
        //获得窗体的属性
        params.width = dialogWidth;
        window.setAttributes(params);
        //设置窗体宽度
        bgSetDialog.show();//显示对话框
    }

    /**
     * Sends the raw password text as the request body under a JSON media type, not wrapped in an
     * object. A false result only shows a wrong-password toast.
     */
    private void getCheckPassword(String password) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), password);
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        requestApi.getCheckPassword(body).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    if (!bean.isData()) {
                        Toast.makeText(GoodsOrderActivity.this, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GoodsOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(GoodsOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onPause() {
        // Removed both here and in onDestroy. It is added in onResume.
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }
    /**
     * Clears any progress dialog first. A null response or any errCode other than ERR_OK shows the
     * failure toast; ERR_OK opens RecommendActivity with the order ids.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        ProgressDialogUtils.clear();
        if (baseResp == null || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showShortToast(GoodsOrderActivity.this, getString(R.string.pay_failed));
            return;
        }
        Intent intent = new Intent(this, RecommendActivity.class);
        intent.putExtra("mixGroupId",mixGroupId);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("normIds",normIds);
        intent.putExtra("dumplingId",dumplingId);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    /**
     * Reads every message in the list. Event content is JSON with "cmd" and a nested "params"
     * JSON string; other messages are skipped.
     */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        @Override
        public void onReceive(BMXMessageList messageList) {
            for (int i = 0; i < messageList.size(); i++) {
                String cmd;
                JSONObject params;
                try {
                    // Any parse error, including content that is not JSON, skips only that message
                    // and the loop goes on with the next.
                    JSONObject jsonObject = JSONObject.parseObject(messageList.get(i).content());
                    cmd = jsonObject.getString("cmd");
                    params = JSONObject.parseObject(jsonObject.getString("params"));
                } catch (RuntimeException e) {
                    continue;
                }
                if (cmd == null) {
                    continue;
                }

                // Only EVENT_BLANCE_FAIL is acted on; any other command is ignored.
                switch (cmd) {
                    case "EVENT_BLANCE_FAIL":
                        String reason = params.getString("reason");
                        // Posts to the main looper, so the balance progress dialog is cleared and
                        // the reason toasted on the UI thread whichever thread delivers onReceive.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtils.clear();
                                ToastUtil.showShortToast(GoodsOrderActivity.this,reason);
                            }
                        });
                        break;
                }
            }
        }

        @Override
        public void onStatusChanged(BMXMessage message, BMXErrorCode error) {

        }
    };
}
