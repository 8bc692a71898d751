/*
 * Callbacks through which WeatherPresenter delivers the fetched weather keys and the parsed daily
 * forecast list to the screen.
 */
package com.garraro.dressingtips.weather;

import com.garraro.dressingtips.entitys.BaiDuKeyEntity;
import com.garraro.dressingtips.entitys.HeF7DayDTO;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface WeatherView extends BaseView {

    void queryBaiduKeySuccess(List<BaiDuKeyEntity> list);

    void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> list);
}
