/*
 * Shows a month calendar that marks days having diary entries, and lets the user add an entry to
 * an unmarked day by tapping it twice. selectTime holds the "yyyy-MM" key of the month on screen.
 * initView, onMonthChange and the ChooseTimeUtil callback each set it and call showList, which
 * queries that month on an IO thread and marks the days through setCalendar on the main thread.
 * onCalendarSelect compares each tap with the stored day. A repeated tap on a day without a scheme
 * opens a confirm dialog, and confirming leads to input(), which saves the entry and reloads
 * selectTime.
 */
package com.garraro.dressingtips.ui.mime.diary;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.gyhz.klhnqx.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.ActivityCalendarShowBinding;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.utils.ChooseTimeUtil;
import com.garraro.dressingtips.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarShowActivity extends BaseActivity<ActivityCalendarShowBinding, BasePresenter>
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Assigned in initView; every later use depends on that.
     */
    CalendarView mCalendarView;
    /**
     * selectDay, selectMonth and selectYear hold the last tapped day. All start at 0, so the first
     * tap never counts as a repeat.
     */
    int selectDay;
    int selectMonth;
    int selectYear;
    /**
     * Created at the end of initView; the tv_year click in onClickCallback opens its picker.
     */
    ChooseTimeUtil chooseTimeUtil;
    /**
     * Month key in "yyyy-MM" form of the month on screen, matching DiaryEntity.month as written by
     * input(). It is used to reload after an insert.
     */
    String selectTime;

    /**
     * setCalendar calls this twice with the same arguments, once for the map key and once for the
     * value, so each key is the toString of an equal calendar.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        final Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Empty input returns without saving. The year, month and day strings are all formatted from
     * the same millis as "yyyy", "yyyy-MM" and "yyyy-MM-dd". The month string therefore matches
     * the key queryByMonth receives, and the day string splits into three numbers in setCalendar.
     */
    private void input(Calendar calendar) {
        new XPopup.Builder(mContext).asInputConfirm("请输入描述",
                "", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        DiaryEntity diaryEntity = new DiaryEntity();
                        diaryEntity.setYear(VTBTimeUtils.formatDateTime(calendar.getTimeInMillis(), "yyyy"));
                        diaryEntity.setMonth(VTBTimeUtils.formatDateTime(calendar.getTimeInMillis(), "yyyy-MM"));
                        diaryEntity.setDay(VTBTimeUtils.formatDateTime(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                        diaryEntity.setContent(text);
                        // The insert runs on the main thread inside the dialog callback, unlike
                        // the query in showList.
                        DatabaseManager.getInstance(mContext).getDiaryEntityDao().insert(diaryEntity);
                        ToastUtils.showShort("添加成功");
                        // Reloads the month on screen, which onMonthChange keeps in selectTime.
                        showList(selectTime);
                    }
                }).show();
    }

    /**
     * Each entry's "yyyy-MM-dd" day is split on "-" into year, month and day numbers. A day string
     * without three numeric parts throws here. Two entries on the same day yield the same key, so
     * the map holds one marker for that day.
     */
    private void setCalendar(List<DiaryEntity> list) {
        Map<String, Calendar> map = new HashMap<>();
        for (DiaryEntity diaryEntity : list) {
            String timeStr = diaryEntity.getDay();
            String[] timeAllStr = timeStr.split("-");
            int year = Integer.parseInt(timeAllStr[0]);
            int month = Integer.parseInt(timeAllStr[1]);
            int day = Integer.parseInt(timeAllStr[2]);
            map.put(getSchemeCalendar(year, month, day, 0xFF2B2B2B, "假").toString(),
                    getSchemeCalendar(year, month, day, 0xFF2B2B2B, "假"));
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * month is a "yyyy-MM" key such as the one built in initView or onMonthChange.
     */
    private void showList(final String month) {
        Observable.create(new ObservableOnSubscribe<List<DiaryEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DiaryEntity>> emitter) throws Exception {
                        List<DiaryEntity> list = DatabaseManager.getInstance(mContext).getDiaryEntityDao().queryByMonth(month);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DiaryEntity>>() {
                    @Override
                    public void accept(List<DiaryEntity> diaryEntities) throws Exception {
                        // When the query returns nothing, setCalendar is not called and no map is
                        // passed to the calendar.
                        if (!CollectionUtils.isEmpty(diaryEntities)) {
                            setCalendar(diaryEntities);
                        }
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
    }

    @Override
    public void initView() {
        binding.included.setTitleStr("日历");
        mCalendarView = binding.calendarView;
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        binding.tvYear.setText(year + "年" + month + "月");

        // Zero-pads single-digit months, for example 3 becomes "03" and 11 stays "11", so the key
        // matches the "yyyy-MM" format written by input().
        String monthStr = "";
        if (month > 9) {
            monthStr = month + "";
        } else {
            monthStr = "0" + month;
        }
        selectTime = year + "-" + monthStr;
        showList(selectTime);

        // The picker callback formats the chosen date as the "yyyy-MM" key, shows that key as the
        // label and scrolls the calendar to the chosen year and month. It then reloads that month.
        chooseTimeUtil = new ChooseTimeUtil(date -> {
            selectTime = VTBTimeUtils.formatDateTime(date, "yyyy-MM");
            String y = VTBTimeUtils.formatDateTime(date, "yyyy");
            String m = VTBTimeUtils.formatDateTime(date, "MM");
            binding.tvYear.setText(selectTime);
            // Keeps the day number of the currently selected calendar cell while moving to the
            // chosen year and month.
            binding.calendarView.scrollToCalendar(Integer.parseInt(y), Integer.parseInt(m), binding.calendarView.getSelectedCalendar().getDay(), true, true);
            showList(selectTime);
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(final Calendar calendar, boolean isClick) {
        // A second tap on the same day offers to write a diary entry for it
        if (selectYear != calendar.getYear() || selectMonth != calendar.getMonth() || selectDay != calendar.getDay()) {
            // Any difference in year, month or day only records the tap. For example, tapping day
            // 5 and then day 6 records each tap, and a second tap on day 6 continues past this
            // block.
            selectYear = calendar.getYear();
            selectMonth = calendar.getMonth();
            selectDay = calendar.getDay();
            return;
        }

        Log.e("TAG", "onCalendarSelect: " + calendar.getScheme());
        // A day that already carries a scheme, meaning it was marked by setCalendar, gets no
        // dialog.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }

        DialogUtil.showConfirmDialog(mContext, "当日未写日记", "是否补写穿搭日记", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // The selected calendar is captured as final so the dialog callback can pass it
                // on.
                input(calendar);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_year) {
            // Opens the month picker whose callback was set up in initView.
            chooseTimeUtil.getTime(mContext);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_calendar_show);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The label shows the year and the unpadded month with their unit characters, while the
        // key below is zero-padded.
        binding.tvYear.setText(year + "年" + month + "月");
        String monthStr = "";
        if (month > 9) {
            monthStr = month + "";
        } else {
            monthStr = "0" + month;
        }
        // Same padding as in initView, for example year and month 7 give "yyyy-07". The key is
        // then reloaded and kept for input() to reuse after an insert.
        selectTime = year + "-" + monthStr;
        showList(selectTime);
    }
}
