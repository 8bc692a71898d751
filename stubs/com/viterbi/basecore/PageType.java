// Stand-in for the maker's ad/core SDK: the pages it is told about.
package com.viterbi.basecore;

public enum PageType {
    HOME, MINE
}
