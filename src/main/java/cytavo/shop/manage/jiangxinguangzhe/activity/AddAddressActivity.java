/*
 * Form screen for entering a new address: name, phone, a province/city/county chosen from a wheel
 * picker, and a free-text detail line. Tapping confirm sends the four fields as one JSON object
 * through RetrofitManager's RequestApi. When the server's code is 200, it sets RESULT_OK and
 * finishes, so a caller that started it for a result can react to the saved address. Any other
 * outcome leaves the screen open and shows a toast with the server or network message.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.qqtheme.framework.wheelpicker.contract.OnAddressSelectedListener;
import cn.qqtheme.framework.wheelpicker.entity.CityEntity;
import cn.qqtheme.framework.wheelpicker.entity.CountyEntity;
import cn.qqtheme.framework.wheelpicker.entity.ProvinceEntity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.CustomUiAddressPicker;

public class AddAddressActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    EditText edt_name;
    EditText edt_phone;
    TextView tv_address;
    EditText edt_address_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
    }

    /**
     * Handles back, the address field and confirm; other view ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                this.finish();
                break;
            case R.id.tv_address:
                // Hides the soft keyboard from a previous text field before the picker opens, so
                // the keyboard does not stay over the picker.
                AddAddressActivity.closeSoftKeybord(tv_address, this);
                getAddress();
                break;
            case R.id.tv_confirm:
                // The field values are sent as they stand; an empty field becomes an empty string
                // in the JSON.
                saveAddress(edt_name.getText().toString(), edt_phone.getText().toString(), tv_address.getText().toString(), edt_address_detail.getText().toString());
                break;
        }
    }

    /**
     * Uses the given view's window token, so any view attached to the current window can be passed
     * in.
     */
    public static void closeSoftKeybord(TextView mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

    }


    private void saveAddress(String name, String phone, String address, String addressDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("addressDetail", addressDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        // Sends the JSON text as the request body with media type application/json; OkHttp encodes
        // it as UTF-8 when the type carries no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserAddress(requestBody)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        // Retrofit gives a null body for a non-2xx HTTP status, so the HTTP reason
                        // phrase is shown instead.
                        if (bean == null) {
                            Toast.makeText(AddAddressActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // 200 here is the application code inside CodeBean, separate from the HTTP
                        // status. The result is set before finish so the caller receives
                        // RESULT_OK.
                        if (bean.getCode() == 200) {
                            Toast.makeText(AddAddressActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            AddAddressActivity.this.setResult(RESULT_OK);
                            AddAddressActivity.this.finish();
                        } else {
                            Toast.makeText(AddAddressActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        // Network or conversion errors end up here and show the exception message.
                        Toast.makeText(AddAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void getAddress() {
        CustomUiAddressPicker picker = new CustomUiAddressPicker(this);
        picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity country) {
                // Example: if the picker returns province "A" and city "B" but no county, the
                // field reads "A B". With county "C" it reads "A B C".
                if (country == null) {
                    tv_address.setText(province.getName() + " " + city.getName());
                } else {
                    tv_address.setText(province.getName() + " " + city.getName() + " " + country.getName());
                }
            }
        });
        picker.showAtBottom();
    }
}
