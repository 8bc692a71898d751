/*
 * Wraps PictureSelector for image picking. getPic opens the gallery with a Glide-backed engine and
 * passes only non-empty results to the listener. getPictureSelectorPath picks a storable path for
 * one picked item. The nested engine sends all grid, album cover and preview loading through Glide
 * and pauses or resumes Glide requests when the selector asks.
 */
package com.garraro.dressingtips.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens PictureSelector's image gallery and hands the picked list back.
 */
public class PictureUtils {
    private final Context context;

    public PictureUtils(Context context) {
        this.context = context;
    }

    /**
     * maxNum / minNum: how many images may / must be picked. A cancel reports nothing.
     */
    public void getPic(int maxNum, int minNum, ReturnListen<List<LocalMedia>> listen) {
        // listen is captured by the callback and called later, when the selector returns a result,
        // not during this call.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(minNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result is dropped, so the listener always gets at least
                        // one item. Like a cancel, such a result reaches the caller as nothing at
                        // all.
                        if (result != null && !result.isEmpty()) {
                            listen.success(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // The path to store: the file path when it is readable, else the selector's available path (may be a content uri)
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        // The real path is used only if it is non-empty and the file can actually be read.
        String real = media.getRealPath();
        if (!TextUtils.isEmpty(real) && new File(real).canRead()) {
            return real;
        }
        return media.getAvailablePath();
    }

    public interface ReturnListen<T> {
        void success(T t);
    }

    // Glide-backed image loading for the selector's grid and previews
    private static class GlideEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // maxWidth and maxHeight are not applied. Glide sizes the load to the ImageView
            // itself.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // centerCrop fills the view and cuts off the overflow, unlike the two plain loads
            // above.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Holds every Glide request tied to this context until resumeRequests is called with
            // the same context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
