package com.garraro.dressingtips.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing: space (px) above the first item and below every item, side (px) left and right.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int side;

    public VerticalItemDecoration(int space, int side) {
        this.space = space;
        this.side = side;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.set(side, top, side, space);
    }
}
