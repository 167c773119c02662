/*
 * Covers signing in with an SMS code. A good code reaches the home tab with the user stored by
 * UserManager. A token the server rejects clears the stored user and returns to LoginActivity. An
 * empty phone or a wrong code keeps the user on the login screen with nothing stored.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void smsCodeLoginReachesHomeTabWithUserStored() {
        MainActivity main = login(VIEWER);
        UserInfo user = UserManager.getUser(RuntimeEnvironment.getApplication());
        assertNotNull(user.getTocken());
        assertEquals("1001", user.getUserId());
        // The home tab's banner is found only when tab A is showing.
        View home = main.findViewById(R.id.banner1);
        assertNotNull("tab A shows", home);
        assertTrue(home.isShown());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLeadsBackToLogin() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_e);
        UserInfo user = UserManager.getUser(main);
        // Saving a token the server does not know makes the next request fail its login check.
        user.setTocken("expired");
        UserManager.saveUser(main, user);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertTrue(ShadowToast.showedToast("登陆失效,请重新登陆"));
        assertNull(UserManager.getUser(main));
        // The login screen is read from the application's shadow rather than from MainActivity's.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrWrongCodeStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", lastToast());

        type(login, R.id.edt_phone, VIEWER);
        click(login.findViewById(R.id.tv_get_code));
        idleUntil("the SMS code", () -> server.lastSmsCode(VIEWER) != null);
        // The wrong code is chosen to differ from the one sent: 000000, unless that was the code
        // sent, in which case 111111.
        String wrong = server.lastSmsCode(VIEWER).equals("000000") ? "111111" : "000000";
        type(login, R.id.edt_code, wrong);
        click(login.findViewById(R.id.tv_login));
        idleUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves no user stored.
        assertNull(UserManager.getUser(login));
    }
}
