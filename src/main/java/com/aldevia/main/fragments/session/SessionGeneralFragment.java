/*
 * Shows a session's info panel (title, station info, owner, details), a share button and a clip
 * action menu, all driven by the session and player view models. init wires the data bindings and
 * then observes three sources. Session changes fill the title and owner fields. Each new current
 * video rebuilds the SharingHelper through prepareSharing. For coach and manual clips not yet on
 * the server, it also watches upload work to pick up the id. The share view starts disabled and is
 * enabled only from the ready listener of the latest helper. init must run before the other
 * methods, because it assigns infoBinding and vShare.
 */
package com.aldevia.main.fragments.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.work.WorkInfo;

import com.aldevia.main.R;
import com.aldevia.main.activities.SessionInfoActivity;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.FragmentSessionGeneralBinding;
import com.aldevia.main.databinding.FragmentSessionGeneralExtBinding;
import com.aldevia.main.databinding.ViewSessionInfoBinding;
import com.aldevia.main.fragments.session.bindings.SessionManager;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.providers.SessionInfoProvider;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.viewmodel.session.SessionClipsViewModel;
import com.aldevia.main.views.dialogs.RenameSessionDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.uploading.workers.WorkerUtils;

import java.util.List;

public class SessionGeneralFragment<T extends ViewDataBinding> extends BaseSessionInfoFragment<T> implements SessionManager {

    /**
     * Argument keys read in init. KEY_SHOWOWNER, KEY_NOACTIONS and KEY_STATSONLY are checked by
     * presence only. KEY_VIDEO_TITTLE and KEY_SHARED are read as booleans that default to false.
     */
    public static final String KEY_SHOWOWNER = "key_showowner_";
    public static final String KEY_NOACTIONS = "key_noactions_";
    public static final String KEY_STATSONLY = "key_statsonly_";
    public static final String KEY_VIDEO_TITTLE = "key_video_tittle";
    public static final String KEY_SHARED = "key_shared_";

    private ViewSessionInfoBinding infoBinding;
    /**
     * Shared by the info binding and the outer binding. toggleExpandableInfo unboxes its value, so
     * init must set it before any toggle.
     */
    protected MutableLiveData<Boolean> isInfoCollapsed = new MutableLiveData<>();

    /**
     * Replaced on every prepareSharing call and set to null when the current video can't be
     * shared. share() calls it directly, so it must be non-null whenever share runs.
     */
    protected SharingHelper sharingHelper;
    private AzureUploadingViewModel uploadingViewModel;

    private View vShare;

    /**
     * Fetched lazily and scoped to the activity, so the upload work state is the same instance
     * that other fragments of that activity get.
     */
    private AzureUploadingViewModel getUploadingModel(){
        if(uploadingViewModel == null){
            uploadingViewModel = ViewModelProviders.of(getActivity()).get(AzureUploadingViewModel.class);
        }
        return uploadingViewModel;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_general;
    }

    /**
     * Overridable hook. The default casts to FragmentSessionGeneralBinding, so a subclass with a
     * different layout must override it or the cast fails.
     */
    protected ViewSessionInfoBinding initInfoBinding() {
        return ((FragmentSessionGeneralBinding) binding).vSessionInfo;
    }

    /**
     * Transition root for toggleExpandableInfo. It uses the same cast as initInfoBinding, so a
     * different layout needs an override here too.
     */
    protected ViewGroup getContainer() {
        return ((FragmentSessionGeneralBinding) binding).scrollContainer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Fragment.setArguments throws once state is saved, so init bails out then and leaves
        // infoBinding unset. Otherwise an empty bundle keeps every later getArguments() call
        // non-null.
        if (getArguments() == null) {
            if (isStateSaved()) {
                return;
            }
            setArguments(new Bundle());
        }
        infoBinding = initInfoBinding();
        infoBinding.setLifecycleOwner(this);
        isInfoCollapsed.setValue(false);
        infoBinding.setManager(this);
        infoBinding.setSession(getSessionViewModel().getSessionInfo());
        // Starts as owner until the session observer has checked the creator.
        infoBinding.setIsOwner(true);
        infoBinding.setIsCollapsed(isInfoCollapsed);
        infoBinding.setVideo(getPlayerViewModel());
        infoBinding.setIsParticipantsVisible(false);
        infoBinding.setIsClipMode(true);
        infoBinding.setIsShared(getArguments().getBoolean(KEY_SHARED, false));

        // The description is set once, from the value present at init, and only when it isn't
        // empty.
        if (getSessionViewModel().getSessionInfo().getValue() != null && !TextUtils.isEmpty(getSessionViewModel().getSessionInfo().getValue().getSessionDescription())) {
            infoBinding.tvSessionDescription.setText(getSessionViewModel().getSessionInfo().getValue().getSessionDescription());
        }

        // Only the standard layout binding takes the manager, session and collapse state. vShare
        // comes from whichever of the two bindings is in use.
        if (binding instanceof FragmentSessionGeneralBinding) {
            ((FragmentSessionGeneralBinding) binding).setManager(this);
            ((FragmentSessionGeneralBinding) binding).setSession(getSessionViewModel().getSessionInfo());
            ((FragmentSessionGeneralBinding) binding).setIsCollapsed(isInfoCollapsed);
            vShare = ((FragmentSessionGeneralBinding) binding).vShare;
        } else if (binding instanceof FragmentSessionGeneralExtBinding) {
            vShare = ((FragmentSessionGeneralExtBinding) binding).vShare;
        }

        // Share is hidden when either flag key is present, or when the share-link flag is
        // explicitly false. A missing share-link flag counts as true.
        if (getArguments().containsKey(KEY_NOACTIONS) || getArguments().containsKey(KEY_STATSONLY) || !getArguments().getBoolean("bundle_share_video_link_", true)) {
            vShare.setVisibility(View.GONE);
        }

        // Disabled until a SharingHelper reports ready.
        OSUtils.setEnabled(vShare, false);

        // Runs on every session change. The title is skipped when it comes from the video instead.
        getSessionViewModel().getSessionInfo().observe(getViewLifecycleOwner(), session -> {
            if (!getArguments().getBoolean(KEY_VIDEO_TITTLE, false)) {
                infoBinding.tvInfoSessionname.setText(session.getSessionTitle());
            }
            infoBinding.tvInfoCourtinfo.setText(SessionInfoProvider.getStationInfo(session));

            populateSessionDetails();

            // The creator is the user whose id equals getCreatorId. If the creator is the
            // signed-in user and KEY_SHOWOWNER is absent, no owner text is set and isOwner ends
            // true. Otherwise the owner text is filled and isOwner ends false. For example, a
            // creator who is another user gives isOwner false. No creator match also leaves
            // isOwner true.
            boolean isOwnerFound = false;
            boolean shouldShow = getArguments().containsKey(KEY_SHOWOWNER);
            // Show owner if it's found by creator id
            for (Session.User user : session.getUsers()) {
                if (user.getId() == session.getCreatorId()) {
                    if (user.getId() == AldeViaApi.getAldeViaUserId() && !shouldShow) {
                        isOwnerFound = true;
                        break;
                    }
                    String userInfo = AldeViaUtils.getInitials(user.getFirstName() + " " + user.getLastName(), "");
                    infoBinding.tvInfoOwner.setText(userInfo);
                    // An empty first name gives no prefix. For example, the first name "anna" gives
                    // the prefix "A. ", which is followed by the last name passed through
                    // StringUtils.capitalizeFirst.
                    String fullUserInfo = (TextUtils.isEmpty(user.getFirstName()) ? "" : user.getFirstName().substring(0, 1).toUpperCase() + ". ") + StringUtils.capitalizeFirst(user.getLastName());
                    infoBinding.tvInfoOwnerFull.setText(fullUserInfo);
                    shouldShow = true;
                    isOwnerFound = true;
                    break;
                }
            }

            // Equivalent to isOwner = !shouldShow when the creator was found, and true otherwise.
            if (isOwnerFound) {
                infoBinding.setIsOwner(!shouldShow);
            } else {
                infoBinding.setIsOwner(true);
            }
        });

        getPlayerViewModel()
                .getVideo()
                .observe(getViewLifecycleOwner(), new Observer<VideoContainer>() {
                    @Override
                    public void onChanged(final VideoContainer video) {
                        // A null video keeps the previous title, sharing state and details.
                        if (video == null) {
                            return;
                        }

                        if(getArguments().getBoolean(KEY_VIDEO_TITTLE, false)){
                            infoBinding.tvInfoSessionname.setText(video.getTitle());
                        }

                        // Disables share and builds a new helper for this video before any upload
                        // lookup.
                        prepareSharing(video);
                        if(video.getType() == VideoType.COACH || video.getType() == VideoType.MANUAL){

                            // An id below 1 means the clip has no server id yet, so its upload
                            // work is looked up by video URL. A registered work id is applied as
                            // soon as it appears. The finished id also triggers sharing again if
                            // the video is still current, and ends this observation.
                            if(video.getId() < 1){
                                final LiveData<List<WorkInfo>> workForPath = getUploadingModel().getSavedWorkForPath(video.getVideoUrl());
                                workForPath.observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
                                    @Override
                                    public void onChanged(List<WorkInfo> workInfos) {
                                        long id = WorkerUtils.getRegisteredWorkId(workInfos);

                                        if(id > 0){
                                            video.setVideoId(id);
                                        }

                                        id = WorkerUtils.getFinishedWorkId(workInfos);
                                        if(id > 0){
                                            video.setVideoId(id);
                                            workForPath.removeObserver(this);
                                            // prepareSharing replaces the single sharingHelper, so
                                            // it runs only for the current video. A clip that is
                                            // no longer shown must not overwrite the helper of the
                                            // one on screen.
                                            if (video == getPlayerViewModel().getVideo().getValue()) {
                                                prepareSharing(video);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        // The details text depends on the current video, so it is rebuilt on each
                        // video change.
                        populateSessionDetails();
                    }
                });

        getClipsViewModel().getRenamedClip().observe(getViewLifecycleOwner(), (video) -> {
            // Compared with equals, so a renamed copy of the current video also updates the title,
            // but only when the title comes from the video.
            if(video.equals(getPlayerViewModel().getVideo().getValue())){
                if(getArguments().getBoolean(KEY_VIDEO_TITTLE, false)){
                    infoBinding.tvInfoSessionname.setText(video.getTitle());
                }
            }
        });
    }

    private void prepareSharing(VideoContainer video){
        Session session;

        // Sharing needs a video that isn't archived and is either done loading or has a local
        // file. For example, a video still loading but with a local path qualifies, while an
        // archived video never does.
        boolean warmPrepare = !video.isArchived() && (!video.isLoading() || !TextUtils.isEmpty(video.getLocalDeviceFilePath()));

        // Reset before the early return, so a stale helper can never re-enable share for a video
        // that can't be shared.
        OSUtils.setEnabled(vShare, false);
        sharingHelper = null;
        if(!warmPrepare){
            return;
        }
        session = getSessionViewModel().getSessionInfo().getValue();

        String title = session != null ? session.getSessionTitle() : null;

        // A null or empty session title falls back to the video title.
        if(TextUtils.isEmpty(title)){
            title = video.getTitle();
        }

        final SharingHelper helper = new SharingHelper(video, title);
        sharingHelper = helper;
        sharingHelper.setReadyListener(() -> {
            // Identity check, so a helper that a later call has replaced can't enable share when
            // its warm-up finishes.
            if (sharingHelper == helper) {
                OSUtils.setEnabled(vShare, true);
            }
        });

        // Premium VOD sessions warm up through the paid path, using the facility alias, start time
        // and session id. All other sessions use the plain warm-up.
        if (session != null
                && session.getSessionVOD() != null
                && session.getSessionVOD().getActualSetting() != null
                && session.getSessionVOD().getActualSetting().getVodPayType() == VODPayType.PREMIUM) {
            sharingHelper.warmUpPaidVOD(session.getFacility().getAlias(), session.getStartTime(),session.getId());
        } else {
            sharingHelper.warmUp();
        }
    }

    private void populateSessionDetails() {
        // Rebuilt from the provider each time, so the stats-only suffix below never accumulates
        // across calls.
        infoBinding.tvInfoShortInfo.setText(SessionInfoProvider.getSessionDetails(getSessionViewModel().getSessionInfo().getValue(), getSessionViewModel().getSessionMedia().getValue(), getPlayerViewModel().getVideo().getValue()));
        if (getArguments().containsKey(KEY_STATSONLY)) {
            // With KEY_STATSONLY present, the trimmed details get " | " and the deleted-video
            // string appended. For example, "45 min" becomes "45 min | " followed by that string.
            String stats = infoBinding.tvInfoShortInfo.getText().toString().trim() + " | " + getString(R.string.video_was_deleted);
            infoBinding.tvInfoShortInfo.setText(stats);
        }
    }

    @Override
    public void share() {
        Analytics.sendFBEvent("share_session_from_activity");
        // Relies on sharingHelper being non-null, which holds only after prepareSharing has
        // accepted the current video.
        sharingHelper.shareSimple(getActivity(), true);
    }

    @Override
    public void showActionsPopup(View v, VideoContainer videoContainer) {
        PopupMenu menu = createPopupMenuDialog(v, videoContainer);
        // The rename item is shown only for clip types that VideoType reports as renamable.
        menu.getMenu().findItem(R.id.menu_edit_video_name).setVisible(VideoType.isClipRenamingSupported(videoContainer.getType()));
        menu.show();
    }

    @Override
    public void toggleExpandableInfo() {
        // The transition must begin before the value changes so that the resulting layout change
        // is animated.
        TransitionManager.beginDelayedTransition(getContainer(), new AutoTransition());
        boolean isCollapsed = isInfoCollapsed.getValue();
        isInfoCollapsed.setValue(!isCollapsed);
        // isCollapsed is the value before the toggle, and it is what is passed to the arrow
        // rotation.
        AnimationUtils.rotateViewTop(infoBinding.ivArrowCollapse, isCollapsed);
    }

    @Override
    public void viewInActivity() {
        // Returns the clips view model's changed data to the caller as result extras before
        // finishing.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(ViewModelProviders.of(getActivity())
                .get(SessionClipsViewModel.class)
                .getChangedData()));

        getActivity().finish();
    }

    /**
     * Builds the clip menu with delete drawn in red. Delete asks for confirmation and then reports
     * the clip as removed. Rename opens a dialog and sends the new text to the server.
     */
    private PopupMenu createPopupMenuDialog(View v, final VideoContainer currentVideo) {
        return DialogManager.PopupMenuBuilder.create(getActivity())
                .on(v)
                .menu(R.menu.session_video_dropdown)
                .customItem(R.id.menu_delete_clip, R.color.base_red)
                .prepare(new DialogManager.PopupMenuBuilder.OnMenuItemClick() {
                    @Override
                    public void onItemClick(String title, int id) {
                        switch (id) {
                            case R.id.menu_delete_clip:
                                AldeViaUtils.showDeleteVideoDialog(currentVideo, SessionGeneralFragment.this, new InteractiveDialog.OnActionChosenListener() {
                                    @Override
                                    public void onPositive() {
                                        getClipsViewModel().setRemovedClip(currentVideo);
                                    }
                                });
                                break;
                            case R.id.menu_edit_video_name:
                                // The dialog is prefilled with the player's current video title,
                                // while the request below targets the clip the menu was opened
                                // for.
                                final RenameSessionDialog d = RenameSessionDialog.getInstance(getPlayerViewModel().getVideo().getValue().getTitle(), String.format(getString(R.string.edit_obj_name), getString(R.string.clip).toLowerCase()));
                                d.setSessionNameChangedListener(new RenameSessionDialog.OnSessionNameChangedListener() {
                                    @Override
                                    public void onTextChanged(final String text) {
                                        RequestPerformer.putClipDescription(currentVideo.getId(), currentVideo.getType(), text, SessionGeneralFragment.this, new RequestListener() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                // Only after the server accepts does this update the
                                                // clip and notify observers of the rename. It then
                                                // reloads media when hosted in SessionInfoActivity
                                                // and updates the player's current video
                                                // description.
                                                currentVideo.setDescription(text);
                                                getClipsViewModel().setRenamedClip(currentVideo);
                                                if (getActivity() instanceof SessionInfoActivity) {
                                                    getSessionViewModel().loadMedia(true);
                                                }
                                                getPlayerViewModel().getVideo().getValue().setDescription(text);
                                                super.onSuccess(data);
                                            }
                                        });
                                    }
                                });
                                d.show(getChildFragmentManager());
                                break;
                        }
                    }
                });
    }
}
