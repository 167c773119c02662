/*
 * Sets a SmartRefreshLayout's load-more switch by whether a footer is given; the header argument
 * is not read.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshInitUtils {

    /**
     * 只有传入footer的列表才能上拉加载，header由布局提供
     */
    public static void initFresh(SmartRefreshLayout refreshLayout, ClassicsHeader header, ClassicsFooter footer) {
        // A null footer turns load-more off, so any list that pages must pass a footer.
        refreshLayout.setEnableLoadMore(footer != null);
    }
}
