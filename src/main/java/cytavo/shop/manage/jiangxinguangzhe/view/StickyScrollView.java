/*
 * A ScrollView subclass with only the code and XML constructors; it adds no behaviour of its own.
 */
package cytavo.shop.manage.jiangxinguangzhe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
