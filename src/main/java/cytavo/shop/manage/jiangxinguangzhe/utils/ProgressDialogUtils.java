/*
 * Shares one ProgressDialog across the app through a static field. Each show method first runs an
 * init variant, which dismisses any dialog still showing and builds a fresh one on the given
 * Context with a default message. It then sets the caller's text and shows it. The init variants
 * differ in cancel behaviour: the plain one blocks the back key, the Call one lets the back key
 * cancel the request, and the order and pay ones keep the dialog's default. dismissDialog hides
 * the dialog but keeps it; clear also drops the reference.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import retrofit2.Call;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.MyApplication;

public class ProgressDialogUtils
{
    /**
     * The single dialog every method replaces or hides; it holds the Context it was built with
     * until clear() sets it to null.
     */
    private static ProgressDialog mProgressDialog;

    public static void showDialog(Context mContext) {
        init(mContext);
        // init has just built a new, unshown dialog, so this check passes whenever init returns
        // normally.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public static void showDialog(Context mContext, String msg) {
        init(mContext);
        if (!mProgressDialog.isShowing()) {
            // Replaces the default loading text that init set.
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    /**
     * 兜底
     * 默认的没有弹出带title内容
     *
     * @param mContext
     * @param title
     */
    public static void showDialog(Context mContext, String title, String msg) {
        init(mContext);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    /**
     * 网络知照弹框
     *
     * @param mContext
     */
    public static void showDialog(Context mContext, final Call call) {
        init(mContext, call);
        if (!mProgressDialog.isShowing()) {
            // mContext must be an Activity because of this cast; the check skips show on an
            // Activity that is already finishing.
            if (!((Activity) mContext).isFinishing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * 显示加载圈
     *
     * @param mContext
     */
    public static void showName(Context mContext, final Call call, String name) {
        init(mContext, call);
        if (!mProgressDialog.isShowing()) {
            // Unlike showDialog(Context, Call), this method does not check isFinishing before
            // showing.
            mProgressDialog.setMessage(name);
            mProgressDialog.show();

        }
    }

    /**
     * 显示订单
     *
     * @param mContext
     */
    public static void showOrder(Context mContext, String name) {
        initOrder(mContext);
        if (!mProgressDialog.isShowing()) {
            if (!((Activity) mContext).isFinishing()) {
                mProgressDialog.setMessage(name);
                mProgressDialog.show();

            }

        }
    }


    /**
     * 显示支付
     *
     * @param mContext
     */
    public static void showPay(Context mContext, String name) {
        initPay(mContext);
        if (!mProgressDialog.isShowing()) {
            if (!((Activity) mContext).isFinishing()) {
                mProgressDialog.setMessage(name);
                mProgressDialog.show();

            }

        }
    }

    private static void initOrder(Context mContext) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        // setCancelable is not called, so whether the back key closes this dialog is left to the
        // ProgressDialog default.
        mProgressDialog = new ProgressDialog(mContext);

        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(MyApplication.getInstance().getString(R.string.loading_order));
    }

    private static void initPay(Context mContext) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        mProgressDialog = new ProgressDialog(mContext);

        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(MyApplication.getInstance().getString(R.string.loading_pay));
    }

    private static void init(Context mContext) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        mProgressDialog = new ProgressDialog(mContext);


        // The back key cannot close this dialog; only dismissDialog or clear hides it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(MyApplication.getInstance().getString(R.string.loading));
    }

    /**
     * Always drops the old dialog and builds a new one on the given context. The back key
     * cancels it, which also cancels the call.
     */
    private static void init(Context mContext, final Call call) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        } else {
            // Dismisses the old dialog even if it is not showing, then replaces it.
            mProgressDialog.dismiss();
            mProgressDialog = new ProgressDialog(mContext);
        }



        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(MyApplication.getInstance().getString(R.string.loading));

        // Runs when the user cancels the dialog, for example with the back key, not when
        // dismissDialog is called. A failure while cancelling the call is caught and printed.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The reference is kept until the next show call or clear() replaces it.
     */
    public static void dismissDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                Log.d("loadingtag", "---------------");
            }
            // Dismiss runs even when the dialog is not showing; the log line only marks the case
            // where it was visible.
            mProgressDialog.dismiss();
        }
    }

    public static void clear() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        // Setting the field to null releases the Context reference, and the next show call builds
        // a new dialog.
        mProgressDialog = null;
    }
}
