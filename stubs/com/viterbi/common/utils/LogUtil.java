// Stand-in for the maker's base library: debug logging.
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {

    // msg 可能为 null，Log 不接受 null
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
