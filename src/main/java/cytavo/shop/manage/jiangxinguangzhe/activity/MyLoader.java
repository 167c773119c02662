/*
 * Contract for drawing an image from any path object into an ImageView.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Context;
import android.widget.ImageView;

public interface MyLoader {
    public void displayImage(Context context, Object path, ImageView imageView);
}
