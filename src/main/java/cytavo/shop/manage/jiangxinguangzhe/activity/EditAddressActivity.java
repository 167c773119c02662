/*
 * Loads one saved address by the id in the launching intent, fills the edit form with it and saves
 * the edited form back. getGeneralUserAddress fills the name, phone, region text and detail once
 * at start. The region text can be replaced through the picker. Confirm posts all four fields with
 * the same id as JSON. A successful save returns RESULT_OK to the caller and closes the screen; a
 * failure only shows a toast and keeps the form open.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.IdAddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.CustomUiAddressPicker;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_address_detail)
    EditText edt_address_detail;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * The address id from the intent extra "id", or null if the extra is absent. It is the key for
     * loading and is sent again in the save body, so the save targets the record that was loaded.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        getGeneralUserAddress();
    }

    @OnClick({R.id.back_view, R.id.tv_address, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The region (picker text) and the detail are saved apart, as AddAddressActivity saves them.
                saveAddress(edt_name.getText().toString(),edt_phone.getText().toString(),tv_address.getText().toString(),edt_address_detail.getText().toString());
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_address:
                getAddress();
                break;
        }
    }
    private void getGeneralUserAddress() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserAddress(id).enqueue(new Callback<IdAddressBean>() {
            @Override
            public void onResponse(Call<IdAddressBean> call, Response<IdAddressBean> response) {
                IdAddressBean bean=response.body();
                // The form is filled only on code 200. Otherwise the toast shows the HTTP status
                // message when the body is null, or the server's msg.
                if(bean!=null&&bean.getCode()==200){
                    edt_name.setText(bean.getData().getName());
                    edt_phone.setText(bean.getData().getPhone());
                    tv_address.setText(bean.getData().getAddress());
                    edt_address_detail.setText(bean.getData().getAddressDetail());
                }else{
                    Toast.makeText(EditAddressActivity.this,bean==null?response.message():bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IdAddressBean> call, Throwable t) {
                Toast.makeText(EditAddressActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts id, name, phone, address and addressDetail as a JSON body.
     */
    private void saveAddress(String name,String phone,String address,String addressDetail) {
        // A fastjson JSONObject keyed by the field names the server receives; toString produces
        // the request body.
        JSONObject object = new JSONObject();
        try {
            object.put("id",id);
            object.put("name",name);
            object.put("phone",phone);
            object.put("address",address);
            object.put("addressDetail",addressDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopLog","| "+object.toString());
        // The body is sent with the media type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSaveGeneralUserAddress(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean=response.body();
                if(bean!=null&&bean.getCode()==200){
                  Toast.makeText(EditAddressActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    // RESULT_OK is set before finish so the calling screen can tell that a save
                    // happened.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    Toast.makeText(EditAddressActivity.this,bean==null?response.message():bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {

                Toast.makeText(EditAddressActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void getAddress() {
        CustomUiAddressPicker picker = new CustomUiAddressPicker(this);
        picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {

                // The region text is the names joined by single spaces. With no county, province
                // "A" and city "B" give "A B"; with county "C" they give "A B C". Confirm later
                // sends this text as address.
                if(county==null){
                    tv_address.setText(province.getName()+" "+city.getName());
                }else {
                    tv_address.setText(province.getName() + " " + city.getName()+" "+county.getName());
                }
            }
        });
        // The picker opens at the bottom of the screen. A choice only updates tv_address; nothing
        // is saved until confirm.
        picker.showAtBottom();
    }
}
