/*
 * Launcher presenter contract, called once privacy consent has been given.
 */
package com.garraro.dressingtips.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void onPermissionsGranted();
}
