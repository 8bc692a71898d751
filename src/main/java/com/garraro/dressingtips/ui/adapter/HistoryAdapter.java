/*
 * Adapter for search-history rows built on BaseRecylerAdapter; convert puts each
 * SearchRecordsEntity's vtbName into tv_text.
 */
package com.garraro.dressingtips.ui.adapter;

import android.content.Context;

import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.dressingtips.entitys.SearchRecordsEntity;

import java.util.List;

public class HistoryAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {
    public HistoryAdapter(Context context, List<SearchRecordsEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_text, mDatas.get(position).getVtbName());
    }

    /**
     * Returns the adapter's own list reference, so changes made through it alter the shown rows
     * only after a notify call.
     */
    public List<SearchRecordsEntity> getList() {
        return mDatas;
    }




}
