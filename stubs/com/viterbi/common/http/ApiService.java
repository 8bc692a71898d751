// Stand-in for the maker's base library: the Retrofit interface that fetches any URL as parsed JSON.
package com.viterbi.common.http;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<Object> requestUrl(@Url String url);
}
