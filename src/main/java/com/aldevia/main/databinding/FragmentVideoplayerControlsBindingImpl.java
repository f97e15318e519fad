/*
 * Implements the controls binding: it locates the layout's views in one pass, wires in three
 * included-layout bindings, and keeps two visibilities in step with two LiveData inputs. Two
 * static tables describe the tree. sIncludes places three nested layouts at slots 3 to 5 under the
 * root, and sViewsWithIds maps twenty view ids to slots 6 to 25. mapBindings fills a 26-slot
 * array, which the private constructor hands to the base class. Changes are tracked as bits in
 * mDirtyFlags: the setters and change handlers set one bit per input, invalidateAll sets 0x40 for
 * everything, and executeBindings consumes the bits and updates only the affected views.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.BR;

public class FragmentVideoplayerControlsBindingImpl extends FragmentVideoplayerControlsBinding  {

    /**
     * Static, so every instance shares one description of the included layouts, built once in the
     * static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the size of the slot array that mapBindings fills. setIncludes(0, ...) says the
        // three layouts are included directly under slot 0, the root view, and their bindings land
        // in slots 3, 4 and 5 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_videoplayer", "view_video_state_progress", "view_static_player_toolbar"},
            new int[] {3, 4, 5},
            new int[] {com.aldevia.main.R.layout.fragment_videoplayer, com.aldevia.main.R.layout.view_video_state_progress, com.aldevia.main.R.layout.view_static_player_toolbar});
        // Maps each view id to its slot index. Slots 1 and 2, which are not in this table, are
        // located another way, and the constructor clears the tags on those views afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.v_videoplayer_tint, 6);
        sViewsWithIds.put(com.aldevia.main.R.id.v_videoplayer_rewind_backward_short, 7);
        sViewsWithIds.put(com.aldevia.main.R.id.v_videoplayer_prev_clip, 8);
        sViewsWithIds.put(com.aldevia.main.R.id.iv_videoplayer_play, 9);
        sViewsWithIds.put(com.aldevia.main.R.id.v_videoplayer_rewind_forward_short, 10);
        sViewsWithIds.put(com.aldevia.main.R.id.v_videoplayer_next_clip, 11);
        sViewsWithIds.put(com.aldevia.main.R.id.iv_videoplayer_fullscreen, 12);
        sViewsWithIds.put(com.aldevia.main.R.id.parent_of_videoplayer_thumbs, 13);
        sViewsWithIds.put(com.aldevia.main.R.id.iv_videoplayer_thumbview, 14);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_videoplayer_timestamp, 15);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_videoplayer_time_current, 16);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_videoplayer_time_devider, 17);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_videoplayer_time_overall, 18);
        sViewsWithIds.put(com.aldevia.main.R.id.guide_timeline, 19);
        sViewsWithIds.put(com.aldevia.main.R.id.sb_videoplayer_timeline, 20);
        sViewsWithIds.put(com.aldevia.main.R.id.iv_novideo_placeholder, 21);
        sViewsWithIds.put(com.aldevia.main.R.id.iv_novideo, 22);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_novideo, 23);
        sViewsWithIds.put(com.aldevia.main.R.id.btn_state_hydrate, 24);
        sViewsWithIds.put(com.aldevia.main.R.id.v_resolution_uploading, 25);
    }

    public FragmentVideoplayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array with 26 entries. Each slot holds
        // the view or nested binding at the index the static tables give it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentVideoplayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count and matches the six cases in onFieldChange. Slots are cast in
        // constructor-parameter order. For example, bindings[3] becomes fragmentVideoplayer and
        // bindings[0], the root, becomes viewVideoplayerControls. Parameters with no slot in
        // either table receive null.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[24]
            , (com.aldevia.main.views.drawing.CanvasView) null
            , (com.aldevia.main.databinding.ViewDrawingPanelBinding) null
            , (android.widget.FrameLayout) null
            , (android.widget.FrameLayout) null
            , (android.widget.FrameLayout) bindings[1]
            , (com.aldevia.main.databinding.FragmentVideoplayerBinding) bindings[3]
            , (com.renvenix.twowaywheel.view.TwoWayWheel) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) null
            , (android.widget.RelativeLayout) null
            , (android.widget.SeekBar) bindings[20]
            , (com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[23]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[16]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[17]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[18]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) null
            , (android.widget.LinearLayout) null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) null
            , (android.view.View) bindings[11]
            , (android.view.View) null
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) null
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) null
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (com.aldevia.main.databinding.ViewVideoStateProgressBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tags that identified these views during mapping, so those tags do not remain
        // on the views.
        this.flVideosList.setTag(null);
        // Registers each included binding as contained in this one, so their rebinds are driven
        // through this binding's execution.
        setContainedBinding(this.fragmentVideoplayer);
        this.groupNovideo.setTag(null);
        setContainedBinding(this.toolbarMain);
        setContainedBinding(this.viewStateProgress);
        this.viewVideoplayerControls.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on the same view can
        // return it.
        setRootTag(root);
        // Ensures the first executeBindings pass applies both visibilities and runs the included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x40 alone stands for every input, because
                // both masks in executeBindings, 0x44 and 0x48, contain it.
                mDirtyFlags = 0x40L;
        }
        fragmentVideoplayer.invalidateAll();
        viewStateProgress.invalidateAll();
        toolbarMain.invalidateAll();
        // Schedules a single pass after this layout and all three included bindings are marked
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work. The lock guards only this read; the included
            // bindings are asked afterwards, in the same order used for execution.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentVideoplayer.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 12 goes to setIsAvailable and 5 goes to setCamerasActive. Any
        // other id returns false so the caller knows this layout has no such variable. The casts
        // check the LiveData type at runtime, so a non-LiveData value throws ClassCastException,
        // while null passes through.
        if (12 == variableId) {
            setIsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (5 == variableId) {
            setCamerasActive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsAvailable) {
        // Moves the observation in local field 2 from the previous LiveData to this one, so later
        // value changes reach onFieldChange case 2.
        updateLiveDataRegistration(2, IsAvailable);
        this.mIsAvailable = IsAvailable;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x44 mask, so the next pass recomputes groupNovideo.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        // notifyPropertyChanged informs property listeners of the new variable. requestRebind then
        // schedules executeBindings.
        super.requestRebind();
    }
    public void setCamerasActive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> CamerasActive) {
        // Moves the observation in local field 3 to this LiveData, so its updates arrive at
        // onFieldChange case 3.
        updateLiveDataRegistration(3, CamerasActive);
        this.mCamerasActive = CamerasActive;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x48 mask, so the next pass recomputes flVideosList.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData inputs are observed only while a lifecycle owner is set. The owner is therefore
        // passed down to each included binding as well as kept here.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentVideoplayer.setLifecycleOwner(lifecycleOwner);
        viewStateProgress.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData or nested binding was registered under. A true
        // return tells the base class that a rebind is needed, and an id outside 0 to 5 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawingTools((com.aldevia.main.databinding.ViewDrawingPanelBinding) object, fieldId);
            case 1 :
                return onChangeToolbarMain((com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCamerasActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewStateProgress((com.aldevia.main.databinding.ViewVideoStateProgressBinding) object, fieldId);
            case 5 :
                return onChangeFragmentVideoplayer((com.aldevia.main.databinding.FragmentVideoplayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawingTools(com.aldevia.main.databinding.ViewDrawingPanelBinding DrawingTools, int fieldId) {
        // Only a whole-object change counts. Any more specific field id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding ToolbarMain, int fieldId) {
        // Same rule. Bit 0x2 makes hasPendingBindings report true until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> IsAvailable, int fieldId) {
        // Fires when the observed isAvailable LiveData emits a value. Bit 0x4 makes the next pass
        // reread it and update groupNovideo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCamerasActive(androidx.lifecycle.LiveData<java.lang.Boolean> CamerasActive, int fieldId) {
        // Fires when the observed camerasActive LiveData emits a value. Bit 0x8 makes the next
        // pass reread it and update flVideosList.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateProgress(com.aldevia.main.databinding.ViewVideoStateProgressBinding ViewStateProgress, int fieldId) {
        // Same rule as the other nested bindings, recorded under bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentVideoplayer(com.aldevia.main.databinding.FragmentVideoplayerBinding FragmentVideoplayer, int fieldId) {
        // Same rule as the other nested bindings, recorded under bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving while this pass runs then
        // sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent pair of
        // LiveData references.
        androidx.lifecycle.LiveData<java.lang.Boolean> isAvailable = mIsAvailable;
        androidx.lifecycle.LiveData<java.lang.Boolean> camerasActive = mCamerasActive;
        // The false defaults make a null LiveData behave exactly like one holding false.
        java.lang.Boolean isAvailableGetValue = false;
        int isAvailableViewGONEViewVISIBLE = 0;
        int camerasActiveViewGONEViewVISIBLE = 0;
        java.lang.Boolean camerasActiveGetValue = false;

        // 0x44 is 0x40 (all inputs) or 0x4 (isAvailable). For example, if only setCamerasActive
        // ran, the flags are 0x8, and 0x8 & 0x44 = 0, so groupNovideo is not touched.
        if ((dirtyFlags & 0x44L) != 0) {
            if (isAvailable != null) {
                // read isAvailable.getValue()
                isAvailableGetValue = isAvailable.getValue();
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isAvailableGetValue)) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(isAvailable.getValue()) ? View.GONE : View.VISIBLE
            isAvailableViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isAvailableGetValue)) ? (View.GONE) : (View.VISIBLE);
        }
        // 0x48 is 0x40 (all inputs) or 0x8 (camerasActive). A change to isAvailable alone, 0x4,
        // skips this block.
        if ((dirtyFlags & 0x48L) != 0) {
            if (camerasActive != null) {
                // read camerasActive.getValue()
                camerasActiveGetValue = camerasActive.getValue();
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(camerasActiveGetValue)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(camerasActive.getValue()) ? View.VISIBLE : View.GONE
            camerasActiveViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(camerasActiveGetValue)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Worked case: camerasActive holds true, safeUnbox gives true, and the list becomes
            // VISIBLE. A value of false or null yields GONE.
            this.flVideosList.setVisibility(camerasActiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Worked case: isAvailable holds true, safeUnbox gives true, and the group becomes
            // GONE. A value of false or null shows it.
            this.groupNovideo.setVisibility(isAvailableViewGONEViewVISIBLE);
        }
        // The included bindings run their own pending work only after this layout's views have
        // been updated, in the same order used by hasPendingBindings.
        executeBindingsOn(fragmentVideoplayer);
        executeBindingsOn(viewStateProgress);
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
