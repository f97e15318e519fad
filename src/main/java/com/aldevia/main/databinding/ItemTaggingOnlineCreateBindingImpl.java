/*
 * Implements the tag-type row binding with two dirty bits: 0x1 set by setType and 0x2 set by
 * invalidateAll for a full refresh. executeBindings takes and clears the flags under the lock. It
 * then walks from the type to its display tag to that tag's name, stopping at the first null, and
 * writes the result to tvTagName. Setting the type calls notifyPropertyChanged and requestRebind,
 * so the label changes on the next binding pass, not during the setter.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTaggingOnlineCreateBindingImpl extends ItemTaggingOnlineCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTaggingOnlineCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root RelativeLayout at 0 and tvTagName at 1; no views are looked up by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTaggingOnlineCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTagName.setTag(null);
        setRootTag(root);
        // Makes the first pass bind the label even if setType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings.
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
        // Any id other than the type variable returns false; a value of the wrong class throws
        // ClassCastException.
        if (50 == variableId) {
            setType((com.aldevia.main.models.session.taging.UserTagTypeView.UserTagTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable com.aldevia.main.models.session.taging.UserTagTypeView.UserTagTypeItem Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered, so nothing inside the item is
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.models.session.taging.UserTagTypeView.UserTagTypeItem type = mType;
        com.aldevia.main.consts.enums.tags.TagTypeWrapper typeDisplayTag = null;
        java.lang.String typeDisplayTagName = null;

        // 0x3 covers both the setType bit and the full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (type != null) {
                // read type.getDisplayTag()
                typeDisplayTag = type.getDisplayTag();
            }


            // Example: if getDisplayTag() returns null, the name stays null and setText clears the
            // label.
            if (typeDisplayTag != null) {
                // read type.getDisplayTag().getName()
                typeDisplayTagName = typeDisplayTag.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, typeDisplayTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
