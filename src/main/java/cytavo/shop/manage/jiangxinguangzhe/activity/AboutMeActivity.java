/*
 * Shows the installed app version next to the newest version reported by the Bugly Beta upgrade
 * service, and lets the user start an upgrade check or open two text pages. ButterKnife fills the
 * TextView fields in onCreate, so every use of them has to come after the bind call. A long press
 * on the current-version row opens a dialog that switches RetrofitManager between local and online
 * server modes. The click handler in onClick is wired up by the binding class, not by this
 * activity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.bugly.beta.Beta;

import java.util.Optional;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class AboutMeActivity extends BaseActivity {
    public static final String BASE_URL = "https://server.example/";
    TextView current_version;
    TextView tv_version;
    TextView tv_change1;
    TextView tv_change2;
    TextView checkUpdate;

    TextView remote_version;

    /**
     * Uses the version name from Beta's upgrade info when there is one. Otherwise it falls back to
     * the installed name, so both rows then show the same version.
     */
    public String getRemoteVersion() {
        if (null != Beta.getUpgradeInfo() && null != Beta.getUpgradeInfo().versionName) {
            return Beta.getUpgradeInfo().versionName;
        }
        return getVersionName();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Must run before the setText calls below: until binding, every view field is null and the
        // calls would throw NullPointerException.
        ButterKnife.bind(this);
        remote_version.setText("最新版本：" + String.format(getString(R.string.setting_v), getRemoteVersion()));
        tv_version.setText(String.format(getString(R.string.setting_v), getVersionName()));

        current_version.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AboutMeActivity.this);
                // The positive button chooses local mode and the negative button online mode; the
                // dialog only calls RetrofitManager, and this screen does nothing more.
                builder.setIcon(R.mipmap.icon_logo).setTitle("提示:")
                        .setMessage("请选择开发者模式?")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(true)
                        .setPositiveButton("本地模式", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                RetrofitManager.intoNative(AboutMeActivity.this);
                            }
                        }).setNegativeButton("线上模式", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitManager.intoProd(AboutMeActivity.this);
                    }
                });
                builder.create().show();
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });


        checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing upgrade info maps to 0. Example: installed code 4, no upgrade info, so
                // 4 >= 0 and the up-to-date toast shows. With upgrade info at code 5, 4 < 5, so
                // Beta.checkUpgrade runs instead.
                if (getVersionCode() >= Optional.ofNullable(Beta.getUpgradeInfo()).map((e) -> {
                    return e.versionCode;
                }).orElse(0)) {
                    ToastUtil.showShortToast(AboutMeActivity.this, "当前版本已经是最新版本");
                } else Beta.checkUpgrade(false, false);
            }
        });
    }


    /**
     * Called from the debounced listeners that the binding attaches to back_view, layout_1 and
     * layout_2; any other id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_1:
                startActivity(new Intent(this, TxtOneActivity.class));
                break;
            case R.id.layout_2:
                startActivity(new Intent(this, TxtTwoActivity.class));
                break;
        }
    }


    /**
     * Returns "" when the package lookup throws, because the exception is swallowed.
     */
    public String getVersionName() {
        String packageName = getPackageName();
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Returns 0 if the lookup fails, which makes any positive remote version code count as newer
     * in the update check.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }
}
