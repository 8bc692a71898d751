// Stand-in for the maker's base library: the user agreement / privacy policy page; shows the title and
// loads the URL it is given (extra app_terms or app_privacy) in a WebView.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        String url = getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms");

        LinearLayout root = PageViews.page(this, privacy ? "隐私政策" : "用户协议");
        WebView webView = new WebView(this);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
