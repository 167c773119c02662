/*
 * Tracks goods from the main screen's tabs into favourites, browse history and search, using the
 * helpers that wait for shown views and list rows. A good is favoured on a live detail screen and
 * unfavoured from the favourites list, with the server's count checked through the API. History is
 * built by opening a spike good; the good is then reopened from history, bought, and the history
 * cleared. Search results are paged until no more load, and the match opens its platform detail.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cytavo.shop.manage.jiangxinguangzhe.activity.BrowseHistoryActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodCollectActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsSearchActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.SearchListActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectHistorySearchTest extends BuyTestBase {
    /**
     * Reads the first page of up to 10 favourites from the server, so the count is the server's
     * and not the screen's.
     */
    private static int collects() throws Exception {
        return api().getQueryGeneralUserGoodsCollect(json("{\"pageIndex\":1,\"pageSize\":10}")).execute().body().getData().getResult().size();
    }

    private static void favour(Activity detail, boolean on) {
        // The button's selected state changes only once the app has handled the click, so it is
        // awaited rather than read right after.
        click(view(detail, R.id.layout_zan));
        idleUntil("favoured " + on, () -> view(detail, R.id.layout_zan).isSelected() == on);
    }

    @Test
    public void favouredLiveGoodsAreListedOpenInTheRoomsGroupAndCanBeUnfavoured() throws Exception {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_c);
        clickRow(decor(main), R.id.recyclerview4, "加绒连帽卫衣");
        GoodsDetailLiveMixActivity live = next(main, GoodsDetailLiveMixActivity.class);
        // The count text marks the detail as loaded, so the favour click does not run before the
        // first load.
        waitText(live, R.id.tv_count, "0个");
        favour(live, true);

        fromMe(main, R.id.layout_1);
        GoodCollectActivity favourites = next(main, GoodCollectActivity.class);
        row(decor(favourites), R.id.recyclerview, "加绒连帽卫衣");
        // The list a refresh empties shows no old rows before its answer.
        assertEquals(0, rowsOneFrameIntoARefresh(view(favourites, R.id.refreshLayouts), view(favourites, R.id.recyclerview)));
        clickRow(decor(favourites), R.id.recyclerview, "加绒连帽卫衣");
        // started peeks without taking the intent, so next below can still open it; the favourites
        // row carries the live room's dumplingId.
        assertEquals("7001", started(favourites).getStringExtra("dumplingId"));
        GoodsDetailLiveMixActivity detail = next(favourites, GoodsDetailLiveMixActivity.class);
        waitText(detail, R.id.tv_count, "0个");
        // The reopened detail shows the good as favoured through the selected button.
        idleUntil("shown as favoured", () -> view(detail, R.id.layout_zan).isSelected());
        favour(detail, false);
        // Unfavouring from this screen leaves the server with no favourites.
        assertEquals(0, collects());
    }

    @Test
    public void browseHistoryListsViewedGoodsOpensThemAndClears() throws Exception {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_d);
        clickRow(decor(main), R.id.recyclerview2, "补水面膜");
        // Opening the good puts it in the browse history listed below.
        next(main, GoodsDetailSpikeActivity.class);

        fromMe(main, R.id.layout_4);
        BrowseHistoryActivity history = next(main, BrowseHistoryActivity.class);
        clickRow(decor(history), R.id.recyclerview, "补水面膜");
        GoodsDetailSpikeActivity spike = next(history, GoodsDetailSpikeActivity.class);
        waitText(spike, R.id.tv_price, "19.90");
        click(view(spike, R.id.tv_buy));
        // With no specs passed, buy only waits for the dialog's price and buys; the order's amount
        // equals the spike price.
        assertEquals("19.90", orderInfo(buy(spike)).getAmmout());
        click(view(history, R.id.iv_delete));
        // Confirms the clear dialog; both the list and the stored history end empty.
        confirm();
        assertEquals(0, rows(decor(history), R.id.recyclerview));
        assertTrue(UserManager.getUser(history).getHistoryList().isEmpty());
    }

    @Test
    public void searchListsMatchingMixGoodsAndOpensThem() {
        MainActivity main = login(VIEWER);
        click(view(main, R.id.layout_serch));
        GoodsSearchActivity search = next(main, GoodsSearchActivity.class);
        type(search, R.id.input_serch, "茶");
        click(view(search, R.id.tv_search));
        SearchListActivity results = next(search, SearchListActivity.class);
        row(decor(results), R.id.recyclerview, "高山绿茶");
        SmartRefreshLayout pages = view(results, R.id.refreshLayouts);
        assertTrue(pages.autoLoadMore());
        // Page 2 is taken as loaded once no footer view is shown.
        idleUntil("page 2", () -> shown(decor(results), R.id.footer) == null);
        // After page 2 no further load starts, and page 2 added no rows, leaving the one match.
        assertFalse("no page 3", pages.autoLoadMore());
        assertEquals(1, rows(decor(results), R.id.recyclerview));
        clickRow(decor(results), R.id.recyclerview, "高山绿茶");
        GoodsDetailPlatformMixActivity detail = next(results, GoodsDetailPlatformMixActivity.class);
        waitText(detail, R.id.tv_good_name, "高山绿茶");
        // The result row opens the detail with the good's mix group id as an extra.
        assertEquals("3002", detail.getIntent().getStringExtra("mixGroupId"));
    }
}
