/*
 * Base activity that sets mActivity to itself on create and reports each instance to the
 * AppManager singleton, calling addActivity in onCreate and remoteActivity in onDestroy, so
 * subclasses get both without extra code.
 */
package cytavo.shop.manage.jiangxinguangzhe.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cytavo.shop.manage.jiangxinguangzhe.app.AppManager;

public class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().remoteActivity(this);
    }
}
