/*
 * Tabbed screen with one ClassifyListFragment per clothing style name from ClothingStyles.
 * initView reads the optional "name" extra and builds the tabs. Titles and fragments are collected
 * in parallel lists, the fragments go into a ViewPager2 adapter, and a TabLayoutMediator links
 * tabs to pages and labels each one through configureTab. The tab matching the passed name is then
 * selected. mTitle and mFragmentList must stay index-aligned, because configureTab reads titles by
 * page position.
 */
package com.garraro.dressingtips.ui.mime.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.garraro.dressingtips.common.ClothingStyles;
import com.garraro.dressingtips.databinding.ActivityDressingTypeBinding;

import java.util.ArrayList;
import java.util.List;

public class DressingTypeActivity extends BaseActivity<ActivityDressingTypeBinding, BasePresenter> {

    /**
     * Created once; a later initTabs call reuses it and only refills its fragments.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a rebuild can detach the previous mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String passedName;

    /**
     * The name chooses the tab selected at first; a name that is not a style falls back to the
     * first tab.
     */
    public static void start(Context context, String name) {
        Intent starter = new Intent(context, DressingTypeActivity.class);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        passedName = getIntent().getStringExtra("name");
        initTabs();
    }


    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            //进行预加载
            binding.viewPager2.setOffscreenPageLimit(6);
            binding.viewPager2.setAdapter(v2Adapter);
        }

        // Clearing stops repeated calls from duplicating titles and fragments.
        mTitle.clear();
        mFragmentList.clear();

        setData();
    }


    private void setData() {

        // Both lists are filled from this one loop, so title i always belongs to fragment i.
        List<String> styleNames = ClothingStyles.copyStyleNames();
        for (String name : styleNames) {
            mTitle.add(name);
            mFragmentList.add(ClassifyListFragment.newInstance(name));
        }

        // Old fragments are removed before the new set is added.
        v2Adapter.clearAllFragment();

        for (Fragment frag : mFragmentList) {
            v2Adapter.addFragment(frag);
        }

        if (mMediator != null) {
            mMediator.detach();
        }
        // attach creates one tab per adapter item and calls configureTab with its position. It
        // runs after the fragments are added so that the tab count matches the pages.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, this::configureTab);
        mMediator.attach();


        v2Adapter.notifyDataSetChanged();

        // Selection comes after attach because tabs exist only from then on; with an empty style
        // list, getTabAt(0) returns null.
        setInitialTabSelection(styleNames);

    }

    private void setInitialTabSelection(List<String> styleNames) {
        LogUtil.log("------------",passedName);
        // Example: with styles [A, B, C] and passedName "B", indexOf gives 1 and the second tab is
        // selected. A null or unknown name selects tab 0.
        if (passedName != null && styleNames.contains(passedName)) {
            int index = styleNames.indexOf(passedName);
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index));
        } else {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        }
    }




    private void setTabLayoutListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Changes a tab only when it has a custom view; the colours are applied to the tv_title view
     * found inside it.
     */
    private void updateTabView(TabLayout.Tab tab, int backgroundResId, int textColor) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView title = customView.findViewById(R.id.tv_title);
            title.setBackgroundResource(backgroundResId);
            title.setTextColor(textColor);
        }
    }

    /**
     * Each tab gets a new centred TextView with the title at the same index, in colorBlack333, at
     * 16sp, the unit setTextSize uses by default.
     */
    private void configureTab(TabLayout.Tab tab, int position) {

        String title = mTitle.get(position);
        TextView textView = new TextView(mContext);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        tab.setCustomView(textView);

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // The fixedImage view acts as the back control and closes the screen.
        if (id == R.id.fixedImage) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_dressing_type);
    }

}
