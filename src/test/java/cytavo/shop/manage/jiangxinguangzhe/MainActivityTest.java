/*
 * Checks MainActivity's exit on back: the first press only shows the exit toast, and the second
 * press, sent without moving the clock, finishes the activity.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.view.KeyEvent;

import org.junit.Test;

import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MainActivity's IM events are tested with the applications that set them off (ApplyRolesTest). */
public class MainActivityTest extends TabTestBase {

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
