package com.garraro.dressingtips.style;

import com.viterbi.common.base.BasePresenter;

public interface StylePresenterContract extends BasePresenter {

    // url is a wrapper URL whose data names the style list's URL
    void queryJson(String url);
}
