/*
 * queryJson shows the loading dialog and starts a chain of two requests. fetchStyles runs only
 * from the first callback's onData, so the second URL always comes from the first reply and the
 * two requests never overlap. The second reply is converted into typed StyleEntity objects and
 * handed to the view.
 */
package com.garraro.dressingtips.style;

import com.garraro.dressingtips.common.ToastCallback;
import com.garraro.dressingtips.common.WrapperCallback;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;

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
        request(apiService.requestUrl(url), new WrapperCallback() {
            @Override
            protected void onData(Object data) {
                // The wrapper's data is turned into the next URL with toString; null data would
                // throw NullPointerException here.
                fetchStyles(data.toString());
            }
        });
    }

    private void fetchStyles(String dataUrl) {
        request(apiService.requestUrl(dataUrl), new ToastCallback() {
            @Override
            public void onSuccess(Object bean) {
                // bean is typed as Object, so it is written back to JSON and parsed again against
                // the TypeToken. This yields StyleEntity objects, including their nested StyleItem
                // lists.
                List<StyleEntity> list = gson.fromJson(gson.toJson(bean),
                        new TypeToken<List<StyleEntity>>() {}.getType());
                // If bean was null, Gson writes "null" and parses it back as null, so the view
                // receives a null list.
                view.queryJsonSuccess(list);
            }
        });
    }
}
