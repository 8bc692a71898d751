package com.garraro.dressingtips.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The application: channel name and the two policy pages the launcher and "my" tab open.
 */
public class App extends VTBApplication {
    public static String channelName = "official";
    public static String termsPolicyUrl = "http://resource.example/terms.html";
    public static String privacyPolicyUrl = "http://resource.example/privacy.html";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
