// Stand-in for the maker's base library: the first-launch dialog asking to agree to the user agreement
// and privacy policy (links to both, 同意 / 不同意), built in code.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onAgreementClick();

        void onPrivacyClick();

        void onConfirm();

        void onCancel();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int linkColor = Color.parseColor("#FF3F7BF6");

        LinearLayout root = DialogViews.column(context);
        TextView title = DialogViews.text(context, "用户协议与隐私政策", 18, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, DialogViews.dp(context, 12));
        root.addView(title);
        root.addView(DialogViews.text(context,
                "欢迎使用！在使用前请您仔细阅读并充分理解《用户协议》和《隐私政策》。"
                        + "点击“同意”即表示您已阅读并同意上述协议的全部内容。", 15, Color.DKGRAY));

        // 两个协议链接
        LinearLayout links = new LinearLayout(context);
        links.setOrientation(LinearLayout.HORIZONTAL);
        links.setGravity(Gravity.CENTER);
        TextView agreement = DialogViews.text(context, "《用户协议》", 15, linkColor);
        TextView privacy = DialogViews.text(context, "《隐私政策》", 15, linkColor);
        int pad = DialogViews.dp(context, 8);
        agreement.setPadding(pad, pad, pad, pad);
        privacy.setPadding(pad, pad, pad, pad);
        agreement.setOnClickListener(v -> callback.onAgreementClick());
        privacy.setOnClickListener(v -> callback.onPrivacyClick());
        links.addView(agreement);
        links.addView(privacy);
        root.addView(links);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = DialogViews.button(context, "不同意", Color.GRAY);
        TextView confirm = DialogViews.button(context, "同意", linkColor);
        cancel.setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }
}
