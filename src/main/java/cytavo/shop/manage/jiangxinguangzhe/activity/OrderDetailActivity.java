/*
 * Shows one order's details, fetched by the order code that arrives in the launching intent, and
 * lets the user change the shipping address or open the ordered goods' page. onCreate reads the
 * code and starts the detail request, and that request's callback fills the text views and keeps
 * the ids that onClick later passes on. A picked address comes back through onActivityResult,
 * which posts it under the same order code and, on code 200, shows it without fetching the order
 * again. A failed call, a missing body or a non-200 code only shows a toast.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.AddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.OrderItenDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class OrderDetailActivity extends BaseActivity {
    /**
     * The detail reply fills these, and tv_address then shows the address alone; after an address
     * update it shows the address, a space and the detail.
     */
    TextView tv_name, tv_phone, tv_address, tv_good_name, tv_price, tv_amount, tv_create_time, tv_packTime;
    TextView tv_conpany, tv_code, tv_order, tv_type, tv_shop_name;
    ImageView iv_good_image;
    /**
     * Keys both the detail request and the address update, so both act on the same order.
     */
    private String code;
    /**
     * type picks the goods screen that layout_b opens: "0" opens the platform mix screen with
     * mixGroupId, and any other value, null included, opens the spike screen with objectId.
     */
    private String type,goodsId,objectId;
    private String mixGroupId;
    private String sourceObjectId,sourceObjectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // getStringExtra yields null if the caller put no "code" extra, and that null is then what
        // both requests send.
        code = getIntent().getStringExtra("code");

        // The type, goodsId, objectId, mixGroupId and source fields stay null until this request
        // returns code 200. A layout_b click before then passes null extras.
        getOrderDetail();
    }

    /**
     * Acts on the clicked view's id; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_edit:
                //地址选择界面
                Intent intenta = new Intent(this, MeAddressActivity.class);
                // REQUEST_CODE must match the case in onActivityResult, or the chosen address is
                // never applied.
                startActivityForResult(intenta, Constants.REQUEST_CODE);
                break;
            case R.id.layout_b:
                Intent intent = null;
                // Calling equals on the literal keeps a still-null type from throwing, so a click
                // before the detail arrives falls to the spike branch.
                if ("0".equals(type)) {
                    intent = new Intent(this, GoodsDetailPlatformMixActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("mixGroupId", mixGroupId);
                } else {
                    intent = new Intent(this, GoodsDetailSpikeActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("objectId", objectId);
                }
                // Both branches get the same source extras, so they are added once after the
                // branch.
                intent.putExtra("sourceObjectId", sourceObjectId);
                intent.putExtra("sourceObjectType", sourceObjectType);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CODE: {
                //更新用户地址
                if (resultCode == RESULT_OK) {
                    // The picker must put a serializable AddressBean.DataBean.ResultBean under
                    // "address" for this cast to work.
                    AddressBean.DataBean.ResultBean addressInfo = (AddressBean.DataBean.ResultBean) data.getSerializableExtra("address");

                    getUpdateSimpleInfo(addressInfo.getName(), addressInfo.getPhone(), addressInfo.getAddress(), addressInfo.getAddressDetail());
                }
                break;
            }
        }
    }

    /**
     * Sends the new consignee, phone and address for the order in code. On success the views are
     * set from these arguments, not from the reply, so "Guangzhou" with the detail "Room 5" shows
     * as "Guangzhou Room 5".
     */
    private void getUpdateSimpleInfo(String name, String phone, String address, String detailAddress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("consignee", name);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("addressDetail", detailAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("AppLog", "| " + jsonObject.toString());
        // The JSON text is sent as the body with the application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<CodeBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateSimpleInfo(requestBody);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                // Retrofit gives a null body for a non-2xx HTTP reply, so the toast then shows the
                // HTTP status message.
                CodeBean loginBean = response.body();
                if (loginBean == null) {
                    Toast.makeText(OrderDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // 200 here is the app-level code inside the body, separate from the HTTP status.
                if (loginBean.getCode() == 200) {
                    tv_name.setText(name);
                    tv_phone.setText(phone);
                    tv_address.setText(address +" "+detailAddress);
                } else {
                    Toast.makeText(OrderDetailActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(OrderDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the order by code and fills every view from data. It also keeps the ids that layout_b
     * forwards, so the goods link only works after this reply.
     */
    private void getOrderDetail() {
        Call<OrderItenDetailBean> strCall = RetrofitManager.getInstance().createReq(RequestApi.class).getOrderDetail(code);

        strCall.enqueue(new Callback<OrderItenDetailBean>() {
            @Override
            public void onResponse(Call<OrderItenDetailBean> call, Response<OrderItenDetailBean> response) {
                OrderItenDetailBean orderDetailBean = response.body();
                if (orderDetailBean == null) {
                    Toast.makeText(OrderDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (orderDetailBean.getCode() == 200) {
                    tv_name.setText(orderDetailBean.getData().getConsignee());
                    tv_phone.setText(orderDetailBean.getData().getPhone());
                    tv_address.setText(orderDetailBean.getData().getAddress());
                    tv_good_name.setText(orderDetailBean.getData().getGoodsName());
                    tv_price.setText(orderDetailBean.getData().getGoodsPriceOut());
                    // With num 2 and ammout 39.80 this shows "共2件商品,实付: ¥39.80".
                    tv_amount.setText("共" + orderDetailBean.getData().getNum() + "件商品,实付: ¥" + orderDetailBean.getData().getAmmout());
                    tv_create_time.setText(orderDetailBean.getData().getCreateTime());
                    tv_packTime.setText(orderDetailBean.getData().getPackTime());
                    tv_conpany.setText(orderDetailBean.getData().getLogisticsType());  //物流公司
                    tv_code.setText(orderDetailBean.getData().getLogisticsCode());  //物流码
                    tv_order.setText(orderDetailBean.getData().getCode());
                    tv_type.setText(orderDetailBean.getData().getPayTypeDesc());
                    // These fields are read only by the layout_b branch in onClick.
                    type = orderDetailBean.getData().getType();
                    goodsId = orderDetailBean.getData().getGoodsId();
                    objectId = orderDetailBean.getData().getObjectId();
                    mixGroupId = orderDetailBean.getData().getGoodsMixGroupId();
                    sourceObjectId = orderDetailBean.getData().getSourceObjectId();
                    sourceObjectType = orderDetailBean.getData().getSourceObjectType();

                    // Glide.with(activity) ties the image load to this activity's lifecycle, and
                    // refuses it once the screen has closed before the answer.
                    if (!isDestroyed()) {
                        Glide.with(OrderDetailActivity.this).load(orderDetailBean.getData().getGoodsImg()).into(iv_good_image);
                    }
                } else {
                    Toast.makeText(OrderDetailActivity.this, orderDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderItenDetailBean> call, Throwable t) {
                // Runs on network or conversion errors, so no view or field changes and the ids
                // stay null.
                Toast.makeText(OrderDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
