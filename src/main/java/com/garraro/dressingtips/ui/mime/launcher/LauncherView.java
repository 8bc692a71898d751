/*
 * Launcher view contract; toMain starts core init, the splash, then MainActivity.
 */
package com.garraro.dressingtips.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView  extends BaseView {
    void toMain();
}
