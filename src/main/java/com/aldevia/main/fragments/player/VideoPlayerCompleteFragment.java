/*
 * Adds clip recording and on-video drawing on top of the player controls of
 * VideoPlayerBasicControlsFragment, driven by LiveData on the player model. A request to start the
 * editor calls launchEditor, which in landscape calls prepareVideoRecorder; that binds a
 * VideoRecorder to the player display and drawing canvas and moves the recording state to READY.
 * From READY, the new-clip button starts the recorder and a progress timer, and a second tap stops
 * it. The recorder's callbacks then move the state through RECORDING and PAUSED, assemble the
 * clip, and hand it to VideoClipDialog for upload. Each state change reshapes the toolbar and the
 * controls through the recording-state observer, and the drawing flag decides whether the drawing
 * panel, canvas input and clip buttons are shown.
 */
package com.aldevia.main.fragments.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.aldevia.main.R;
import com.aldevia.main.activities.SessionInfoActivity;
import com.aldevia.main.adapters.session.DrawingToolAdapter;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.utils.mediamuxerrecorder.VideoRecorder;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.views.dialogs.SimpleProcessingDialog;
import com.aldevia.main.views.dialogs.VideoClipDialog;
import com.aldevia.main.views.dialogs.VideoClipReadyDialog;
import com.aldevia.main.views.drawing.CanvasView;
import com.aldevia.main.web.uploading.VideoUploadingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import timber.log.Timber;

/**
 * Keeps one recorder and its dialogs per fragment instance, and shares progressCounter between the
 * timer runnable and the click and dismiss handlers that reset it.
 */
public class VideoPlayerCompleteFragment extends VideoPlayerBasicControlsFragment {

    /**
     * Set only in prepareVideoRecorder, from a VideoRecorder instance keyed by the session id; it
     * stays null until that method gets past its permission checks.
     */
    private VideoRecorder replayRecorder;
    private VideoClipDialog mClipDialog;
    private VideoClipReadyDialog mClipReadyDialog;
    private SimpleProcessingDialog mVideoProcessingDialog;
    /**
     * Next value for the clip progress bar, counting seconds from 1; it is reset to 1 after each
     * stop or limit dialog so the next clip starts from an empty bar.
     */
    int progressCounter = 1;
    final Handler clipHandler = new Handler();
    /**
     * Self-rescheduling one-second tick that fills the clip progress bar; it runs on clipHandler,
     * so it must be posted and removed there.
     */
    Runnable clipRunnable = new Runnable() {

        // Trace: the first run shows progress 1 and posts itself again, and runs 2 through 118
        // each add one per second; once the counter reaches 119 the bar is pinned at 119 and the
        // loop ends without reposting.
        public void run() {
            if(progressCounter < 119) {
                int progress = progressCounter;
                binding.progressBarClip.setProgress(progress);
                progressCounter++;
                clipHandler.postDelayed(clipRunnable, 1000);
            }else {
                binding.progressBarClip.setProgress(119);
                clipHandler.removeCallbacks(clipRunnable);
            }
        }
    };

    /**
     * Clip editor phases. DISABLED is plain playback, READY means the recorder is prepared but
     * idle, and RECORDING and PAUSED mirror the recorder listener's callbacks.
     */
    public enum RecordingState {
        DISABLED, READY, RECORDING, PAUSED
    }


    /**
     * Fills the page-title format string with a fixed screen label for analytics; it needs an
     * attached context because it reads a string resource.
     */
    @Override
    public String getAnalyticsName() {
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), "Activity video player");
    }

    /**
     * Wires every observer that links the player model's LiveData to this screen; the base init
     * must run first because binding and the models are used right away.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initDrawingTools();

        // The close-editor view exists only in some layouts, so each optional binding field is
        // null-checked before use.
        if (binding.toolbarMain.vCloseEditor != null) {
            binding.toolbarMain.vCloseEditor.setOnClickListener(v -> getPlayerModel().cancelEditorLaunch());
        }

        // The editor works only in landscape, so any pending editor request is cancelled when the
        // view is built in portrait.
        if (!OSUtils.isLandscape()) {
            getPlayerModel().cancelEditorLaunch();
        }

        // Slides the edit-clip button on or off screen by swapping its horizontal constraint,
        // animating everything except the RecyclerViews so their item animators are not disturbed.
        getPlayerModel().getActiveState().observe(getViewLifecycleOwner(), active -> {
            if (binding.vEditClip != null) {
                AutoTransition transition = new AutoTransition();
                transition.excludeTarget(RecyclerView.class, true);
                transition.excludeChildren(RecyclerView.class, true);
                TransitionManager.beginDelayedTransition(binding.viewVideoplayerControls, transition);
                ConstraintLayout constraintLayout = binding.viewVideoplayerControls;

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                // When active, the button's end is pinned 8dp from the parent's end so it sits
                // inside the right edge; otherwise its start is pinned to the parent's end, which
                // places it just past the right edge.
                constraintSet.clear(binding.vEditClip.getId(), active ? ConstraintSet.START : ConstraintSet.END);
                constraintSet.connect(binding.vEditClip.getId(), active ? ConstraintSet.END : ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, (int) OSUtils.dpToPx(8));
                constraintSet.applyTo(constraintLayout);
            }
        });

        // A newly loaded video wipes the drawing canvas, because the shapes drawn belong to the
        // previous video's timeline.
        getPlayerModel().getVideo().observe(getViewLifecycleOwner(), videoContainer -> {
            if (videoContainer != null) {
                if (binding.cvCanvas != null) {
                    binding.cvCanvas.clear();
                }
            }
        });

        // Main state machine for the toolbar and recording controls. It uses an anonymous Observer
        // rather than a lambda so that it can remove itself with this.
        getPlayerModel().getRecordingState().observe(getViewLifecycleOwner(), new Observer<RecordingState>() {
            @Override
            public void onChanged(RecordingState state) {

                // The clip UI exists only in the landscape layout with vEditClip. In any other
                // case the observer detaches for good, so a later rotation is picked up only when
                // init runs again.
                if (OSUtils.isLandscape() && binding.vEditClip != null) {

                    getSupportActionBar().setDisplayHomeAsUpEnabled(state == RecordingState.DISABLED);
                    binding.toolbarMain.tvToolbarTitle.setVisibility(state == RecordingState.DISABLED ? View.VISIBLE : View.GONE);
                    binding.toolbarMain.tvCreateClipTitle.setVisibility(state != RecordingState.DISABLED ? View.VISIBLE : View.GONE);

                    binding.toolbarMain.vShare.setVisibility(isSharingAllowed() && state == RecordingState.DISABLED ? View.VISIBLE : View.GONE);

                    if (binding.toolbarMain.vResolutionChange != null) {
                        binding.toolbarMain.vResolutionChange.setVisibility(areResolutionsSupported() && state == RecordingState.DISABLED ? View.VISIBLE : View.GONE);
                    }

                    if (binding.toolbarMain.vVideoEditorToolbar != null) {
                        binding.toolbarMain.vVideoEditorToolbar.setVisibility(state == RecordingState.READY ? View.VISIBLE : View.GONE);
                    }

                    // The edit-clip button shows only when idle, not drawing (a null drawing flag
                    // counts as off), and the session allows clips.
                    binding.vEditClip.setVisibility(
                            state == RecordingState.DISABLED && (getPlayerModel().getDrawingActive().getValue() == null || !getPlayerModel().getDrawingActive().getValue()) && isClipCreationAllowed()
                                    ? View.VISIBLE : View.GONE);

                    if (binding.vTag != null) {
                        binding.vTag.setVisibility(state == RecordingState.DISABLED && isOfflineTaggingSupported() ? View.VISIBLE : View.GONE);
                    }

                    binding.vRecordingControls.setVisibility(state != RecordingState.DISABLED ? View.VISIBLE : View.GONE);
                    binding.toolbarMain.vCaptureTiming.setVisibility(state != RecordingState.DISABLED ? View.VISIBLE : View.GONE);
                    binding.toolbarMain.tvToolbarOverallTime.setVisibility(state == RecordingState.DISABLED ? View.VISIBLE : View.GONE);

                    // Locking the player controls during any recording phase keeps manual seeking
                    // from interfering with the capture.
                    getPlayerModel().setControlsLocked(state != RecordingState.DISABLED);

                    binding.flEventsContainer.setVisibility(state == RecordingState.DISABLED ? View.VISIBLE : View.GONE);

                    // Recording needs the video playing, since the recorder captures the player
                    // display; returning to DISABLED pauses playback again.
                    if (state == RecordingState.RECORDING) {
                        getPlayerModel().requestPlay();
                    } else if (state == RecordingState.DISABLED) {
                        getPlayerModel().requestPause();
                    }


                    // Per-state extras; PAUSED has no case here and keeps whatever the shared
                    // visibility rules above set.
                    switch (state) {
                        case READY:
                            getPlayerModel().setClipCreationInitialized(true);
                            getEventsModel().requestCollapseEvents();
                            binding.newClipButton.setVisibility(View.VISIBLE);
                            // The button acts as a toggle keyed on the progress bar: a progress of
                            // 0 means no clip is in progress, so the tap starts one, and any other
                            // value stops it.
                            binding.newClipButton.setOnClickListener(v -> {
                                if (binding.progressBarClip.getProgress() == 0) {
                                    startRecording();
                                    getPlayerModel().setControlsState(false);
                                    binding.ivNewClipRecording.setImageResource(R.drawable.icon_recording_stop);
                                    clipHandler.postDelayed(clipRunnable, 0);
                                    // The button is disabled for 4000 ms after a start, so a quick
                                    // second tap cannot stop a clip in its first four seconds; the
                                    // delayed re-enable checks that the button still exists.
                                    binding.newClipButton.setEnabled(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (binding.newClipButton != null) {
                                                binding.newClipButton.setEnabled(true);
                                            }
                                        }
                                    }, 4000);
                                } else {
                                    // Stop branch: unlock the controls, finish the recording and
                                    // clear the progress and counter so the next tap is read as a
                                    // start.
                                    getPlayerModel().setControlsState(true);
                                    stopRecording();
                                    binding.progressBarClip.setProgress(0);
                                    progressCounter = 1;
                                }
                            });
                            binding.toolbarMain.tvCaptureRecordTimer.setText(DateUtils.getMinSecStrTime(0));
                            break;
                        case RECORDING:
                            binding.ivNewClipRecording.setImageResource(R.drawable.icon_recording_stop);
                            break;
                        // Leaving the editor hides the record button, restores the start icon,
                        // stops the progress tick and clears the initialized flag on the model.
                        case DISABLED:
                            binding.newClipButton.setVisibility(View.GONE);
                            binding.ivNewClipRecording.setImageResource(R.drawable.icon_recording_start);
                            binding.progressBarClip.setProgress(0);
                            clipHandler.removeCallbacks(clipRunnable);
                            getPlayerModel().setClipCreationInitialized(false);
                            break;
                    }
                } else {
                    getPlayerModel().getRecordingState().removeObserver(this);
                }
            }
        });

        // Keeps the drawing panel, the record button and the edit-clip button consistent with the
        // drawing flag.
        getPlayerModel().getDrawingActive().observe(getViewLifecycleOwner(), showDrawingTools -> {

            if (showDrawingTools) {
                if (binding.newClipButton != null)
                    binding.newClipButton.setVisibility(View.GONE);
            } else {
                // With drawing off, the record button comes back only in READY or RECORDING; a
                // null state or PAUSED keeps it hidden.
                if (getPlayerModel().getRecordingState().getValue() == RecordingState.READY || getPlayerModel().getRecordingState().getValue() == RecordingState.RECORDING) {
                    if (binding.newClipButton != null)
                        binding.newClipButton.setVisibility(View.VISIBLE);
                } else {
                    if (binding.newClipButton != null)
                        binding.newClipButton.setVisibility(View.GONE);
                }
            }

            // The drawing toggle icon is present only in layouts that also have the drawing panel
            // and vEditClip, so the panel and the edit button are updated only inside this check.
            if (binding.toolbarMain.ivDrawerItemIcon != null) {

                binding.toolbarMain.ivDrawerItemIcon.setSelected(showDrawingTools);
                toggleDrawingTool(showDrawingTools);

                // Edit clip is hidden while drawing, while any non-DISABLED recording state is
                // set, or when the session forbids clips.
                binding.vEditClip.setVisibility(showDrawingTools || (getPlayerModel().getRecordingState().getValue() != null && getPlayerModel().getRecordingState().getValue() != RecordingState.DISABLED) || !isClipCreationAllowed()
                        ? View.GONE : View.VISIBLE);
            }
        });

        // Editor requests are honoured only from an idle state (null or DISABLED), and a cancel
        // takes effect only while a recording state is active, so repeated values cause no state
        // change.
        getPlayerModel().getStartEditorRequest().observe(getViewLifecycleOwner(), shouldStartEditor -> {
            if (shouldStartEditor && (getPlayerModel().getRecordingState().getValue() == null || getPlayerModel().getRecordingState().getValue() == RecordingState.DISABLED)) {
                Analytics.sendFBEvent("create_clip_state_enabled");
                launchEditor();
            } else if (!shouldStartEditor && (getPlayerModel().getRecordingState().getValue() != null && getPlayerModel().getRecordingState().getValue() != RecordingState.DISABLED)) {
                disableVideoCaptureMode();
            }
        });

        // Shared sessions hide every entry point to clip creation and drawing, in the player
        // controls and in the toolbar.
        getSessionModel().getSessionInfo().observe(this, sessionWithDetailsModel -> {
            if (binding.vEditClip != null && sessionWithDetailsModel.isShared()) {
                binding.vEditClip.setVisibility(View.GONE);
            }

            if (binding.toolbarMain.vEditClip != null && sessionWithDetailsModel.isShared()) {
                binding.toolbarMain.vEditClip.setVisibility(View.GONE);
            }

            if (binding.toolbarMain.ivDrawerItemIcon != null && sessionWithDetailsModel.isShared()) {
                binding.toolbarMain.ivDrawerItemIcon.setVisibility(View.GONE);
            }
        });

        // The edit-clip button only posts a request; the start-editor observer above decides
        // whether the editor really launches.
        if (binding.vEditClip != null) {
            binding.vEditClip.setOnClickListener(v -> getPlayerModel().requestEditorLaunch());
        }
    }

    /**
     * Shows the toolbar's edit-clip and drawing icons when the flag is true and clips are allowed,
     * and hides them when it is false; the visibility checks skip work when nothing would change.
     */
    @Override
    protected void toggleActions(boolean shouldAnimate) {
        super.toggleActions(shouldAnimate);

        if (binding.toolbarMain.vEditClip != null) {
            if (shouldAnimate && binding.toolbarMain.vEditClip.getVisibility() != View.VISIBLE && isClipCreationAllowed()) {
                binding.toolbarMain.vEditClip.setVisibility(View.VISIBLE);
            } else if (!shouldAnimate && binding.toolbarMain.vEditClip.getVisibility() == View.VISIBLE) {
                binding.toolbarMain.vEditClip.setVisibility(View.GONE);
            }
        }

        if (binding.toolbarMain.ivDrawerItemIcon != null) {
            if (shouldAnimate && binding.toolbarMain.ivDrawerItemIcon.getVisibility() != View.VISIBLE && isClipCreationAllowed()) {
                binding.toolbarMain.ivDrawerItemIcon.setVisibility(View.VISIBLE);
            } else if (!shouldAnimate && binding.toolbarMain.ivDrawerItemIcon.getVisibility() == View.VISIBLE) {
                binding.toolbarMain.ivDrawerItemIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Toolbar clicks: the drawing icon flips drawing using its own selected state as the current
     * value, and any other toolbar item turns drawing off.
     */
    @Override
    public void onToolbarItemClick(View view) {
        super.onToolbarItemClick(view);

        switch (view.getId()) {
            case R.id.iv_drawer_item_icon:
                getPlayerModel().setDrawingActive(!view.isSelected());
                break;
            case R.id.v_edit_clip:
                getPlayerModel().requestEditorLaunch();
                break;
        }

        if (view.getId() != R.id.iv_drawer_item_icon) {
            getPlayerModel().setDrawingActive(false);
        }
    }

    /**
     * Builds the tool and colour pickers and connects the canvas to playback time; it does nothing
     * when the layout has no drawing panel.
     */
    private void initDrawingTools() {
        if (binding.drawingTools != null) {
            // Items are passed as resource ids, and the click listener gets the same id back, so
            // ids double as tool keys.
            DrawingToolAdapter tools = new DrawingToolAdapter(getActivity(),
                    R.drawable.empty,       // special case to clear the canvas
                    R.drawable.ic_drawing_eraser,
                    R.drawable.ic_drawing_curve,
                    R.drawable.ic_drawing_arrow,
                    R.drawable.ic_drawing_line,
                    R.drawable.ic_drawing_ellipse,
                    R.drawable.ic_drawing_rectangle);

            // The empty drawable entry is handled on its own as clear canvas; every other id is
            // mapped to a figure type with fromId.
            tools.setOnItemClickListener((id) -> {
                if (id == R.drawable.empty) {
                    binding.cvCanvas.clear();
                } else {
                    binding.cvCanvas.setFigureType(CanvasView.DrawingActionFigure.fromId(id));
                }
            });
            binding.drawingTools.rvDrawingTools.setAdapter(tools);
            binding.drawingTools.rvDrawingTools.setItemAnimator(new FadeInRightAnimator());


            DrawingToolAdapter colors = new DrawingToolAdapter(getActivity(),
                    R.color.palette_green,
                    R.color.palette_blue,
                    R.color.base_yellow,
                    R.color.palette_red);
            // Colour items carry colour resource ids, which are resolved to colour ints before
            // they reach the canvas.
            colors.setOnItemClickListener((id) -> binding.cvCanvas.setFigureColor(getResources().getColor(id)));
            binding.drawingTools.rvDrawingColors.setAdapter(colors);
            binding.drawingTools.rvDrawingColors.setItemAnimator(new SlideInRightAnimator());


            // Feeds playback time to the canvas so drawn shapes can appear by video time; if the
            // canvas is gone the observer removes itself.
            getPlayerModel().getVideoTime().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long videoTime) {
                    if (binding.cvCanvas != null) {
                        binding.cvCanvas.updateTimeAppearance(videoTime);
                    } else {
                        getPlayerModel().getVideoTime().removeObserver(this);
                    }
                }
            });

            // The canvas starts disabled so taps fall through to its click listener, which toggles
            // the player controls, until drawing is turned on.
            binding.cvCanvas.setEnabled(false);
            binding.cvCanvas.setOnClickListener(v -> getPlayerModel().requestControlsToggle());
        }
    }



    /**
     * Animates the drawing panel in or out only when its visibility would change, so repeated
     * calls do not restart the animation.
     */
    private void toggleDrawingTool(boolean enabled) {
        if (enabled && binding.drawingTools.drawingPanel.getVisibility() != View.VISIBLE) {
            Analytics.sendFBEvent("drawer_tools_enabled");

            binding.drawingTools.drawingPanel.setVisibility(View.VISIBLE);
            binding.drawingTools.drawingPanel.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_right));
        } else if (!enabled && binding.drawingTools.drawingPanel.getVisibility() == View.VISIBLE) {
            // When hiding, the panel stays visible until the slide-out ends; setting it to GONE in
            // onAnimationEnd keeps the animation from being cut short.
            Animation textSlide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
            textSlide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.drawingTools.drawingPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.drawingTools.drawingPanel.startAnimation(textSlide);
        }

        // The canvas accepts touch input only while drawing tools are on.
        binding.cvCanvas.setEnabled(enabled);
    }

    /**
     * Launch edit mode for creating video clip
     */
    private void launchEditor() {
        // Portrait can't host the editor, so it first forces full-screen orientation; in landscape
        // the recorder is prepared and rotation is locked so the recording surface is not rebuilt
        // mid-clip.
        if (OSUtils.isLandscape()) {
            prepareVideoRecorder();
            lockOrientationChanges();
        } else {
            goFullScreenOrientation();
        }
    }

    /**
     * Disable edit mode
     */
    private void disableVideoCaptureMode() {
        // Setting DISABLED first lets the recording-state observer restore the normal toolbar
        // before orientation changes are allowed again.
        getPlayerModel().setRecordingState(RecordingState.DISABLED);
        unlockOrientationChanges();
        goFullScreenOrientation();
    }

    /**
     * Switch to full screen orientation
     */
    protected void goFullScreenOrientation() {
        OrientationHelper.getInstance().goFullScreen();
    }

    /**
     * Unlock orientation
     */
    protected void unlockOrientationChanges() {
        OrientationHelper.getInstance().unlockChanges();
    }

    /**
     * Lock orientation changes
     */
    protected void lockOrientationChanges() {
        OrientationHelper.getInstance().lockChanges();
    }

    /**
     * Initialize video recorder
     */
    private void prepareVideoRecorder() {
        // Storage write permission is checked only below Android Q, and the microphone on every
        // version; if either is missing the method returns without a recorder, leaving the state
        // unchanged.
        boolean permissionOK = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionOK = PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.STORAGE_WRITE) == PermissionsManager.RESULT_PERMISSION_GRANTED;
        }
        if (!permissionOK) {
            return;
        }
        permissionOK = true;
        if (PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.MICROPHONE) != PermissionsManager.RESULT_PERMISSION_GRANTED) {
            permissionOK = false;
        }
        if (!permissionOK) {
            return;
        }

        // The recorder records the player's display surface and overlays the drawing canvas, so
        // both must be attached before it runs.
        replayRecorder = VideoRecorder.getInstance(getSessionId());

        replayRecorder.setVideoTextureView(getPlayerModel().getPlayerDisplay().getValue());
        replayRecorder.setDrawingCanvasView(binding.cvCanvas);

        // Recorder callbacks drive the recording state and toolbar indicator, and take the
        // assembled file on to the clip dialogs.
        replayRecorder.setRecorderListener(new VideoRecorder.VideoRecorderListener() {

            @Override
            public void startRecording() {
                getPlayerModel().setRecordingState(RecordingState.RECORDING);
                binding.toolbarMain.vCaptureLiveIndicator.setVisibility(View.VISIBLE);
                binding.toolbarMain.vCaptureLiveIndicator.setImageResource(R.drawable.shape_circle_full_red);
                // Recording shows the red dot blinking every 500 ms indefinitely; pause and stop
                // call blink with one and one, replacing that loop with a single pass.
                com.aldevia.main.utils.AnimationUtils.blink(binding.toolbarMain.vCaptureLiveIndicator, 500, Animation.INFINITE, null);

            }

            @Override
            public void pause() {
                getPlayerModel().setRecordingState(RecordingState.PAUSED);
                binding.toolbarMain.vCaptureLiveIndicator.setImageResource(R.drawable.ic_pause_red);
                com.aldevia.main.utils.AnimationUtils.blink(binding.toolbarMain.vCaptureLiveIndicator, 1, 1, null);
            }

            @Override
            public void stopRecording() {
                binding.toolbarMain.vCaptureLiveIndicator.setVisibility(View.INVISIBLE);
                if (binding.toolbarMain.tvCaptureRecordTimer != null) {
                    binding.toolbarMain.tvCaptureRecordTimer.setText(DateUtils.getMinSecStrTime(0));
                }
                binding.toolbarMain.vCaptureLiveIndicator.setImageResource(R.drawable.shape_circle_full_red);
                com.aldevia.main.utils.AnimationUtils.blink(binding.toolbarMain.vCaptureLiveIndicator, 1, 1, null);
            }

            @Override
            public void initError(String error) {
                Timber.d("Error: %s", error);
            }

            @Override
            public void updatedTimeOfRecording(int timeMs) {
                if (binding.toolbarMain.tvCaptureRecordTimer != null) {
                    binding.toolbarMain.tvCaptureRecordTimer.setText(DateUtils.getMinSecStrTime(timeMs));
                }
            }

            @Override
            public void videoAssembled(String resultPath, VideoClipDialog.VideoClipSettings object) {

                if (mVideoProcessingDialog != null) {
                    mVideoProcessingDialog.dismiss();
                }
                File videoFile = new File(resultPath);


                object.setVideoPath(resultPath);
                if (mClipDialog != null) {
                    mClipDialog.onDestroy();
                    mClipDialog = null;
                }

                mClipDialog = new VideoClipDialog();
                mClipDialog.usingSaveFileToLib(true);
                mClipDialog.setObject(object);
                // Cancelling the dialog deletes the assembled file from disk.
                mClipDialog.setOnCancelActionListener(() -> {
                    videoFile.delete();
                });
                // Confirming starts the upload with the user's settings, then swaps the edit
                // dialog for the ready dialog, which allows clip actions only when the host
                // activity is SessionInfoActivity.
                mClipDialog.setActionListener((data1) -> {

                    String fileName = videoFile.getName();

                    int endPosition = fileName.lastIndexOf(".");
                    if (endPosition > 0) {
                        fileName = fileName.substring(0, endPosition);
                    }

                    uploadFile(videoFile.getAbsolutePath(), data1);


                    data1.setVideoPath(videoFile.getAbsolutePath());
                    mClipDialog.dismiss();
                    mClipReadyDialog = new VideoClipReadyDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(VideoClipReadyDialog.ALLOW_CLIP, getActivity() instanceof SessionInfoActivity);
                    mClipReadyDialog.setArguments(bundle);
                    mClipReadyDialog.setObject(data1);
                    mClipReadyDialog.show(getFragmentManager());
                });
                if (!mClipDialog.isVisible()) {
                    mClipDialog.show(getFragmentManager());
                }
            }

            @Override
            public void showLimitDialog() {
                if (getContext() == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                LayoutInflater inflater = LayoutInflater.from(getContext());
                View view = inflater.inflate(R.layout.dialog_clip_limit, null);
                builder.setView(view);

                Dialog dialog = builder.create();
                view.findViewById(R.id.btn_limit_ok).setOnClickListener(listener -> {
                    dialog.dismiss();
                });
                dialog.setOnDismissListener(dialog1 -> {
                    try {
                        binding.progressBarClip.setProgress(0);
                        progressCounter = 1;
                        // Assembly waits 250 ms after the recorder's stop callback before it runs.
                        replayRecorder.stopRecorder(
                                () -> {
                                    mainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            assembleVideo();
                                        }
                                    }, 250);
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getPlayerModel().cancelEditorLaunch();
                });
                dialog.show();
            }
        });


        getPlayerModel().setRecordingState(RecordingState.READY);
        getPlayerModel().setControlsState(true);
    }

    /**
     * Renames within the same folder while keeping the extension, taken from the last dot onward:
     * for example clip.mp4 with newName final becomes final.mp4. The path must contain a dot,
     * because lastIndexOf gives -1 and substring throws otherwise. If the file is missing or the
     * rename fails, the old file is returned.
     */
    private File renameFile(File oldFile, String newName) {
        String extension = oldFile.getAbsolutePath().substring(oldFile.getAbsolutePath().lastIndexOf("."));
        File newFile = new File(oldFile.getParentFile(), newName + extension);

        boolean result = false;
        if (oldFile.exists()) {
            result = oldFile.renameTo(newFile);
        }

        if (result) {
            Timber.d("Renaming successful");
            return newFile;
        } else {
            return oldFile;
        }
    }

    /**
     * Builds an upload config for the local file, marked as a coach video and tied to the current
     * session, with the save-to-gallery flag and name chosen in the dialog. The view model is
     * scoped to the activity, so the upload is not tied to this fragment's lifetime.
     */
    private void uploadFile(String fileName, VideoClipDialog.VideoClipSettings data1) {

        AzureUploadingViewModel viewModel = ViewModelProviders.of(getActivity()).get(AzureUploadingViewModel.class);

        Uri fileUri = Uri.fromFile(new File(fileName));
        VideoUploadingConfig config = new VideoUploadingConfig.ConfigBuilder(fileUri)
                .saveToGallery(data1.shouldSaveToDevice())
                .type(VideoType.COACH)
                .sessionDetails(getSessionId(), getSessionOrigin())
                .fileName(data1.getFileName())
                .build();

        viewModel.uploadVideo(config);
    }


    /**
     * If permissions for recording audio and writing to file are granted,
     * run the recorder
     */
    private void startRecording() {
        // Repeats the permission checks of prepareVideoRecorder because permissions can change
        // between preparing and starting; a missing one makes the tap do nothing beyond the UI
        // changes made by the caller.
        boolean permissionOK = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionOK = PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.STORAGE_WRITE) == PermissionsManager.RESULT_PERMISSION_GRANTED;
        }
        if (!permissionOK) {
            return;
        }
        permissionOK = true;
        if (PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.MICROPHONE) != PermissionsManager.RESULT_PERMISSION_GRANTED) {
            permissionOK = false;
        }
        if (!permissionOK) {
            return;
        }

        runRecorder();
    }

    private void runRecorder() {
        replayRecorder.runRecorder();
    }
    /**
     * Stop recording process
     */
    private void stopRecording() {
        // Playback is paused before the recorder stops. The processing dialog is shown 200 ms
        // later and reused across clips, and it is dismissed in videoAssembled.
        getPlayerModel().requestPause();
        forceStopRecording();
        mainHandler.postDelayed(() -> {
            if (mVideoProcessingDialog == null) {
                mVideoProcessingDialog = new SimpleProcessingDialog();
                mVideoProcessingDialog.setProcessingText(getString(R.string.dialog_processing_video));
            }
            mVideoProcessingDialog.show(getFragmentManager());
        }, 200);

    }

    /**
     * Requires a loaded video, since its id is read without a null check; the session name, clip
     * list and session id fall back to defaults when session info is missing.
     */
    private void assembleVideo(){
        VideoClipDialog.VideoClipSettings data = new VideoClipDialog.VideoClipSettings(getSessionNameByUser(), getSessionClips(), getPlayerModel().getVideo().getValue().getId(), getSessionId());
        replayRecorder.assembleAll(data);
    }


    /**
     * Drawing is turned off first so the canvas is not being edited while the recording is
     * finalized. A failed stop is only logged, and the editor request is cancelled either way,
     * which returns the screen to DISABLED through the start-editor observer.
     */
    private void forceStopRecording() {
        getPlayerModel().setDrawingActive(false);
        try {
            replayRecorder.stopRecorder(
                    () -> {
                        mainHandler.postDelayed(this::assembleVideo, 250);
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
        getPlayerModel().cancelEditorLaunch();
    }

    /**
     * A grant that arrives while an editor request is still pending retries the recorder setup
     * that was skipped for lack of permission.
     */
    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) {
        if (getPlayerModel().getStartEditorRequest().getValue() != null && getPlayerModel().getStartEditorRequest().getValue()) {
            prepareVideoRecorder();
        }
        super.onPermissionGranted(permission);
    }

    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String message, boolean disabled) {
        getPlayerModel().cancelEditorLaunch();
    }

    /**
     * Returns -1 when session info has not loaded yet; that value is also used as the recorder
     * key.
     */
    protected long getSessionId() {
        return getSessionModel().getSessionInfo().getValue() != null ?
                getSessionModel().getSessionInfo().getValue().getId() : -1;
    }

    /**
     * Falls back to SmartCourt when session info is missing.
     */
    protected SessionOrigin getSessionOrigin() {
        return getSessionModel().getSessionInfo().getValue() != null ?
                getSessionModel().getSessionInfo().getValue().getSessionOrigin() :
                SessionOrigin.SmartCourt;
    }

    protected String getSessionNameByUser() {
        return getSessionModel().getSessionInfo().getValue() != null ?
                getSessionModel().getSessionInfo().getValue().getSessionNameByUser() : "";
    }

    /**
     * Returns a new list copied from the clips factory, or an empty list when no factory value
     * exists, so callers never receive null.
     */
    protected List<VideoContainer> getSessionClips() {
        List<VideoContainer> clips = new ArrayList<>();

        if (getSessionModel().getClipsFactory().getValue() != null ) {
            clips = new ArrayList<>(getSessionModel().getClipsFactory().getValue().extractClips());
        }

        return clips;
    }

    /**
     * Clips are allowed while session info is still unknown, and afterwards only for sessions that
     * are not shared.
     */
    protected boolean isClipCreationAllowed() {
        return getSessionModel().getSessionInfo().getValue() == null || !getSessionModel().getSessionInfo().getValue().isShared();
    }

    /**
     * Always false here, which keeps the tag button hidden; the method is protected so it can be
     * overridden.
     */
    protected boolean isOfflineTaggingSupported() {
        return false;
    }
}
