/*
 * Gives a file Uri for a new photo in a temp folder on external storage, named by the current
 * time, and creates the folder when it is missing.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class DirUtils {

    /**
     * 拍照保存的文件Uri，每次一个新文件
     */
    public static Uri getImageCropUri() {
        // Two calls in the same millisecond get the same file name.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            // Only the folder is created here; the file is left to whoever writes the photo.
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
}
