/*
 * Holds the same group of values as CurrentBean's LadderInfoBean, but typed for arithmetic: money
 * and ratio fields are BigDecimal, and counts are Integer or int. The list holds
 * MixFirstGroupBean's AllDumplingRegionDetailBean rows. Each field has a plain getter and setter
 * that store and return values unchanged.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.math.BigDecimal;
import java.util.List;

public class DumplingPriceInfoVO {

    /**
     * Fields have no access modifier, so any class in this package can read or write them
     * directly, bypassing the setters.
     */
    BigDecimal yourHandleRadio;
    BigDecimal yourHandlePrice;
    BigDecimal yourHandleProfit;
    BigDecimal yourHandleDownPrice;
    BigDecimal yourHandleOrderProfit;
    /**
     * Integer fields are null when unset, unlike nextReginDiffer, which is a primitive int and
     * reads 0; unboxing a null actualNum into an int throws NullPointerException.
     */
    Integer actualNum;
    Integer maxRightValue;
    BigDecimal maxRightValueStretch;
    BigDecimal actualNumStretch;
    /**
     * The element type comes from MixFirstGroupBean, not CurrentBean, so a list taken from
     * CurrentBean.LadderInfoBean cannot be assigned here without mapping each row.
     */
    List<MixFirstGroupBean.DataBean.AllDumplingRegionDetailBean> allDumplingRegionDetail;
    int nextReginDiffer;
    /**
     * BigDecimal equality is scale-sensitive, so 1.0 and 1.00 are unequal under equals even though
     * compareTo returns 0.
     */
    BigDecimal nextReginDownPrice;

    public BigDecimal getYourHandleRadio() {
        return yourHandleRadio;
    }

    public void setYourHandleRadio(BigDecimal yourHandleRadio) {
        this.yourHandleRadio = yourHandleRadio;
    }

    public BigDecimal getYourHandlePrice() {
        return yourHandlePrice;
    }

    public void setYourHandlePrice(BigDecimal yourHandlePrice) {
        this.yourHandlePrice = yourHandlePrice;
    }

    public BigDecimal getYourHandleProfit() {
        return yourHandleProfit;
    }

    public void setYourHandleProfit(BigDecimal yourHandleProfit) {
        this.yourHandleProfit = yourHandleProfit;
    }

    public BigDecimal getYourHandleDownPrice() {
        return yourHandleDownPrice;
    }

    public void setYourHandleDownPrice(BigDecimal yourHandleDownPrice) {
        this.yourHandleDownPrice = yourHandleDownPrice;
    }

    public BigDecimal getYourHandleOrderProfit() {
        return yourHandleOrderProfit;
    }

    public void setYourHandleOrderProfit(BigDecimal yourHandleOrderProfit) {
        this.yourHandleOrderProfit = yourHandleOrderProfit;
    }

    public Integer getActualNum() {
        return actualNum;
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public Integer getMaxRightValue() {
        return maxRightValue;
    }

    public void setMaxRightValue(Integer maxRightValue) {
        this.maxRightValue = maxRightValue;
    }

    public BigDecimal getMaxRightValueStretch() {
        return maxRightValueStretch;
    }

    public void setMaxRightValueStretch(BigDecimal maxRightValueStretch) {
        this.maxRightValueStretch = maxRightValueStretch;
    }

    public BigDecimal getActualNumStretch() {
        return actualNumStretch;
    }

    public void setActualNumStretch(BigDecimal actualNumStretch) {
        this.actualNumStretch = actualNumStretch;
    }

    public List<MixFirstGroupBean.DataBean.AllDumplingRegionDetailBean> getAllDumplingRegionDetail() {
        return allDumplingRegionDetail;
    }

    public void setAllDumplingRegionDetail(List<MixFirstGroupBean.DataBean.AllDumplingRegionDetailBean> allDumplingRegionDetail) {
        this.allDumplingRegionDetail = allDumplingRegionDetail;
    }

    public int getNextReginDiffer() {
        return nextReginDiffer;
    }

    public void setNextReginDiffer(int nextReginDiffer) {
        this.nextReginDiffer = nextReginDiffer;
    }

    public BigDecimal getNextReginDownPrice() {
        return nextReginDownPrice;
    }

    public void setNextReginDownPrice(BigDecimal nextReginDownPrice) {
        this.nextReginDownPrice = nextReginDownPrice;
    }
}
