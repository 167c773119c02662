// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXGroup: only its Member type is used.
package im.floo.floolib;

public class BMXGroup {
    public static class Member {
        private final long uid;

        public Member(long uid) {
            this.uid = uid;
        }

        public long getMUid() {
            return uid;
        }
    }
}
