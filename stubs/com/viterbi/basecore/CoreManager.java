// Stand-in for the maker's ad/core SDK: no ads are shown; init completes and the splash finishes at
// once. Only the personalised-ads setting is kept (SharedPreferences).
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PREFS = "vtb_core";
    private static final String KEY_PERSONALIZED = "personalized_enabled";

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    // 无广告：初始化直接完成
    public void init(Context context, String channel, InitCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    // 开屏不显示，所以不拦截触摸
    public boolean isShowingSplash() {
        return false;
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    // 以下为广告位的钩子，本替身不显示广告
    public void prepareMain(Activity activity) {
    }

    public void attachView(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showForActivity(Activity activity) {
    }

    public void onViewReady(Activity activity) {
    }

    public void onPageShow(Activity activity, String key) {
    }

    public void onPageResume(Activity activity, PageType pageType) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
