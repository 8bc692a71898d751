/*
 * Startup screen that holds the app until the user has consented to privacy terms, then
 * initialises CoreManager, shows its splash inside binding.container and finally opens
 * MainActivity. If PrivacyUtils already reports consent, the presenter is told to proceed at once.
 * Otherwise a PermissionsDialog is shown, and its confirm button records consent and tells the
 * presenter to proceed. While the splash is showing, the masker view swallows touches.
 */
package com.garraro.dressingtips.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.garraro.dressingtips.common.App;
import com.garraro.dressingtips.databinding.ActivityLauncherBinding;
import com.garraro.dressingtips.ui.mime.main.MainActivity;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {

        // Returning true consumes the event, so taps cannot reach views under masker while
        // CoreManager reports a splash; at any other time the touch passes through.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(CoreManager.getInstance().isShowingSplash()){
                    //开屏页面点击拦截
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound first because later steps, such as start() drawing into
        // binding.container, read binding.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    private void permissionsCheck() {
        // A returning user whose consent is already stored skips the dialog and goes straight to
        // the presenter.
        if (!PrivacyUtils.isAgreed(this)) {
            //没有隐私权限
            showPermissionsDialog();
        } else {
            presenter.onPermissionsGranted();
        }
    }
    private void showPermissionsDialog() {
        Dialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onAgreementClick() {//用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);

                // The page type is passed as the enum constant's name string; the privacy button
                // sends its constant the same way, plus the channel name.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "优美穿搭");
                intent.putExtra("app_terms", App.termsPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void onPrivacyClick() {//隐私条约

                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "优美穿搭");
                intent.putExtra("channelType",  App.channelName);
                intent.putExtra("app_privacy", App.privacyPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void onConfirm() { //确定
                // The application is notified first and then the presenter is told to proceed. The
                // consent flag is stored so that the next launch takes the else branch of
                // permissionsCheck.
                VTBApplication.getInstance().onPrivacyAgreed();

                presenter.onPermissionsGranted();
                //记录隐私权限
                PrivacyUtils.setAgreed(LauncherActivity.this, true);
            }

            // This callback does not call the presenter, so nothing moves on to MainActivity from
            // here.
            @Override
            public void onCancel() {//取消
                //用户拒绝隐私协议
                VTBApplication.getInstance().onPrivacyRejected();
            }
        });
        // A finishing activity has no usable window for the dialog, so it is shown only while the
        // activity is still alive.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }

    @Override
    public void toMain() {

        // start() runs only from onComplete, so the splash comes after CoreManager.init reports
        // completion rather than alongside it.
        CoreManager.getInstance().init(this, App.channelName, new CoreManager.InitCallback() {
            @Override
            public void onComplete() {

                start();
            }
        });


    }


    private void start(){

        // Only onFinish opens MainActivity. finish() then removes this activity, so pressing Back
        // from the main screen does not return to the launcher.
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {

            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
