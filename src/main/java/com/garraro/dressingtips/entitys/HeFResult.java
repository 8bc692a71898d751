/*
 * Plain holder with getters and setters for a response carrying a code, an update time, fxLink, an
 * untyped now value, a daily list of HeF7DayDTO and an hourly list of HeF24HDTO. HomeTimeAdapter
 * renders HeF7DayDTO items as day cards with a temperature range and an icon.
 */
package com.garraro.dressingtips.entitys;

import java.util.List;

public class HeFResult {

    private String code;
    private String updateTime;
    private String fxLink;
    /**
     * Typed as Object, so no structure is assumed; callers must check or cast before reading it.
     */
    private Object now;
    private List<HeF7DayDTO> daily;
    private List<HeF24HDTO> hourly;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }

    public Object getNow() {
        return now;
    }

    public void setNow(Object now) {
        this.now = now;
    }

    public List<HeF7DayDTO> getDaily() {
        return daily;
    }

    public void setDaily(List<HeF7DayDTO> daily) {
        this.daily = daily;
    }

    public List<HeF24HDTO> getHourly() {
        return hourly;
    }

    public void setHourly(List<HeF24HDTO> hourly) {
        this.hourly = hourly;
    }


}
