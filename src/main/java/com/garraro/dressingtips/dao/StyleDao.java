/*
 * Bulk-inserts style rows and reads them back in id order, either all of them or the first limit
 * rows. queryCount returns the number of rows.
 */
package com.garraro.dressingtips.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garraro.dressingtips.entitys.StyleEntity;

import java.util.List;

@Dao
public interface StyleDao {
    @Insert
    void insert(List<StyleEntity> list);

    @Query("SELECT COUNT(*) FROM StyleEntity")
    int queryCount();

    @Query("SELECT * FROM StyleEntity ORDER BY id LIMIT :limit")
    List<StyleEntity> queryLimit(int limit);

    @Query("SELECT * FROM StyleEntity ORDER BY id")
    List<StyleEntity> queryAll();
}
