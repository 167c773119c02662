// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXMessage: a chat message.
package im.floo.floolib;

/**
 * This is a plain Java object with no fromId() or conversationId() getters. The SDK's BMXMessage
 * wraps a native message and has those getters.
 */
public class BMXMessage {
    public enum MessageType {
        Single, Group
    }

    private final long fromId;
    private final long toId;
    private final MessageType type;
    private final long conversationId;
    private final String content;

    private BMXMessage(long fromId, long toId, MessageType type, long conversationId, String content) {
        this.fromId = fromId;
        this.toId = toId;
        this.type = type;
        this.conversationId = conversationId;
        this.content = content;
    }

    public static BMXMessage createMessage(long from, long to, MessageType type, long conversationId, String content) {
        return new BMXMessage(from, to, type, conversationId, content);
    }

    public long toId() {
        return toId;
    }

    public MessageType type() {
        return type;
    }

    public String content() {
        return content;
    }
}
