/*
 * Keeps the related-drill views in step with the ActivitiesFeedCardProvider variable through a
 * dirty-flag bitmask. setProvider and invalidateAll each set a bit and schedule a rebind.
 * executeBindings later takes and clears the bits under a lock, then reads the provider's session
 * name, duration text and viewing percent. It writes these to the title, the duration and the
 * progress bar. setVariable routes numeric variable IDs to the matching setter.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemRelatedDrillsBindingImpl extends ItemRelatedDrillsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that have no binding expressions to slots 4 to 6 of the bindings
        // array; slots 0 to 3 are found by mapBindings through the layout's tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_preview, 4);
        sViewsWithIds.put(R.id.iv_video_type, 5);
        sViewsWithIds.put(R.id.v_drills_options, 6);
    }

    public ItemRelatedDrillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6, cover the root container and six children; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRelatedDrillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate these views, so their tag property is left
        // free.
        this.sbVideoViewingPercent.setTag(null);
        this.tvVideoDuration.setTag(null);
        this.tvVideoTitle.setTag(null);
        this.vRelatedDrillContainer.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it lies inside the 0x5 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 41 goes to setProvider and 43 to setSession; any other ID returns false, so the
        // caller learns this binding has no such variable.
        if (41 == variableId) {
            setProvider((com.aldevia.main.providers.ActivitiesFeedCardProvider) variable);
        }
        else if (43 == variableId) {
            setSession((com.aldevia.main.models.session.info.Session) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProvider(@Nullable com.aldevia.main.providers.ActivitiesFeedCardProvider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Setting 0x1 under the lock keeps the bit from being lost to a pass that is copying
            // and clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 41 first, then executeBindings is scheduled to run later
        // rather than now.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setSession(@Nullable com.aldevia.main.models.session.info.Session Session) {
        this.mSession = Session;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together, so a setter that runs after this point marks
            // a fresh pass instead of being absorbed into this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mProvider once gives one consistent provider for all three values.
        com.aldevia.main.providers.ActivitiesFeedCardProvider provider = mProvider;
        java.lang.String providerSessionName = null;
        int providerVideoViewingPercent = 0;
        java.lang.String providerSessionDurationTime = null;

        // Mask 0x5 covers the provider bit and the full-refresh bit: after setProvider the flags
        // are 0x1 and pass, and after invalidateAll they are 0x4 and pass.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null provider the defaults stay, so the title and duration get null and
                // the progress bar gets 0.
                if (provider != null) {
                    // read provider.sessionName
                    providerSessionName = provider.getSessionName();
                    // read provider.sessionDurationTime
                    providerSessionDurationTime = provider.getSessionDurationTime();
                    // read provider.videoViewingPercent
                    providerVideoViewingPercent = provider.getVideoViewingPercent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.sbVideoViewingPercent.setProgress(providerVideoViewingPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoDuration, providerSessionDurationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, providerSessionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): session
        flag 2 (0x4L): null
    flag mapping end*/
}
