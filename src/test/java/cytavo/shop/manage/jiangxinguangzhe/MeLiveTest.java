/*
 * Opens the anchor dashboard from tab E and checks its four figures. It then taps each entry and
 * checks which activity that entry starts. Finally it drives the go-live button through the
 * runtime permission request for audio and camera. The permission answer is delivered by calling
 * onRequestPermissionsResult directly, first with one permission denied and then with both
 * granted.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;

import java.util.Arrays;

import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveDataActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveSettingActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.NameAuthenticationActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PrizeManageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.StartLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.TopUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MeLiveTest extends AppTestBase {

    @Test
    public void dashboardShowsFiguresAndOpensEachEntry() {
        MainActivity main = login(ANCHOR);
        tab(main, R.id.tv_tab_e);
        idleUntil("tab E", () -> main.findViewById(R.id.layout_live_show) != null && main.findViewById(R.id.layout_live_show).isShown());
        click(main.findViewById(R.id.layout_live_show).findViewById(R.id.layout_live));
        MeLiveActivity me = next(main, MeLiveActivity.class);
        idleUntil("figures", () -> text(me, R.id.tv_4).length() > 0);
        assertEquals("36", text(me, R.id.tv_1));
        assertEquals("1", text(me, R.id.tv_2));
        assertEquals("1", text(me, R.id.tv_3));
        assertEquals("128.00", text(me, R.id.tv_4));

        // Each pair maps an entry view to the activity its tap must start, and the loop reads the
        // started intents one after another.
        Object[][] entries = {{R.id.layout_data, LiveDataActivity.class}, {R.id.layout_a, LiveSettingActivity.class},
                {R.id.layout_b, AnchorInfoActivity.class}, {R.id.layout_c, NameAuthenticationActivity.class},
                {R.id.layout_e, PrizeManageActivity.class}, {R.id.layout_f, TopUpActivity.class}};
        for (Object[] e : entries) {
            click(me.findViewById((Integer) e[0]));
            Intent started = shadowOf(me).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            // Only the anchor-info screen is checked for its source extra.
            if (e[1] == AnchorInfoActivity.class) assertEquals("me", started.getStringExtra("sourceType"));
        }

        click(me.findViewById(R.id.iv_live));
        String[] asked = shadowOf(me).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), Arrays.asList(asked));
        // Earlier starts are cleared so that the denial check below sees only what the permission
        // result itself starts.
        shadowOf(me).clearNextStartedActivities();
        // Request code 1 with audio denied gives a toast and starts nothing.
        me.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("权限已拒绝", lastToast());
        assertNull(shadowOf(me).getNextStartedActivity());
        // With both permissions granted, the live-start screen is started.
        me.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(StartLiveActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }
}
