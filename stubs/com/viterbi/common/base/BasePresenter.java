// Stand-in for the maker's base library: marker interface of the presenters.
package com.viterbi.common.base;

public interface BasePresenter {
}
