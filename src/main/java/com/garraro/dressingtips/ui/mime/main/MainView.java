/*
 * Main view contract; it receives the merged, filtered article list built from all style requests.
 */
package com.garraro.dressingtips.ui.mime.main;

import com.viterbi.common.base.BaseView;
import com.garraro.dressingtips.entitys.ArticleEntity;

import java.util.List;

public interface MainView extends BaseView {

    void queryJsonSuccess(List<ArticleEntity> articleEntities);
}
