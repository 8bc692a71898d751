/*
 * Loads a 7-day forecast for a city. The weather key is read from SharedPreferences; when none is
 * stored, keys of that type are fetched first, handed to the view, and the forecast request is
 * retried once the key shows up in preferences. Requests go through the inherited request and
 * apiService, and responses are re-mapped through gson. Results reach the view, and failures end
 * in a short toast.
 */
package com.garraro.dressingtips.weather;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garraro.dressingtips.common.ToastCallback;
import com.garraro.dressingtips.common.WrapperCallback;
import com.garraro.dressingtips.entitys.BaiDuKeyEntity;
import com.garraro.dressingtips.entitys.HeFResult;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.List;

public class WeatherPresenter extends BaseCommonPresenter<WeatherView> implements WeatherPresenterContract {
    /**
     * Used both as the preferences key holding the weather key and as the type sent to the key
     * endpoint.
     */
    private static final String KEY_TYPE = "vtb_weather_type_hefeng";
    private static final String KEY_URL = "http://resource.example/data/getKeyByType?type=";
    private static final String WEATHER_7D_URL = "http://devapi.qweather.com/v7/weather/7d?location=";

    public WeatherPresenter(WeatherView view) {
        super(view);
    }

    @Override
    public void queryBaiduKey(String type) {
        queryBaiduKey(type, null);
    }

    // then (may be null) runs once the keys reached the view
    private void queryBaiduKey(String type, Runnable then) {
        request(apiService.requestUrl(KEY_URL + type), new WrapperCallback() {
            @Override
            protected void onData(Object data) {
                // The callback hands over an untyped Object, so it is serialized and parsed again
                // to get a typed list.
                List<BaiDuKeyEntity> keys = gson.fromJson(gson.toJson(data),
                        new TypeToken<List<BaiDuKeyEntity>>() {}.getType());
                view.queryBaiduKeySuccess(keys);
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    @Override
    public void getCityWeatherFor7Day(Context context, String cityId) {
        String key = SharedPreferencesUtil.getString(context, KEY_TYPE, "");
        if (StringUtils.isEmpty(key)) {
            // No key stored yet (the first launch): fetch it, the view stores it, then ask again
            queryBaiduKey(KEY_TYPE, () -> {
                // Checked again rather than assumed: if the view did not store a key, this ends in
                // a toast instead of looping into another fetch.
                if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(context, KEY_TYPE, ""))) {
                    getCityWeatherFor7Day(context, cityId);
                } else {
                    ToastUtils.showShort("天气密钥获取失败");
                }
            });
            return;
        }
        // cityId and key are appended as they are, without URL-encoding.
        request(apiService.requestUrl(WEATHER_7D_URL + cityId + "&key=" + key), new ToastCallback() {
            @Override
            public void onSuccess(Object bean) {
                HeFResult result = gson.fromJson(gson.toJson(bean), HeFResult.class);
                // Only code "200" with a non-null daily list counts as success; a null result
                // shows the failure toast with an empty code.
                if (result != null && "200".equals(result.getCode()) && result.getDaily() != null) {
                    view.getCityWeatherFor7DaySuccess(result.getDaily());
                } else {
                    ToastUtils.showShort("天气获取失败: " + (result == null ? "" : result.getCode()));
                }
            }
        });
    }
}
