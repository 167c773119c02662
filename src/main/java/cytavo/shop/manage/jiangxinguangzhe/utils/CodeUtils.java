/*
 * Encodes a string as a square black-and-white QR bitmap whose side is AppUtils.dp2px(context,
 * 200) pixels.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码生成
 */
public class CodeUtils {

    public static Bitmap createCode(Context context, String content) throws WriterException {
        int size = AppUtils.dp2px(context, 200);
        // encode throws WriterException for content it cannot encode, and the method passes it to
        // the caller.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill: with size 600, module (x=10, y=2) lands at index 2*600+10 =
                // 1210; set modules become black, the rest white.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
