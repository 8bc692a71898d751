/*
 * Main screen with four fragment pages in a ViewPager2 that only the four bottom radio buttons can
 * move. Index i in mFragmentList pairs with index i in radiobuttons and with the setCurrentItem
 * value for that button's id. Checking a button therefore selects its page, and selecting a page
 * checks its button. Swiping is disabled, so every page change goes through setCurrentItem.
 */
package com.garraro.dressingtips.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.garraro.dressingtips.databinding.ActivityMainBinding;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.ui.mime.main.fra.MyMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.OneMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.ThreeMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    /**
     * Kept in the same order as mFragmentList; onPageSelected looks up a button by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // The order in which fragments are added defines the page index: one is 0, two is 1, three
        // is 2, my is 3. The rb ids below map to the same numbers.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        //设置底部导航vp
        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With four pages, a limit of 3 covers every page from any position. For example, from
        // page 0, pages 1 to 3 are all within 3, so all four fragments stay created.
        binding.mainPage.setOffscreenPageLimit(3);//预加载
        binding.mainPage.setAdapter(adapter);//默认第一页
        // With swiping off, the user can change page only through the radio buttons.
        binding.mainPage.setUserInputEnabled(false);//禁止滑动
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton button = radiobuttons.get(position);
                // If the listener stayed attached, setChecked would fire onCheckedChangeListener,
                // which would call setCurrentItem again for the page already being selected.
                button.setOnCheckedChangeListener(null);//必须
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);//必须
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        CoreManager.getInstance().prepareMain(this);

    }

    /**
     * As a field initializer it is non-null before any method runs, so initView can attach it
     * safely.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A CompoundButton fires this callback on both check and uncheck; only the checked
            // state moves the pager, so each switch sets the page once.
            if (isChecked) {
                // Ids not listed below fall through and leave the page unchanged.
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };


    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean state) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(List<ArticleEntity> articleEntities) {

    }

}
