// Stand-in for nice-spinner 1.4.x's org.angmarch.views.SpinnerTextFormatter: turns an item into the text shown.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
