/*
 * Room row for a style guide that is also Serializable, so it can be passed whole between
 * components. Room cannot store a List column by itself, so content needs a type converter.
 */
package com.garraro.dressingtips.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * One style guide: title, description, banner image URL and content rows.
 */
@Entity
public class StyleEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * An id of 0 on insert makes Room assign a new one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String desc;
    private String banner;
    /**
     * Serializing the entity also serializes each StyleItem in this list.
     */
    private List<StyleItem> content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<StyleItem> getContent() {
        return content;
    }

    public void setContent(List<StyleItem> content) {
        this.content = content;
    }
}
