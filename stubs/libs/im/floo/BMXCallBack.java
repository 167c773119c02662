// Stand-in for the Qiniu IM (floo) SDK's im.floo.BMXCallBack: the result of a request.
package im.floo;

import im.floo.floolib.BMXErrorCode;

public interface BMXCallBack {
    void onResult(BMXErrorCode errorCode);
}
