package com.garraro.dressingtips.common;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garraro.dressingtips.entitys.VtbBaseResult;
import com.google.gson.Gson;

/**
 * Reads the app server's wrapper: code 10000 hands its data on, any other code shows the server's
 * message (or a default), as MainPresenterImpl does.
 */
public abstract class WrapperCallback extends ToastCallback {
    private final Gson gson = new Gson();

    protected abstract void onData(Object data);

    @Override
    public void onSuccess(Object bean) {
        VtbBaseResult result = gson.fromJson(gson.toJson(bean), VtbBaseResult.class);
        if (result != null && result.getCode() == 10000 && result.getData() != null) {
            onData(result.getData());
        } else {
            String msg = result == null ? null : result.getMsg();
            ToastUtils.showShort(StringUtils.isEmpty(msg) ? "数据请求失败" : msg);
        }
    }
}
