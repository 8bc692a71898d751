/*
 * RecyclerView adapter for diary entries with two row layouts, picked by whether the entry has an
 * image path. getItemViewType chooses the type, onCreateViewHolder inflates item_diary_first or
 * item_diary_second, and onBindViewHolder fills the date, weekday, year and content and wires
 * click handlers. All clicks go to the one listener given to setBaseAdapterOnClick, which must be
 * set before the user can tap a row. Data enters through addAllItem or addAllAndClear, which
 * refresh the whole list.
 */
package com.garraro.dressingtips.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.gyhz.klhnqx.R;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.utils.VTBTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads in the image rows.
     */
    Context context;

    private static final int HAVE_IMAGE = 0;
    private static final int NO_IMAGE = 1;
    /**
     * Backing list shown by the adapter; it starts empty and is appended to rather than replaced
     * while it is non-null.
     */
    private List<DiaryEntity> items = new ArrayList<>();

    public DiaryListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Single receiver for every click in every row; it gets the clicked view, so it tells actions
     * apart by that view's id.
     */
    BaseRecylerAdapter.OnItemClickListener baseAdapterOnClick;

    /**
     * clearItems does not notify, so the single notifyDataSetChanged from addAllItem refreshes the
     * cleared and refilled list in one pass.
     */
    public void addAllAndClear(List<DiaryEntity> items) {
        clearItems();
        addAllItem(items);
    }

    public void addAllItem(List<DiaryEntity> items) {
        addAllItem(items, true);
    }

    public void clearItems() {
        this.items.clear();
    }

    /**
     * Returns null instead of throwing when the position is at or past the end, for example
     * position 5 with 5 items.
     */
    public DiaryEntity getItem(int position) {
        if (this.items != null && this.items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // An empty or null path selects the text-only layout; any non-empty path selects the image
        // layout.
        if (TextUtils.isEmpty(items.get(position).getPath())) {
            return NO_IMAGE;
        } else {
            return HAVE_IMAGE;
        }
    }

    /**
     * Each click lambda captures position as it was at bind time, which is why the lint check on
     * that parameter is suppressed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof NoImageViewHolder) {
            DiaryEntity diaryEntity = items.get(position);
            NoImageViewHolder myViewHolder = (NoImageViewHolder) holder;
            // getDay is parsed as yyyy-MM-dd and shown as MM/dd; tv_week shows the weekday from
            // getWeek, two spaces, then the year.
            myViewHolder.setText(R.id.tv_month_day, VTBTimeUtils.timeConvertFormat(diaryEntity.getDay(), "yyyy-MM-dd", "MM/dd"));
            myViewHolder.setText(R.id.tv_week, VTBTimeUtils.getWeek(diaryEntity.getDay(), "yyyy-MM-dd") + "  " + diaryEntity.getYear());
            myViewHolder.setText(R.id.tv_content, diaryEntity.getContent());
            // The add-picture and delete buttons report to the same listener with the same
            // position and entry.
            myViewHolder.getImageView(R.id.iv_add_pic).setOnClickListener(v -> {
                baseAdapterOnClick.onItemClick(v, position, diaryEntity);
            });
            myViewHolder.getImageView(R.id.iv_del).setOnClickListener(v -> {
                baseAdapterOnClick.onItemClick(v, position, diaryEntity);
            });
            ExpandableTextView tvContent = (ExpandableTextView) myViewHolder.getView(R.id.tv_content);
            TextView etContent = (TextView) myViewHolder.getView(R.id.et_content);
            // Both visibilities are set on every bind because holders are recycled. Empty content
            // shows the clickable etContent placeholder instead of the text.
            if (TextUtils.isEmpty(diaryEntity.getContent())) {
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                etContent.setOnClickListener(v -> {
                    baseAdapterOnClick.onItemClick(v, position, diaryEntity);
                });
            } else {
                etContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setContent(diaryEntity.getContent());
            }
        } else if (holder instanceof HaveImageViewHolder) {
            DiaryEntity diaryEntity = items.get(position);
            HaveImageViewHolder myViewHolder = (HaveImageViewHolder) holder;
            myViewHolder.setText(R.id.tv_month_day, VTBTimeUtils.timeConvertFormat(diaryEntity.getDay(), "yyyy-MM-dd", "MM/dd"));
            // The image view is found by the app's R.id.image, so item_diary_second must
            // contain a view with that id.
            Glide.with(context).load(diaryEntity.getPath()).into(myViewHolder.getImageView(R.id.image));
            myViewHolder.setText(R.id.tv_week, VTBTimeUtils.getWeek(diaryEntity.getDay(), "yyyy-MM-dd") + "  " + diaryEntity.getYear());
            myViewHolder.setText(R.id.tv_content, diaryEntity.getContent());
            // In image rows the edit-image button takes the place of the add-picture button.
            myViewHolder.getImageView(R.id.iv_edit_image).setOnClickListener(v -> {
                baseAdapterOnClick.onItemClick(v, position, diaryEntity);
            });
            myViewHolder.getImageView(R.id.iv_del).setOnClickListener(v -> {
                baseAdapterOnClick.onItemClick(v, position, diaryEntity);
            });
            ExpandableTextView tvContent = (ExpandableTextView) myViewHolder.getView(R.id.tv_content);
            TextView etContent = (TextView) myViewHolder.getView(R.id.et_content);
            // Same recycling-safe switch between the content text and the placeholder as in the
            // text-only row.
            if (TextUtils.isEmpty(diaryEntity.getContent())) {
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                etContent.setOnClickListener(v -> {
                    baseAdapterOnClick.onItemClick(v, position, diaryEntity);
                });
            } else {
                etContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setContent(diaryEntity.getContent());
            }
        }
    }

    static class HaveImageViewHolder extends MyRecylerViewHolder {
        public HaveImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class NoImageViewHolder extends MyRecylerViewHolder {
        public NoImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than NO_IMAGE gets the image layout.
        if (viewType == NO_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_first, parent, false);
            return new NoImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_second, parent, false);
            return new HaveImageViewHolder(view);
        }
    }

    public void setBaseAdapterOnClick(BaseRecylerAdapter.OnItemClickListener baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    /**
     * When the list is null the caller's list becomes the backing list itself; otherwise its
     * elements are appended. Passing false skips the refresh so the caller can notify later.
     */
    public void addAllItem(List<DiaryEntity> items, boolean isNotifyDataSetChanged) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        if (isNotifyDataSetChanged) {
            notifyDataSetChanged();
        }

    }
}
