/*
 * Holds one profile URL string, set through the constructor or the setter.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

public class NetInfo {
    String profileUrl;

    public NetInfo(String profileUrl) {
        this.profileUrl=profileUrl;
    }

    public NetInfo() {
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
