// Stand-in for the Qiniu IM SDK's com.qiniu.droid.imsdk.QNIMChatRoomUser: a member of a chat room.
package com.qiniu.droid.imsdk;

public class QNIMChatRoomUser {
    private final String imID;

    QNIMChatRoomUser(String imID) {
        this.imID = imID;
    }

    public String getImID() {
        return imID;
    }
}
