// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXErrorCode: result codes of the IM service.
package im.floo.floolib;

public enum BMXErrorCode {
    NoError(0);

    private final int swigValue;

    BMXErrorCode(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
