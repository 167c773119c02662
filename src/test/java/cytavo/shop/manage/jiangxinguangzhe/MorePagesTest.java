/*
 * Tests two screens. MemberLevelActivity is opened from the Me tab, and UserInfoActivity is built
 * directly, first for the logged-in anchor and then for another anchor given by an "anchorId"
 * extra. WhereAboutsActivity is also built directly, and only its back button is checked.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cytavo.shop.manage.jiangxinguangzhe.activity.MemberLevelActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.UserInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WhereAboutsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MorePagesTest extends AccountTestBase {

    @Test
    public void memberLevelShowsExperienceAndTheNextLevel() {
        MemberLevelActivity level = fromMe(VIEWER, R.id.layout_level, MemberLevelActivity.class);
        // The wait is on the name; the experience, levels and progress bar are read after it
        // without further waiting.
        idleUntil("the level", () -> text(level, R.id.tv_name).equals("小明"));
        // The text and the bar carry the same two numbers: 120 as the bar's progress and 200 as
        // its max.
        assertEquals("120/200", text(level, R.id.tv_exp));
        assertEquals("2", text(level, R.id.tv_leverl));
        assertEquals("3", text(level, R.id.tv_next_level));
        ProgressBar bar = level.findViewById(R.id.pb_level);
        assertEquals(200, bar.getMax());
        assertEquals(120, bar.getProgress());
        // tv_go finishes the level screen rather than opening another.
        click(level.findViewById(R.id.tv_go));
        assertTrue(level.isFinishing());
    }

    /** Nothing starts these two; they open from their intents. */
    @Test
    public void userInfoShowsTheProfileAndTheAnchorsGoodsAndWhereAboutsCloses() {
        login(ANCHOR);
        // Built with no extras, the screen shows the logged-in ANCHOR's own profile, ID 1002.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The goods count is the last thing filled in, so waiting on "2件商品" leaves the ID, name
        // and first row ready to read.
        idleUntil("the goods", () -> text(info, R.id.tv_count).equals("2件商品"));
        assertEquals("ID: 1002", text(info, R.id.tv_userid));
        assertEquals("主播小美", text(info, R.id.tv_name));
        assertEquals("纯棉短袖T恤", text(row(info.findViewById(R.id.recyclerview), 0), R.id.tv_name));
        closes(Robolectric.buildActivity(WhereAboutsActivity.class).setup().get());
    }

    @Test
    public void anotherAnchorsProfileShowsThatAnchorAlsoAfterARefresh() {
        login(VIEWER);
        // A VIEWER opens the page of anchor 1002 through the "anchorId" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("anchorId", "1002");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        settle();
        assertEquals("主播小美", text(info, R.id.tv_name));
        assertEquals("ID: 1002", text(info, R.id.tv_userid));
        // The list a refresh empties shows no old rows before its answer.
        assertEquals(0, rowsOneFrameIntoARefresh(info.findViewById(R.id.refreshLayout), info.findViewById(R.id.recyclerview)));
        // The second settle() lets the refresh's answer arrive, and the count must again be that
        // anchor's two goods.
        settle();
        assertEquals("2件商品", text(info, R.id.tv_count));
    }

    /**
     * Clicking back_view must finish the screen.
     */
    private static void closes(Activity a) {
        click(a.findViewById(R.id.back_view));
        assertTrue(a.isFinishing());
    }
}
