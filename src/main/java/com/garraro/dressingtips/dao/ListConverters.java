/*
 * Room calls these static pairs to turn ArticleItem and StyleItem lists into one text column and
 * back. Each pair must stay inverse, so that a saved list reads back with the same items.
 */
package com.garraro.dressingtips.dao;

import androidx.room.TypeConverter;

import com.garraro.dressingtips.entitys.ArticleItem;
import com.garraro.dressingtips.entitys.StyleItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores the entities' content lists as JSON text.
 */
public class ListConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromArticleItems(List<ArticleItem> list) {
        // A null list stays null in the column, while an empty list is stored as "[]".
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<ArticleItem> toArticleItems(String json) {
        // The anonymous TypeToken subclass keeps the List element type at runtime. Without it Gson
        // would read the items as maps instead of ArticleItem.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<ArticleItem>>() {}.getType());
    }

    @TypeConverter
    public static String fromStyleItems(List<StyleItem> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<StyleItem> toStyleItems(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<StyleItem>>() {}.getType());
    }
}
