// Stand-in for the Qiniu IM SDK's chat manager (QNIMClient.getChatManager()): the chat listeners and
// message delivery of the in-process chat service.
package com.qiniu.droid.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

public class BMXChatManager {
    /** Each listener with the user signed in when it was added: it hears what that user receives. */
    private final Map<BMXChatServiceListener, Long> listeners = new LinkedHashMap<>();

    public synchronized void addChatListener(BMXChatServiceListener listener) {
        listeners.put(listener, QNIMClient.userId());
    }

    public synchronized void removeChatListener(BMXChatServiceListener listener) {
        listeners.remove(listener);
    }

    /** Sent by the signed-in user: the others receive it, the sender's listeners hear it was sent. */
    public void sendMessage(final BMXMessage message) {
        long sender = QNIMClient.userId();
        deliver(message, sender);
        final List<BMXChatServiceListener> own = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BMXChatServiceListener, Long> entry : listeners.entrySet()) {
                if (entry.getValue() == sender) {
                    own.add(entry.getKey());
                }
            }
        }
        QNIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (BMXChatServiceListener listener : own) {
                    if (isRegistered(listener)) {
                        listener.onStatusChanged(message, BMXErrorCode.NoError);
                    }
                }
            }
        });
    }

    /** A group message reaches the room's members, a single one its addressee; never the sender. */
    void deliver(BMXMessage message, long senderId) {
        final List<BMXChatServiceListener> receivers = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BMXChatServiceListener, Long> entry : listeners.entrySet()) {
                long owner = entry.getValue();
                boolean addressed = message.type() == BMXMessage.MessageType.Group
                        ? QNIMClient.getChatRoomManager().isMember(message.toId(), owner)
                        : owner == message.toId();
                if (addressed && owner != senderId) {
                    receivers.add(entry.getKey());
                }
            }
        }
        final BMXMessageList list = new BMXMessageList();
        list.add(message);
        QNIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (BMXChatServiceListener listener : receivers) {
                    if (isRegistered(listener)) {
                        listener.onReceive(list);
                    }
                }
            }
        });
    }

    synchronized void removeAllListeners() {
        listeners.clear();
    }

    private synchronized boolean isRegistered(BMXChatServiceListener listener) {
        return listeners.containsKey(listener);
    }
}
