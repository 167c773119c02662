/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class LiveItemBean {
}
