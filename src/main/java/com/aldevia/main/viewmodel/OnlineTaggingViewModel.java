/*
 * Extends offline tagging into a two-step flow: setTagType stores the chosen type and its time,
 * then tag with a team label sends it. mStep follows tagType, switching to TEAM when a type is
 * chosen and to NONE when it is cleared. setStep can also set a stage directly.
 */
package com.aldevia.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.aldevia.main.activities.login.OnlineTaggingActivity;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.taging.UserTagTypeView;

import java.util.List;

public class OnlineTaggingViewModel extends OfflineTaggingViewModel {

    private MutableLiveData<UserTagTypeView.UserTagTypeItem> tagType = new MutableLiveData<>();
    /**
     * Holds the time passed with the selected type. It is kept outside LiveData because only tag
     * reads it.
     */
    private long tagTime;
    private MediatorLiveData<OnlineTaggingActivity.TagCreationStage> mStep = new MediatorLiveData<>();

    public OnlineTaggingViewModel(SportType sport, long sessionId) {
        super(sport, sessionId);
        mStep.addSource(tagType, new Observer<UserTagTypeView.UserTagTypeItem>() {
            @Override
            public void onChanged(UserTagTypeView.UserTagTypeItem tag) {
                setStep(tag == null ? OnlineTaggingActivity.TagCreationStage.NONE : OnlineTaggingActivity.TagCreationStage.TEAM);
            }
        });
    }

    public void setTagType(UserTagTypeView.UserTagTypeItem tagType, long tagTime) {
        this.tagType.setValue(tagType);
        this.tagTime = tagTime;
    }

    public void tag(TagEvent.TagTeamLabel teamLabel) {
        // The stored type and time are read before they are cleared. Clearing the type then moves
        // the step back to NONE through the mediator.
        tag(tagType.getValue(), tagTime, teamLabel);
        setTagType(null, 0L);
    }

    public LiveData<OnlineTaggingActivity.TagCreationStage> getStep() {
        return mStep;
    }

    public void setStep(OnlineTaggingActivity.TagCreationStage step) {
        this.mStep.setValue(step);
    }

    public List<UserTagTypeView.UserTagTypeItem> getDefaultTypes() {
        return UserTagTypeView.validate(getDefaultTagTypes(), getSport());
    }

    public LiveData<UserTagTypeView.UserTagTypeItem> getSelectedTagType() {
        return tagType;
    }
}
