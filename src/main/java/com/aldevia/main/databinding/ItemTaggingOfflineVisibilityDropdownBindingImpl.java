/*
 * Implements the dropdown row binding by tracking changes as bits in mDirtyFlags. Bit 0x1 marks
 * isSelected, which drives the image's visibility. Bit 0x2 marks visibilityType, which drives the
 * label text. Bit 0x4 is a full refresh. Setters set their bit and request a rebind, and
 * executeBindings later takes the bits and updates only the views whose inputs changed. Every read
 * and write of mDirtyFlags is synchronized, so a setter and a binding pass cannot interleave their
 * updates of the flags.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTaggingOfflineVisibilityDropdownBindingImpl extends ItemTaggingOfflineVisibilityDropdownBinding {

    /**
     * No included layouts and no views matched by id alone, so mapBindings finds each bound view
     * through its binding tag.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemTaggingOfflineVisibilityDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of mapped views: the root at index 0, tvVisibility at 1 and the image at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTaggingOfflineVisibilityDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvVisibility.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both the text and the image visibility
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because it falls inside both masks
                // tested in executeBindings, 0x5 and 0x6.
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
        // Dispatches by variable id and returns false for any id this layout does not declare; a
        // value of the wrong class throws ClassCastException at the cast.
        if (24 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
            setVisibilityType((com.aldevia.main.models.session.event.EventVisibility) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the image visibility update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setVisibilityType(@Nullable com.aldevia.main.models.session.event.EventVisibility VisibilityType) {
        this.mVisibilityType = VisibilityType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
        java.lang.Boolean isSelected = mIsSelected;
        com.aldevia.main.models.session.event.EventVisibility visibilityType = mVisibilityType;
        java.lang.String androidStringVisibilityTypeGetShortName = null;
        int isSelectedViewVISIBLEViewGONE = 0;

        // 0x5 means the isSelected bit or a full refresh. Example: isSelected null unboxes to
        // false, which gives View.GONE for the image.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isSelected ? View.VISIBLE : View.GONE
                isSelectedViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(isSelected)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null visibilityType leaves the string null, so the label is cleared.
                if (visibilityType != null) {
                    // read visibilityType.getShortName()
                    androidStringVisibilityTypeGetShortName = visibilityType.getShortName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(isSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisibility, androidStringVisibilityTypeGetShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): visibilityType
        flag 2 (0x4L): null
    flag mapping end*/
}
