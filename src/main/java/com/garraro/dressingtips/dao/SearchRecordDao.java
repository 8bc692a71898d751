/*
 * Keeps search history rows: insert adds one row per search, getAll breaks equal vtbTime values by
 * _id, and delete removes the passed rows by primary key.
 */
package com.garraro.dressingtips.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.garraro.dressingtips.entitys.SearchRecordsEntity;

import java.util.List;

@Dao
public interface SearchRecordDao {
    @Insert
    void insert(SearchRecordsEntity entity);

    // Newest search first
    @Query("SELECT * FROM SearchRecordsEntity ORDER BY vtbTime DESC, _id DESC")
    List<SearchRecordsEntity> getAll();

    @Delete
    void delete(List<SearchRecordsEntity> list);
}
