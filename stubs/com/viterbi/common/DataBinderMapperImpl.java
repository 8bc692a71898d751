// Stand-in for the maker's library module mapper (com.viterbi.common): it holds no layouts.
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
