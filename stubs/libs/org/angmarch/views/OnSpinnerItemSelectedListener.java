// Stand-in for nice-spinner 1.4.x's org.angmarch.views.OnSpinnerItemSelectedListener.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
