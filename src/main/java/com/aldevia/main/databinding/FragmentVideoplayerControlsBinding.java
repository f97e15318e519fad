/*
 * Declares the binding for the video player controls screen. It holds one final reference for each
 * view or nested binding of the fragment_videoplayer_controls layout, plus two bindable
 * LiveData<Boolean> inputs. FragmentVideoplayerControlsBindingImpl fills these references in its
 * constructor and implements the two abstract setters. Those setters store the LiveData into
 * mCamerasActive and mIsAvailable and schedule a rebind that updates view visibility. Callers get
 * an instance from inflate, which builds a new view tree from the layout, or from bind, which
 * wraps a tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvenix.twowaywheel.view.TwoWayWheel;
import com.aldevia.main.R;
import com.aldevia.main.views.drawing.CanvasView;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Abstract so that the variable setters and the binding logic live in the subclass. Every view
 * field is public final and assigned once in the constructor, so a reference stays the same for
 * the life of the binding.
 */
public abstract class FragmentVideoplayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomPlayerControls;

  @NonNull
  public final FontoTextView btnStateHydrate;

  @NonNull
  public final CanvasView cvCanvas;

  /**
   * Holds a nested binding object rather than a view. In FragmentVideoplayerControlsBindingImpl,
   * change notifications for it arrive on local field 0 of onFieldChange.
   */
  @NonNull
  public final ViewDrawingPanelBinding drawingTools;

  @NonNull
  public final FrameLayout flEventsContainer;

  @NonNull
  public final FrameLayout flTaggingContainer;

  /**
   * Its visibility follows mCamerasActive. It is VISIBLE when the LiveData holds true, and GONE
   * when it holds false or null or when no LiveData is set.
   */
  @NonNull
  public final FrameLayout flVideosList;

  /**
   * Binding of the included fragment_videoplayer layout. The subclass forwards invalidateAll,
   * setLifecycleOwner, hasPendingBindings and execution to it, and it reports changes on local
   * field 5.
   */
  @NonNull
  public final FragmentVideoplayerBinding fragmentVideoplayer;

  @NonNull
  public final TwoWayWheel frameByFrame;

  @NonNull
  public final Guideline glTimeline;

  /**
   * Its visibility follows mIsAvailable, with the opposite sense to flVideosList: GONE when the
   * value is true and VISIBLE for false or null. As a ConstraintLayout Group, the visibility it
   * receives is applied to each view it references.
   */
  @NonNull
  public final Group groupNovideo;

  @NonNull
  public final Guideline guideTimeline;

  @NonNull
  public final AppCompatImageView ivNewClipRecording;

  @NonNull
  public final AppCompatImageView ivNovideo;

  @NonNull
  public final AppCompatImageView ivNovideoPlaceholder;

  @NonNull
  public final AppCompatImageView ivVideoplayerFullscreen;

  @NonNull
  public final AppCompatImageView ivVideoplayerPlay;

  @NonNull
  public final ImageView ivVideoplayerThumbview;

  @NonNull
  public final ConstraintLayout newClipButton;

  @NonNull
  public final RelativeLayout parentOfVideoplayerThumbs;

  @NonNull
  public final ProgressBar progressBarClip;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SeekBar sbVideoplayerTimeline;

  /**
   * Binding of the included view_static_player_toolbar layout. It reports changes on local field 1
   * and takes part in invalidation, lifecycle and execution forwarding.
   */
  @NonNull
  public final ViewStaticPlayerToolbarBinding toolbarMain;

  @NonNull
  public final FontoTextView tvNovideo;

  @NonNull
  public final FontoTextView tvVideoplayerTimeCurrent;

  @NonNull
  public final FontoTextView tvVideoplayerTimeDevider;

  @NonNull
  public final FontoTextView tvVideoplayerTimeOverall;

  @NonNull
  public final FontoTextView tvVideoplayerTimestamp;

  @NonNull
  public final AppCompatImageView vEditClip;

  @NonNull
  public final LinearLayout vRecordingControls;

  @NonNull
  public final FontoTextView vResolutionUploading;

  @NonNull
  public final AppCompatImageView vTag;

  @NonNull
  public final View vVideoplayerNextClip;

  @NonNull
  public final View vVideoplayerPanel;

  @NonNull
  public final View vVideoplayerPrevClip;

  @NonNull
  public final RelativeLayout vVideoplayerRewindBackward;

  @NonNull
  public final RelativeLayout vVideoplayerRewindBackwardShort;

  @NonNull
  public final RelativeLayout vVideoplayerRewindForward;

  @NonNull
  public final RelativeLayout vVideoplayerRewindForwardShort;

  @NonNull
  public final View vVideoplayerTint;

  /**
   * Binding of the included view_video_state_progress layout. It reports changes on local field 4
   * and is forwarded the same calls as the other two included bindings.
   */
  @NonNull
  public final ViewVideoStateProgressBinding viewStateProgress;

  @NonNull
  public final ConstraintLayout viewVideoplayerControls;

  /**
   * Written only through setCamerasActive in the subclass, which also observes it on local field
   * 3. The getter returns whatever was last set, so it is null until a caller sets it.
   */
  @Bindable
  protected LiveData<Boolean> mCamerasActive;

  /**
   * Written only through setIsAvailable in the subclass, which observes it on local field 2. Until
   * it is set, the next binding pass treats it like false.
   */
  @Bindable
  protected LiveData<Boolean> mIsAvailable;

  /**
   * _localFieldCount sizes the table of observed fields kept by ViewDataBinding. The subclass
   * passes 6, one slot for each case handled in its onFieldChange. Every other argument is stored
   * unchanged into the final field of the same name.
   */
  protected FragmentVideoplayerControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomPlayerControls, FontoTextView btnStateHydrate,
      CanvasView cvCanvas, ViewDrawingPanelBinding drawingTools, FrameLayout flEventsContainer,
      FrameLayout flTaggingContainer, FrameLayout flVideosList,
      FragmentVideoplayerBinding fragmentVideoplayer, TwoWayWheel frameByFrame, Guideline glTimeline,
      Group groupNovideo, Guideline guideTimeline, AppCompatImageView ivNewClipRecording,
      AppCompatImageView ivNovideo, AppCompatImageView ivNovideoPlaceholder,
      AppCompatImageView ivVideoplayerFullscreen, AppCompatImageView ivVideoplayerPlay,
      ImageView ivVideoplayerThumbview, ConstraintLayout newClipButton,
      RelativeLayout parentOfVideoplayerThumbs, ProgressBar progressBarClip,
      RelativeLayout relativeLayout, SeekBar sbVideoplayerTimeline,
      ViewStaticPlayerToolbarBinding toolbarMain, FontoTextView tvNovideo,
      FontoTextView tvVideoplayerTimeCurrent, FontoTextView tvVideoplayerTimeDevider,
      FontoTextView tvVideoplayerTimeOverall, FontoTextView tvVideoplayerTimestamp,
      AppCompatImageView vEditClip, LinearLayout vRecordingControls,
      FontoTextView vResolutionUploading, AppCompatImageView vTag, View vVideoplayerNextClip,
      View vVideoplayerPanel, View vVideoplayerPrevClip, RelativeLayout vVideoplayerRewindBackward,
      RelativeLayout vVideoplayerRewindBackwardShort, RelativeLayout vVideoplayerRewindForward,
      RelativeLayout vVideoplayerRewindForwardShort, View vVideoplayerTint,
      ViewVideoStateProgressBinding viewStateProgress,
      ConstraintLayout viewVideoplayerControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlayerControls = bottomPlayerControls;
    this.btnStateHydrate = btnStateHydrate;
    this.cvCanvas = cvCanvas;
    this.drawingTools = drawingTools;
    this.flEventsContainer = flEventsContainer;
    this.flTaggingContainer = flTaggingContainer;
    this.flVideosList = flVideosList;
    this.fragmentVideoplayer = fragmentVideoplayer;
    this.frameByFrame = frameByFrame;
    this.glTimeline = glTimeline;
    this.groupNovideo = groupNovideo;
    this.guideTimeline = guideTimeline;
    this.ivNewClipRecording = ivNewClipRecording;
    this.ivNovideo = ivNovideo;
    this.ivNovideoPlaceholder = ivNovideoPlaceholder;
    this.ivVideoplayerFullscreen = ivVideoplayerFullscreen;
    this.ivVideoplayerPlay = ivVideoplayerPlay;
    this.ivVideoplayerThumbview = ivVideoplayerThumbview;
    this.newClipButton = newClipButton;
    this.parentOfVideoplayerThumbs = parentOfVideoplayerThumbs;
    this.progressBarClip = progressBarClip;
    this.relativeLayout = relativeLayout;
    this.sbVideoplayerTimeline = sbVideoplayerTimeline;
    this.toolbarMain = toolbarMain;
    this.tvNovideo = tvNovideo;
    this.tvVideoplayerTimeCurrent = tvVideoplayerTimeCurrent;
    this.tvVideoplayerTimeDevider = tvVideoplayerTimeDevider;
    this.tvVideoplayerTimeOverall = tvVideoplayerTimeOverall;
    this.tvVideoplayerTimestamp = tvVideoplayerTimestamp;
    this.vEditClip = vEditClip;
    this.vRecordingControls = vRecordingControls;
    this.vResolutionUploading = vResolutionUploading;
    this.vTag = vTag;
    this.vVideoplayerNextClip = vVideoplayerNextClip;
    this.vVideoplayerPanel = vVideoplayerPanel;
    this.vVideoplayerPrevClip = vVideoplayerPrevClip;
    this.vVideoplayerRewindBackward = vVideoplayerRewindBackward;
    this.vVideoplayerRewindBackwardShort = vVideoplayerRewindBackwardShort;
    this.vVideoplayerRewindForward = vVideoplayerRewindForward;
    this.vVideoplayerRewindForwardShort = vVideoplayerRewindForwardShort;
    this.vVideoplayerTint = vVideoplayerTint;
    this.viewStateProgress = viewStateProgress;
    this.viewVideoplayerControls = viewVideoplayerControls;
  }

  /**
   * Implementations swap the observed LiveData, set its dirty bit and request a rebind. Passing
   * null leaves flVideosList GONE after the next pass.
   */
  public abstract void setCamerasActive(@Nullable LiveData<Boolean> camerasActive);

  @Nullable
  public LiveData<Boolean> getCamerasActive() {
    return mCamerasActive;
  }

  /**
   * Implementations swap the observed LiveData, set its dirty bit and request a rebind. Passing
   * null leaves groupNovideo VISIBLE after the next pass.
   */
  public abstract void setIsAvailable(@Nullable LiveData<Boolean> isAvailable);

  @Nullable
  public LiveData<Boolean> getIsAvailable() {
    return mIsAvailable;
  }

  @NonNull
  public static FragmentVideoplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only to build layout parameters for the tree's top view. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_videoplayer_controls under these parent rules, then binds
    // the resulting tree with the given component. It returns the result typed as this class.
    return ViewDataBinding.<FragmentVideoplayerControlsBinding>inflateInternal(inflater, R.layout.fragment_videoplayer_controls, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVideoplayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent available, the top view gets no layout parameters from inflation. Whoever
    // adds it to a container supplies them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and attachToRoot false give a detached tree, as the two-argument overload
    // promises.
    return ViewDataBinding.<FragmentVideoplayerControlsBinding>inflateInternal(inflater, R.layout.fragment_videoplayer_controls, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentVideoplayerControlsBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from fragment_videoplayer_controls instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoplayerControlsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding type to build for this view. The cast
    // matches because that type is this class.
    return (FragmentVideoplayerControlsBinding)bind(bindingComponent, view, R.layout.fragment_videoplayer_controls);
  }
}
