/*
 * Logs an uncaught exception with the thread's name, then passes it on to the handler given at
 * construction; with a null handler the exception is only logged.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.content.Context;
import android.util.Log;

/**
 * 崩溃处理：记录后交给之前的默认处理器
 */
public class BuglyCrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public BuglyCrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        mDefaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("BuglyCrashHandler", "uncaught exception in " + t.getName(), e);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
