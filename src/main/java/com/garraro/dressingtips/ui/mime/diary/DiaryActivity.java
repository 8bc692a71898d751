/*
 * Shows the diary entries for one selected month in a vertical list and lets the user add,
 * re-describe, re-picture and delete entries stored through the diary DAO. The `month` field, a
 * "yyyy-MM" string, is the shared state: initView sets it from the current time, the date picker
 * callback replaces it, and showList reads it to query. Each edit writes to the DAO first and then
 * calls showList, which reloads the month on the io scheduler and updates the views on the main
 * thread. bindEvent uses `adapter`, so initView has to run before it.
 */
package com.garraro.dressingtips.ui.mime.diary;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.gyhz.klhnqx.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.ActivityDiaryBinding;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.ui.adapter.DiaryListAdapter;
import com.garraro.dressingtips.utils.ChooseTimeUtil;
import com.garraro.dressingtips.utils.PictureUtils;
import com.garraro.dressingtips.utils.VTBStringUtils;
import com.garraro.dressingtips.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DiaryActivity extends BaseActivity<ActivityDiaryBinding, BasePresenter> {
    /**
     * Created in initView; the row click handler and every showList result go through it.
     */
    DiaryListAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // A single row callback dispatches on the id of the clicked view, and both image ids lead
        // to the same picture-editing flow.
        adapter.setBaseAdapterOnClick((view, pos, data) -> {
            switch (view.getId()) {
                case R.id.iv_edit_image://图片
                case R.id.iv_add_pic:
                    editPic(pos, data);
                    break;
                case R.id.et_content://文本
                    addText(pos, data);
                    break;
                case R.id.iv_del://删除
                    // The row is deleted only after the user confirms, and cancelling leaves the
                    // database untouched; `data` is cast on the assumption that the adapter passes
                    // the row's DiaryEntity.
                    DialogUtil.showConfirmDialog(mContext, "", "是否删除该条记录", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void confirm() {
                            DatabaseManager.getInstance(mContext).getDiaryEntityDao().delete((DiaryEntity) data);
                            // Reloads the month so the deleted row is removed from the list.
                            showList();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
            }
        });
    }

    /**
     * Opens an input dialog and, on confirm, stores the text as the entry's content;
     * TextUtils.isEmpty treats null and "" alike, so an empty input returns early and keeps the
     * old content.
     */
    private void addText(int pos, Object data) {
        new XPopup.Builder(mContext).asInputConfirm("请输入描述", "", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The entry is looked up by position again when the user confirms, and the null
                // check skips the write when getItem yields nothing.
                DiaryEntity item = adapter.getItem(pos);
                if (item != null) {
                    item.setContent(text);
                    DatabaseManager.getInstance(mContext).getDiaryEntityDao().update((DiaryEntity) data);
                    showList();
                }
            }
        }).show();
    }

    /**
     * Asks for storage read and write permission first, and the picker opens only when `isGranted`
     * is true; a denial ends the flow with no change.
     */
    private void editPic(int pos, Object data) {
        PermissionManager.requestPermissions(this, true, true,
                "",
                "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            PictureUtils pictureUtils = new PictureUtils(mContext);
                            pictureUtils.getPic(1, 1, new PictureUtils.ReturnListen<List<LocalMedia>>() {
                                @Override
                                public void success(List<LocalMedia> localMedia) {
                                    // Only the first selected media item is used, and its path
                                    // replaces the entry's picture path before the update and
                                    // reload.
                                    String path = PictureUtils.getPictureSelectorPath(mContext, localMedia.get(0));
                                    DiaryEntity item = adapter.getItem(pos);
                                    if (item != null) {
                                        item.setPath(path);
                                        DatabaseManager.getInstance(mContext).getDiaryEntityDao().update(item);
                                        showList();
                                    }
                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void initView() {
        binding.included.setTitleStr("穿搭日记");
        binding.included.ivTitleRight.setImageResource(R.mipmap.aa_jr_ic2);
        adapter = new DiaryListAdapter(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        // Starts on the current month, in the same "yyyy-MM" form that new entries store in their
        // month field, so queryByMonth can match them.
        month = VTBTimeUtils.formatDateTime(System.currentTimeMillis(), "yyyy-MM");
        binding.tvYear.setText(month);
        // Choosing a date keeps only its year and month, refreshes the header text and reloads the
        // list.
        chooseTimeUtil = new ChooseTimeUtil(date -> {
            month = VTBTimeUtils.formatDateTime(date, "yyyy-MM");
            binding.tvYear.setText(month);
            showList();
        });
        showList();
    }

    /**
     * Filter key read by showList; it changes only in initView and in the date picker callback.
     */
    String month;
    ChooseTimeUtil chooseTimeUtil;

    /**
     * Runs queryByMonth off the main thread, then hands the whole result to the adapter and
     * switches between the list view and the empty view.
     */
    final void showList() {
        Observable.create(new ObservableOnSubscribe<List<DiaryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DiaryEntity>> emitter) throws Exception {
                List<DiaryEntity> list = DatabaseManager.getInstance(mContext).getDiaryEntityDao().queryByMonth(month);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    adapter.addAllAndClear(list);
                    Log.e("TAG", "accept: " + new Gson().toJson(list));
                    // CollectionUtils.isEmpty is true for both null and an empty list; in that
                    // case the recycler and the tips text are hidden together and the empty layout
                    // is shown.
                    if (CollectionUtils.isEmpty(list)) {
                        binding.recycler.setVisibility(View.GONE);
                        binding.tvTips.setVisibility(View.GONE);
                        binding.clEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.recycler.setVisibility(View.VISIBLE);
                        binding.tvTips.setVisibility(View.VISIBLE);
                        binding.clEmpty.setVisibility(View.GONE);
                    }
                }, e -> {
                });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                skipAct(CalendarShowActivity.class);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_year:
                chooseTimeUtil.getTime(mContext);
                break;
            // A new entry is stamped with the current time at three granularities, and its content
            // and picture stay unset until they are edited. It appears after the reload only if
            // `month` is the current month; with an earlier month selected, it is saved but stays
            // hidden until the user picks the current month.
            case R.id.iv_add:
                DiaryEntity entity = new DiaryEntity();
                long millis = System.currentTimeMillis();
                entity.setYear(VTBTimeUtils.formatDateTime(millis, "yyyy"));
                entity.setMonth(VTBTimeUtils.formatDateTime(millis, "yyyy-MM"));
                entity.setDay(VTBTimeUtils.formatDateTime(millis, "yyyy-MM-dd"));
                DatabaseManager.getInstance(this).getDiaryEntityDao().insert(entity);
                showList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_diary);
    }

    /**
     * Reloads whenever the screen returns to the foreground, so the list matches the database
     * after the user comes back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showList();
    }
}
