// Stand-in for the maker's ad/core SDK: page keys.
package com.viterbi.basecore;

public class CoreKeys {

    public static final String KEY_MAIN = "main";
}
