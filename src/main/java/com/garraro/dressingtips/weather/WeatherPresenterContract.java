package com.garraro.dressingtips.weather;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface WeatherPresenterContract extends BasePresenter {

    // Keys of this type from the app's server
    void queryBaiduKey(String type);

    // 7-day forecast of the city with the stored weather key
    void getCityWeatherFor7Day(Context context, String cityId);
}
