/*
 * Shows the outfit diary record for a single day, or an empty state when that day has none.
 * initView reads the day from the arguments, and showList queries it off the main thread and
 * passes the first match to setData. setData stores that record in the shared entity field. The
 * edit-text, edit-picture and delete handlers all act on that field, so they depend on setData
 * having run first. Each edit writes the changed record back through the DAO and then rebinds the
 * views from it.
 */
package com.garraro.dressingtips.ui.mime.main.fra;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.gyhz.klhnqx.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ShareUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.FragmentTodayDressBinding;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.utils.PictureUtils;
import com.garraro.dressingtips.utils.VTBStringUtils;
import com.garraro.dressingtips.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class TodayDressFragment extends BaseFragment<FragmentTodayDressBinding, BasePresenter> {
    /**
     * Day string in yyyy-MM-dd form. It is the query key for showList and is stored as the day of
     * new records.
     */
    String time;

    /**
     * No-argument constructor for framework recreation. It leaves the arguments unset, so
     * requireArguments in initView throws unless arguments are supplied some other way.
     */
    public TodayDressFragment() {
    }

    public TodayDressFragment(String time) {
        this.time = time;
        // Kept in the arguments too, so a page the system recreates still has its day.
        Bundle args = new Bundle();
        args.putString("time", time);
        setArguments(args);
    }

    PictureUtils pictureUtils;

    /**
     * Record currently on screen. Only setData assigns it, and the delete, description and picture
     * handlers read it.
     */
    DiaryEntity entity;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_today_dress;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The day is re-read from the arguments here, so the value the constructor set in the
        // field only lasts until this point.
        time = requireArguments().getString("time");
        pictureUtils = new PictureUtils(mContext);

        showList();
    }

    /**
     * Inserts a blank record for the day. Year and month are derived by reformatting the day as
     * yyyy and yyyy-MM, and the day string is stored unchanged.
     */
    private void addData() {
        DiaryEntity entity = new DiaryEntity();
        entity.setYear(VTBTimeUtils.timeConvertFormat(time, "yyyy-MM-dd", "yyyy"));
        entity.setMonth(VTBTimeUtils.timeConvertFormat(time, "yyyy-MM-dd", "yyyy-MM"));
        entity.setDay(time);
        DatabaseManager.getInstance(mContext).getDiaryEntityDao().insert(entity);
        ToastUtils.showShort("添加成功");
        // The screen is refreshed from the database rather than from this new object, so entity
        // ends up pointing at the first row queryByDay returns.
        showList();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                input();
                break;
            case R.id.iv_del:
                DialogUtil.showConfirmDialog(mContext, "", "是否删除该条记录", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        // The empty state is shown without re-querying, and entity still
                        // references the row that was just deleted.
                        DatabaseManager.getInstance(mContext).getDiaryEntityDao().delete(entity);
                        binding.clEmpty.setVisibility(View.VISIBLE);
                        binding.clContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_edit_image:
                editPic();
                break;
            case R.id.iv_add:
                addData();
                break;
            case R.id.iv_share:
                // Renders the content container itself, so the shared image shows the picture and
                // description exactly as laid out on screen.
                Bitmap bitmap = ImageUtils.view2Bitmap(binding.clContent);
                // A millisecond timestamp in the name makes each share a new file in the app's
                // external cache directory.
                String path = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                boolean save = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
                if (save) {
                    ShareUtil.shareImage(mContext, "com.garraro.dressingtips.fileProvider", path);
                } else {
                    ToastUtils.showShort("分享失败");

                }
                break;
        }
    }

    /**
     * Asks for storage permissions first. If they are granted it opens the picker, and the chosen
     * image's path becomes the record's picture. If they are denied, nothing happens.
     */
    private void editPic() {
        PermissionManager.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            pictureUtils.getPic(1, 1, new PictureUtils.ReturnListen<List<LocalMedia>>() {
                                @Override
                                public void success(List<LocalMedia> localMedia) {
                                    // Only the first selected item is used. Its resolved path is
                                    // saved on the record before the view is rebound.
                                    String pictureSelectorPath = PictureUtils.getPictureSelectorPath(mContext, localMedia.get(0));
                                    entity.setPath(pictureSelectorPath);
                                    DatabaseManager.getInstance(mContext).getDiaryEntityDao().update(entity);
                                    Log.e("TAG", "success:刷新成功 ");

                                    setData(entity);
                                }
                            });

                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }


    /**
     * Opens an input popup for the description. Confirming with empty text returns early, leaving
     * the record and view unchanged.
     */
    private void input() {
        new XPopup.Builder(mContext).asInputConfirm("请输入描述", "", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                if (TextUtils.isEmpty(text)) return;
                entity.setContent(text);
                DatabaseManager.getInstance(mContext).getDiaryEntityDao().update(entity);
                ToastUtils.showShort("添加成功");
                setData(entity);
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the page comes back to the front, picking up changes made while it was
        // hidden.
        showList();
    }

    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<DiaryEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DiaryEntity>> emitter) throws Exception {
                        // Runs on an io thread; observeOn moves the result to the main thread,
                        // where the views can be touched. The error consumer is empty, so a
                        // failure leaves the screen as it was.
                        emitter.onNext(DatabaseManager.getInstance(mContext).getDiaryEntityDao().queryByDay(time));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DiaryEntity>>() {
                    @Override
                    public void accept(List<DiaryEntity> diaryEntities) throws Exception {

                        // When several rows match the day, only the first one is shown and edited.
                        if (diaryEntities != null && diaryEntities.size() > 0) {
                            DiaryEntity diaryEntity = diaryEntities.get(0);
                            setData(diaryEntity);
                        } else {
                            binding.clEmpty.setVisibility(View.VISIBLE);
                            binding.clContent.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Binds a record to the views, or shows the empty state for null. Calling it also makes the
     * record the target of later edits.
     */
    private void setData(DiaryEntity diaryEntity) {
        if (diaryEntity == null) {
            binding.clEmpty.setVisibility(View.VISIBLE);
            binding.clContent.setVisibility(View.GONE);
            return;
        }
        entity = diaryEntity;
        binding.clEmpty.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);
        // With no stored path, a bundled drawable is shown in place of a photo.
        if (TextUtils.isEmpty(diaryEntity.getPath())) {
            Glide.with(mContext).load(R.mipmap.aa_jr_ic13).into(binding.image);
        } else {
            Glide.with(mContext).load(diaryEntity.getPath()).into(binding.image);

        }
        // The add prompt and the text view are mutually exclusive: empty content shows the prompt,
        // otherwise the text is shown.
        binding.tvAdd.setVisibility(TextUtils.isEmpty(diaryEntity.getContent()) ? View.VISIBLE : View.GONE);
        binding.tvText.setVisibility(TextUtils.isEmpty(diaryEntity.getContent()) ? View.GONE : View.VISIBLE);

        binding.tvText.setText(diaryEntity.getContent());
    }
}
