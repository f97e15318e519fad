/*
 * Keeps the list of tag types a user can pick for a sport, edits that list through the server, and
 * sends tags for one session. Every tag-type request reports to updatesListener, which publishes
 * the returned view into tagTypeView and tagTypeItems. When the server returns no items and the
 * sport has defaults, it instead builds a default view and sends it, and that reply comes back to
 * the same listener. customTypes is derived from tagTypeItems. The constructor starts loading the
 * session's team labels, but tag types load only when loadUserTagTypes is called.
 */
package com.aldevia.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.hadilq.liveevent.LiveEvent;
import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.taging.UserCustomTagType;
import com.aldevia.main.models.session.taging.UserTagTypeView;
import com.aldevia.main.models.tagging.CustomTagType;
import com.aldevia.main.models.tagging.LoginTagDTO;
import com.aldevia.main.providers.OfflineTaggingTypeProvider;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class OfflineTaggingViewModel extends LoadingViewModel {

    private SportType sport;
    private long sessionId;
    private MutableLiveData<List<UserTagTypeView.UserTagTypeItem>> tagTypeItems = new MutableLiveData<>();
    private MutableLiveData<UserTagTypeView> tagTypeView = new MutableLiveData<>();
    /**
     * Rebuilt whenever tagTypeItems gets a new value while observed, keeping only custom items
     * that are neither hidden nor deleted.
     */
    private LiveData<List<CustomTagType>> customTypes = Transformations.map(tagTypeItems, new Function1<List<UserTagTypeView.UserTagTypeItem>, List<CustomTagType>>() {
        @Override
        public List<CustomTagType> invoke(List<UserTagTypeView.UserTagTypeItem> items) {
            List<CustomTagType> list = new ArrayList<>();
            for (UserTagTypeView.UserTagTypeItem practiceTagTypeItem : items) {
                if (practiceTagTypeItem.isCustom() && !practiceTagTypeItem.isHiddenOrDeleted()) {
                    list.add(practiceTagTypeItem.getCustomTagTypeDescription());
                }
            }
            return list;
        }
    });
    /**
     * A LiveEvent, so observers get each successfully sent tag once instead of having the last one
     * replayed when they subscribe again.
     */
    private LiveEvent<UserTagTypeView.UserTagTypeItem> taggedItem = new LiveEvent<>();
    private MutableLiveData<ListMode> mode = new MutableLiveData<>(ListMode.DEFAULT);
    /**
     * Starts as PRIVATE and is read each time a tag is sent.
     */
    private MutableLiveData<EventVisibility> visibilityType = new MutableLiveData<>(EventVisibility.PRIVATE);
    private MutableLiveData<List<TagEvent.TagTeamLabel>> tagTeams = new MutableLiveData<>();

    public OfflineTaggingViewModel(SportType sport, long sessionId) {
        this.sport = sport;
        this.sessionId = sessionId;
        getSessionTeamLabels();
    }

    public boolean isOfflineTaggingSupported() {
        return TagTypeWrapper.isOfflineTaggingSupported(sport);
    }

    private void initWithDefaultTypes(UserTagTypeView view) {
        view.setItems(getDefaultTagTypes());
        updateUserTagTypeView(view);
    }

    protected List<UserTagTypeView.UserTagTypeItem> getDefaultTagTypes() {
        IDisplayEnum[] defaults = TagTypeWrapper.getSupportedTagsForSport(sport, true);
        List<UserTagTypeView.UserTagTypeItem> items = new ArrayList<>();
        // Sort orders run in reverse of the default array, so the first default ranks highest:
        // with 3 defaults, indices 0, 1, 2 get orders 2, 1, 0.
        for (int i = 0; i < defaults.length; i++) {
            items.add(new UserTagTypeView.UserTagTypeItem(defaults[i].getValue(), defaults.length - 1 - i));
        }
        return items;
    }

    private final RequestListener<List<TagEvent.TagTeamLabel>> teamListener = new RequestListener<List<TagEvent.TagTeamLabel>>(){
        @Override
        public void onSuccess(List<TagEvent.TagTeamLabel> response) {
            super.onSuccess(response);
            // With no labels on the session, HOME and AWAY are created, and that request's reply
            // comes back to this same listener, which publishes the new labels if any are
            // returned.
            if (response.isEmpty())
                addDefaultTeamLabels();
            else tagTeams.setValue(response);
        }
    };

    private final RequestListener<UserTagTypeView> updatesListener = new RequestListener<UserTagTypeView>(){
        @Override
        public void onSuccess(UserTagTypeView response) {
            super.onSuccess(response);
            // The defaults check stops an empty reply from being answered with another empty view.
            // If the sport has no defaults, the empty response is published as is.
            if (response.getItems().isEmpty() && !getDefaultTagTypes().isEmpty()){
                initWithDefaultTypes(new UserTagTypeView(sport));
            } else {
                tagTypeView.setValue(response);
                tagTypeItems.setValue(response.getItems());
            }
        }
    };

    public LiveData<List<UserTagTypeView.UserTagTypeItem>> getTagTypeItems() {
        return tagTypeItems;
    }

    public LiveData<UserTagTypeView.UserTagTypeItem> getTaggedItem() {
        return taggedItem;
    }

    public SportType getSport() {
        return sport;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * Works against the last published view, or a fresh one for the sport when none has been
     * loaded yet.
     */
    public void updateTagTypeView(List<UserTagTypeView.UserTagTypeItem> newItems) {
        UserTagTypeView view = tagTypeView.getValue();
        if (view == null)
            view = new UserTagTypeView(getSport());
        List<UserTagTypeView.UserTagTypeItem> oldItems = view.getItems();
        if (oldItems.isEmpty()) {
            view.setItems(newItems);
        } else {
            Set<UserTagTypeView.UserTagTypeItem> newItemsSet = new HashSet<>(newItems);
            Set<UserTagTypeView.UserTagTypeItem> oldItemsSet = new HashSet<>(oldItems);

            // Only tags that changed between the old and the new list need a server call
            Set<UserTagTypeView.UserTagTypeItem> tagsToCheck = OSUtils.getSymmetricDifference(newItemsSet, oldItemsSet);
            Set<UserTagTypeView.UserTagTypeItem> tagsToSend = new HashSet<>();
            for (UserTagTypeView.UserTagTypeItem tag : tagsToCheck) {
                // A custom item is kept when visible, and a native item only when
                // oldItems.contains reports it absent. Whether a native item counts as changed
                // therefore depends on the item's equals.
                if ((tag.isCustom() && !tag.isHiddenOrDeleted()) || (!tag.isCustom() && !oldItems.contains(tag)))
                    tagsToSend.add(tag);
            }
            // Each request reports to updatesListener. When several are sent, their replies
            // overwrite the published view in whatever order they arrive.
            for (UserTagTypeView.UserTagTypeItem item: tagsToSend) {
                if (item.isCustom()) {
                    Timber.d("Deleting tag %s", new OfflineTaggingTypeProvider(item).getTypeName());
                    deleteCustomTagType(item.getCustomTagTypeId());
                } else if (item.isHiddenOrDeleted()) {
                    Timber.d("Hiding tag %s", new OfflineTaggingTypeProvider(item).getTypeName());
                    hideNativeTagType(item.getTagTypeId());
                } else {
                    Timber.d("Restoring tag %s", new OfflineTaggingTypeProvider(item).getTypeName());
                    restoreNativeTagType(item.getTagTypeId());
                }
            }

            // newItems is copied in its given order, so the sort orders the caller set are what
            // the server receives.
            List<UserTagTypeView.UserTagTypeItem> items = new ArrayList<>();
            for (UserTagTypeView.UserTagTypeItem item : newItems) {
                Timber.d("Item %s with order #%d", new OfflineTaggingTypeProvider(item).getTypeName(),  item.getSortOrder());
                items.add(item);
            }
            view.setItems(items);

            updateUserTagTypeView(view);
        }
    }

    public void addCustomTagType(UserCustomTagType data) {
        // The new tag's position is the current item count, or 0 before any items have loaded. For
        // example, with 5 items loaded the new tag gets position 5.
        RequestPerformer.addOrUpdateUserCustomTagType(data, sport, getTagTypeItems().getValue() != null ?
                getTagTypeItems().getValue().size() : 0, this, updatesListener);
    }

    public void loadUserTagTypes() {
        RequestPerformer.getUserTagTypeView(sport, this, updatesListener);
    }

    private void updateUserTagTypeView(UserTagTypeView view) {
        RequestPerformer.updateUserTagTypeView(view, this, updatesListener);
    }

    public void deleteCustomTagType(long id) {
        RequestPerformer.deleteUserCustomTagType(id, sport, this, updatesListener);
    }

    public void hideNativeTagType(long id) {
        RequestPerformer.hideNativeTagType(id, sport, this, updatesListener);
    }

    public void restoreNativeTagType(long id) {
        RequestPerformer.restoreNativeTagType(id, sport, this, updatesListener);
    }

    public void tag(UserTagTypeView.UserTagTypeItem tag, long tagTime, TagEvent.TagTeamLabel teamLabel) {
        // The last flag is true only when this instance is the online subclass.
        RequestPerformer.addOrUpdateSessionTags(sport, new LoginTagDTO(sessionId, tagTime, tag, teamLabel, visibilityType.getValue(),
                this instanceof OnlineTaggingViewModel), this, new RequestListener(){
            @Override
            public void onSuccess(Object response) {
                // Published before the base handling runs, so observers see the tag as soon as the
                // request succeeds.
                taggedItem.setValue(tag);
                super.onSuccess(response);
            }
        });
    }

    private void getSessionTeamLabels() {
        RequestPerformer.getSessionTeamLabels(sport, sessionId, this, teamListener);
    }

    private void addDefaultTeamLabels() {
        RequestPerformer.addTagTeamLabels(sport, sessionId, this, teamListener, TagEvent.TagTeamLabel.HOME, TagEvent.TagTeamLabel.AWAY);
    }

    /**
     * isAccepted lives on the enum constant itself, so it is shared by every holder of DEFAULT or
     * EDIT, not kept per view model.
     */
    public enum ListMode {
        DEFAULT,
        EDIT;

        private boolean isAccepted = false;

        public void setAccepted(boolean isAccepted) {
            this.isAccepted = isAccepted;
        }

        public boolean isAccepted() {
            return isAccepted;
        }
    }

    public void setVisibilityType(EventVisibility visibility) {
        visibilityType.setValue(visibility);
    }

    public LiveData<EventVisibility> getVisibilityType() {
        return visibilityType;
    }

    public LiveData<List<TagEvent.TagTeamLabel>> getTagTeams() {
        return tagTeams;
    }

    public LiveData<ListMode> getMode() {
        return mode;
    }

    public LiveData<List<CustomTagType>> getCustomTypes() {
        return customTypes;
    }

    public void toggleMode() {
        toggleMode(false);
    }

    public void toggleMode(boolean accept) {
        // Flips EDIT to DEFAULT and anything else, including no value, to EDIT. The accept flag is
        // set before publishing so observers read it together with the new mode.
        ListMode value = mode.getValue() == ListMode.EDIT ? ListMode.DEFAULT : ListMode.EDIT;
        value.setAccepted(accept);
        mode.setValue(value);
    }

}
