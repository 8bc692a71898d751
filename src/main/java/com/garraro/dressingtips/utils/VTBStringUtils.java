package com.garraro.dressingtips.utils;

import android.content.Context;

import com.gyhz.klhnqx.R;

/**
 * Weather icon lookup and the permission prompt text.
 */
public class VTBStringUtils {

    // Drawable for a weather icon code; type is not used (one icon set)
    public static int getIcon(String iconCode, int type) {
        if (iconCode == null) {
            return R.drawable.weather_cloudy;
        }
        switch (iconCode) {
            case "100":
            case "150":
                return R.drawable.weather_sunny;
            case "101":
            case "104":
                return R.drawable.weather_cloudy;
            case "300":
            case "305":
            case "306":
                return R.drawable.weather_rain;
            case "400":
                return R.drawable.weather_snow;
            case "501":
                return R.drawable.weather_fog;
            default:
                return R.drawable.weather_cloudy;
        }
    }

    // Shown when a permission was refused for good
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝，部分功能无法使用，请前往设置中开启相关权限";
    }
}
