/*
 * Flattens one StyleEntity into a single list for a RecyclerView: the title string first, the
 * description string second, then each content item. getItemViewType picks a row kind from each
 * element's runtime class and position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element back to bind it. Text items show their content as text, and
 * every other item loads its content as an image address through Glide. The list is filled once in
 * the constructor and is not changed afterwards.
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
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.entitys.StyleItem;

import java.util.ArrayList;
import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; their values only need to
     * be distinct.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_DESC = 1;
    private static final int TYPE_TEXT = 2;
    private static final int TYPE_IMAGE = 3;

    /**
     * Holds mixed element types: Strings at indices 0 and 1 and StyleItem objects after them. The
     * order decides the view types, so elements must keep this layout.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Example: a title, a description and three content items give five rows at indices 0 to 4.
     * getContent() must not be null, because ArrayList.addAll throws on a null collection.
     */
    public StyleAdapter(StyleEntity styleEntity) {
        items.add(styleEntity.getTitle());
        items.add(styleEntity.getDesc());
        items.addAll(styleEntity.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            // Both leading elements are Strings, so position separates them: index 0 is the title
            // and index 1 is the description. A null title or description fails both instanceof
            // checks and yields -1.
            return position == 0 ? TYPE_TITLE : TYPE_DESC;
        } else if (item instanceof StyleItem) {
            // Kind 1 means a text row; any other kind value is treated as an image row.
            return ((StyleItem)item).getKind() == 1 ? TYPE_TEXT : TYPE_IMAGE;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type. Holder class and element
        // type agree because both come from getItemViewType for the same position.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((String) items.get(position));
        } else if (holder instanceof DescViewHolder) {
            ((DescViewHolder) holder).bind((String) items.get(position));
        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bind(((StyleItem) items.get(position)).getCont());
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(((StyleItem) items.get(position)).getCont());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_DESC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desc, parent, false);
            return new DescViewHolder(view);
        } else if (viewType == TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            return new TextViewHolder(view);
        } else {
            // Any view type other than the first three, including -1, inflates the image layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
            return new ImageViewHolder(view);
        }
    }

    // ViewHolder for title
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

    // ViewHolder for desc
    static class DescViewHolder extends RecyclerView.ViewHolder {
        TextView descView;

        public DescViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.desc_view);
        }

        public void bind(String desc) {
            descView.setText(desc);
        }
    }

    // ViewHolder for text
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

    // ViewHolder for image
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_view);
        }

        public void bind(String imageUrl) {
            // Glide loads asynchronously. Calling into() again on a recycled holder's ImageView
            // replaces that view's earlier request.
            Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
        }
    }
}
