/*
 * Three public fields, set and read directly with no accessors or checks.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class IMUser {

    public long im_uid;
    public String im_username;
    public String im_password;
}
