package com.garraro.dressingtips.common;

import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ResponseCallback;

/**
 * A request callback that shows a failed request as a toast, as MainPresenterImpl does.
 */
public abstract class ToastCallback extends ResponseCallback {

    @Override
    public void onError(ApiException exception) {
        super.onError(exception);
        ToastUtils.showShort("请求失败: " + exception.getMessage());
    }
}
