// Stand-in for XUI's com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText: a digit field of a
// fixed length (android:maxLength, default 6) that reports each change, completion and clearing.
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * This is a plain EditText. XUI's widget draws one box per digit and takes its length from its own
 * vcet_number attribute, not from android:maxLength.
 */
public class VerifyCodeEditText extends EditText {
    private final int figures;
    private OnInputListener onInputListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        figures = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) {
                    return;
                }
                onInputListener.onChange(s.toString());
                if (s.length() == figures) {
                    onInputListener.onComplete(s.toString());
                } else if (s.length() == 0) {
                    onInputListener.onClear();
                }
            }
        });
    }

    public String getInputValue() {
        return getText().toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onComplete(String input);

        void onChange(String input);

        void onClear();
    }
}
