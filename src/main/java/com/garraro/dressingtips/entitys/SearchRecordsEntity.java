package com.garraro.dressingtips.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SearchRecordsEntity {
    /**
     * Boxed Long, so a null id on insert lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String vtbName;
    private long vtbTime;
    private String vtbType;

    public String getVtbName() {
        return vtbName;
    }

    public long getVtbTime() {
        return vtbTime;
    }

    public String getVtbType() {
        return vtbType;
    }

    public Long get_id() {
        return _id;
    }

    public void setVtbName(String vtbName) {
        this.vtbName = vtbName;
    }

    public void setVtbTime(long vtbTime) {
        this.vtbTime = vtbTime;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
