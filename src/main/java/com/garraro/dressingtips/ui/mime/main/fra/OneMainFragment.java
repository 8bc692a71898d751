/*
 * Home page that shows articles from the local database and opens search, style and article pages.
 * initView creates the presenter, asks it to load articles only when the article table is empty,
 * sets up the RecyclerView and reads the database once through showList; when the presenter later
 * calls queryJsonSuccess, the articles are inserted and showList runs again to refresh the list.
 * showList queries on an io thread and updates the adapter on the main thread. bindEvent uses the
 * adapter built in initView, so initView must run before it.
 */
package com.garraro.dressingtips.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.garraro.dressingtips.common.ClothingStyles;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.FraMain01Binding;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.ui.adapter.ArticleItemAdapter;
import com.garraro.dressingtips.ui.mime.article.ArticleSearchActivity;
import com.garraro.dressingtips.ui.mime.article.ArticleShowActivity;
import com.garraro.dressingtips.ui.mime.article.DressingTypeActivity;
import com.garraro.dressingtips.ui.mime.main.MainPresenter;
import com.garraro.dressingtips.ui.mime.main.MainPresenterImpl;
import com.garraro.dressingtips.ui.mime.main.MainView;
import com.garraro.dressingtips.utils.DimenUtil;
import com.garraro.dressingtips.widget.view.VerticalItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, MainPresenter> implements MainView {

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            });


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    private ArticleItemAdapter articleItemAdapter;
    /**
     * Handed to the adapter's constructor; showList refills this same object in place instead of
     * replacing the reference.
     */
    private List<ArticleEntity> list;

    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ArticleEntity>> emitter) throws Exception {
                        // The argument 20 goes to queryArticles; subscribeOn(Schedulers.io())
                        // below moves this subscribe call, and so the database query, off the main
                        // thread.
                        emitter.onNext(DatabaseManager.getInstance(mContext).getArticleDao().queryArticles(20));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArticleEntity>>() {
                    @Override
                    public void accept(List<ArticleEntity> articles) throws Exception {
                        // Runs on the main thread because of observeOn, so the list and adapter
                        // are only changed from the UI thread; clearing first means a second
                        // showList replaces the rows instead of appending duplicates.
                        list.clear();
                        list.addAll(articles);
                        articleItemAdapter.addAllAndClear(list);
                    }
                }, e -> {

                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        articleItemAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
               // The adapter reports the clicked item as Object; the cast holds because it is
               // built only from ArticleEntity rows.
               ArticleEntity articleEntity= (ArticleEntity)object;
                ArticleShowActivity.start(mContext, articleEntity);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter is created first because the empty-table check right below calls
        // presenter.loadArticles.
        createPresenter(new MainPresenterImpl(this));
        // Load articles when the database is still empty
        if (DatabaseManager.getInstance(mContext).getArticleDao().getCount() == 0) {
            presenter.loadArticles();
        }
        list = new ArrayList<>();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Both spacing values are converted from dp to pixels so the gaps scale with screen
        // density.
        binding.recycler.addItemDecoration(new VerticalItemDecoration(DimenUtil.dp2px(mContext, 23), DimenUtil.dp2px(mContext, 14)));
        articleItemAdapter = new ArticleItemAdapter(mContext, list, R.layout.item_clothes);
        binding.recycler.setAdapter(articleItemAdapter);

        // On a first launch with an empty table this shows an empty list; the rows appear only
        // after queryJsonSuccess inserts them and calls showList again.
        showList();

    }


    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        // Each of the six tool icons opens DressingTypeActivity with one styleNames entry,
        // iv_tools_one to iv_tools_six mapping to indices 0 to 5; the branch order does not matter
        // because the ids are distinct.
        if (viewId == R.id.linearLayout2) {
            skipAct(ArticleSearchActivity.class);
        } else if (viewId == R.id.iv_tools_five) {
            DressingTypeActivity.start(mContext, ClothingStyles.styleNames[4]);
        } else if (viewId == R.id.iv_tools_four) {
            DressingTypeActivity.start(mContext, ClothingStyles.styleNames[3]);
        } else if (viewId == R.id.iv_tools_three) {
            DressingTypeActivity.start(mContext, ClothingStyles.styleNames[2]);
        }else if (viewId == R.id.iv_tools_two) {
            DressingTypeActivity.start(mContext, ClothingStyles.styleNames[1]);
        }else if (viewId == R.id.iv_tools_one) {
            DressingTypeActivity.start(mContext, ClothingStyles.styleNames[0]);
        }else if (viewId == R.id.iv_tools_six) {
            DressingTypeActivity.start(mContext, ClothingStyles.styleNames[5]);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to CoreManager as HOME each time the fragment resumes.
        CoreManager.getInstance().onPageResume(getActivity(), PageType.HOME);
    }

    @Override
    public void queryJsonSuccess(List<ArticleEntity> list) {
        // Inserting before showList lets the following query see the new rows: with an empty
        // table, loadArticles ends here, the articles are stored, and the second showList fills
        // the RecyclerView.
        DatabaseManager.getInstance(mContext).getArticleDao().insert(list);
        showList();
    }
}
