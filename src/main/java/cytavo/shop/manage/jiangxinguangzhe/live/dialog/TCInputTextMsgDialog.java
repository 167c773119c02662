/*
 * Shows an input dialog at the bottom of the window; tapping send trims the text and, if anything
 * is left, hands it to the registered listener, clears the box and closes. Blank input leaves the
 * dialog open with nothing sent.
 */
package cytavo.shop.manage.jiangxinguangzhe.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * 直播间文字输入框，点击发送把内容交给OnTextSendListener
 */
public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private EditText et_input_message;
    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        et_input_message = (EditText) findViewById(R.id.et_input_message);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = et_input_message.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                if (mOnTextSendListener != null) {
                    // With no listener set, the text is still cleared and the dialog still closes,
                    // so the message is simply dropped.
                    mOnTextSendListener.onTextSend(msg);
                }
                et_input_message.setText("");
                dismiss();
            }
        });
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }
}
