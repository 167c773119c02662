/*
 * A horizontal progress bar that draws its percentage as black text over the middle of the bar.
 * setProgress updates the text before it passes the value on to the base class. onDraw paints the
 * bar first and then the text, and it skips the text until a first value has been set.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，中间绘制进度百分比
 */
public class MyProgressBar extends ProgressBar {

    private String text;
    private Paint mPaint;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Defaulting to the horizontal style attribute means a bar built in code is a bar and not
        // a spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(AppUtils.dp2px(context, 10));
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }

    /**
     * 按进度设置显示的百分比，如 max 50、progress 30 显示 "60%"
     */
    public void setText(int progress) {
        // Integer division truncates, so max 3 and progress 2 give 200 / 3 = 66%. A max of 0 shows
        // 0% instead of dividing by zero.
        text = (getMax() > 0 ? progress * 100 / getMax() : 0) + "%";
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        // drawText takes the baseline. With a height of 40 and text 10 high, the baseline is 25,
        // so the glyphs span 15 to 25 and sit centered.
        canvas.drawText(text, (getWidth() - rect.width()) / 2f, (getHeight() + rect.height()) / 2f, mPaint);
    }
}
