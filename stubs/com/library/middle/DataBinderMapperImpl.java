// Stand-in for the maker's library module mapper (com.library.middle): it holds no layouts.
package com.library.middle;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
