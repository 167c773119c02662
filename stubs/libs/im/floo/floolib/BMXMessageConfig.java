// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXMessageConfig: a handle on a message
// config held by flooJNI.
package im.floo.floolib;

public class BMXMessageConfig {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected BMXMessageConfig(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(BMXMessageConfig obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
