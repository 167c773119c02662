/*
 * Holds one chat line: senderName, content, userId, level, level2 and an int type. It has no
 * envelope and does nothing beyond field access.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class TCChatEntity {

    private String senderName;
    private String content;
    private String userId;
    private String level;
    private String level2;
    /**
     * type is a primitive int, so it is 0 until set. A caller that branches on type will read an
     * unset entity as type 0.
     */
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
