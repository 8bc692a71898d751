/*
 * Article search screen with a stored history of search terms. When the keyboard's search action
 * fires, the term is recorded in the search-record table and the history chips are reloaded. The
 * code then counts matching articles and opens SearchShowActivity with the term only if the count
 * is above zero. Tapping a history chip runs the search again without recording it. bindEvent uses
 * historyAdapter, which initView creates, so initView must run first.
 */
package com.garraro.dressingtips.ui.mime.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.dao.SearchRecordDao;
import com.garraro.dressingtips.databinding.ActivityArticleSearchBinding;
import com.garraro.dressingtips.entitys.SearchRecordsEntity;
import com.garraro.dressingtips.ui.adapter.HistoryAdapter;
import com.garraro.dressingtips.widget.view.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends BaseActivity<ActivityArticleSearchBinding, BasePresenter> {
    /**
     * Obtained in initView from DatabaseManager and used to read, insert and delete history.
     */
    SearchRecordDao searchRecordDao;
    HistoryAdapter historyAdapter;

    /**
     * Replaces the adapter contents with every stored record, in the order getAll returns them.
     */
    private void getHistoryData() {
        List<SearchRecordsEntity> searchRecordsEntities = searchRecordDao.getAll();
        historyAdapter.addAllAndClear(searchRecordsEntities);
    }

    /**
     * isInsert true records the term first. History clicks pass false, so choosing a chip does not
     * insert it again.
     */
    private void search(boolean isInsert) {
        // Trimming makes whitespace-only input count as empty. Such input is rejected with a toast
        // before history or the article table is touched.
        String searchKey = binding.etSearch.getText().toString().trim();

        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }

        if (isInsert) {
            SearchRecordsEntity dbHistoryEntity = new SearchRecordsEntity();
            dbHistoryEntity.setVtbName(searchKey);
            dbHistoryEntity.setVtbTime(System.currentTimeMillis());
            searchRecordDao.insert(dbHistoryEntity);

            // Reloads right after the insert so the new term appears at once.
            getHistoryData();
        }

        // The count query runs synchronously on the listener's thread. Zero matches show a toast
        // instead of opening an empty result screen.
        long number = DatabaseManager.getInstance(mContext).getArticleDao().getSearchCount(searchKey);
        if (number > 0) {
            Bundle bundle = new Bundle();
            // The term is passed on under the "searchKey" extra.
            bundle.putString("searchKey", searchKey);
            skipAct(SearchShowActivity.class, bundle);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        historyAdapter.setOnItemClickLitener((view, position, itemData) -> {
            binding.etSearch.setText(itemData.getVtbName());
            search(false);
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a search. Returning false still lets the
                // editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(true);
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        binding.include3.setTitleStr("搜索");
        // Must be set before getHistoryData below, which reads through it.
        searchRecordDao = DatabaseManager.getInstance(this).getSearchRecordDao();

        historyAdapter = new HistoryAdapter(this, new ArrayList<>(), R.layout.item_history);
        RecyclerView.LayoutManager layoutManager = new AutoLineFeedLayoutManager();
        // Auto-measure lets the RecyclerView size itself from its laid-out children.
        layoutManager.setAutoMeasureEnabled(true);
        binding.historyRecycle.setLayoutManager(layoutManager);
        binding.historyRecycle.addItemDecoration(new ItemDecorationPading(8));
        binding.historyRecycle.setAdapter(historyAdapter);

        getHistoryData();

        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.iv_del) {
            // Deletes every record the adapter currently holds, which is the full stored list,
            // then reloads the now-empty history.
            searchRecordDao.delete(historyAdapter.getList());
            getHistoryData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_search);
    }
}
