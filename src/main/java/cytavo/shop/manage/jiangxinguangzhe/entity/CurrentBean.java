/*
 * Holds one status-and-payload result as a tree of plain mutable beans. The outer object carries
 * code, msg, errorTips and success, and data points to a DataBean. That DataBean groups an
 * inventory and price, an ExampleInfoBean pairing a GoodsExampleVOBean with a GoodsVOBean, and a
 * LadderInfoBean whose list holds AllDumplingRegionDetailBean rows. Every class has an implicit
 * no-argument constructor and get/set (or is/set) pairs, so a setter-based tool can fill the tree
 * level by level. No nested object is created eagerly; each stays null until its setter runs. No
 * method validates, converts or copies.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

/**
 * Top level of the tree: status fields sit beside the single payload reference, and nothing here
 * derives one from another.
 */
public class CurrentBean {

    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from a real 0
     * supplied by the caller.
     */
    private int code;
    /**
     * The only route to the payload; getData() returns null until setData runs, so a chained call
     * such as getData().getLadderInfo() then throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    /**
     * Typed as Object, so any value can be stored and readers must check its runtime type before
     * casting.
     */
    private Object errorTips;
    /**
     * Exposed through isSuccess, so bean tools see the property name success; it defaults to
     * false, and nothing here ties it to code, so the two can disagree.
     */
    private boolean success;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(Object errorTips) {
        this.errorTips = errorTips;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload node: inventory and price are Strings, and the two children are separate beans, any
     * of which may be null independently of the others.
     */
    public static class DataBean {

        /**
         * Kept as text, so a numeric use needs parsing first, and parsing fails on null or
         * non-numeric content.
         */
        private String inventory;
        private ExampleInfoBean exampleInfo;
        /**
         * Also text; this price is separate from the price fields inside GoodsExampleVOBean and
         * AllDumplingRegionDetailBean, and nothing here keeps them in step.
         */
        private String price;
        /**
         * Null until set; LadderInfoBean uses the same field names as DumplingPriceInfoVO but with
         * String, int and double types, so moving values between them needs explicit conversion.
         */
        private LadderInfoBean ladderInfo;

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public ExampleInfoBean getExampleInfo() {
            return exampleInfo;
        }

        public void setExampleInfo(ExampleInfoBean exampleInfo) {
            this.exampleInfo = exampleInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public LadderInfoBean getLadderInfo() {
            return ladderInfo;
        }

        public void setLadderInfo(LadderInfoBean ladderInfo) {
            this.ladderInfo = ladderInfo;
        }

        /**
         * Pairs two sibling beans with no link between them; goodsId in GoodsExampleVOBean and id
         * in GoodsVOBean are separate Strings that nothing here compares.
         */
        public static class ExampleInfoBean {

            private GoodsExampleVOBean goodsExampleVO;
            private GoodsVOBean goodsVO;

            public GoodsExampleVOBean getGoodsExampleVO() {
                return goodsExampleVO;
            }

            public void setGoodsExampleVO(GoodsExampleVOBean goodsExampleVO) {
                this.goodsExampleVO = goodsExampleVO;
            }

            public GoodsVOBean getGoodsVO() {
                return goodsVO;
            }

            public void setGoodsVO(GoodsVOBean goodsVO) {
                this.goodsVO = goodsVO;
            }

            /**
             * Flat bean whose values are all Strings apart from goodsNormsIds, an Object; its
             * accessors are declared in a different order from the fields, which has no effect on
             * behaviour.
             */
            public static class GoodsExampleVOBean {

                /**
                 * cost, count, originalPrice, price and saleNum are all text, so comparing them as
                 * Strings orders them by characters, e.g. "10" sorts before "9".
                 */
                private String cost;
                private String count;
                private String goodsId;
                /**
                 * Declared as Object, so whatever shape is stored comes back unchanged and needs a
                 * type check before use.
                 */
                private Object goodsNormsIds;
                private String id;
                private String img;
                private String originalPrice;
                private String price;
                private String saleNum;
                /**
                 * Spelled waringCount in the field and both accessors, so the bean property name
                 * is waringCount; renaming only some of the three changes or splits the property.
                 */
                private String waringCount;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public Object getGoodsNormsIds() {
                    return goodsNormsIds;
                }

                public void setGoodsNormsIds(Object goodsNormsIds) {
                    this.goodsNormsIds = goodsNormsIds;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(String saleNum) {
                    this.saleNum = saleNum;
                }

                public String getWaringCount() {
                    return waringCount;
                }

                public void setWaringCount(String waringCount) {
                    this.waringCount = waringCount;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public void setOriginalPrice(String originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public String getCost() {
                    return cost;
                }

                public void setCost(String cost) {
                    this.cost = cost;
                }
            }

            /**
             * Largest leaf of the tree; most fields are Strings, while classId, createBy,
             * goodsNameLess, notice, supplyType, updateBy and updateTime are Object and accept any
             * value without type checking.
             */
            public static class GoodsVOBean {

                private Object classId;
                private Object createBy;
                /**
                 * createTime is a String while updateTime is an Object, so the two time-named
                 * fields are not directly comparable without converting both first.
                 */
                private String createTime;
                /**
                 * The money-named values here (the two distribution levels, anchorMoney, priceIn,
                 * priceOut, priceTransport) are text; adding them as Strings concatenates, e.g.
                 * "1.5" + "2" gives "1.52".
                 */
                private String distributionLevel1Money;
                private String distributionLevel2Money;
                /**
                 * The flag-named fields are Strings, not booleans, so any test depends on the
                 * exact text compared against, and a null value matches no expected text.
                 */
                private String flagOpenNorms;
                private String flagWithAnchor;
                private String flagWithDistribution;
                private String goodsName;
                private Object goodsNameLess;
                private String id;
                private String img;
                private Object notice;
                private String priceIn;
                private String priceOut;
                private String priceTransport;
                private String sort;
                /**
                 * The supplyBussiness… prefix, like tagsSpecail below, is spelled the same in the
                 * field and its accessors, and that spelling is part of each bean property name.
                 */
                private String supplyBussinessCode;
                private String supplyBussinessName;
                private String supplyBussinessPhone;
                private Object supplyType;
                private String tagsEnsure;
                private String tagsSpecail;
                private Object updateBy;
                private Object updateTime;
                private String virtualSaleCount;
                private String anchorMoney;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getClassId() {
                    return classId;
                }

                public void setClassId(Object classId) {
                    this.classId = classId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public Object getGoodsNameLess() {
                    return goodsNameLess;
                }

                public void setGoodsNameLess(Object goodsNameLess) {
                    this.goodsNameLess = goodsNameLess;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public Object getNotice() {
                    return notice;
                }

                public void setNotice(Object notice) {
                    this.notice = notice;
                }

                public String getPriceIn() {
                    return priceIn;
                }

                public void setPriceIn(String priceIn) {
                    this.priceIn = priceIn;
                }

                public String getPriceOut() {
                    return priceOut;
                }

                public void setPriceOut(String priceOut) {
                    this.priceOut = priceOut;
                }

                public String getPriceTransport() {
                    return priceTransport;
                }

                public void setPriceTransport(String priceTransport) {
                    this.priceTransport = priceTransport;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public Object getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public Object getUpdateBy() {
                    return updateBy;
                }

                public void setUpdateBy(Object updateBy) {
                    this.updateBy = updateBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getSupplyType() {
                    return supplyType;
                }

                public void setSupplyType(Object supplyType) {
                    this.supplyType = supplyType;
                }

                public String getSupplyBussinessCode() {
                    return supplyBussinessCode;
                }

                public void setSupplyBussinessCode(String supplyBussinessCode) {
                    this.supplyBussinessCode = supplyBussinessCode;
                }

                public String getSupplyBussinessName() {
                    return supplyBussinessName;
                }

                public void setSupplyBussinessName(String supplyBussinessName) {
                    this.supplyBussinessName = supplyBussinessName;
                }

                public String getSupplyBussinessPhone() {
                    return supplyBussinessPhone;
                }

                public void setSupplyBussinessPhone(String supplyBussinessPhone) {
                    this.supplyBussinessPhone = supplyBussinessPhone;
                }

                public String getVirtualSaleCount() {
                    return virtualSaleCount;
                }

                public void setVirtualSaleCount(String virtualSaleCount) {
                    this.virtualSaleCount = virtualSaleCount;
                }

                public String getTagsSpecail() {
                    return tagsSpecail;
                }

                public void setTagsSpecail(String tagsSpecail) {
                    this.tagsSpecail = tagsSpecail;
                }

                public String getTagsEnsure() {
                    return tagsEnsure;
                }

                public void setTagsEnsure(String tagsEnsure) {
                    this.tagsEnsure = tagsEnsure;
                }

                public String getFlagOpenNorms() {
                    return flagOpenNorms;
                }

                public void setFlagOpenNorms(String flagOpenNorms) {
                    this.flagOpenNorms = flagOpenNorms;
                }

                public String getFlagWithDistribution() {
                    return flagWithDistribution;
                }

                public void setFlagWithDistribution(String flagWithDistribution) {
                    this.flagWithDistribution = flagWithDistribution;
                }

                public String getFlagWithAnchor() {
                    return flagWithAnchor;
                }

                public void setFlagWithAnchor(String flagWithAnchor) {
                    this.flagWithAnchor = flagWithAnchor;
                }

                public String getDistributionLevel1Money() {
                    return distributionLevel1Money;
                }

                public void setDistributionLevel1Money(String distributionLevel1Money) {
                    this.distributionLevel1Money = distributionLevel1Money;
                }

                public String getDistributionLevel2Money() {
                    return distributionLevel2Money;
                }

                public void setDistributionLevel2Money(String distributionLevel2Money) {
                    this.distributionLevel2Money = distributionLevel2Money;
                }

                public String getAnchorMoney() {
                    return anchorMoney;
                }

                public void setAnchorMoney(String anchorMoney) {
                    this.anchorMoney = anchorMoney;
                }
            }
        }

        /**
         * Mirrors DumplingPriceInfoVO field for field with looser types: money and ratio fields
         * are Strings, actualNum and maxRightValue are Strings rather than Integer, and
         * nextReginDiffer is a String rather than int. The list holds this file's own
         * AllDumplingRegionDetailBean rather than MixFirstGroupBean's.
         */
        public static class LadderInfoBean {

            /**
             * Text here but Integer in DumplingPriceInfoVO; converting "12" gives 12, while an
             * empty string or a decimal such as "12.0" makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String actualNum;
            /**
             * Primitive double, reading 0.0 when unset; BigDecimal.valueOf keeps the shortest
             * decimal form, so 0.1 stays 0.1, whereas new BigDecimal(0.1) carries the full binary
             * expansion.
             */
            private double actualNumStretch;
            private String maxRightValue;
            /**
             * Primitive int reading 0 when unset, while the paired maxRightValue above is a String
             * and the DumplingPriceInfoVO counterpart is a BigDecimal.
             */
            private int maxRightValueStretch;
            /**
             * String here but int in DumplingPriceInfoVO, so an absent value is null here and 0
             * there.
             */
            private String nextReginDiffer;
            private String yourHandleRadio;
            private String yourHandlePrice;
            private String yourHandleProfit;
            private String yourHandleDownPrice;
            private String yourHandleOrderProfit;
            /**
             * Stored and returned by reference: the setter keeps the caller's list and the getter
             * hands back that same object, so edits on either side show through; it is null until
             * set.
             */
            private List<AllDumplingRegionDetailBean> allDumplingRegionDetail;
            private String nextReginDownPrice;

            public String getNextReginDownPrice() {
                return nextReginDownPrice;
            }

            public void setNextReginDownPrice(String nextReginDownPrice) {
                this.nextReginDownPrice = nextReginDownPrice;
            }

            public String getYourHandleRadio() {
                return yourHandleRadio;
            }

            public void setYourHandleRadio(String yourHandleRadio) {
                this.yourHandleRadio = yourHandleRadio;
            }

            public String getYourHandlePrice() {
                return yourHandlePrice;
            }

            public void setYourHandlePrice(String yourHandlePrice) {
                this.yourHandlePrice = yourHandlePrice;
            }

            public String getYourHandleProfit() {
                return yourHandleProfit;
            }

            public void setYourHandleProfit(String yourHandleProfit) {
                this.yourHandleProfit = yourHandleProfit;
            }

            public String getYourHandleDownPrice() {
                return yourHandleDownPrice;
            }

            public void setYourHandleDownPrice(String yourHandleDownPrice) {
                this.yourHandleDownPrice = yourHandleDownPrice;
            }

            public String getYourHandleOrderProfit() {
                return yourHandleOrderProfit;
            }

            public void setYourHandleOrderProfit(String yourHandleOrderProfit) {
                this.yourHandleOrderProfit = yourHandleOrderProfit;
            }

            public String getActualNum() {
                return actualNum;
            }

            public void setActualNum(String actualNum) {
                this.actualNum = actualNum;
            }

            public String getMaxRightValue() {
                return maxRightValue;
            }

            public void setMaxRightValue(String maxRightValue) {
                this.maxRightValue = maxRightValue;
            }

            public int getMaxRightValueStretch() {
                return maxRightValueStretch;
            }

            public void setMaxRightValueStretch(int maxRightValueStretch) {
                this.maxRightValueStretch = maxRightValueStretch;
            }

            public double getActualNumStretch() {
                return actualNumStretch;
            }

            public void setActualNumStretch(double actualNumStretch) {
                this.actualNumStretch = actualNumStretch;
            }

            public List<AllDumplingRegionDetailBean> getAllDumplingRegionDetail() {
                return allDumplingRegionDetail;
            }

            public void setAllDumplingRegionDetail(List<AllDumplingRegionDetailBean> allDumplingRegionDetail) {
                this.allDumplingRegionDetail = allDumplingRegionDetail;
            }

            public String getNextReginDiffer() {
                return nextReginDiffer;
            }

            public void setNextReginDiffer(String nextReginDiffer) {
                this.nextReginDiffer = nextReginDiffer;
            }

            /**
             * One row of the list above; price, radio and regionPeopleNum are Strings, while
             * regionPeopleRange is an int that reads 0 when unset.
             */
            public static class AllDumplingRegionDetailBean {

                private String price;
                private String radio;
                private String regionPeopleNum;
                private int regionPeopleRange;


                public String getRegionPeopleNum() {
                    return regionPeopleNum;
                }

                public void setRegionPeopleNum(String regionPeopleNum) {
                    this.regionPeopleNum = regionPeopleNum;
                }

                public int getRegionPeopleRange() {
                    return regionPeopleRange;
                }

                public void setRegionPeopleRange(int regionPeopleRange) {
                    this.regionPeopleRange = regionPeopleRange;
                }


                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRadio() {
                    return radio;
                }

                public void setRadio(String radio) {
                    this.radio = radio;
                }
            }
        }
    }
}
