/*
 * Lists the articles of one classification, whose name arrives through newInstance as the "name"
 * argument. Every onResume reloads them from the article DAO on an RxJava io thread. The result is
 * passed to the main thread, where it either replaces the adapter contents or shows the empty
 * label. Tapping a row opens ArticleShowActivity with that article as the "data" extra.
 */
package com.garraro.dressingtips.ui.mime.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.FraClassifyBinding;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.ui.adapter.ArticleItemAdapter;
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

public class ClassifyListFragment extends BaseFragment<FraClassifyBinding, BasePresenter> {
    /**
     * The fragment's copy of the last non-empty query result, refilled in place on each load.
     */
    private List<ArticleEntity> list = new ArrayList<>();
    private ArticleItemAdapter adapter;
    /**
     * Read from the arguments in initView and reused on every resume.
     */
    private String name;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // itemData is the row's ArticleEntity, cast back before it is sent to the article screen.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemData) {
                Intent intent = new Intent(mContext, ArticleShowActivity.class);
                ArticleEntity entity = (ArticleEntity) itemData;
                intent.putExtra("data", entity);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // getArguments() is non-null only when the fragment is made through newInstance; any other
        // construction fails here.
        name = getArguments().getString("name");

        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Both spacings are given in dp and converted to pixels for the device density before
        // reaching the decoration.
        binding.recycler.addItemDecoration(new VerticalItemDecoration(DimenUtil.dp2px(mContext, 23f), DimenUtil.dp2px(mContext, 14f)));
        adapter = new ArticleItemAdapter(mContext, list, R.layout.item_clothes);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from an article.
        showList(name);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_classify;
    }


    /**
     * Stores the classification under "name", the key initView reads back.
     */
    public static ClassifyListFragment newInstance(String name) {
        ClassifyListFragment mf = new ClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        mf.setArguments(bundle);

        return mf;
    }

    private void showList(String classify) {
        // subscribeOn moves the database query off the main thread, and observeOn returns the
        // result to it so views can be updated.
        Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ArticleEntity>> emitter) throws Exception {
                List<ArticleEntity> list = DatabaseManager.getInstance(mContext).getArticleDao().getByClassify(classify);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArticleEntity>>() {
                    @Override
                    public void accept(List<ArticleEntity> lists) throws Exception {
                        // A null or empty result only shows the empty label; rows from an earlier
                        // load stay in the list and the adapter.
                        if (lists != null && lists.size() > 0) {
                            binding.tvDataEmpty.setVisibility(View.GONE);

                            // The field is cleared and refilled in place, then handed to the
                            // adapter's addAllAndClear.
                            list.clear();
                            list.addAll(lists);
                            adapter.addAllAndClear(list);

                        } else {
                            binding.tvDataEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                });

    }

}
