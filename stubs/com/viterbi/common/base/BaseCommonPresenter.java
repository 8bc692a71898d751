// Stand-in for the maker's base library: presenter base with a Retrofit ApiService and Gson;
// request() runs a call on the io scheduler and reports on the main thread.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ApiService;
import com.viterbi.common.http.ResponseCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {

    private static final String BASE_URL = "http://resource.example/";
    private static ApiService sApiService;

    protected V view;
    protected ApiService apiService;
    protected Gson gson;

    public BaseCommonPresenter(V view) {
        this.view = view;
        this.gson = new Gson();
        this.apiService = api();
    }

    // 共用一个 Retrofit 接口实例
    private static synchronized ApiService api() {
        if (sApiService == null) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    // io 线程请求，主线程回调，结束后关闭加载框
    public void request(Observable<Object> observable, ResponseCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                    view.hideLoading();
                }, throwable -> {
                    callback.onError(new ApiException(throwable));
                    view.hideLoading();
                });
    }
}
