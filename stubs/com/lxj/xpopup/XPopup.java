/*
 * Stand-in for the XPopup library's entry point (com.lxj.xpopup.XPopup): only Builder(Context) and
 * asInputConfirm(title, content, listener), which gives an input dialog to show().
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                                                    OnInputConfirmListener inputConfirmListener) {
            return new InputConfirmPopupView(context, title, content, inputConfirmListener);
        }
    }
}
