/*
 * Searches stored articles by a typed keyword and lists the matches, saving each non-empty keyword
 * as a search record before the query runs. initView creates the list, the adapter and the record
 * DAO, fills the search box from the "searchKey" intent extra and runs search() once. bindEvent
 * uses the adapter made in initView, so initView must run first. search() queries on an IO thread
 * and applies the result on the main thread by refilling the list the adapter was built with.
 */
package com.garraro.dressingtips.ui.mime.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseActivity;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.dao.SearchRecordDao;
import com.garraro.dressingtips.databinding.ActivitySearchShowBinding;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.entitys.SearchRecordsEntity;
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

public class SearchShowActivity extends BaseActivity<ActivitySearchShowBinding, BasePresenter> {

    /**
     * Set in initView before its first search() call; search() writes to it, so it must not run
     * earlier.
     */
    SearchRecordDao searchRecordDao;
    /**
     * The same list instance is handed to the adapter in initView, so search results are copied
     * into it rather than replacing it.
     */
    private List<ArticleEntity> list;
    ArticleItemAdapter articleItemAdapter;

    /**
     * A keyword that is empty after trimming only shows a toast, with no record and no query. Any
     * other keyword is recorded once per call, then queried.
     */
    private void search() {
        String keyword = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }

        SearchRecordsEntity searchRecordsEntity = new SearchRecordsEntity();
        searchRecordsEntity.setVtbName(keyword);
        searchRecordsEntity.setVtbTime(System.currentTimeMillis());
        // The record is written on the calling thread, before the background query starts.
        searchRecordDao.insert(searchRecordsEntity);

        Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ArticleEntity>> emitter) throws Exception {
                        List<ArticleEntity> list = DatabaseManager.getInstance(mContext).getArticleDao().searchArticles(keyword);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArticleEntity>>() {
                    @Override
                    public void accept(List<ArticleEntity> entityList) throws Exception {
                        // Clearing first drops the previous results, so an empty result leaves the
                        // list empty with the warning text shown.
                        list.clear();
                        if (entityList.size() > 0) {
                            //有数据
                            list.addAll(entityList);
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            //无结果
                            binding.tvWarn.setVisibility(View.VISIBLE);
                            ToastUtils.showShort("未搜索到相关内容.");
                        }

                        // The refilled shared list is passed back to the adapter after both
                        // branches, so the empty case also reaches the adapter.
                        articleItemAdapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        articleItemAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity articleEntity) {
                ArticleShowActivity.start(mContext, articleEntity);
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        binding.include3.setTitleStr("搜索");
        searchRecordDao = DatabaseManager.getInstance(this).getSearchRecordDao();

        // With no extra, setText(null) shows an empty box, and the search() call below then only
        // shows the enter-content toast.
        String searchKey = getIntent().getStringExtra("searchKey");
        binding.etSearch.setText(searchKey);

        list = new ArrayList<>();
        binding.recyclerSearchArticle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerSearchArticle.addItemDecoration(new VerticalItemDecoration(DimenUtil.dp2px(mContext, 23.0F), DimenUtil.dp2px(mContext, 14.0F)));
        articleItemAdapter = new ArticleItemAdapter(mContext, list, R.layout.item_clothes);
        binding.recyclerSearchArticle.setAdapter(articleItemAdapter);

        // Runs once on open, so a passed keyword shows results without any user action.
        search();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search_show);
    }
}
