/*
 * Rounds a view's corners by giving it a rounded outline and clipping to it.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 按圆角裁剪View
 */
public class CornerRadius {

    public static void setClipViewCornerRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Size is read whenever the outline is requested, not at setup.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
