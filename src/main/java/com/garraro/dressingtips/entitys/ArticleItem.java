package com.garraro.dressingtips.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room row. id is assigned on insert while it is 0. ArticleAdapter shows type 0 as text and any
 * other type as an image from ct.
 */
@Entity
public class ArticleItem implements Serializable {
    private static final long serialVersionUID = 11111L;
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String ct;
    private int type;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



}
