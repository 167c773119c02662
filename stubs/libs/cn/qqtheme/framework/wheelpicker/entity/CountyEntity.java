// Stand-in for AndroidPicker WheelPicker's cn.qqtheme.framework.wheelpicker.entity.CountyEntity: a county.
package cn.qqtheme.framework.wheelpicker.entity;

public class CountyEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
