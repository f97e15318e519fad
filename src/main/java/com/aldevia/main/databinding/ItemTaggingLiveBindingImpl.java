/*
 * Renders a LoginTagProvider into the item_tagging_live views: team label, description, display
 * time and type name go to four text views, and the home flag picks the text gravity and the
 * root's layout direction. setTag and invalidateAll record dirty bits under the object lock and
 * schedule a rebind. executeBindings later takes and clears those bits in one step and writes to
 * the views only when the tag, or everything, is dirty. No fields are observed, so changes inside
 * a provider that is already set appear only after setTag or invalidateAll runs again.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldevia.main.R;

public class ItemTaggingLiveBindingImpl extends ItemTaggingLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression, with each value being its slot in
        // the array that mapBindings fills. Slots 1 to 4 are the bound text views, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_tag_base, 5);
        sViewsWithIds.put(R.id.tv_tag_score, 6);
        sViewsWithIds.put(R.id.appCompatImageView14, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaggingLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: the root at 0, four bound text views at 1 to 4 and the three id-only
        // views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTaggingLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvTagBy.setTag(null);
        this.tvTagName.setTag(null);
        this.tvTagTime.setTag(null);
        this.tvTagType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view even before a tag is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone is enough: executeBindings tests
                // both low bits together.
                mDirtyFlags = 0x2L;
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
        // 46 is the only variable id accepted; a value of the wrong type fails the cast with
        // ClassCastException.
        if (46 == variableId) {
            setTag((com.aldevia.main.providers.LoginTagProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.aldevia.main.providers.LoginTagProvider Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Flag 0x1 marks the tag as changed. notifyPropertyChanged then informs listeners of
            // property 46 before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together, so a setTag that arrives during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagTeamLabel = null;
        com.aldevia.main.providers.LoginTagProvider tag = mTag;
        java.lang.String tagTimeToDisplay = null;
        java.lang.String tagTypeName = null;
        java.lang.String tagDescription = null;
        int tagIsHomeGravityStartGravityEnd = 0;
        int tagIsHomeLayoutDirectionLtrLayoutDirectionRtl = 0;
        boolean tagIsHome = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tag every string stays null and tagIsHome stays false, so the texts
                // are cleared, gravity becomes END and the direction RTL.
                if (tag != null) {
                    // read tag.timeToDisplay
                    tagTimeToDisplay = tag.getTimeToDisplay();
                    // read tag.teamLabel
                    tagTeamLabel = tag.getTeamLabel();
                    // read tag.isHome
                    tagIsHome = tag.isHome();
                    // read tag.typeName
                    tagTypeName = tag.getTypeName();
                    // read tag.description
                    tagDescription = tag.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tagIsHome) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read tag.isHome ? Gravity.START : Gravity.END
                tagIsHomeGravityStartGravityEnd = ((tagIsHome) ? (android.view.Gravity.START) : (android.view.Gravity.END));
                // read tag.isHome ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL
                tagIsHomeLayoutDirectionLtrLayoutDirectionRtl = ((tagIsHome) ? (View.LAYOUT_DIRECTION_LTR) : (View.LAYOUT_DIRECTION_RTL));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // api target 17

                if (getBuildSdkInt() >= 17) {
                    this.mboundView0.setLayoutDirection(tagIsHomeLayoutDirectionLtrLayoutDirectionRtl);
                }
            TextViewBindingAdapter.setText(this.tvTagBy, tagTeamLabel);
            this.tvTagName.setGravity(tagIsHomeGravityStartGravityEnd);
            TextViewBindingAdapter.setText(this.tvTagName, tagDescription);
            TextViewBindingAdapter.setText(this.tvTagTime, tagTimeToDisplay);
            TextViewBindingAdapter.setText(this.tvTagType, tagTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): tag.isHome false
        flag 3 (0x8L), flag 5 (0x20L): tag.isHome true
    flag mapping end*/
}
