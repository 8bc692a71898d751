/*
 * Reads and writes the article table: bulk insert, a first-N page, counts, and title or style
 * lookups. Every list query orders by id, so repeated calls return rows in the same order.
 */
package com.garraro.dressingtips.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garraro.dressingtips.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleDao {
    @Insert
    void insert(List<ArticleEntity> list);

    /**
     * A negative limit returns every row, because SQLite treats it as no limit.
     */
    @Query("SELECT * FROM ArticleEntity ORDER BY id LIMIT :limit")
    List<ArticleEntity> queryArticles(int limit);

    @Query("SELECT COUNT(*) FROM ArticleEntity")
    int getCount();

    // Articles whose title contains key
    @Query("SELECT COUNT(*) FROM ArticleEntity WHERE title LIKE '%' || :key || '%'")
    long getSearchCount(String key);

    @Query("SELECT * FROM ArticleEntity WHERE title LIKE '%' || :key || '%' ORDER BY id")
    List<ArticleEntity> searchArticles(String key);

    // Articles of one style name
    @Query("SELECT * FROM ArticleEntity WHERE kind = :kind ORDER BY id")
    List<ArticleEntity> getByClassify(String kind);
}
