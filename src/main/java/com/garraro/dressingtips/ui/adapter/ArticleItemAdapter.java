/*
 * Adapter for article cards built on BaseRecylerAdapter: convert shows each ArticleEntity's title
 * and uses its first content item's ct as the card image.
 */
package com.garraro.dressingtips.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.dressingtips.entitys.ArticleEntity;

import java.util.List;

public class ArticleItemAdapter extends BaseRecylerAdapter<ArticleEntity> {

    private Context context;

    public ArticleItemAdapter(Context context, List<ArticleEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Assumes the content list has at least one item; the placeholder drawable shows while
        // loading and the same drawable shows on failure.
        ArticleEntity articleEntity = mDatas.get(position);
        ImageView ivImg = holder.getImageView(R.id.iv_img);
        Glide.with(context)
                .load(articleEntity.getContent().get(0).getCt()).placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error).into(ivImg);
        holder.setText(R.id.tv_title, mDatas.get(position).getTitle());
    }


}
