/*
 * Keeps one process-wide stack of open BaseActivity objects behind a single eager instance.
 * Activities are pushed with addActivity and taken out with remoteActivity, and null is ignored in
 * both.
 */
package cytavo.shop.manage.jiangxinguangzhe.app;

import java.util.Stack;

import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    private static Stack<BaseActivity> mActivityStack = new Stack<>();

    private static AppManager mInstance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return mInstance;
    }

    public void addActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.add(activity);
    }

    public void remoteActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.remove(activity);
    }

    /**
     * The top of the stack is the most recently added activity that has not yet been removed. An
     * empty stack returns null.
     */
    public BaseActivity getCurrentActivity() {
        if(mActivityStack.size() > 0){
            return mActivityStack.get(mActivityStack.size() - 1);
        }
        return null;
    }

    /**
     * Calls finish on every tracked activity, from the oldest to the newest. Entries leave the
     * stack only through remoteActivity.
     */
    public void exit() {
        if (mActivityStack.size() == 0) {
            return;
        }
        for (int i = 0; i < mActivityStack.size(); i++) {
            mActivityStack.get(i).finish();
        }
    }
}
