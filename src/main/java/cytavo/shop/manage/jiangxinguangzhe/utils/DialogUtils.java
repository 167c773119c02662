/*
 * Builds and shows a dialog that sits at the bottom of the screen and holds the caller's view. The
 * dialog is stretched to full width and sized to its content height, and it is returned so the
 * caller can dismiss it.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cytavo.shop.manage.jiangxinguangzhe.R;

public class DialogUtils {

    /**
     * 以view为内容显示底部弹框，返回已显示的Dialog
     */
    public static Dialog showDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The window is placed and sized before show(), so the dialog opens already at the bottom
        // and at full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
