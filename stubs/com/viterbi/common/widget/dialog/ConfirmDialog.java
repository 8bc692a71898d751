// Stand-in for the maker's base library: a confirm dialog (title, message, 取消 / 确定) built in code.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = DialogViews.column(context);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = DialogViews.text(context, title, 18, Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, DialogViews.dp(context, 12));
            root.addView(titleView);
        }
        TextView messageView = DialogViews.text(context, message, 15, Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, DialogViews.dp(context, 12), 0, 0);
        TextView cancel = DialogViews.button(context, "取消", Color.GRAY);
        TextView confirm = DialogViews.button(context, "确定", Color.parseColor("#FF3F7BF6"));
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }
}
