package com.garraro.dressingtips.style;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.entitys.VtbBaseResult;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ResponseCallback;

import java.util.List;

/**
 * Two stages as in MainPresenterImpl: the wrapper (code 10000, data = URL), then the style list itself.
 */
public class StylePresenter extends BaseCommonPresenter<StyleView> implements StylePresenterContract {

    public StylePresenter(StyleView view) {
        super(view);
    }

    @Override
    public void queryJson(String url) {
        view.showLoadingDialog();
        request(apiService.requestUrl(url), new ResponseCallback() {
            @Override
            public void onSuccess(Object bean) {
                VtbBaseResult result = gson.fromJson(gson.toJson(bean), VtbBaseResult.class);
                if (result != null && result.getCode() == 10000 && result.getData() != null) {
                    fetchStyles(result.getData().toString());
                } else {
                    String msg = result == null ? null : result.getMsg();
                    ToastUtils.showShort(StringUtils.isEmpty(msg) ? "数据请求失败" : msg);
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                ToastUtils.showShort("请求失败: " + exception.getMessage());
            }
        });
    }

    private void fetchStyles(String dataUrl) {
        request(apiService.requestUrl(dataUrl), new ResponseCallback() {
            @Override
            public void onSuccess(Object bean) {
                List<StyleEntity> list = gson.fromJson(gson.toJson(bean),
                        new TypeToken<List<StyleEntity>>() {}.getType());
                view.queryJsonSuccess(list);
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                ToastUtils.showShort("请求失败: " + exception.getMessage());
            }
        });
    }
}
