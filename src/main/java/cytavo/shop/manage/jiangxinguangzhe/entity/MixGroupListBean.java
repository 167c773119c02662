/*
 * Holds one response whose data wraps a result list of group records, two levels below the
 * envelope: getData().getResult(). Each record mirrors MixFirstGroupBean's group record without
 * its name and maxRightValue fields, and carries its own member and region-detail lists. The
 * nested types are separate classes from those in MixFirstGroupBean, so records cannot be assigned
 * between the two even though their fields match. None of the setters validate, convert or copy
 * their arguments.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class MixGroupListBean {

    private int code;
    private String msg;
    /**
     * Null until set; callers go through it to reach the result list, so both this field and the
     * list need null checks.
     */
    private DataBean data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A wrapper object whose only content is the result list.
     */
    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One group record; compared with MixFirstGroupBean.DataBean, it has the same fields
         * except name and maxRightValue.
         */
        public static class ResultBean {

            private String id;
            private String mixGroupId;
            /**
             * Price figures are held as Strings, so comparing or subtracting them needs parsing
             * first.
             */
            private String yourHandlePrice;
            private String nextReginDownPrice;
            private String nextReginDiffer;
            /**
             * actualNum and actualNumStretch are independent, the int starting at 0 and the double
             * at 0.0; nothing here keeps them consistent.
             */
            private int actualNum;
            /**
             * Only the stretch variant is present in this record; there is no maxRightValue field
             * to pair it with.
             */
            private int maxRightValueStretch;
            private double actualNumStretch;
            /**
             * Both lists are null until set, and setMemberList and setAllDumplingRegionDetail keep
             * the caller's list reference, so later edits to that list show through the getters.
             */
            private List<MemberListBean> memberList;
            private List<AllDumplingRegionDetailBean> allDumplingRegionDetail;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMixGroupId() {
                return mixGroupId;
            }

            public void setMixGroupId(String mixGroupId) {
                this.mixGroupId = mixGroupId;
            }

            public String getYourHandlePrice() {
                return yourHandlePrice;
            }

            public void setYourHandlePrice(String yourHandlePrice) {
                this.yourHandlePrice = yourHandlePrice;
            }

            public String getNextReginDownPrice() {
                return nextReginDownPrice;
            }

            public void setNextReginDownPrice(String nextReginDownPrice) {
                this.nextReginDownPrice = nextReginDownPrice;
            }

            public String getNextReginDiffer() {
                return nextReginDiffer;
            }

            public void setNextReginDiffer(String nextReginDiffer) {
                this.nextReginDiffer = nextReginDiffer;
            }

            public int getActualNum() {
                return actualNum;
            }

            public void setActualNum(int actualNum) {
                this.actualNum = actualNum;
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

            public List<MemberListBean> getMemberList() {
                return memberList;
            }

            public void setMemberList(List<MemberListBean> memberList) {
                this.memberList = memberList;
            }

            public List<AllDumplingRegionDetailBean> getAllDumplingRegionDetail() {
                return allDumplingRegionDetail;
            }

            public void setAllDumplingRegionDetail(List<AllDumplingRegionDetailBean> allDumplingRegionDetail) {
                this.allDumplingRegionDetail = allDumplingRegionDetail;
            }

            /**
             * Its fields match MixFirstGroupBean's member type, but it is a distinct class, so
             * moving data between the two means copying field by field.
             */
            public static class MemberListBean {

                private String userNickName;
                private String userAvatar;
                private String goodsName;
                private String goodsImg;
                private String orderPaymentAmount;
                private String goodsNum;
                /**
                 * The getter isIsLeader and the setter setIsLeader both map to a bean property
                 * named isLeader: strip the prefix, leaving IsLeader, then decapitalize. It starts
                 * false.
                 */
                private boolean isLeader;

                public String getUserNickName() {
                    return userNickName;
                }

                public void setUserNickName(String userNickName) {
                    this.userNickName = userNickName;
                }

                public String getUserAvatar() {
                    return userAvatar;
                }

                public void setUserAvatar(String userAvatar) {
                    this.userAvatar = userAvatar;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getOrderPaymentAmount() {
                    return orderPaymentAmount;
                }

                public void setOrderPaymentAmount(String orderPaymentAmount) {
                    this.orderPaymentAmount = orderPaymentAmount;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public boolean isIsLeader() {
                    return isLeader;
                }

                public void setIsLeader(boolean isLeader) {
                    this.isLeader = isLeader;
                }
            }

            /**
             * One region detail entry: price and regionPeopleNum are text, while regionPeopleRange
             * is an int that starts at 0.
             */
            public static class AllDumplingRegionDetailBean {

                private String price;
                private String regionPeopleNum;
                private int regionPeopleRange;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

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
            }
        }
    }
}
