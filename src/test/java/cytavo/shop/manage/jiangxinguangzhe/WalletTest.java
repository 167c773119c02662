/*
 * Drives the wallet screens against the test server: a purchase paid from the balance, the balance
 * history and its pay-out filter, withdrawals to Alipay and WeChat, and setting then changing the
 * pay password. Tests mix taps on real screens with direct API calls through ask(), and they wait
 * with idleUntil wherever a screen's answer comes back later. The balances fit a viewer account
 * that starts at 500.00 and an order price of 59.00.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cytavo.shop.manage.jiangxinguangzhe.activity.AlipayActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeBalanceActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PersonInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.SetPayPwdActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.SetPayPwdTwoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.withdrawActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AccountTestBase {

    /** Buys goods 2005 (59.00) and pays it from the balance with the pay password, as the order screens do. */
    private static void payByBalance(String password) {
        // The create call answers with the order code in its data. The next two calls name the
        // order by that code, so the order is create, then delivery details, then pay.
        String code = ask(api -> api.getCreateSimpleInfo(json("{\"goodsId\":\"2005\",\"num\":1}"))).getData();
        ask(api -> api.getUpdateSimpleInfo(json("{\"code\":\"" + code + "\",\"consignee\":\"小明\",\"phone\":\"13800000001\",\"address\":\"广东省广州市\"}")));
        ask(api -> api.getPay(json("{\"code\":\"" + code + "\",\"payType\":\"2\",\"password\":\"" + password + "\"}")));
    }

    /**
     * The same list holds the full history and, after the filter tap, only the pay-outs, so it is
     * looked up anew on each call.
     */
    private static RecyclerView history(MeBalanceActivity b) {
        return b.findViewById(R.id.recyclerview);
    }

    @Test
    public void balanceHistoryAndAnAlipayWithdrawalOnceTheAccountIsSaved() {
        main = login(VIEWER);
        payByBalance("123456");
        MeBalanceActivity balance = fromMe(R.id.layout_3, MeBalanceActivity.class);
        // Only the purchase is in the history here, and 441.00 is 500.00 less the 59.00 paid.
        idleUntil("the history", () -> history(balance).getAdapter().getItemCount() == 1);
        assertEquals("441.00", text(balance, R.id.tv_balance));
        assertEquals("购买补水面膜", text(row(history(balance), 0), R.id.tv_name));
        assertEquals("-59.00", text(row(history(balance), 0), R.id.tv_balance));

        click(balance.findViewById(R.id.tv_withdraw));
        withdrawActivity w = next(balance, withdrawActivity.class);
        idleUntil("the balance", () -> text(w, R.id.tv_balance_desc).equals("可提现余额441.00元"));
        type(w, R.id.edt_price, "100");
        click(w.findViewById(R.id.tv_confirm));
        // With no Alipay account saved, the first confirm asks a question instead of withdrawing.
        // Its positive button opens the account screen.
        idleUntil("the Alipay question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AlipayActivity alipay = next(w, AlipayActivity.class);
        type(alipay, R.id.edt_name, "李小明");
        type(alipay, R.id.edt_no, "xiaoming@alipay.test");
        click(alipay.findViewById(R.id.tv_agree));
        idleUntil("the account saved", alipay::isFinishing);
        click(w.findViewById(R.id.tv_confirm));
        idleUntil("the withdrawal", () -> "申请提现成功".equals(lastToast()));

        // A fresh balance screen loads the history again. Rows come newest first, so the
        // withdrawal is row 0, and its snapshot is the 341.00 left after taking 100 from 441.00.
        MeBalanceActivity again = Robolectric.buildActivity(MeBalanceActivity.class).setup().get();
        idleUntil("the history", () -> history(again).getAdapter().getItemCount() == 2);
        idleUntil("the balance", () -> text(again, R.id.tv_balance).length() > 0);
        assertEquals("341.00", text(again, R.id.tv_balance));
        assertEquals("提现到支付宝", text(row(history(again), 0), R.id.tv_name));
        assertEquals("341.00", text(row(history(again), 0), R.id.tv_balanceshot));
        // The filter leaves one row, the purchase, not the withdrawal.
        click(again.findViewById(R.id.layout_b));
        idleUntil("the pay-outs", () -> history(again).getAdapter().getItemCount() == 1);
        assertEquals("购买补水面膜", text(row(history(again), 0), R.id.tv_name));
    }

    @Test
    public void wechatWithdrawalNeedsWechatAndEnoughBalance() {
        main = login(VIEWER);
        withdrawActivity w = Robolectric.buildActivity(withdrawActivity.class).setup().get();
        click(w.findViewById(R.id.layout_wechat));
        // The 0.1 minimum is checked on the screen itself, so the toast is read at once with no
        // wait.
        type(w, R.id.edt_price, "0.05");
        click(w.findViewById(R.id.tv_confirm));
        assertEquals("提现金额至少为0.1元", lastToast());
        type(w, R.id.edt_price, "50");
        click(w.findViewById(R.id.tv_confirm));
        idleUntil("the refusal", () -> "请先绑定微信".equals(lastToast()));

        // Binding WeChat through the API lets the same open screen retry.
        ask(api -> api.getUpdateGeneralUserWxByCode("AUTH7"));
        // 600 exceeds the 500.00 balance. After the 50 withdrawal, 450.00 remains.
        type(w, R.id.edt_price, "600");
        click(w.findViewById(R.id.tv_confirm));
        idleUntil("the refusal", () -> "余额不足".equals(lastToast()));
        type(w, R.id.edt_price, "50");
        click(w.findViewById(R.id.tv_confirm));
        idleUntil("the withdrawal", () -> "申请提现成功".equals(lastToast()));
        assertEquals("450.00", ask(api -> api.getSelectBalance()).getData());
    }

    @Test
    public void payPasswordIsSetThenChangedAndPaysFromTheBalance() {
        // Runs as the anchor, whose first screen opens in set-password mode.
        PersonInfoActivity p = fromMe(ANCHOR, R.id.iv_setting, PersonInfoActivity.class);
        click(p.findViewById(R.id.layout_pwd));
        SetPayPwdActivity first = next(p, SetPayPwdActivity.class);
        idleUntil("the check", () -> text(first, R.id.tv_title).equals("请设置支付密码,用于支付验证"));
        // Six digits complete the code, which at once finishes this screen and starts the
        // confirmation screen.
        type(first, R.id.vcet1, "111111");
        assertTrue(first.isFinishing());
        SetPayPwdTwoActivity confirm = next(first, SetPayPwdTwoActivity.class);
        idleUntil("the check", () -> text(confirm, R.id.tv_title).equals("请再次设置支付密码,用于支付验证"));
        type(confirm, R.id.vcet1, "111112");
        assertEquals("两次输入的密码不一致,请重新输入", lastToast());
        type(confirm, R.id.vcet1, "111111");
        idleUntil("the password set", () -> "设置成功".equals(lastToast()));
        assertTrue(confirm.isFinishing());

        // With a password now set, a fresh screen asks the server first and only then switches to
        // verify mode. A full code typed before that does not advance.
        SetPayPwdActivity verify = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        type(verify, R.id.vcet1, "000000");
        assertFalse("a code typed before the check takes no new-password step", verify.isFinishing());
        idleUntil("the check", () -> text(verify, R.id.tv_title).equals("请设置支付密码,以验证身份"));
        type(verify, R.id.vcet1, "000000");
        idleUntil("the refusal", () -> "密码错误,请重新输入".equals(lastToast()));
        type(verify, R.id.vcet1, "111111");
        idleUntil("the check", verify::isFinishing);
        SetPayPwdTwoActivity change = next(verify, SetPayPwdTwoActivity.class);
        idleUntil("the check", () -> text(change, R.id.tv_title).equals("请设置新的支付密码,用于支付验证"));
        type(change, R.id.vcet1, "222222");
        idleUntil("the new password", change::isFinishing);

        // The new password pays, leaving 29.00, so this account held 88.00 before the 59.00 order.
        payByBalance("222222");
        assertEquals("29.00", ask(api -> api.getSelectBalance()).getData());
    }
}
