// Stand-in for the maker's base library: the feedback page (text box + 提交); refuses empty text,
// otherwise thanks the user and closes.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = PageViews.page(this, "意见反馈");
        int pad = PageViews.dp(this, 16);

        EditText input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setMinLines(6);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(pad, pad, pad, pad);
        root.addView(input, inputParams);

        Button submit = new Button(this);
        submit.setText("提交");
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.setMargins(pad, 0, pad, pad);
        root.addView(submit, submitParams);
        setContentView(root);

        submit.setOnClickListener(v -> {
            if (input.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            ToastUtils.showShort("感谢您的反馈");
            finish();
        });
    }
}
