/*
 * Hosts the main screen: five tab fragments share one content container, and clicks on the tab
 * layouts switch between them while the matching text and icon take the selected style. onCreate
 * binds the views, registers a chat listener and may start an upgrade check. It then builds the
 * fragment list before initView adds the first fragment. mIndex is the state that fragment
 * switching and tab styling share, so changeTab must run before changeTabColor. Incoming chat
 * commands can send the user back to the login screen or refresh the token, and two back presses
 * within three seconds exit the app.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.droid.imsdk.QNIMClient;
import com.tencent.bugly.beta.Beta;

import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.AppManager;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseFragment;
import cytavo.shop.manage.jiangxinguangzhe.entity.TokenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.VersionBean;
import cytavo.shop.manage.jiangxinguangzhe.fragment.AFragment;
import cytavo.shop.manage.jiangxinguangzhe.fragment.BFragment;
import cytavo.shop.manage.jiangxinguangzhe.fragment.CFragment;
import cytavo.shop.manage.jiangxinguangzhe.fragment.DFragment;
import cytavo.shop.manage.jiangxinguangzhe.fragment.EFragment;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * @Desc 首页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_a)
    TextView mTvTabA;
    @BindView(R.id.tv_tab_b)
    TextView mTvTabB;
    @BindView(R.id.tv_tab_c)
    TextView mTvTabC;
    @BindView(R.id.tv_tab_d)
    TextView mTvTabD;
    @BindView(R.id.tv_tab_e)
    TextView mTvTabE;

    @BindView(R.id.iv_tab_a)
    ImageView mIvTabA;
    @BindView(R.id.iv_tab_b)
    ImageView mIvTabB;
    @BindView(R.id.iv_tab_c)
    ImageView mIvTabC;
    @BindView(R.id.iv_tab_d)
    ImageView mIvTabD;
    @BindView(R.id.iv_tab_e)
    ImageView mIvTabE;

    private AFragment mHomeFragment;
    private BFragment mBFragment;
    private CFragment mCFragment;
    private DFragment mDFragment;
    private EFragment mEFragment;

    /**
     * Index into mFragmentList of the tab now shown. It starts at 0 to match the fragment initView
     * adds first, and only changeTabColor changes it.
     */
    private int mIndex = 0;

    /**
     * Selected-state icons in the same A to E order as mIvList, so position i here styles
     * mIvList.get(i).
     */
    private int[] mTabResIdOn = {R.mipmap.ic_home_a_on,
            R.mipmap.ic_home_b_on,
            R.mipmap.ic_home_c_on,
            R.mipmap.ic_home_d_on,
            R.mipmap.ic_home_e_on};
    /**
     * Unselected icons, matched to mTabResIdOn by position.
     */
    private int[] mTabResIdOff = {R.mipmap.ic_home_a_off,
            R.mipmap.ic_home_b_off,
            R.mipmap.ic_home_c_off,
            R.mipmap.ic_home_d_off,
            R.mipmap.ic_home_e_off};
    /**
     * Filled by initView in tab order. changeTabColor walks these lists by index, so they must
     * stay the same length as the icon arrays.
     */
    private ArrayList<TextView> mTvList = new ArrayList<>();
    private ArrayList<ImageView> mIvList = new ArrayList<>();
    /**
     * Filled by initData in tab order. onClick maps layouts a to e to indexes 0 to 4 of this list.
     */
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.layout_a)
    LinearLayout layout_a;
    @BindView(R.id.layout_b)
    LinearLayout layout_b;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;

    /**
     * 第一次点击返回键
     */
    private long mTimeFlag = 0;
    /**
     * Window in milliseconds within which a second back press exits; dispatchKeyEvent compares it
     * against mTimeFlag.
     */
    private final long TIME_DISTANCE = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Paired with removeChatListener in onDestroy, so events stop once this screen is gone.
        //注册消息监听
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
        //判断版本,弹出框
        if (Beta.getUpgradeInfo() != null && Beta.getUpgradeInfo().versionName != null) {
            // Runs only when the upgrade SDK already holds upgrade info with a version name.
            // onResume repeats the same check each time the screen comes back.
            Beta.checkUpgrade(false, false);
        }
        // initData must come before initView, because initView adds mFragmentList.get(0) to the
        // container.
        initData();
        initView();
    }

    /**
     * Asks the server for the latest version code and compares it with the installed one from
     * getVersionCode. If the server's is greater, a dialog appears whose confirm button opens a
     * download page and finishes this activity. A null body shows the HTTP message, a code other
     * than 200 shows the server's msg, and a network failure shows the exception message.
     */
    private void getVersion() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getVersion().enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                VersionBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // The server sends the version as a string, which is compared as a number. For
                    // example, installed 5 and server "6" gives 5 < 6 and shows the dialog, while
                    // "5" shows nothing.
                    if (getVersionCode() < Integer.parseInt(bean.getData().getVersion())) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("\u63d0\u793a:")
                                .setMessage("\u76ee\u524d\u4e0d\u662f\u6700\u65b0\u7248\u672c,\u8bf7\u66f4\u65b0?")
                                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        Uri uri = Uri.parse("https://www.pgyer.com/YOUR_APP_ID");
                                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(i);
                                        finish();
                                    }
                                })
                                .show();


                    }
                } else {
                    Toast.makeText(MainActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reads the versionCode of this app's own package. Any exception leaves the result at 0, which
     * makes every positive server version look newer.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            String pkName = getPackageName();
            PackageManager pm = getPackageManager();
            versionCode = pm.getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    private void initData() {

        mHomeFragment = new AFragment();
        mBFragment = new BFragment();
        mCFragment = new CFragment();
        mDFragment = new DFragment();
        mEFragment = new EFragment();

        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mBFragment);
        mFragmentList.add(mCFragment);
        mFragmentList.add(mDFragment);
        mFragmentList.add(mEFragment);
    }

    /**
     * Collects the tab views in A to E order and puts the first fragment into R.id.layout_content.
     */
    private void initView() {
        mTvList.add(mTvTabA);
        mTvList.add(mTvTabB);
        mTvList.add(mTvTabC);
        mTvList.add(mTvTabD);
        mTvList.add(mTvTabE);

        mIvList.add(mIvTabA);
        mIvList.add(mIvTabB);
        mIvList.add(mIvTabC);
        mIvList.add(mIvTabD);
        mIvList.add(mIvTabE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // When the activity is recreated, the FragmentManager brings back the earlier fragment
        // instances on its own. Removing every BaseFragment among them keeps them from being drawn
        // in the same container underneath the fresh instances from initData.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof BaseFragment) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.layout_content, mFragmentList.get(0));
        transaction.commit();
    }

    /**
     * Bound to the five tab layouts by the view binding. changeTab must be called first because it
     * hides the fragment at the old mIndex, which changeTabColor then overwrites. With the calls
     * swapped, changeTab would see the new index, return early and leave the content unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_a:
                changeTab(0);
                changeTabColor(0);
                break;
            case R.id.layout_b:
                changeTab(1);
                changeTabColor(1);
                break;
            case R.id.layout_c:
                changeTab(2);
                changeTabColor(2);
                break;
            case R.id.layout_d:
                changeTab(3);
                changeTabColor(3);
                break;
            case R.id.layout_e:
                changeTab(4);
                changeTabColor(4);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the chosen fragment the first time it is used and afterwards only hides and shows, so
     * each fragment keeps its views. For example, on tab 0 a tap on layout_c gives index 2:
     * CFragment is added, AFragment is hidden and CFragment is shown. Reselecting the current tab
     * does nothing.
     */
    public void changeTab(int index) {
        if (mIndex == index) {
            return;
        }

        BaseFragment fragment = mFragmentList.get(index);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (!fragment.isAdded()) {
            transaction.add(R.id.layout_content, mFragmentList.get(index));
        }

        transaction.hide(mFragmentList.get(mIndex));
        transaction.show(mFragmentList.get(index));
        transaction.commit();
    }

    /**
     * Stores index as the new current tab and recolors every tab. The selected one gets
     * R.color.main and its on icon; all others get R.color.common_hint and their off icon.
     */
    public void changeTabColor(int index) {
        if (mIndex == index) {
            return;
        }
        mIndex = index;

        //tab选中变色
        for (int i = 0; i < mTvList.size(); i++) {
            if (mIndex == i) {
                mTvList.get(i).setTextColor(getResources().getColor(R.color.main));
                mIvList.get(i).setImageResource(mTabResIdOn[i]);
            } else {
                mTvList.get(i).setTextColor(getResources().getColor(R.color.common_hint));
                mIvList.get(i).setImageResource(mTabResIdOff[i]);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled here; every other key event goes to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // mTimeFlag starts at 0, so the first press always takes the else branch. After a
                // press at t, a second press at t plus 2000 ms gives 2000 < 3000 and exits. A
                // second press at t plus 4000 ms instead restarts the window and shows the toast
                // again.
                if (System.currentTimeMillis() - mTimeFlag < TIME_DISTANCE) {
                    AppManager.getAppManager().exit();
                } else {
                    mTimeFlag = System.currentTimeMillis();
                    Toast.makeText(mActivity, getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
                }
                // Returning false without calling super keeps the default back handling from
                // finishing this activity.
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /*=================================IM======================================*/
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        // Reads only the first message's content as JSON and dispatches on its cmd field. A parse
        // error or a missing cmd ends handling without any notice.
        @Override
        public void onReceive(BMXMessageList messageList) {
            //接收普通消息，只处理第一条
            JSONObject msgObj;
            String cmd;
            try {
                msgObj = JSONObject.parseObject(messageList.get(0).content());
                cmd = msgObj.getString("cmd");
                JSONObject params = JSONObject.parseObject(msgObj.getString("params"));
            } catch (Exception e) {
                return;
            }
            if (cmd == null) {
                return;
            }
            switch (cmd) {
                case "EVENT_BECOME_ANCHOR"://成为主播
                    // UI work is posted to the main looper, so the toast, the exit and the
                    // activity launch run on the UI thread whichever thread delivers onReceive.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShortToast(MainActivity.this, "\u606d\u559c\u60a8\u5df2\u6210\u4e3a\u4e3b\u64ad,\u8bf7\u91cd\u65b0\u767b\u9646");
                            // Runs in this order: AppManager exit, then clearing the stored user
                            // info, then starting LoginActivity through the application context
                            // rather than this activity.
                            AppManager.getAppManager().exit();
                            UserManager.clearUserInfo(MainActivity.this);
                            Intent it = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(it);
                        }
                    });
                    break;
                case "EVENT_BECOME_DISTRBUTION"://成为分销商
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // This branch only shows a toast and asks for a new token; nothing
                            // here logs the user out.
                            ToastUtil.showShortToast(MainActivity.this, "\u606d\u559c\u60a8\u5df2\u6210\u4e3a\u5206\u9500\u5546!");
                            //刷新token
                            getRefreshToken();
                        }
                    });
                    break;
            }
        }

        @Override
        public void onStatusChanged(BMXMessage message, BMXErrorCode code) {

        }
    };

    /**
     * Requests a new token and only checks the response for errors. A null body shows the HTTP
     * message, a code other than 200 shows the server's msg, and a network failure is ignored.
     */
    private void getRefreshToken() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getRefreshToken().enqueue(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                TokenBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                } else if (bean.getCode() != 200) {
                    Toast.makeText(MainActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Repeats the onCreate upgrade check so it can prompt again whenever the user returns to
        // this screen.
        super.onResume();
        if (Beta.getUpgradeInfo() != null && Beta.getUpgradeInfo().versionName != null) {
            Beta.checkUpgrade(false, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消消息监听
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }
}
