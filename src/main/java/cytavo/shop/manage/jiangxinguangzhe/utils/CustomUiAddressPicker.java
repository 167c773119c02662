/*
 * Reads a province, city and county tree once in the constructor, then shows it as three linked
 * single-choice lists in a dialog. Picking a province rebuilds cities and counties, picking a city
 * rebuilds counties, and confirm passes the chosen province, city and county to the listener
 * before dismissing. The indexes live on the object, so reopening with showAtBottom starts from
 * the last chosen province and city.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cn.qqtheme.framework.wheelpicker.contract.OnAddressSelectedListener;
import cn.qqtheme.framework.wheelpicker.entity.CityEntity;
import cn.qqtheme.framework.wheelpicker.entity.CountyEntity;
import cn.qqtheme.framework.wheelpicker.entity.ProvinceEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * 省市区选择：数据来自 assets/address.json，底部弹框三列选择，确定后回调
 */
public class CustomUiAddressPicker {

    private Activity mActivity;
    private List<ProvinceEntity> mProvinces;
    private OnAddressSelectedListener mListener;
    private ListView lv_city;
    private ListView lv_county;
    /**
     * Selected positions shared by the click handlers and the show methods; all start at 0.
     */
    private int mProvinceIndex;
    private int mCityIndex;
    private int mCountyIndex;

    public CustomUiAddressPicker(Activity activity) {
        mActivity = activity;
        // try-with-resources closes the reader; on a read failure the list falls back to empty
        // instead of staying null.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("address.json"), "UTF-8")) {
            mProvinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            mProvinces = new ArrayList<>();
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void showAtBottom() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_address_picker, null);
        ListView lv_province = (ListView) view.findViewById(R.id.lv_province);
        // Stored in fields before showCities runs, since showCities and showCounties fill these
        // two lists.
        lv_city = (ListView) view.findViewById(R.id.lv_city);
        lv_county = (ListView) view.findViewById(R.id.lv_county);
        // Kept final so the confirm handler can dismiss this same dialog.
        final Dialog dialog = DialogUtils.showDialog(mActivity, view);
        List<String> names = new ArrayList<>();
        for (ProvinceEntity province : mProvinces) {
            names.add(province.getName());
        }
        setItems(lv_province, names, mProvinceIndex);
        // Fills cities for the current province, which in turn fills counties.
        showCities();
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mProvinceIndex = position;
                // A new province resets the city to 0, because the old city index may not exist in
                // its list; showCounties then resets the county.
                mCityIndex = 0;
                showCities();
            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mCityIndex = position;
                // The province stays; only counties are rebuilt and the county index returns to 0.
                showCounties();
            }
        });
        lv_county.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only records the index; nothing else is rebuilt.
                mCountyIndex = position;
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceEntity province = mProvinces.get(mProvinceIndex);
                CityEntity city = province.getCityList().get(mCityIndex);
                List<CountyEntity> counties = city.getCountyList();
                // A city without counties yields null. Example: province 3 and city 2 chosen,
                // county never clicked, gives county 0 of that city.
                CountyEntity county = counties == null || counties.isEmpty() ? null : counties.get(mCountyIndex);
                if (mListener != null) {
                    mListener.onItemSelected(province, city, county);
                }
                dialog.dismiss();
            }
        });
    }

    private void showCities() {
        List<String> names = new ArrayList<>();
        for (CityEntity city : mProvinces.get(mProvinceIndex).getCityList()) {
            names.add(city.getName());
        }
        setItems(lv_city, names, mCityIndex);
        showCounties();
    }

    private void showCounties() {
        // Reset on every rebuild, so the county index never outlives the city it was chosen in.
        mCountyIndex = 0;
        List<String> names = new ArrayList<>();
        List<CountyEntity> counties = mProvinces.get(mProvinceIndex).getCityList().get(mCityIndex).getCountyList();
        // A null county list is treated as empty, showing no rows.
        if (counties != null) {
            for (CountyEntity county : counties) {
                names.add(county.getName());
            }
        }
        setItems(lv_county, names, mCountyIndex);
    }

    private void setItems(ListView listView, List<String> names, int checked) {
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(checked, true);
    }
}
