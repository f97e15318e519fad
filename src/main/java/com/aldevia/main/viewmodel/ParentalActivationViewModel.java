/*
 * Tracks whether a parent has activated the user's account and resends the parental activation
 * email. resendActivationEmail validates the address, and resendEmail first registers it when it
 * differs from the last one used, then sends. checkStatus fetches the user info and publishes the
 * activated flag, and activationStatus shows a dialog when that flag is true.
 */
package com.aldevia.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.main.models.json.response.MainUserInfo;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.Validator;
import com.aldevia.main.web.EmailSender;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import kotlin.jvm.functions.Function1;

public class ParentalActivationViewModel extends LoadingViewModel {

    private MutableLiveData<Boolean> mActivationStatus;
    /**
     * mActivationStatus is assigned inside the initializer, so checkStatus writes to the very
     * source that activationStatus maps. The dialog appears only while the mapped data is
     * observed.
     */
    private LiveData<Boolean> activationStatus = Transformations.map(mActivationStatus =
            new MutableLiveData<>(), new Function1<Boolean, Boolean>() {
        @Override
        public Boolean invoke(Boolean o) {
            if (o == Boolean.TRUE) {
                DialogManager.getInstance().showQuickDialog(R.string.parental_activated, R.string.parental_activted_msg);
            }
            return o;
        }
    });
    private MutableLiveData<Integer> sendMailCounter = new MutableLiveData<>();
    /**
     * Starts as null, so the first send always registers the address before mailing.
     */
    private String parentalEmail;

    public LiveData<Integer> getSendMailCounter() {
        return sendMailCounter;
    }

    public LiveData<Boolean> getActivationStatus() {
        return activationStatus;
    }

    public void setParentalEmail(String parentalEmail) {
        this.parentalEmail = parentalEmail;
    }

    private void incrementCounter() {
        Integer counter = sendMailCounter.getValue();
        // An unset counter counts as 0, so the first successful send publishes 1.
        if (counter == null) counter = 0;
        sendMailCounter.setValue(counter + 1);
    }

    public String resendActivationEmail(String userName, UserRights userRights, CharSequence parentalEmail, SportType sport) {
        // Returns the validation error, or null, in which case the email is sent.
        String err = Validator.with(AldeViaApp.Companion.getContext()).validate(Validator.ValidationType.EMAIL, parentalEmail);
        if (err == null)
            resendEmail(userName, userRights, parentalEmail.toString(), sport);
        return err;
    }

    private void resendEmail(String userName, UserRights userRights, String parentalEmail, SportType sport) {
        // Adult users get no request at all.
        if (userRights == UserRights.UserAdult) return;
        if (!parentalEmail.equals(this.parentalEmail)) {
            RequestPerformer.registerParents(parentalEmail, this, new RequestListener() {
                @Override
                public void onAnyResult(Object response) {
                    ParentalActivationViewModel.this.parentalEmail = parentalEmail;
                    resendEmail(userName, userRights, parentalEmail, sport);
                }
            });
        } else {
            // The loader is hidden on any result, and the counter incremented only on success.
            showLoader();
            EmailSender.sendParentalEmail(sport, userName, userRights, parentalEmail,
                    new RequestListener(){
                        @Override
                        public void onSuccess(Object response) {
                            incrementCounter();
                            super.onSuccess(response);
                        }

                        @Override
                        public void onAnyResult(Object response) {
                            hideLoader();
                        }
                    });
        }
    }

    public void checkStatus() {
        RequestPerformer.getMainUserInfo(this, new RequestListener<MainUserInfo>(){
            @Override
            public void onSuccess(MainUserInfo response) {
                // A null response leaves the activation status unchanged.
                if (response != null) {
                    mActivationStatus.setValue(response.getIsActivatedByParent());
                }
                super.onSuccess(response);
            }
        });
    }
}
