/*
 * Stand-in for the XPopup library's OnInputConfirmListener: receives the text of the input dialog
 * when 确定 is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
