// Stand-in for the Qiniu IM SDK's com.qiniu.droid.imsdk.QNIMClient: an in-process chat service with one
// signed-in user (0 until signInById), chat rooms and their members, and message delivery to the
// registered listeners. Callbacks run on the main looper, where the SDK hands them to UI code. The
// push*Message calls are the IM server's side: the backend stand-in posts through them what the real
// backend pushes. add/removeRoomMember (another device joining or leaving a room) and reset (before
// each test) are called by the tests only. All state is static and may be used from any thread.
package com.qiniu.droid.imsdk;

import android.os.Handler;
import android.os.Looper;

import im.floo.BMXCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXSDKConfig;

public class QNIMClient {
    private static final BMXChatManager chatManager = new BMXChatManager();
    private static final BXMChatRoomManager chatRoomManager = new BXMChatRoomManager();
    private static BMXSDKConfig config;
    private static volatile long userId;

    /** A new client: nobody signed in and no listeners; the server's rooms stay. */
    public static synchronized void init(BMXSDKConfig sdkConfig) {
        config = sdkConfig;
        userId = 0;
        chatManager.removeAllListeners();
    }

    /** The IM server keeps no passwords here: any sign-in succeeds. */
    public static void signInById(long id, String password, final BMXCallBack callBack) {
        userId = id;
        if (callBack != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onResult(BMXErrorCode.NoError);
                }
            });
        }
    }

    public static BMXChatManager getChatManager() {
        return chatManager;
    }

    public static BXMChatRoomManager getChatRoomManager() {
        return chatRoomManager;
    }

    /** A group message from member fromUserId into the room: the room's other members receive it. */
    public static void pushRoomMessage(long roomId, long fromUserId, String content) {
        chatManager.deliver(BMXMessage.createMessage(fromUserId, roomId, BMXMessage.MessageType.Group, roomId, content), fromUserId);
    }

    /** A single-chat message: received when toUserId is signed in. */
    public static void pushUserMessage(long toUserId, long fromUserId, String content) {
        chatManager.deliver(BMXMessage.createMessage(fromUserId, toUserId, BMXMessage.MessageType.Single, fromUserId, content), fromUserId);
    }

    public static void addRoomMember(long roomId, long userId) {
        chatRoomManager.add(roomId, userId);
    }

    public static void removeRoomMember(long roomId, long userId) {
        chatRoomManager.remove(roomId, userId);
    }

    /** The IM server anew (the tests call it before each test): no rooms, no members. */
    public static void reset() {
        chatRoomManager.clear();
    }

    static long userId() {
        return userId;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
