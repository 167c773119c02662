// Stand-in for the Qiniu IM SDK's com.qiniu.droid.imsdk.QNIMRequestCallback: the outcome of a request.
package com.qiniu.droid.imsdk;

public interface QNIMRequestCallback<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
