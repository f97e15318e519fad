/*
 * Shows the activity tab of a session screen: it binds the session to the layout, lists
 * participants and related drills, offers rename and delete actions in a popup, and imports a
 * device video for upload. An observer on the session LiveData drives button visibility, the
 * participants adapter and the drills list on every emission. The player's video LiveData, paired
 * with the events LiveData, decides whether the clip and tag buttons are enabled. Video import
 * picks one of three pickers by SDK level. Each picker ends in uploadVideoFile, which hands an
 * upload config to a view model scoped to the activity. Storage permission callbacks re-enter
 * addVideoFromDevice once a grant arrives.
 */
package com.aldevia.main.fragments.session;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.activities.SessionInfoActivity;
import com.aldevia.main.adapters.session.SessionRelatedDrillsAdapter;
import com.aldevia.main.adapters.session.UsersInSessionShortAdapter;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.data.repository.storage.FileUtils;
import com.aldevia.main.databinding.FragmentSessionGeneralExtBinding;
import com.aldevia.main.databinding.ViewSessionInfoBinding;
import com.aldevia.main.fragments.session.bindings.FullSessionManager;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.PairedMediatorLiveData;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.viewmodel.session.SessionInfoViewModel;
import com.aldevia.main.views.dialogs.EditSessionDialog;
import com.aldevia.main.views.dialogs.RenameSessionDialog;
import com.aldevia.main.views.dialogs.SessionUsersDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.uploading.VideoUploadingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SessionGeneralExtendedFragment extends SessionGeneralFragment<FragmentSessionGeneralExtBinding> implements FullSessionManager {

    /**
     * Request code used only by the chooser route for SDK level P and lower; onActivityResult
     * ignores any other code.
     */
    public static final int REQUEST_ADD_VIDEO = 33;

    @Override
    protected ViewSessionInfoBinding initInfoBinding() {
        return binding.vSessionInfo;
    }

    @Override
    protected ViewGroup getContainer() {
        return binding.scrollContainer;
    }

    @Override
    public String getAnalyticsName() {
        // The tab label "Activity tab" is put into the format string resource; the default locale
        // only affects how the format is applied.
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), "Activity tab");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base class init runs first, before this fragment sets its own binding variables and
        // observers.
        super.init(savedInstanceState);

        // Passes the session LiveData itself rather than its current value, so layout expressions
        // can read the live session.
        binding.setSession(getSessionViewModel().getSessionInfo());
        binding.setManager(this);
        binding.setIsCollapsed(isInfoCollapsed);
        // The observer runs again on every session emission and rebuilds the participants adapter
        // and the drills list each time.
        getSessionViewModel().getSessionInfo().observe(getViewLifecycleOwner(), new Observer<Session>() {
            @Override
            public void onChanged(final Session session) {
                // Live-stream sessions skip this block, so the four action buttons keep the
                // visibility they had before: the layout default or the value from an earlier
                // emission.
                if (session.getSessionOrigin() != SessionOrigin.LiveStream) {
                    // getArguments() must be non-null here. Example: neither key present, the
                    // sport supports offline tagging and the origin is SmartCourt gives VISIBLE;
                    // if any one of these fails, the result is GONE.
                    binding.vTag.setVisibility(!getArguments().containsKey("key_noactions_")
                            && !getArguments().containsKey("key_statsonly_")
                            && TagTypeWrapper.isOfflineTaggingSupported(session.getSport())
                            && session.getSessionOrigin() == SessionOrigin.SmartCourt
                            ? View.VISIBLE
                            : View.GONE);
                    binding.vCreateClip.setVisibility(!getArguments().containsKey("key_noactions_")
                            && !getArguments().containsKey("key_statsonly_")
                                    ? View.VISIBLE
                                    : View.GONE);

                    // Add-video depends only on the no-actions key and share only on the
                    // stats-only key, while create-clip above needs both keys absent.
                    binding.vAddVideo.setVisibility(!getArguments().containsKey("key_noactions_") ? View.VISIBLE : View.GONE);
                    binding.vShare.setVisibility(!getArguments().containsKey("key_statsonly_") ? View.VISIBLE : View.GONE);
                }

                // A null VOD object counts as not VOD, so ordinary sessions show their
                // participants.
                boolean isVOD = session.getSessionVOD() != null && session.getSessionVOD().isSessionVod();

                if (!isVOD) {
                    // A new adapter replaces the previous one on each non-VOD emission.
                    UsersInSessionShortAdapter<Session.User> adapter = new UsersInSessionShortAdapter<>(getContext(), session.getUsers());
                    adapter.setOnItemClickListener(object -> {
                        // The click ignores the tapped item and opens a dialog listing every user
                        // of the session.
                        SessionUsersDialog<Session.User> dialog = new SessionUsersDialog<Session.User>().setupUsers(session.getUsers());
                        dialog.show(getFragmentManager());
                    });
                    binding.vSessionInfo.rvPlayersList.setAdapter(adapter);
                }

                // For a VOD session the list is hidden, but an adapter attached by an earlier
                // emission stays set on it.
                binding.vSessionInfo.rvPlayersList.setVisibility(!isVOD ? View.VISIBLE : View.GONE);
                binding.vSessionInfo.vSessionUsers.setVisibility(!isVOD ? View.VISIBLE : View.GONE);
                binding.vSessionInfo.setIsParticipantsVisible(!isVOD);
                binding.vSessionInfo.setIsClipMode(false);

                // Related sessions are read here as a current value and are not observed, so a
                // change to them shows only after the next session emission.
                prepareDrills();

            }
        });
        // Starts disabled until the player's video LiveData reports an available video.
        OSUtils.setEnabled(binding.vCreateClip, false);
        // A null video or an unavailable one disables create-clip. In the paired check below, &&
        // binds tighter than ||, so tagging is enabled when the video is available and either the
        // events pair is null or both of its lists are null or empty. Example: (empty, null)
        // enables tagging; a first list holding one event disables it.
        getPlayerViewModel().getVideo().observe(getViewLifecycleOwner(), video -> OSUtils.setEnabled(binding.vCreateClip, video != null && video.isVideoAvailable()));
        // Tagging is only enabled when video is available and no events exist yet
        new PairedMediatorLiveData<>(getPlayerViewModel().getVideo(), getEventsViewModel().getEventsPro())
                .observe(getViewLifecycleOwner(), data -> OSUtils.setEnabled(binding.vTag, data.first != null &&
                data.first.isVideoAvailable() &&
                (data.second == null || (data.second.first == null || data.second.first.isEmpty()) &&
                        (data.second.second == null || data.second.second.isEmpty()))));
    }

    /**
     * Shows the header and list only when the related sessions value is non-null and non-empty;
     * otherwise both are GONE and no adapter is set.
     */
    private void prepareDrills() {
        final List relatedSessions = getSessionViewModel().getRelatedSessions().getValue();
        final boolean isDrillsContains = relatedSessions != null && !relatedSessions.isEmpty();

        binding.tvRelatedDrills.setVisibility(isDrillsContains ? View.VISIBLE : View.GONE);
        binding.rvDrillsSessionList.setVisibility(isDrillsContains ? View.VISIBLE : View.GONE);

        if (isDrillsContains) {
            // The current session id goes to the adapter with the raw list; the session value must
            // already be set, which holds when this runs from the session observer.
            final SessionRelatedDrillsAdapter adapter = new SessionRelatedDrillsAdapter(getContext(), relatedSessions, getSessionViewModel().getSessionInfo().getValue().getId());
            adapter.setOnItemClickListener(data -> {
                            Intent intent = new Intent(getActivity(), SessionInfoActivity.class);
                            intent.putExtra("bundle_session_title_", data.getMinSessionInfo().getSession().getSessionTitle());
                            // The return value is discarded; the call is made with the clicked
                            // session before the new activity is launched.
                            SessionInfoVMFactory.getFactoryInstance(data.getMinSessionInfo().getSession());
                            // The related list is stored in the container under a bundle key; the
                            // intent carries the returned container object in the description_tag
                            // extra.
                            final LargeDataContainer key = LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_related_activities_", relatedSessions);

                            intent.putExtra("description_tag", key);

                            // The new screen opens without an animation; this activity finishes
                            // and the launch uses the invalidate request code.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            getActivity().finish();
                            getActivity().startActivityForResult(intent, AppConstants.REQUEST_ACTIVITY_INVALIDATE);
                        }
            );

            // Renaming from the drills list changes the per-user appearance in memory and sends it
            // to the server without a listener. If the session has no appearance for the user,
            // only the list refresh happens.
            adapter.setRenameActivityListener(data -> {
                        final RenameSessionDialog editDialog = RenameSessionDialog.getInstance(data.getSession().getSessionTitle(),
                                String.format(getString(R.string.edit_obj_name), getString(R.string.activity)));

                        editDialog.setSessionNameChangedListener(newName -> {
                            Session.SessionAppearance config = data.getSession().getSessionAppearanceForUser();
                            if (config != null) {
                                config.setSessionName(newName);
                                RequestPerformer.updateSessionCustomConfig(config);
                            }

                            adapter.notifyDataSetChanged();
                        });
                        editDialog.show(getChildFragmentManager());
                    }
            );

            binding.rvDrillsSessionList.setAdapter(adapter);
        }
    }

    @Override
    public void showActionsPopup(View view, VideoContainer video) {
        // The video argument is not used; the popup is built from the session's current value and
        // the player's current video.
        createPopupMenuDialog(getSessionViewModel().getSessionInfo().getValue(), view).show();
    }

    private PopupMenu createPopupMenuDialog(Session session, View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.PopupOverlay);
        PopupMenu popup = new PopupMenu(wrapper, view);
        // Both menu resources must define the delete, rename and delete-video ids, because the
        // findItem results below are used without null checks.
        popup.inflate(session.getSessionOrigin() == SessionOrigin.Manual ? R.menu.session_menu_manual : R.menu.session_menu);
        MenuItem deleteItem = popup.getMenu().findItem(R.id.menu_delete_activity);
        // Rename is enabled only when the session has an appearances collection at all.
        popup.getMenu().findItem(R.id.menu_edit_activity_name).setEnabled(session.getSessionAppearances() != null);
        MenuItem deleteVideoItem = popup.getMenu().findItem(R.id.menu_delete_current_video);
        VideoContainer video = getPlayerViewModel().getVideo().getValue();
        // The delete-video item is hidden when no video is loaded, so its click case cannot run
        // with a null video.
        deleteVideoItem.setVisible(video != null);
        if (video != null) {
            // Example: a null or empty type name with the title "Camera 1" puts "Camera 1" into
            // the delete-video format string.
            String videoTitle = !TextUtils.isEmpty(video.getTypeName()) ? video.getTypeName() : video.getTitle();
            deleteVideoItem.setTitle(String.format(getString(R.string.delete_session_video), videoTitle));
            // The span covers the whole formatted title, so the full text is drawn in the red
            // colour resource.
            SpannableString s = new SpannableString(deleteVideoItem.getTitle());
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_red)), 0, s.length(), 0);
            deleteVideoItem.setTitle(s);
        }

        SpannableString s = new SpannableString(deleteItem.getTitle());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_red)), 0, s.length(), 0);
        deleteItem.setTitle(s);
        // Returns true for the three handled ids; any other id returns false so the click is not
        // consumed.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_delete_activity: {
                    // The dialog gets the current session and media values; only a positive answer
                    // logs the analytics event and asks the view model to delete the session.
                    AldeViaUtils.showDeleteSessionDialog(getSessionViewModel().getSessionInfo().getValue(), getSessionViewModel().getSessionMedia().getValue(), this, new InteractiveDialog.OnActionChosenListener() {
                        @Override
                        public void onPositive() {
                            Analytics.sendFBEvent("delete_activity");
                            getSessionViewModel().delete();
                        }
                    });
                    break;
                }
                case R.id.menu_delete_current_video: {
                    // Uses the video captured when the popup was built, not the one loaded at
                    // click time.
                    AldeViaUtils.showDeleteVideoDialog(video, this, new InteractiveDialog.OnActionChosenListener() {
                        @Override
                        public void onPositive() {
                            Analytics.sendFBEvent("delete_camera");
                            // After a confirmed video deletion the session media is reloaded, with
                            // true passed to loadMedia.
                            getSessionViewModel().loadMedia(true);
                        }
                    });
                    break;
                }

                case R.id.menu_edit_activity_name: {

                    Analytics.sendFBEvent("edit_activity_name");
                    // Manual sessions open the full edit dialog, which reloads the session and
                    // marks the activity result OK. Other origins only get the rename dialog.
                    if (session.getSessionOrigin() == SessionOrigin.Manual) {
                        EditSessionDialog.createInstance(session, result -> {
                            getSessionViewModel().reloadSession();
                            getActivity().setResult(Activity.RESULT_OK);
                        }).show(getActivity().getSupportFragmentManager());
                    } else {
                        editSessionName(session);
                    }
                    break;
                }

                default:
                    return false;
            }

            return true;
        });

        return popup;
    }

    /**
     * The new name is applied to the in-memory appearance, the title view and the activity result
     * before the server answers. If the session has no appearance for the user, the dialog closes
     * with nothing changed.
     */
    private void editSessionName(Session session) {
        final RenameSessionDialog editDialog = RenameSessionDialog.getInstance(session.getSessionTitle(),
                String.format(getString(R.string.edit_obj_name), getString(R.string.activity)));

        editDialog.setSessionNameChangedListener(newName -> {
            Session.SessionAppearance config = session.getSessionAppearanceForUser();
            if (config != null) {
                config.setSessionName(newName);

                binding.vSessionInfo.tvInfoSessionname.setText(newName);

                getActivity().setResult(Activity.RESULT_OK);

                //Updating on the server
                RequestPerformer.updateSessionCustomConfig(config, SessionGeneralExtendedFragment.this, new RequestListener() {
                    @Override
                    public void onAnyResult(Object object) {
                        // The session reloads on any server result, success or failure, so the
                        // screen ends up with whatever name the server holds.
                        getSessionViewModel().reloadSession();
                    }
                });
            }
        });

        editDialog.show(getChildFragmentManager());
    }

    @Override
    public void tag() {
        // Only switches on offline tagging in the player view model; it does not check here
        // whether tagging is allowed.
        getPlayerViewModel().setOfflineTaggingActive(true);
    }

    @Override
    public void startEditor() {
        Analytics.sendFBEvent("create_clip_click");
        getPlayerViewModel().requestEditorLaunch();
    }

    @Override
    public void addVideo(View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.PopupOverlay);
        PopupMenu popup = new PopupMenu(wrapper, view);
        // Only the import item is handled; the analytics event is sent for any clicked item, even
        // one that then returns false.
        popup.inflate(R.menu.add_video_dropdown_menu);
        popup.setOnMenuItemClickListener(item -> {
            Analytics.sendFBEvent("add_video_to_session");
            switch (item.getItemId()) {
                case R.id.menu_import_video:
                    addVideoFromDevice();
                    break;
                default:
                    return false;
            }
            return true;
        });
        popup.show();
    }



    private void addVideoFromDevice() {
        // Below SDK level 33, write and then read storage permission must both be granted. Without
        // either, the method returns without opening a picker, and onPermissionGranted calls it
        // again after a grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.STORAGE_WRITE)
                        != PermissionsManager.RESULT_PERMISSION_GRANTED) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.STORAGE_READ)
                        != PermissionsManager.RESULT_PERMISSION_GRANTED) {
            return;
        }

        // Example: SDK level 33 or higher uses the video-only media picker; level 30 uses the
        // GetContent launcher; level 28 or lower uses the chooser with startActivityForResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                    .build());
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mGetContent.launch("video/*");
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            String message = getContext().getString(R.string.add_video_from);
            // If starting the chooser throws, the plain GET_CONTENT intent is started with the
            // same request code.
            try {
                startActivityForResult(Intent.createChooser(intent, message), REQUEST_ADD_VIDEO);
            } catch (Exception e) {
                startActivityForResult(intent, REQUEST_ADD_VIDEO);
            }
        }
    }

    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String deniedPermissions, boolean never_ask_again) {
        // Only location and storage-read denials get a specific message; any other permission
        // returns without calling the base class. The never-ask-again flag is always passed on as
        // false.
        switch (permission) {
            case LOCATION_FINE:
            case LOCATION_COARSE: {
                deniedPermissions = getString(R.string.permission_wifi_station);
                break;
            }
            case STORAGE_READ: {
                deniedPermissions = getString(R.string.permission_read_import);
                break;
            }
            default:
                return;
        }
        super.onPermissionDenied(permission, deniedPermissions, false);
    }

    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) {
        // A grant of either storage permission retries the import, and the method re-checks both
        // permissions.
        if (permission == PermissionsManager.SecurityPermission.STORAGE_READ ||
                permission == PermissionsManager.SecurityPermission.STORAGE_WRITE) {
            addVideoFromDevice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser route arrives here; the launcher-based routes return through their own
        // callbacks.
        if (requestCode == REQUEST_ADD_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                Uri videoUri = data.getData();
                if (videoUri == null) {
                    // With no data Uri, a string list of file paths may be returned instead.
                    // Example: three paths with one missing file give two uploads and one error
                    // toast.
                    if (data.getExtras() != null && data.getExtras().containsKey("bundle_video_list_")) {
                        ArrayList<String> videoList = data.getExtras().getStringArrayList("bundle_video_list_");
                        if (videoList != null) {
                            for (String videoPath : videoList) {
                                File file = new File(videoPath);
                                if (file.exists()) {
                                    uploadVideoFile(file);
                                } else {
                                    DialogManager.showToasty(R.string.video_import_error);
                                }
                            }
                        }
                    }
                } else {
                    // The content Uri is resolved to a file path so the file can be checked and
                    // uploaded as a file.
                    String videoPath = FileUtils.getPathFromUri(getActivity(), videoUri);
                    // An unreadable Uri gives a path with no file, so the toast below shows.
                    File videoFile = new File(Objects.requireNonNull(videoPath));
                    if (videoFile.exists()) {
                        uploadVideoFile(videoFile);
                    } else {
                        DialogManager.showToasty(R.string.video_import_error);
                    }
                }

            }
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, which the Activity Result API requires.
     */
    ActivityResultLauncher<String> mGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
            uri -> {
                // A null Uri means the picker closed with no choice, and nothing happens.
                if (uri != null) {
                    String videoPath = FileUtils.getPathFromUri(getActivity(), uri);
                    File videoFile = new File(Objects.requireNonNull(videoPath));
                    if (videoFile.exists()) {
                        uploadVideoFile(videoFile);
                    } else {
                        DialogManager.showToasty(R.string.video_import_error);
                    }
                }
            });

    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    // A persistable read grant is taken on the picked Uri before it is resolved to
                    // a file path.
                    getActivity().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String videoPath = FileUtils.getPathFromUri(getActivity(), uri);
                    File videoFile = new File(Objects.requireNonNull(videoPath));
                    if (videoFile.exists()) {
                        uploadVideoFile(videoFile);
                    } else {
                        DialogManager.showToasty(R.string.video_import_error);
                    }
                }
            });

    /**
     * Created lazily and scoped to the activity, so other fragments of the same activity that
     * request this view model class share this instance.
     */
    private AzureUploadingViewModel uploadingViewModel;

    private AzureUploadingViewModel getUploadingViewModel() {
        if (uploadingViewModel == null) {
            uploadingViewModel = new ViewModelProvider(getActivity()).get(AzureUploadingViewModel.class);
        }

        return uploadingViewModel;
    }

    /**
     * The File becomes a file-scheme Uri. The config adds the save-to-gallery preference, the
     * MANUAL type and the current session's id and origin; with no session view model, nothing is
     * uploaded.
     */
    private void uploadVideoFile(File uri) {
        SessionInfoViewModel viewModel = getSessionViewModel();
        if (viewModel != null) {
            getUploadingViewModel().uploadVideo(new VideoUploadingConfig.ConfigBuilder(Uri.fromFile(uri))
                    .saveToGallery(SharedPreferencesManager.getIsShouldSaveVideoToMemory())
                    .type(VideoType.MANUAL)
                    .sessionDetails(viewModel.getSessionInfo().getValue().getId(), viewModel.getSessionInfo().getValue().getSessionOrigin())
                    .build());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_general_ext;
    }
}
