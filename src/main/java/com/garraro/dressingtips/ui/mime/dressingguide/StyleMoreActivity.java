/*
 * Lists every style record from the style DAO in a vertical list with a 16dp margin around each
 * item, and a tap opens StyleShowActivity for the tapped record. initView loads the records
 * synchronously and builds the adapter, then bindEvent registers the item click listener on it, so
 * initView must run first. The title-bar back button closes the screen.
 */
package com.garraro.dressingtips.ui.mime.dressingguide;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.ActivityStyleMoreBinding;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.ui.adapter.StyleItemAdapter;

import java.util.List;

public class StyleMoreActivity extends BaseActivity<ActivityStyleMoreBinding, BasePresenter> {
    /**
     * Filled once in initView and never reloaded, so records added later show up only when the
     * activity is recreated.
     */
    private List<StyleEntity> listAda;
    private StyleItemAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object data) {
                // `data` is cast to StyleEntity and passed to the detail screen through its start
                // helper.
                StyleShowActivity.start(mContext, (StyleEntity) data);
            }
        });
    }

    @Override
    public void initView() {
        binding.includeStyleMore.setTitleStr("服装学习");
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The query runs on the main thread before the adapter exists, so the list is complete
        // when it is first drawn.
        listAda = DatabaseManager.getInstance(mContext).getStyleDao().queryAll();
        binding.rvStyleMore.setLayoutManager(manager);
        binding.rvStyleMore.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 16dp on all four sides, so two neighbouring items end up 32dp
                // apart vertically: the bottom inset of one plus the top inset of the next.
                outRect.top = ConvertUtils.dp2px(16);
                outRect.bottom = ConvertUtils.dp2px(16);
                outRect.left = ConvertUtils.dp2px(16);
                outRect.right = ConvertUtils.dp2px(16);
            }
        });
        adapter = new StyleItemAdapter(mContext, listAda, R.layout.item_style);
        binding.rvStyleMore.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_style_more);
    }
}
