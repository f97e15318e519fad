package com.aldevia.main.activities.login;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.databinding.ActivityTaggingOnlineBinding;
import com.aldevia.main.fragments.login.OnlineTaggingCreationFragment;
import com.aldevia.main.fragments.login.OnlineTaggingCreationTeamFragment;
import com.aldevia.main.fragments.login.OnlineTaggingFragment;
import com.aldevia.main.viewmodel.MobileLoginViewModel;
import com.aldevia.main.viewmodel.OnlineTaggingViewModel;
import com.aldevia.main.viewmodel.factory.MobileLoginVMFactory;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;
import com.aldevia.main.web.feed.signalr.SignalRReceiver;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;

/**
 * Live tagging of a court session: the session's tag list, then the two creation steps (tag type, then team).
 * The shown fragment follows OnlineTaggingViewModel.getStep(); the view models are the activity-scoped ones the
 * court screen prepared through their factories. While shown, the court login hub's events go to the login model.
 */
public class OnlineTaggingActivity extends BindingActivity<ActivityTaggingOnlineBinding> {

    public enum TagCreationStage { NONE, TEAM, TYPE }

    private OnlineTaggingViewModel taggingModel;
    private MobileLoginViewModel loginModel;
    private boolean isReceiverRegistered;

    private final SignalRReceiver loginReceiver = new SignalRReceiver() {
        @Override
        protected <T extends BaseSignalREvent> boolean onDataReceived(SignalREvent event, T data) {
            return loginModel.onSignalREventReceived(event, data);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_tagging_online;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setHomeAsUpIndicator(R.drawable.ic_x);
        setToolBarTitle(R.string.tagging_online_title);
        taggingModel = new ViewModelProvider(this, OfflineTaggingModelFactory.getFactoryInstance())
                .get(OnlineTaggingViewModel.class);
        loginModel = new ViewModelProvider(this, MobileLoginVMFactory.getFactoryInstance())
                .get(MobileLoginViewModel.class);
        // The login model's session clock (tag times, tag creation enabled) runs while its recording state is watched.
        loginModel.getIsRecording().observe(this, recording -> { });
        // The login has ended for this user (the session stopped, the user removed): the tagging screen closes.
        loginModel.getRequestLeave().observe(this, leave -> finish());
        taggingModel.getStep().observe(this, this::showStep);
        if (taggingModel.getStep().getValue() == null) taggingModel.setStep(TagCreationStage.NONE);
    }

    private void showStep(TagCreationStage step) {
        Fragment fragment;
        if (step == TagCreationStage.TYPE) fragment = new OnlineTaggingCreationFragment();
        else if (step == TagCreationStage.TEAM) fragment = new OnlineTaggingCreationTeamFragment();
        else fragment = new OnlineTaggingFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.v_container, fragment, step.name())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isReceiverRegistered || loginModel == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, SignalRServiceBuilder.with(this, SignalRHub.LOGIN).start(), RECEIVER_EXPORTED);
        } else {
            registerReceiver(loginReceiver, SignalRServiceBuilder.with(this, SignalRHub.LOGIN).start());
        }
        isReceiverRegistered = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isReceiverRegistered) return;
        unregisterReceiver(loginReceiver);
        isReceiverRegistered = false;
    }

    @Override
    public void onBackPressed() {
        // A creation step goes back to the tag list; the list closes the screen.
        TagCreationStage step = taggingModel != null ? taggingModel.getStep().getValue() : null;
        if (step == TagCreationStage.TEAM) {
            taggingModel.setTagType(null, 0L);
        } else if (step == TagCreationStage.TYPE) {
            taggingModel.setStep(TagCreationStage.NONE);
        } else {
            super.onBackPressed();
        }
    }
}
