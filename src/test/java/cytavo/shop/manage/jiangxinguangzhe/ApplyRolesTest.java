/*
 * Walks a viewer through the two role applications reached from the main screen's own page. The
 * distributor form keeps the session and leaves the refreshed account marked as distributor. The
 * anchor path goes through real-name entry, the agreement and the face screen, then ends the
 * session. Only a new login then shows the anchor role. Both tests wait for the toast the main
 * screen shows for the grant.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyJoiningActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.FaceIdentificationActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.NameAuthenticationActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.TxtThreeActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyRolesTest extends AccountTestBase {

    @Test
    public void distributorApplicationIsGrantedAndMainActivityIsTold() {
        ApplyJoiningActivity apply = fromMe(VIEWER, R.id.layout_two, ApplyJoiningActivity.class);
        click(apply.findViewById(R.id.tv_confirm));
        // Submitting the empty form is refused with this toast.
        idleUntil("the refusal", () -> "请填写完整信息".equals(lastToast()));

        type(apply, R.id.edt_address, "广州市天河区");
        type(apply, R.id.edt_company, "小明优选");
        type(apply, R.id.edt_name, "小明");
        type(apply, R.id.edt_phone, VIEWER);
        // One of the radio choices is picked before submitting.
        click(apply.findViewById(R.id.rb_2));
        // Toasts are counted from here so the check below can tell exactly two appear: the success
        // toast and the grant toast, with no refusal of a refresh.
        int toasts = ShadowToast.shownToastCount();
        click(apply.findViewById(R.id.tv_confirm));
        idleUntil("MainActivity told", () -> ShadowToast.showedToast("\u606d\u559c\u60a8\u5df2\u6210\u4e3a\u5206\u9500\u5546!"));
        // Lets any remaining answers arrive before counting, so a late extra toast would be
        // caught.
        settle();
        assertEquals("申请成功 and the event's toast, no refusal of the refresh", toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The refreshed token's data carries the distributor flag.
        assertTrue(ask(api -> api.getRefreshToken()).getData().isIsDistribution());
    }

    @Test
    public void anchorApplicationIsGrantedAndMainActivityAsksForANewLogin() {
        ApplyJoiningActivity apply = fromMe(VIEWER, R.id.layout_two, ApplyJoiningActivity.class);
        click(apply.findViewById(R.id.tv_apply));
        NameAuthenticationActivity auth = next(apply, NameAuthenticationActivity.class);
        click(auth.findViewById(R.id.tv_txt3));
        TxtThreeActivity agreement = next(auth, TxtThreeActivity.class);
        // The agreement screen loads its text asynchronously, so the wait is on a phrase it
        // contains.
        idleUntil("the agreement", () -> text(agreement, R.id.tv_txt).contains("完成实名认证后即可申请成为主播"));

        // The fields are filled on the name screen after the agreement was viewed.
        type(auth, R.id.edt_name, "王小明");
        type(auth, R.id.edt_no, "440106199506010011");
        click(auth.findViewById(R.id.tv_agree));
        // Without the agreement ticked, submitting is refused with this toast.
        assertEquals("请同意主播入驻协议", lastToast());
        click(auth.findViewById(R.id.iv_agree));
        click(auth.findViewById(R.id.tv_agree));
        FaceIdentificationActivity face = next(auth, FaceIdentificationActivity.class);
        // The entered name reaches the face screen as the auth1Name extra.
        assertEquals("王小明", face.getIntent().getStringExtra("auth1Name"));
        click(face.findViewById(R.id.tv_confirm));
        idleUntil("MainActivity told", () -> ShadowToast.showedToast("\u606d\u559c\u60a8\u5df2\u6210\u4e3a\u4e3b\u64ad,\u8bf7\u91cd\u65b0\u767b\u9646"));
        // The grant logs the user out: the face screen finishes, the stored user is cleared, the
        // main screen finishes and starts LoginActivity.
        assertTrue(face.isFinishing());
        assertNull(UserManager.getUser(face));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first login's code is kept because lastSmsCode is already non-null; waiting for a
        // different value makes sure the fresh code is typed, not the spent one.
        String used = server.lastSmsCode(VIEWER);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.edt_phone, VIEWER);
        click(again.findViewById(R.id.tv_get_code));
        idleUntil("a new code", () -> !used.equals(server.lastSmsCode(VIEWER)));
        type(again, R.id.edt_code, server.lastSmsCode(VIEWER));
        click(again.findViewById(R.id.tv_login));
        idleUntil("the login", again::isFinishing);
        // Only after the new login does the stored user carry isAnchor "1".
        assertEquals("1", UserManager.getUser(face).getIsAnchor());
    }
}
