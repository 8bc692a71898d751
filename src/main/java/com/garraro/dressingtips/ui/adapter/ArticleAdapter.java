/*
 * RecyclerView adapter that shows one article as a flat list: a title row followed by one row per
 * content item. The constructor flattens the entity into a single Object list. getItemViewType
 * picks a view type from each element's class and position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder class to fill it.
 */
package com.garraro.dressingtips.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyhz.klhnqx.R;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.entitys.ArticleItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;

    /**
     * Mixed list in which index 0 holds the title String and the rest hold ArticleItem objects;
     * nothing changes it after construction.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Content items keep their order after the title; for a content list of three items the
     * adapter reports four rows.
     */
    public ArticleAdapter(ArticleEntity articleEntity) {
        items.add(articleEntity.getTitle());
        items.addAll(articleEntity.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A title type comes only from a String at position 0. A content item with type 0 becomes
        // TYPE_TEXT, while 1, 2 or any other value becomes TYPE_IMAGE.
        Object item = items.get(position);
        if (item instanceof String) {
            if (position == 0) {
                return TYPE_TITLE;
            }
        } else if (item instanceof ArticleItem) {
            return ((ArticleItem) item).getType() == 0 ? TYPE_TEXT : TYPE_IMAGE;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's class keeps binding in step with what onCreateViewHolder
        // built for the view type; text and image holders both take the item's ct.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((String) items.get(position));
        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bind(((ArticleItem) items.get(position)).getCt());
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder)holder).bind(((ArticleItem) items.get(position)).getCt());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            return new TextViewHolder(view);
        } else {
            // Any view type other than title or text, the image type included, gets the image
            // layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
            return new ImageViewHolder(view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
        }

        public void bind(String title) {
            titleView.setText(title);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
        }

        public void bind(String text) {
            textView.setText(text);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_view);
        }

        /**
         * Glide loads the ct string as the image source into this view; a later bind on a recycled
         * holder replaces the earlier request on the same view.
         */
        public void bind(String img) {
            Glide.with(imageView.getContext()).load(img).into(imageView);
        }
    }
}
