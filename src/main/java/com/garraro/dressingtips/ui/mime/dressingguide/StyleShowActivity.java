/*
 * Shows the details of one style record. start puts the record in the launch intent under the key
 * "data", and initView reads it back, uses its title for the title bar and builds the list adapter
 * from it. initView also hands a container view to CoreManager and then reports the view as ready.
 * The back button finishes the activity.
 */
package com.garraro.dressingtips.ui.mime.dressingguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.garraro.dressingtips.databinding.ActivityStyleShowBinding;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.ui.adapter.StyleAdapter;

import java.util.ArrayList;
import java.util.List;

public class StyleShowActivity extends BaseActivity<ActivityStyleShowBinding, BasePresenter> {
    StyleAdapter adapter;
    private Bundle bundle;
    private StyleEntity data;
    private List<StyleEntity> listAda = new ArrayList<>();
    private String text="";

    /**
     * The entity is read back with getSerializable under the same "data" key, so it must travel as
     * a Serializable extra.
     */
    public static void start(Context context, StyleEntity data) {
        Intent intent = new Intent(context, StyleShowActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Expects the extras that start puts in place; the record's title and the adapter's
        // content both come from this one entity.
        bundle = getIntent().getExtras();
        data = (StyleEntity) bundle.getSerializable("data");
        binding.includeStyleShow.setTitleStr(data.getTitle());
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.rvStyleShow.setLayoutManager(manager);
        adapter = new StyleAdapter(data);
        binding.rvStyleShow.setAdapter(adapter);
        // The container is handed to CoreManager before onViewReady is signalled.
        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().onViewReady(this);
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
        setDataBindingLayout(R.layout.activity_style_show);
    }
}
