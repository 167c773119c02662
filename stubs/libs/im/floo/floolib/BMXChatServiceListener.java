// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXChatServiceListener: the app subclasses it
// to hear incoming messages and the outcome of its own sends.
package im.floo.floolib;

public class BMXChatServiceListener {
    public void onReceive(BMXMessageList list) {
    }

    public void onStatusChanged(BMXMessage msg, BMXErrorCode error) {
    }
}
