// Stand-in for nice-spinner 1.4.x's org.angmarch.views.NiceSpinner: a TextView showing the selected
// item (first after attachDataSource); a tap opens a list dialog of the items, and the choice becomes
// the selection and reaches OnSpinnerItemSelectedListener (view = this spinner, id = position).
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private static final SpinnerTextFormatter<Object> PLAIN = new SpinnerTextFormatter<Object>() {
        @Override
        public Spannable format(Object item) {
            return new SpannableString(String.valueOf(item));
        }
    };

    private List<?> items = new ArrayList<>();
    private int selectedIndex;
    private SpinnerTextFormatter spinnerTextFormatter = PLAIN;
    private SpinnerTextFormatter selectedTextFormatter = PLAIN;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public <T> void attachDataSource(List<T> list) {
        items = list;
        setSelectedIndex(0);
    }

    public Object getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter spinnerTextFormatter) {
        this.spinnerTextFormatter = spinnerTextFormatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter selectedTextFormatter) {
        this.selectedTextFormatter = selectedTextFormatter;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void setSelectedIndex(int position) {
        selectedIndex = position;
        setText(items.isEmpty() ? "" : selectedTextFormatter.format(items.get(position)));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean performClick() {
        super.performClick();
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = spinnerTextFormatter.format(items.get(i));
        }
        // nice-spinner drops its list in a popup window under the view; this stub opens the items
        // in a modal AlertDialog instead, and draws no arrow beside the text.
        new AlertDialog.Builder(getContext()).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setSelectedIndex(which);
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, NiceSpinner.this, which, which);
                }
            }
        }).show();
        return true;
    }
}
