/*
 * Room row for a diary entry, with an id generated on insert. Room maps each private field,
 * through its getter and setter pair, to a column of the DiaryEntity table.
 */
package com.garraro.dressingtips.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One diary entry. year is "yyyy", month "yyyy-MM", day "yyyy-MM-dd"; path is the picked picture.
 */
@Entity
public class DiaryEntity {
    /**
     * With autoGenerate, an id of 0 on insert makes Room assign a new one, while a nonzero id is
     * stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String year;
    /**
     * month and day each repeat the year as a prefix. The three strings must stay consistent when
     * an entry is edited.
     */
    private String month;
    private String day;
    private String content;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
