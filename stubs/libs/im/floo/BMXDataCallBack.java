// Stand-in for the Qiniu IM (floo) SDK's im.floo.BMXDataCallBack: the result and data of a request.
package im.floo;

import im.floo.floolib.BMXErrorCode;

public interface BMXDataCallBack<T> {
    void onResult(BMXErrorCode errorCode, T data);
}
