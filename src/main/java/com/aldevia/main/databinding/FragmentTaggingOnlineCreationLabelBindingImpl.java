/*
 * Binds the two team labels of the live tagging screen to two nullable team objects, home and
 * away. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then updates only the text views whose bit, or the full-refresh bit, is set.
 * setVariable routes integer variable ids to the two setters, so data binding and layout
 * expressions can assign the values by id.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the team step of live tagging: each label shows the name of its bound team.
 */
public class FragmentTaggingOnlineCreationLabelBindingImpl extends FragmentTaggingOnlineCreationLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the two team containers are found by id, while the text views are
        // located through the layout's own binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 go to the containers; slots 1 and 2 are the tagged text views and slot 0
        // is the root, giving the size of 5 below.
        sViewsWithIds.put(R.id.v_tag_home, 3);
        sViewsWithIds.put(R.id.v_tag_away, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTaggingOnlineCreationLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTaggingOnlineCreationLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four views follow the superclass parameter order, so slot 2 comes before slot 1. The
        // RelativeLayouts come from the id table; the text views come from tagged slots.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the two bound text views, as mapBindings no longer needs them.
        this.tvTagHomeName.setTag(null);
        this.tvTagHomeAway.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; setting it makes both text masks below match on the
                // next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setHome and id 4 to setAway. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (11 == variableId) {
            // A value of the wrong type throws ClassCastException here rather than being ignored.
            setHome((com.aldevia.main.models.session.event.TagEvent.TagTeamLabel) variable);
        }
        else if (4 == variableId) {
            setAway((com.aldevia.main.models.session.event.TagEvent.TagTeamLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable com.aldevia.main.models.session.event.TagEvent.TagTeamLabel Home) {
        this.mHome = Home;
        synchronized(this) {
            // ORed, not assigned, so a pending away change or full refresh survives this setter.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the home property before scheduling a rebind; the two steps are
        // independent of each other.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setAway(@Nullable com.aldevia.main.models.session.event.TagEvent.TagTeamLabel Away) {
        this.mAway = Away;
        synchronized(this) {
            // Bit 0x2 marks only the away label, leaving the home label untouched on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so each label in this pass uses one consistent
        // value even if a setter runs concurrently.
        com.aldevia.main.models.session.event.TagEvent.TagTeamLabel home = mHome;
        com.aldevia.main.models.session.event.TagEvent.TagTeamLabel away = mAway;
        // 0x5 is home plus full refresh. After setHome alone the flags are 0x1: 0x1 & 0x5 is
        // non-zero, so the home text updates, while 0x1 & 0x6 is zero and the away text is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null team sets null text, which clears the label instead of failing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagHomeName, home != null ? home.getName() : null);
        }
        // 0x6 is away plus full refresh; the first pass after construction carries 0x4, which
        // matches both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagHomeAway, away != null ? away.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): away
        flag 2 (0x4L): null
    flag mapping end*/
}
