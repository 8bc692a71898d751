package com.garraro.dressingtips.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * One article: title, content rows (text or image) and the style name it belongs to (kind).
 * content is stored as JSON through the database's type converters.
 */
@Entity
public class ArticleEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private List<ArticleItem> content;
    private String kind;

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

    public List<ArticleItem> getContent() {
        return content;
    }

    public void setContent(List<ArticleItem> content) {
        this.content = content;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
