/*
 * Robolectric tests of the About screen and the two agreement text screens. They check the version
 * labels and the upgrade toast, and the links that open the user agreement and the privacy text.
 * They also check the long-press dialogs that switch the server address between a local URL and a
 * production URL, read back through NetManager.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cytavo.shop.manage.jiangxinguangzhe.activity.AboutMeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.TxtOneActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.TxtTwoActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.NetManager;

import static org.junit.Assert.assertEquals;

public class AboutAndTextsTest extends AccountTestBase {

    @Test
    public void aboutShowsTheVersionChecksForUpgradesAndOpensTheAgreements() {
        // fromMe logs in as VIEWER, opens tab E and clicks the layout_four entry to start the
        // About screen.
        AboutMeActivity about = fromMe(VIEWER, R.id.layout_four, AboutMeActivity.class);
        // The installed version and the remote version are equal, so checkUpdate answers that this
        // is already the latest version.
        assertEquals("V1.0.3", text(about, R.id.tv_version));
        assertEquals("最新版本：V1.0.3", text(about, R.id.remote_version));
        click(about.findViewById(R.id.checkUpdate));
        assertEquals("当前版本已经是最新版本", lastToast());

        click(about.findViewById(R.id.layout_1));
        TxtOneActivity one = next(about, TxtOneActivity.class);
        // The agreement text arrives asynchronously, so the test idles until it holds a known
        // phrase.
        idleUntil("the user agreement", () -> text(one, R.id.tv_txt).contains("下单即表示您同意按页面所示价格购买商品"));
        click(about.findViewById(R.id.layout_2));
        TxtTwoActivity two = next(about, TxtTwoActivity.class);
        idleUntil("the privacy policy", () -> text(two, R.id.tv_txt).contains("我们仅为完成订单与配送使用您的手机号和收货地址"));
    }

    /** Both screens' developer switches store the address; nothing is called after a switch. */
    @Test
    public void longPressSwitchesTheServerAddressBetweenLocalAndProduction() {
        // Both screens are built directly, without logging in and without going through tab E.
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        TxtTwoActivity two = Robolectric.buildActivity(TxtTwoActivity.class).setup().get();
        // The switches are tried only after the privacy text has loaded.
        idleUntil("the privacy policy", () -> text(two, R.id.tv_txt).length() > 0);

        // button1, the dialog's positive button, picks the local address, and button2 picks
        // production.
        choose(about.findViewById(R.id.current_version), android.R.id.button1);
        assertEquals("本地模式切换成功", lastToast());
        assertEquals("http://192.168.1.14:30001/", NetManager.get(about).getProfileUrl());
        choose(about.findViewById(R.id.current_version), android.R.id.button2);
        assertEquals("线上模式切换成功", lastToast());
        assertEquals("https://api.shop.example/", NetManager.get(about).getProfileUrl());

        // The same switch on the privacy screen is checked only by the stored address; no toast is
        // asserted for the local choice.
        choose(two.findViewById(R.id.title), android.R.id.button1);
        assertEquals("http://192.168.1.14:30001/", NetManager.get(two).getProfileUrl());
        choose(two.findViewById(R.id.title), android.R.id.button2);
        assertEquals("线上模式切换成功", lastToast());
        assertEquals("https://api.shop.example/", NetManager.get(two).getProfileUrl());
    }

    /**
     * Long-presses the view, then clicks a button in the newest dialog, which is the one that long
     * press opened.
     */
    private static void choose(android.view.View pressed, int button) {
        pressed.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }
}
