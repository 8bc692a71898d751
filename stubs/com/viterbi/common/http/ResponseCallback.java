// Stand-in for the maker's base library: result callback of BaseCommonPresenter.request().
package com.viterbi.common.http;

import android.util.Log;

import com.viterbi.common.exception.ApiException;

public abstract class ResponseCallback {

    public abstract void onSuccess(Object result);

    // 默认只记录错误
    public void onError(ApiException exception) {
        Log.e("ResponseCallback", "request failed: " + exception.getMessage(), exception);
    }
}
