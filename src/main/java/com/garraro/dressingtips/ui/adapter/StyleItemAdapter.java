/*
 * Binds each StyleEntity to a row of a base recycler adapter: the banner image through Glide, and
 * the title and description into text views. Rows use the layout id given to the constructor,
 * which must contain iv_img, tv_title and tv_content.
 */
package com.garraro.dressingtips.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyhz.klhnqx.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.dressingtips.entitys.StyleEntity;

import java.util.List;

public class StyleItemAdapter extends BaseRecylerAdapter<StyleEntity> {

    /**
     * Kept to give Glide a context, which ties each load to that context's lifecycle.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param list     数据源
     * @param layoutId RecyclerView回显布局layout
     */
    public StyleItemAdapter(Context context, List<StyleEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageView ivImg = holder.getImageView(R.id.iv_img);
        StyleEntity entity = mDatas.get(position);
        // The same error drawable serves as the placeholder while loading and as the image on
        // failure. A recycled row therefore shows it instead of the previous banner until the new
        // one arrives.
        Glide.with(context)
                .load(entity.getBanner())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(ivImg);

        holder.setText(R.id.tv_title, mDatas.get(position).getTitle());
        holder.setText(R.id.tv_content, mDatas.get(position).getDesc());
    }
}
