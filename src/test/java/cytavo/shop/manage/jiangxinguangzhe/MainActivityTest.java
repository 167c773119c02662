package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyJoiningActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.FaceIdentificationActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends TabTestBase {

    @Test
    public void becomingAnAnchorLeadsBackToLogin() {
        MainActivity main = login(VIEWER);
        FaceIdentificationActivity face = Robolectric.buildActivity(FaceIdentificationActivity.class, new Intent()
                .putExtra("auth1Name", "李明").putExtra("auth1CardNumber", "440101199506010011")).setup().get();
        click(face.findViewById(R.id.tv_confirm));
        idleUntil("the IM event", main::isFinishing);
        assertTrue(ShadowToast.showedToast("恭喜您已成为主播,请重新登陆"));
        assertTrue(face.isFinishing());
        assertNull(UserManager.getUser(main));
        started(main, LoginActivity.class);
    }

    @Test
    public void becomingADistributorRefreshesTheSession() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_e);
        click(view(main, R.id.layout_two));
        ApplyJoiningActivity apply = next(main, ApplyJoiningActivity.class);
        type(apply, R.id.edt_company, "小明百货");
        type(apply, R.id.edt_name, "小明");
        type(apply, R.id.edt_phone, VIEWER);
        int toasts = ShadowToast.shownToastCount();
        click(apply.findViewById(R.id.tv_confirm));
        idleUntil("the IM event", () -> ShadowToast.showedToast("恭喜您已成为分销商!"));
        settle();
        assertEquals("申请成功 and the event's toast, no refusal of the refresh", toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        assertNotNull(UserManager.getUser(main));
    }

    @Test
    public void twoBackPressesWithinThreeSecondsLeave() {
        MainActivity main = login(VIEWER);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.toast_exit), lastToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
