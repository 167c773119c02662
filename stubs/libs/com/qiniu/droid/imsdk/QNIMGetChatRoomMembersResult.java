// Stand-in for the Qiniu IM SDK's com.qiniu.droid.imsdk.QNIMGetChatRoomMembersResult: a chat room's
// member list with the request's result code.
package com.qiniu.droid.imsdk;

import java.util.List;

public class QNIMGetChatRoomMembersResult {
    private final int rterm;
    private final List<QNIMChatRoomUser> members;

    QNIMGetChatRoomMembersResult(int rterm, List<QNIMChatRoomUser> members) {
        this.rterm = rterm;
        this.members = members;
    }

    public int getGetRterm() {
        return rterm;
    }

    public List<QNIMChatRoomUser> getMembers() {
        return members;
    }
}
