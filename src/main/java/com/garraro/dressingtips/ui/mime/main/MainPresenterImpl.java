/*
 * Loads the article list in two stages and hands the merged result to MainView. loadArticles sends
 * one request per DATA_URLS entry and zips the replies. For each reply whose code matches,
 * handleResponses calls fetchArticles on the URL it carries, and the resulting articles are tagged
 * with the style at the same index. Every stage-two success or error, and every stage-one reply
 * with any other code, increments loadedCount. The increment that reaches DATA_URLS.length runs
 * processCompletion, which merges articleGroups and hides the loading dialog.
 */
package com.garraro.dressingtips.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ResponseCallback;
import com.garraro.dressingtips.common.ClothingStyles;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.entitys.VtbBaseResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MainPresenterImpl extends BaseCommonPresenter<MainView> implements MainPresenter {

    /**
     * Six entries. Their count is the completion target, and their order indexes
     * ClothingStyles.styleNames, so the two arrays must stay aligned.
     */
    public static final String[] DATA_URLS = {
            "http://resource.example/data/getOssUrlByDataId?dataId=BVDFZCLJ1075425222599127040",
            "http://resource.example/data/getOssUrlByDataId?dataId=BECIKBIK1075425223115026432",
            "http://resource.example/data/getOssUrlByDataId?dataId=ZUFGFGNM1075425223433793536",
            "http://resource.example/data/getOssUrlByDataId?dataId=MZHODBPC1075425223773532160",
            "http://resource.example/data/getOssUrlByDataId?dataId=XNOHCTDR1075425224020996096",
            "http://resource.example/data/getOssUrlByDataId?dataId=XXMWQRKF1075425224247488512"
    };

    // 已完成的请求数
    private AtomicInteger loadedCount = new AtomicInteger(0);

    // 各请求返回的文章分组
    private List<List<ArticleEntity>> articleGroups = new ArrayList<>();

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    /**
     * 过滤无效内容的工具方法
     */
    private List<ArticleEntity> filterValidArticles(List<ArticleEntity> articles) {
        List<ArticleEntity> filteredList = new ArrayList<>();
        for (ArticleEntity article : articles) {
            // Keeps entries that are non-null and whose content is not the literal text "[]". For
            // example, three entries, one null and one with content "[]", give a one-element list.
            if (article != null && !article.getContent().equals("[]")) {
                filteredList.add(article);
            }
        }
        return filteredList;
    }

    /**
     * 异步获取文章数据
     */
    private void fetchArticles(String url, String kind) {
        request(apiService.requestUrl(url), new ResponseCallback() {
            @Override
            public void onSuccess(Object bean) {
                String json = gson.toJson(bean);
                // Re-serialising bean and parsing it with a TypeToken turns the untyped reply into
                // a typed List<ArticleEntity>. The anonymous subclass keeps the generic type,
                // which a plain class literal would lose to erasure.
                Type type = new TypeToken<List<ArticleEntity>>() {}.getType();
                List<ArticleEntity> articles = gson.fromJson(json, type);

                // 过滤无效内容并设置分类
                List<ArticleEntity> filteredList = filterValidArticles(articles);
                for (ArticleEntity article : filteredList) {
                    if (article != null) {
                        // The style name is attached so merged results still carry their category.
                        article.setKind(kind);
                    }
                }

                // Groups are appended in the order replies arrive, not in DATA_URLS order, so kind
                // is what links an article to its style.
                articleGroups.add(filteredList);

                // 检查是否所有请求已完成
                if (loadedCount.incrementAndGet() == DATA_URLS.length) {
                    // Only the reply that brings the count to DATA_URLS.length (6) merges; failed
                    // styles are counted too, so the loaded ones are still delivered.
                    processCompletion(articleGroups);
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // The error message is shown as a toast, and this style adds no group to
                // articleGroups.
                ToastUtils.showShort("请求失败: " + exception.getMessage());
                if (loadedCount.incrementAndGet() == DATA_URLS.length) {
                    processCompletion(articleGroups);
                }
            }
        });
    }

    /**
     * 处理所有请求完成的情况
     */
    private void processCompletion(List<List<ArticleEntity>> articleGroups) {
        // 合并所有数据
        List<ArticleEntity> allData = new ArrayList<>();
        // Null groups are skipped and empty ones add nothing. For example, groups of sizes 3, 0
        // and 5 give eight articles.
        for (List<ArticleEntity> group : articleGroups) {
            if (group != null) {
                allData.addAll(group);
            }
        }

        // The data is delivered before the loading dialog is hidden.
        view.queryJsonSuccess(allData);
        view.hideLoading();
    }

    /**
     * 处理网络请求的响应结果
     */
    private Boolean handleResponses(Object[] responses) throws Throwable {
        // Zip passes replies in source order, so responses[i] answers DATA_URLS[i], and i selects
        // the matching style name.
        for (int i = 0; i < responses.length; i++) {
            // The same round-trip as in fetchArticles turns the untyped reply into a
            // VtbBaseResult.
            String json = gson.toJson(responses[i]);
            VtbBaseResult result = gson.fromJson(json, VtbBaseResult.class);

            if (result.getCode() == 10000) {
                // With this code, the data field is taken as the next URL to fetch. The call only
                // starts the request and returns, so the loop does not wait for it.
                fetchArticles(result.getData().toString(), ClothingStyles.styleNames[i]);
            } else {
                // Shows the server message, or a default text when the message is empty.
                String str = StringUtils.isEmpty(result.getMsg()) ?
                        "数据请求失败" : result.getMsg();
                ToastUtils.showShort(str);
                // The style counts as done immediately, since no second request is made for it.
                if (loadedCount.incrementAndGet() == DATA_URLS.length) {
                    processCompletion(articleGroups);
                }
            }
        }
        // The value only feeds the empty success consumer in loadArticles.
        return true;
    }

    @Override
    public void loadArticles() {
        // 显示加载对话框
        view.showLoadingDialog();

        // 收集所有数据请求Observable
        List<Observable<Object>> observables = new ArrayList<>();
        for (String url : DATA_URLS) {
            observables.add(apiService.requestUrl(url));
        }

        // 合并并处理所有请求
        Observable.zip(observables, responses -> handleResponses(responses))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {}, throwable -> {
                    // Reached when zip fails, for example when one stage-one request errors or
                    // handleResponses throws. This path shows a toast and hides the dialog without
                    // calling queryJsonSuccess.
                    ToastUtils.showShort("请求失败: " + throwable.getMessage());
                    view.hideLoading();
                });
    }
}
