/*
 * Shows one ArticleEntity passed as the serializable "data" extra: its title goes in the header
 * and its content goes through ArticleAdapter into a vertical list. start builds that intent, and
 * ClassifyListFragment sends the same extra key directly. After binding, CoreManager is asked to
 * show content in the container and for the activity.
 */
package com.garraro.dressingtips.ui.mime.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.garraro.dressingtips.databinding.ActivityArticleShowBinding;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.ui.adapter.ArticleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleShowActivity extends BaseActivity<ActivityArticleShowBinding, BasePresenter> {
    ArticleAdapter adapter;

    private List<ArticleEntity> listAda = new ArrayList<>();

    private ArticleEntity data;
    private Bundle bundle;

    private String text = "";

    /**
     * Puts the article under "data", the key initView reads back with getSerializable, so
     * ArticleEntity must be Serializable.
     */
    public static void start(Context context, ArticleEntity data) {
        Intent starter = new Intent(context, ArticleShowActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Without extras, bundle is null and the next line throws. Every caller must supply the
        // "data" extra.
        bundle = getIntent().getExtras();
        data = (ArticleEntity) bundle.getSerializable("data");
        binding.includeArticleShow.setTitleStr(data.getTitle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.rvArticleShow.setLayoutManager(linearLayoutManager);
        // The adapter gets the whole entity and builds its rows from it, so the layout manager set
        // above decides only the orientation.
        adapter = new ArticleAdapter(data);
        binding.rvArticleShow.setAdapter(adapter);

        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if(id == R.id.iv_title_back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_show);
    }
}
