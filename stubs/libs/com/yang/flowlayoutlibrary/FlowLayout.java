// Stand-in for yang's FlowLayout (com.yang.flowlayoutlibrary.FlowLayout): one tag TextView per string,
// styled by the setters (setBackgroundResource styles the tags, not the layout), placed left to right
// and wrapped into rows; a tap on a tag reaches OnItemClickListener.onItemClick(its text).
package com.yang.flowlayoutlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class FlowLayout extends ViewGroup {
    private int textSize = 14, textColor = Color.BLACK, tagBackground;
    private int horizontalSpacing, verticalSpacing, textPaddingV, textPaddingH;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Unlike View.setBackgroundResource, this leaves the layout's own background unchanged. The id
     * is kept only for tags created by later setViews calls, and 0 leaves them with no background.
     */
    @Override
    public void setBackgroundResource(int resid) {
        tagBackground = resid;
    }

    public void setHorizontalSpacing(int dp) {
        horizontalSpacing = dp(dp);
    }

    public void setVerticalSpacing(int dp) {
        verticalSpacing = dp(dp);
    }

    public void setTextPaddingV(int dp) {
        textPaddingV = dp(dp);
    }

    public void setTextPaddingH(int dp) {
        textPaddingH = dp(dp);
    }

    public void setViews(List<String> list, final OnItemClickListener listener) {
        removeAllViews();
        for (final String content : list) {
            TextView tag = new TextView(getContext());
            tag.setText(content);
            tag.setTextSize(textSize);
            tag.setTextColor(textColor);
            if (tagBackground != 0) {
                tag.setBackgroundResource(tagBackground);
            }
            tag.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(content);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            width = Math.max(width, x);
            x += horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
