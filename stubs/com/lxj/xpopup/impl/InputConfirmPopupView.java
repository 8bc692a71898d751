/*
 * Stand-in for the XPopup library's input-confirm popup: a dialog with the title, one text field
 * (prefilled with content) and 确定/取消 buttons; 确定 passes the field's text to the listener.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView {
    private final Context context;
    private final CharSequence title;
    private final CharSequence content;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener listener) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public InputConfirmPopupView show() {
        final EditText editText = new EditText(context);
        editText.setText(content);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return this;
    }
}
