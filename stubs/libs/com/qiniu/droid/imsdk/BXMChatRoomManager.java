// Stand-in for the Qiniu IM SDK's com.qiniu.droid.imsdk.BXMChatRoomManager: the chat rooms of the
// in-process chat service and who is in each.
package com.qiniu.droid.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroup;
import im.floo.floolib.BMXGroupMemberList;

public class BXMChatRoomManager {
    private final Map<Long, Set<Long>> rooms = new HashMap<>();

    public void join(long roomId, BMXCallBack callBack) {
        add(roomId, QNIMClient.userId());
        reply(callBack);
    }

    public void leave(long roomId, BMXCallBack callBack) {
        remove(roomId, QNIMClient.userId());
        reply(callBack);
    }

    /**
     * forceRefresh is ignored and members always come from this in-process map, unlike the SDK,
     * which refetches them from the server when it is true.
     */
    public void getMembers(long roomId, boolean forceRefresh, final BMXDataCallBack<BMXGroupMemberList> callBack) {
        final BMXGroupMemberList list = new BMXGroupMemberList();
        for (long id : members(roomId)) {
            list.add(new BMXGroup.Member(id));
        }
        QNIMClient.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(BMXErrorCode.NoError, list);
            }
        });
    }

    synchronized void add(long roomId, long userId) {
        Set<Long> members = rooms.get(roomId);
        if (members == null) {
            members = new LinkedHashSet<>();
            rooms.put(roomId, members);
        }
        members.add(userId);
    }

    synchronized void remove(long roomId, long userId) {
        Set<Long> members = rooms.get(roomId);
        if (members != null) {
            members.remove(userId);
        }
    }

    synchronized void clear() {
        rooms.clear();
    }

    synchronized boolean isMember(long roomId, long userId) {
        Set<Long> members = rooms.get(roomId);
        return members != null && members.contains(userId);
    }

    private synchronized List<Long> members(long roomId) {
        Set<Long> members = rooms.get(roomId);
        return members == null ? new ArrayList<Long>() : new ArrayList<>(members);
    }

    private void reply(final BMXCallBack callBack) {
        QNIMClient.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(BMXErrorCode.NoError);
            }
        });
    }
}
