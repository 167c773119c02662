/*
 * Binds BaseInfoBean's type parameter to LiveListBean and adds no members.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class LiveDataBean extends BaseInfoBean<LiveListBean> {
}
