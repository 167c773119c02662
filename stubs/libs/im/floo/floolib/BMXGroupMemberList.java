// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXGroupMemberList: the members of a group or room.
package im.floo.floolib;

import java.util.ArrayList;
import java.util.List;

public class BMXGroupMemberList {
    private final List<BMXGroup.Member> members = new ArrayList<>();

    public long size() {
        return members.size();
    }

    public BMXGroup.Member get(int i) {
        return members.get(i);
    }

    public void add(BMXGroup.Member member) {
        members.add(member);
    }
}
