/*
 * Receives the parsed style list after the presenter's second request succeeds.
 */
package com.garraro.dressingtips.style;

import com.garraro.dressingtips.entitys.StyleEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface StyleView extends BaseView {

    void queryJsonSuccess(List<StyleEntity> list);
}
