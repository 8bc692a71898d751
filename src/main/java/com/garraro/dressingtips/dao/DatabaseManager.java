/*
 * Builds the Room database once per process and hands its DAOs to callers, so every DAO returned
 * here shares that single database.
 */
package com.garraro.dressingtips.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * One Room database for the whole app. Screens also query on the main thread, so that is allowed.
 */
public class DatabaseManager {
    private static volatile DatabaseManager instance;
    private final AppDatabase db;

    private DatabaseManager(Context context) {
        // Only the first call's context is used, and only as its application context, so passing
        // an activity does not keep that activity alive.
        db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "dressing_tips.db")
                .allowMainThreadQueries()
                .build();
    }

    public static DatabaseManager getInstance(Context context) {
        // The volatile field lets later callers skip the lock. The second check stops two threads
        // that both saw null from building two databases.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public ArticleDao getArticleDao() {
        return db.articleDao();
    }

    public StyleDao getStyleDao() {
        return db.styleDao();
    }

    public DiaryEntityDao getDiaryEntityDao() {
        return db.diaryEntityDao();
    }

    public SearchRecordDao getSearchRecordDao() {
        return db.searchRecordDao();
    }

    public WeatherCityDao getWeatherCityDao() {
        return db.weatherCityDao();
    }
}
