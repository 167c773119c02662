/*
 * Gets a picture from the camera or the gallery, scans it for a QR code with ZXing, and returns
 * the decoded text to the caller. onClick starts one of the two pickers with its request code.
 * onActivityResult turns the returned data into a Bitmap according to that code and passes it to
 * decode, which yields the text or null. A cancelled or empty result returns silently, a picture
 * without a readable code shows a toast and keeps the screen open, and only found text finishes
 * with RESULT_OK.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 扫一扫: decodes the QR code of a picture taken or picked, and returns its text under "scan".
 */
public class CaptureActivity extends BaseActivity {
    /**
     * These request codes let onActivityResult tell which source the picture came from.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_view, R.id.tv_camera, R.id.tv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_camera:
                // This result arrives under REQUEST_CAMERA and is read from the intent's extras.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.tv_album:
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Limits the picker to images in external media storage; the chosen item comes
                // back as a URI in data.getData().
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a missing intent returns without the not-found toast.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera hands back its picture as the "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM) {
            // try-with-resources closes the stream even when decoding fails. An IOException is
            // logged and leaves bitmap null.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A null bitmap, from a failed read or undecodable data, skips decode and is treated like
        // an image with no code.
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            ToastUtil.showShortToast(this, "未识别到二维码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("scan", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row, with the stride equal to the width so rows are
        // packed with no gaps; a 160×120 image gives 19200 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader spend more time looking for a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // HybridBinarizer turns the luminance into black and white. Any ReaderException, such
            // as no code found or a checksum or format error, ends as null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
