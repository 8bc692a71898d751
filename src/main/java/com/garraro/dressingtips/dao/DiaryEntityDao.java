/*
 * Stores diary entries with per-day and per-month lookups keyed by text. Zero-padded dates sort
 * correctly as strings, which is what makes the month query's text ordering by day work.
 */
package com.garraro.dressingtips.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garraro.dressingtips.entitys.DiaryEntity;

import java.util.List;

@Dao
public interface DiaryEntityDao {
    @Insert
    void insert(DiaryEntity entity);

    /**
     * Update and delete find their row by the entity's primary key.
     */
    @Update
    void update(DiaryEntity entity);

    @Delete
    void delete(DiaryEntity entity);

    // day as "yyyy-MM-dd"
    @Query("SELECT * FROM DiaryEntity WHERE day = :day ORDER BY id")
    List<DiaryEntity> queryByDay(String day);

    // month as "yyyy-MM"; newest day first
    @Query("SELECT * FROM DiaryEntity WHERE month = :month ORDER BY day DESC, id DESC")
    List<DiaryEntity> queryByMonth(String month);
}
