/*
 * Checks the spike tab of the main screen: a class strip above a list of timed offers. The offers'
 * countdown ticks, paging stops at an empty page, the list filters by the tapped class, and a row
 * opens the offer's detail. State carries through the single test, so the class filter set by a
 * tap must be undone by the pull-to-refresh at the end, which reselects the first class.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpikeTabTest extends TabTestBase {

    @Test
    public void spikeListCountsDownFiltersByClassAndOpensTheOffer() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_d);
        RecyclerView classes = view(main, R.id.recyclerview);
        RecyclerView spikes = view(main, R.id.recyclerview2);
        shows(classes, R.id.tv_titkle, "全部", "今日秒杀", "美妆秒杀");
        shows(spikes, R.id.tv_name, "补水面膜", "丝绒哑光口红", "高山绿茶");
        // The third offer has not started, so its row is disabled and can't be tapped.
        assertFalse("not started yet", row(spikes, 2).isEnabled());
        String left = texts(spikes, R.id.tv_time).get(0);
        assertTrue(left, left.matches(".*\\d+.*"));
        // Moving the main looper's clock on by two seconds must change the first countdown, which
        // shows the timer runs on main-looper posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(left, texts(spikes, R.id.tv_time).get(0));

        SmartRefreshLayout refresh = view(main, R.id.refreshLayout);
        // The first load-more fetches page 2. Because that page comes back empty, the layout marks
        // that there is no more data, and the second autoLoadMore call returns false instead of
        // starting.
        refresh.autoLoadMore();
        settle();
        assertFalse("the empty page 2 ends the list", refresh.autoLoadMore());

        // Tapping row 2 of the strip leaves only that class's single offer in the list.
        click(row(classes, 2));
        shows(spikes, R.id.tv_name, "丝绒哑光口红");
        click(row(spikes, 0));
        // The extras carry ids and price as strings; for example, the filtered offer passes price
        // "59.00".
        Intent intent = started(main, GoodsDetailSpikeActivity.class);
        assertEquals("4002", intent.getStringExtra("objectId"));
        assertEquals("59.00", intent.getStringExtra("price"));
        assertEquals("2003", intent.getStringExtra("goodsId"));
        assertEquals("1", intent.getStringExtra("objectType"));

        refresh.autoRefresh();
        // A refresh reloads the full list and resets the strip to its first class.
        shows(spikes, R.id.tv_name, "补水面膜", "丝绒哑光口红", "高山绿茶");
        assertTrue("全部 selected again", row(classes, 0).isSelected());

        // The strip a refresh empties shows no old chip to tap before its answers.
        assertEquals(0, rowsOneFrameIntoARefresh(refresh, classes));
    }
}
