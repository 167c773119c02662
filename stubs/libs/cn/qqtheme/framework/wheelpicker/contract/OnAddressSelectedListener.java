// Stand-in for AndroidPicker WheelPicker's cn.qqtheme.framework.wheelpicker.contract.OnAddressSelectedListener.
package cn.qqtheme.framework.wheelpicker.contract;

import cn.qqtheme.framework.wheelpicker.entity.CityEntity;
import cn.qqtheme.framework.wheelpicker.entity.CountyEntity;
import cn.qqtheme.framework.wheelpicker.entity.ProvinceEntity;

public interface OnAddressSelectedListener {
    /** county is null where the city has no counties. */
    void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county);
}
