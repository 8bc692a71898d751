// Stand-in for the maker's base library: runtime permissions. Explains the need in a confirm dialog,
// then asks the system through the activity's ActivityResultRegistry and reports the outcome.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionManager {

    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Fragment fragment, boolean flag1, boolean flag2, String title, String message,
                                          boolean flag3, String refusedPrompt, PermissionCallback callback,
                                          String... permissions) {
        requestPermissions(fragment.requireActivity(), flag1, flag2, title, message, flag3, refusedPrompt,
                callback, permissions);
    }

    // 已全部授权则立即回调；否则先弹说明框，确定后向系统申请
    public static void requestPermissions(FragmentActivity activity, boolean flag1, boolean flag2, String title,
                                          String message, boolean flag3, String refusedPrompt,
                                          PermissionCallback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        DialogUtil.showConfirmDialog(activity, title, message, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                ask(activity, callback, permissions);
            }

            @Override
            public void cancel() {
                callback.onResult(false);
            }
        });
    }

    private static void ask(FragmentActivity activity, PermissionCallback callback, String[] permissions) {
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "vtb_permission_" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    boolean granted = !result.isEmpty();
                    for (Boolean value : result.values()) {
                        granted &= Boolean.TRUE.equals(value);
                    }
                    callback.onResult(granted);
                });
        holder[0] = launcher;
        launcher.launch(permissions);
    }
}
