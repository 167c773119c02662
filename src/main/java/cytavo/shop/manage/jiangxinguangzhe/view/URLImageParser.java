/*
 * Supplies the images for HTML shown in a TextView. getDrawable returns an empty LevelListDrawable
 * at once, and Glide fills it in when the bitmap loads. Setting the text again then makes the
 * TextView lay it out and draw it.
 */
package cytavo.shop.manage.jiangxinguangzhe.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html中的网络图片：先返回空图，加载完成后按TextView宽度缩放并刷新文字
 */
public class URLImageParser implements Html.ImageGetter {

    private TextView mTextView;

    public URLImageParser(TextView textView) {
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Until the load finishes, level 0 has no drawable and the bounds are empty, so nothing is
        // drawn.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(mTextView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                // Before layout the view's width is 0, so the image falls back to its own pixel
                // width.
                if (width <= 0) {
                    width = resource.getWidth();
                }
                drawable.addLevel(1, 1, new BitmapDrawable(mTextView.getResources(), resource));
                // The height keeps the aspect ratio, so a 1000x500 bitmap in 720 px of text width
                // is sized 720x360.
                drawable.setBounds(0, 0, width, resource.getHeight() * width / resource.getWidth());
                drawable.setLevel(1);
                // Setting the same text again forces a new layout, which picks up the new bounds.
                mTextView.setText(mTextView.getText());
            }
        });
        return drawable;
    }
}
