/*
 * Declares the app's Room database of five tables, one per listed entity. Each table is reached
 * only through the DAO its abstract method returns, and Room supplies those implementations at
 * build time.
 */
package com.garraro.dressingtips.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.entitys.SearchRecordsEntity;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.entitys.WeatherCityEntity;

/**
 * Raise version whenever an entity's columns change, since Room checks the stored schema against
 * it. ListConverters applies to all five entities.
 */
@Database(entities = {ArticleEntity.class, StyleEntity.class, DiaryEntity.class,
        SearchRecordsEntity.class, WeatherCityEntity.class}, version = 1, exportSchema = false)
@TypeConverters(ListConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ArticleDao articleDao();

    public abstract StyleDao styleDao();

    public abstract DiaryEntityDao diaryEntityDao();

    public abstract SearchRecordDao searchRecordDao();

    public abstract WeatherCityDao weatherCityDao();
}
