/*
 * Binds the landscape video-player controls layout and keeps one observed boolean LiveData in step
 * with the visibility of the no-video group. Construction maps a fixed id table into a 40-slot
 * array and passes those views, plus four included-layout bindings, to the parent constructor. All
 * pending work is tracked in the bit mask mDirtyFlags. Setters and change callbacks set bits in it
 * under the object's lock, and executeBindings reads and clears it in one step. Lifecycle owner,
 * invalidation, pending checks and execution are each forwarded to the four included bindings.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentVideoplayerControlsBindingLandImpl extends FragmentVideoplayerControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The count of 40 equals the total number of binding slots. setIncludes on slot 0 places
        // the four included layouts under the root and stores them in slots 2 to 5. The name, slot
        // and layout-id arrays are parallel, so they must stay aligned entry by entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0,
                new String[]{"fragment_videoplayer", "view_drawing_panel", "view_video_state_progress", "view_static_player_toolbar"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.fragment_videoplayer, R.layout.view_drawing_panel, R.layout.view_video_state_progress, R.layout.view_static_player_toolbar});
        // Each entry maps a view id to its slot in the bindings array, and this table covers slots
        // 6 to 39. Slots 0 and 1 are not in it. mapBindings fills the slots from this table, so an
        // entry's number must match the index that the constructor casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_videoplayer_tint, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.cv_canvas, 8);
        sViewsWithIds.put(R.id.v_videoplayer_prev_clip, 9);
        sViewsWithIds.put(R.id.iv_videoplayer_play, 10);
        sViewsWithIds.put(R.id.v_videoplayer_next_clip, 11);
        sViewsWithIds.put(R.id.parent_of_videoplayer_thumbs, 12);
        sViewsWithIds.put(R.id.iv_videoplayer_thumbview, 13);
        sViewsWithIds.put(R.id.tv_videoplayer_timestamp, 14);
        sViewsWithIds.put(R.id.guide_timeline, 15);
        sViewsWithIds.put(R.id.bottom_player_controls, 16);
        sViewsWithIds.put(R.id.sb_videoplayer_timeline, 17);
        sViewsWithIds.put(R.id.v_videoplayer_panel, 18);
        sViewsWithIds.put(R.id.v_videoplayer_rewind_backward, 19);
        sViewsWithIds.put(R.id.v_videoplayer_rewind_backward_short, 20);
        sViewsWithIds.put(R.id.tv_videoplayer_time_current, 21);
        sViewsWithIds.put(R.id.frame_by_frame, 22);
        sViewsWithIds.put(R.id.tv_videoplayer_time_overall, 23);
        sViewsWithIds.put(R.id.v_videoplayer_rewind_forward_short, 24);
        sViewsWithIds.put(R.id.v_videoplayer_rewind_forward, 25);
        sViewsWithIds.put(R.id.fl_videos_list, 26);
        sViewsWithIds.put(R.id.v_edit_clip, 27);
        sViewsWithIds.put(R.id.v_tag, 28);
        sViewsWithIds.put(R.id.newClipButton, 29);
        sViewsWithIds.put(R.id.progress_bar_clip, 30);
        sViewsWithIds.put(R.id.iv_new_clip_recording, 31);
        sViewsWithIds.put(R.id.gl_timeline, 32);
        sViewsWithIds.put(R.id.fl_events_container, 33);
        sViewsWithIds.put(R.id.fl_tagging_container, 34);
        sViewsWithIds.put(R.id.iv_novideo_placeholder, 35);
        sViewsWithIds.put(R.id.iv_novideo, 36);
        sViewsWithIds.put(R.id.tv_novideo, 37);
        sViewsWithIds.put(R.id.btn_state_hydrate, 38);
        sViewsWithIds.put(R.id.v_recording_controls, 39);
    }

    /**
     * -1L sets every bit, so the binding counts as dirty from the moment it exists. The
     * constructor then resets the mask through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoplayerControlsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 40-slot array, which the private
        // constructor reads by fixed index and casts to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentVideoplayerControlsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching cases 0 to 5 in onFieldChange. The
        // null arguments fill parent-class view fields that this layout does not supply, so those
        // fields stay null here and callers must check them before use.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[38]
                , (com.aldevia.main.views.drawing.CanvasView) bindings[8]
                , (ViewDrawingPanelBinding) bindings[3]
                , (android.widget.FrameLayout) bindings[33]
                , (android.widget.FrameLayout) bindings[34]
                , (android.widget.FrameLayout) bindings[26]
                , (FragmentVideoplayerBinding) bindings[2]
                , (com.renvenix.twowaywheel.view.TwoWayWheel) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[32]
                , (androidx.constraintlayout.widget.Group) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ProgressBar) bindings[30]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.SeekBar) bindings[17]
                , (ViewStaticPlayerToolbarBinding) bindings[5]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[37]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[21]
                , null
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[23]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[39]
                , null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.view.View) bindings[6]
                , (ViewVideoStateProgressBinding) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // setContainedBinding ties each included binding to this one, so their updates run as part
        // of this binding's pass.
        setContainedBinding(this.drawingTools);
        setContainedBinding(this.fragmentVideoplayer);
        // The tags used to locate the root and the group during mapping are cleared here. This
        // leaves those views with no tag afterwards.
        this.groupNovideo.setTag(null);
        setContainedBinding(this.toolbarMain);
        setContainedBinding(this.viewStateProgress);
        this.viewVideoplayerControls.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x40, so the first executeBindings computes the no-video
        // visibility even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-invalidate bit, and it falls inside the 0x44 mask that
            // executeBindings tests. Assigning rather than OR-ing drops any other pending bits,
            // which the mask test does not need.
            mDirtyFlags = 0x40L;
        }
        fragmentVideoplayer.invalidateAll();
        drawingTools.invalidateAll();
        viewStateProgress.invalidateAll();
        toolbarMain.invalidateAll();
        // requestRebind schedules a later executeBindings. The includes were invalidated first, so
        // they refresh in the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this mask is non-zero or if any of the four includes reports
        // pending bindings. The checks run in turn and stop at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentVideoplayer.hasPendingBindings()) {
            return true;
        }
        if (drawingTools.hasPendingBindings()) {
            return true;
        }
        if (viewStateProgress.hasPendingBindings()) {
            return true;
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 routes to setIsAvailable and id 5 to setCamerasActive. Any other id
        // returns false, which tells callers the variable does not belong to this layout. A value
        // that is not a LiveData fails the cast.
        if (12 == variableId) {
            setIsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (5 == variableId) {
            setCamerasActive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsAvailable) {
        // Registering in slot 2 makes this binding observe the LiveData. Later value changes then
        // come back through onFieldChange case 2.
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) IsAvailable);
        this.mIsAvailable = IsAvailable;
        synchronized (this) {
            // Bit 0x4 marks isAvailable as changed. notifyPropertyChanged(12) informs property
            // listeners, and requestRebind schedules the visibility update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setCamerasActive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> CamerasActive) {
        this.mCamerasActive = CamerasActive;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all four includes, so their LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentVideoplayer.setLifecycleOwner(lifecycleOwner);
        drawingTools.setLifecycleOwner(lifecycleOwner);
        viewStateProgress.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the drawing panel, 1 the toolbar, 2
        // isAvailable, 3 camerasActive, 4 the state progress view and 5 the video player include.
        // A true result means a dirty bit was set. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeDrawingTools((ViewDrawingPanelBinding) object, fieldId);
            case 1:
                return onChangeToolbarMain((ViewStaticPlayerToolbarBinding) object, fieldId);
            case 2:
                return onChangeIsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeCamerasActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewStateProgress((ViewVideoStateProgressBinding) object, fieldId);
            case 5:
                return onChangeFragmentVideoplayer((FragmentVideoplayerBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole object changed, sets a bit, and every other property id
     * returns false. The six handlers follow this pattern with bits 0x1, 0x2, 0x4, 0x8, 0x10 and
     * 0x20 for slots 0 to 5.
     */
    private boolean onChangeDrawingTools(ViewDrawingPanelBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarMain(ViewStaticPlayerToolbarBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCamerasActive(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStateProgress(ViewVideoStateProgressBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFragmentVideoplayer(FragmentVideoplayerBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isAvailable = mIsAvailable;
        int groupNovideoVISIBLEViewGONE = 0;
        boolean isAvailableBoolean = false;

        // The mask 0x44 combines the isAvailable bit 0x4 with the full-invalidate bit 0x40. For
        // example, right after invalidateAll the mask is 0x40, and 0x40 & 0x44 = 0x40, which is
        // non-zero, so this block runs.
        if ((dirtyFlags & 0x44L) != 0) {
                if (isAvailable != null) {
                    // safeUnbox turns a null Boolean into false. A null LiveData or a null value
                    // therefore leaves isAvailableBoolean false, which shows the no-video group.
                    isAvailableBoolean = ViewDataBinding.safeUnbox(isAvailable.getValue());
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(isAvailableBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // the no-video group is hidden while video is available
                groupNovideoVISIBLEViewGONE = ((isAvailableBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility is written only when the same mask matched. Changes to the other slots, such
        // as the includes or camerasActive, leave the group untouched.
        if ((dirtyFlags & 0x44L) != 0) {
            this.groupNovideo.setVisibility(groupNovideoVISIBLEViewGONE);
        }
        // The four includes are executed on every pass, whichever bits of this binding were set.
        executeBindingsOn(fragmentVideoplayer);
        executeBindingsOn(drawingTools);
        executeBindingsOn(viewStateProgress);
        executeBindingsOn(toolbarMain);
    }
}
