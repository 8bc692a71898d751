// Stand-in for the maker's base library: the about page, showing the app's name and version.
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        CharSequence label = pm.getApplicationLabel(getApplicationInfo());
        String versionName = "";
        try {
            versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用总能查到
        }

        LinearLayout root = PageViews.page(this, "关于我们");
        TextView name = new TextView(this);
        name.setText(label);
        name.setTextSize(20);
        name.setTextColor(Color.BLACK);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, PageViews.dp(this, 48), 0, PageViews.dp(this, 8));
        root.addView(name);
        TextView version = new TextView(this);
        version.setText("版本号：" + versionName);
        version.setTextSize(15);
        version.setGravity(Gravity.CENTER);
        root.addView(version);
        setContentView(root);
    }
}
