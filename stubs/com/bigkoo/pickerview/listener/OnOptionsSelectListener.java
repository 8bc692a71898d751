/*
 * Stand-in for the bigkoo pickerview library's OnOptionsSelectListener: receives the picked index
 * of each of the three levels.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
