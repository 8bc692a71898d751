/*
 * Shows a short list of style entries backed by a local table. On first use, while that table is
 * empty, the presenter fetches the data remotely. queryJsonSuccess then stores it and refreshes
 * the list. Later launches read straight from the database, at most twenty rows, on an io thread.
 * Tapping an item opens its detail screen, and the more button opens the full list.
 */
package com.garraro.dressingtips.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.garraro.dressingtips.style.StylePresenter;
import com.garraro.dressingtips.style.StylePresenterContract;
import com.garraro.dressingtips.style.StyleView;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.FraMain02Binding;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.ui.adapter.StyleItemAdapter;
import com.garraro.dressingtips.ui.mime.dressingguide.StyleMoreActivity;
import com.garraro.dressingtips.ui.mime.dressingguide.StyleShowActivity;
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

public class TwoMainFragment extends BaseFragment<FraMain02Binding, StylePresenterContract> implements StyleView {
    /**
     * Fragment-side copy of the shown rows. It is refilled on each load and handed to the adapter.
     */
    private List<StyleEntity> list;
    private StyleItemAdapter styleItemAdapter;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // The presenter must exist before queryJson is called below.
        createPresenter(new StylePresenter(this));
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new VerticalItemDecoration(DimenUtil.dp2px(mContext, 23), DimenUtil.dp2px(mContext, 14)));
        styleItemAdapter = new StyleItemAdapter(mContext, list, R.layout.item_style);
        binding.recycler.setAdapter(styleItemAdapter);
        // Fetch the style data from the server only when the local table is still empty
        if (DatabaseManager.getInstance(mContext).getStyleDao().queryCount() == 0) {
            // The result arrives in queryJsonSuccess. If the request never succeeds, the table
            // stays empty and the fetch is tried again the next time initView runs.
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=EUVKRWNZ1008702445574172672");
        } else {
            showList();
        }

        CoreManager.getInstance().attachView(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        styleItemAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The adapter passes the StyleEntity at the tapped position, which is forwarded to
                // the detail screen.
                StyleShowActivity.start(mContext, (StyleEntity) o);
            }
        });
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                skipAct(StyleMoreActivity.class);
                break;
        }
    }

    @Override
    public void queryJsonSuccess(List<StyleEntity> list) {
        // The rows are stored first and then read back by showList, so the screen shows at most
        // twenty of them even if more were fetched.
        DatabaseManager.getInstance(mContext).getStyleDao().insert(list);
        showList();
    }

    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<StyleEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<StyleEntity>> emitter) throws Exception {
                        // Runs on an io thread and caps the result at twenty rows.
                        emitter.onNext(DatabaseManager.getInstance(mContext).getStyleDao().queryLimit(20));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StyleEntity>>() {
                    @Override
                    public void accept(List<StyleEntity> styleEntities) throws Exception {
                        // The backing list is cleared before refilling so that rows are never
                        // duplicated across reloads.
                        list.clear();
                        list.addAll(styleEntities);
                        styleItemAdapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    @Override
    public void hideLoading() {
        // StyleView callback from the presenter; it closes the loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page as shown under the main key each time it resumes.
        CoreManager.getInstance().onPageShow(getActivity(), CoreKeys.KEY_MAIN);

    }
}
