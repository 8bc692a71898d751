/*
 * Adapter for a row of daily forecast cards, one HeF7DayDTO each, with one card marked as
 * selected. convert fills the weekday, month-day, temperature range and icon and styles the first
 * card; setSeIndex moves the selection and rebinds the old and new cards.
 */
package com.garraro.dressingtips.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.dressingtips.entitys.HeF7DayDTO;
import com.garraro.dressingtips.utils.VTBStringUtils;
import com.garraro.dressingtips.utils.VTBTimeUtils;

import java.util.List;

public class HomeTimeAdapter extends BaseRecylerAdapter<HeF7DayDTO> {

    private int seIndex = 0;

    public HomeTimeAdapter(Context context, List<HeF7DayDTO> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HeF7DayDTO heF7DayDTO = mDatas.get(position);
        String week = VTBTimeUtils.getWeek(heF7DayDTO.getFxDate(), "yyyy-MM-dd");
        // Removes every 周 character from the getWeek result; a null or empty result is shown as
        // is.
        holder.setText(R.id.tv_01, (!TextUtils.isEmpty(week) ? week.replace("周", "") : week));
        // Drops the first five characters, so a yyyy-MM-dd date shows as MM-dd; a minimum of 12
        // and a maximum of 20 show as 12~20°C.
        holder.setText(R.id.tv_month_day, heF7DayDTO.getFxDate().substring(5));
        holder.setText(R.id.tv_temperature, heF7DayDTO.getTempMin() + "~" + heF7DayDTO.getTempMax() + "°C");
        if (position == 0) {
            holder.getView(R.id.tv_month_day).setBackgroundResource(R.drawable.shape_fff_11_0);
            holder.getView(R.id.tv_month_day).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFD6AC")));
        } else {
            // Cleared for the other positions because holders are recycled and could still carry
            // the first card's background.
            holder.getView(R.id.tv_month_day).setBackground(null);
        }
        if (seIndex == position) {
            holder.getView(R.id.view2).setVisibility(View.GONE);
            holder.getView(R.id.view3).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view2).setVisibility(View.VISIBLE);
            holder.getView(R.id.view3).setVisibility(View.GONE);
        }

        holder.setImageResource(R.id.iv_weather, VTBStringUtils.getIcon(heF7DayDTO.getIconDay(), 0));


    }

    /**
     * Notifying before and after the change rebinds both cards: moving from 0 to 2 redraws card 0
     * as unselected and card 2 as selected.
     */
    public void setSeIndex(int seIndex) {
        notifyItemChanged(this.seIndex);
        this.seIndex = seIndex;
        notifyItemChanged(this.seIndex);
    }
}
