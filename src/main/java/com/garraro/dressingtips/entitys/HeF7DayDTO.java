package com.garraro.dressingtips.entitys;

/**
 * One day of the 7-day forecast: fxDate is "yyyy-MM-dd", temperatures in °C, iconDay the icon code.
 */
public class HeF7DayDTO {
    private String fxDate;
    private String tempMax;
    private String tempMin;
    private String iconDay;

    public String getFxDate() {
        return fxDate;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getIconDay() {
        return iconDay;
    }
}
