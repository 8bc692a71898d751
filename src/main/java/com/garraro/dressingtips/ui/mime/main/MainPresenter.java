/*
 * Main screen presenter contract: start loading and merging article data.
 */
package com.garraro.dressingtips.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void loadArticles();
}
