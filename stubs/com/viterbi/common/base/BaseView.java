// Stand-in for the maker's base library: the view side of a presenter (loading dialog on / off).
package com.viterbi.common.base;

public interface BaseView {

    void showLoadingDialog();

    void hideLoading();
}
