/*
 * A settings-style page: initView syncs a switch with CoreManager's personalized flag and hides
 * one row, bindEvent hands all layout clicks to onClickCallback, and that method compares view ids
 * to open the agreement page, privacy page, feedback, about or the permission settings screen.
 * onResume reports the page to CoreManager as MINE each time the fragment comes back to the
 * foreground.
 */
package com.garraro.dressingtips.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.garraro.dressingtips.common.App;
import com.garraro.dressingtips.databinding.FraMainMyBinding;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        // Gives the binding onClickCallback as its click handler, so every clickable view in the
        // layout is dispatched by id in that one method.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch is set from the stored value before its listener is attached, so this initial
        // setChecked does not write the same value back through setPersonalizedEnabled.
        boolean personalizedEnabled = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        binding.stGxh.setChecked(personalizedEnabled);

        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle writes the new value through to CoreManager at once.
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);
            }
        });
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        // Ids are checked one after another; a view whose id matches no branch does nothing.
        if (viewId == R.id.ll_yinsi_setting) {
            new JumpPermissionManagement(getActivity()).openPermissionSettings();
        } else if (viewId == R.id.ll_mine_tiaokuan) {
            // Agreement and privacy share one activity; the "type" extra chooses which page it
            // shows, sent as the enum constant's name string.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
            intent.putExtra("replayCompanyName", "Example Studio");
            intent.putExtra("replayAppName", "优美穿搭");
            intent.putExtra("app_terms", App.termsPolicyUrl);
            startActivity(intent);
        } else if (viewId == R.id.ll_mine_yinsi) {
            // Unlike the agreement branch, the privacy page also receives the channel name from
            // App.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
            intent.putExtra("replayCompanyName", "Example Studio");
            intent.putExtra("replayAppName", "优美穿搭");
            intent.putExtra("channelType", App.channelName);
            intent.putExtra("app_privacy", App.privacyPolicyUrl);
            startActivity(intent);
        } else if (viewId == R.id.ll_mine_message) {
            skipAct(FeedbackActivity.class);
        } else if (viewId == R.id.ll_mine_about_us) {
            skipAct(AboutActivity.class);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the page is reported on every resume, not only the first
        // display.
        CoreManager.getInstance().onPageResume(getActivity(), PageType.MINE);
    }
}
