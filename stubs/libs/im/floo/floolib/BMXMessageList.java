// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXMessageList: messages handed over together.
package im.floo.floolib;

import java.util.ArrayList;
import java.util.List;

public class BMXMessageList {
    private final List<BMXMessage> messages = new ArrayList<>();

    public long size() {
        return messages.size();
    }

    public BMXMessage get(int i) {
        return messages.get(i);
    }

    public void add(BMXMessage message) {
        messages.add(message);
    }
}
