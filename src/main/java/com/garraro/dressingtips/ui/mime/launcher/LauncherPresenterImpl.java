/*
 * Forwards the permissions-granted event to the view's toMain, with no checks or state of its own.
 */
package com.garraro.dressingtips.ui.mime.launcher;

public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void onPermissionsGranted() {
        view.toMain();
    }
}
