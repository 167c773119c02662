/*
 * Binds BaseInfoBean's type parameter to LiveSlideBean and adds no members.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class LiveInfoBean extends BaseInfoBean<LiveSlideBean> {
}
