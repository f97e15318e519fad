/*
 * Implements the online tag row binding. setShowIcon and setTag store their value, set bit 0x1 or
 * 0x2 in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the
 * lock, then reads the tag once and pushes its values into the views. showIcon controls only the
 * visibility icon's visibility. The tag supplies that icon's image resource, the upper-cased
 * description, the time, the type name, and whether a group of views is shown for tags where
 * isMine() is true. invalidateAll sets bit 0x4, which forces every update to run.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemTaggingOnlineBindingImpl extends ItemTaggingOnlineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so mapBindings finds them by id. Each
        // number is the view's slot in the bindings array, after the root and the five bound views
        // in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag_type, 6);
        sViewsWithIds.put(R.id.v_type_and_type, 7);
        sViewsWithIds.put(R.id.tv_tag_by, 8);
        sViewsWithIds.put(R.id.iv_tag_delete, 9);
        sViewsWithIds.put(R.id.tv_tag_score, 10);
        sViewsWithIds.put(R.id.tv_tag_score_match, 11);
        sViewsWithIds.put(R.id.iv_tag_edit, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;

    public ItemTaggingOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 5 for the root and the bound views, 6 to 12 for the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemTaggingOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: delete 9, edit 12, type icon 6, visibility 3,
        // by 8, name 4, score 10, score match 11, time 2, type 1, container 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[10]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the binding tags on the root and the five bound views once they are mapped.
        this.ivTagVisibility.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTagName.setTag(null);
        this.tvTagTime.setTag(null);
        this.tvTagType.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x5 and 0x6, so every update block runs on the next pass.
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
        // Any other id returns false; a value of the wrong class throws ClassCastException.
        if (44 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setTag((com.aldevia.main.providers.LoginTagProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowIcon(@Nullable java.lang.Boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setTag(@Nullable com.aldevia.main.providers.LoginTagProvider Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x2 reruns every tag-driven update: the icon resource, the group visibility and
            // the three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showIcon = mShowIcon;
        com.aldevia.main.providers.LoginTagProvider tag = mTag;
        boolean isMineTag = false;
        int tagVisibilityResource = 0;
        java.lang.String tagTime = null;
        int ivTagVisibilityViewVISIBLEViewGONE = 0;
        int isMineTagViewVisibleViewGone = 0;
        java.lang.String tvTagNameAndroidStringTagDescriptionToUpperCase = null;
        java.lang.String tagTypeName = null;

        // 0x5 means the showIcon bit or a full refresh. Example: showIcon null or false gives
        // View.GONE; true gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read showIcon ? View.VISIBLE : View.GONE
                ivTagVisibilityViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showIcon)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null tag the defaults stand: resource 0, isMine false and null texts, so
                // the texts are cleared and the group is hidden.
                if (tag != null) {
                    // read tag.getVisibilityResource()
                    tagVisibilityResource = tag.getVisibilityResource();
                    // read tag.isMine()
                    isMineTag = tag.isMine();
                    // read tag.getTime()
                    tagTime = tag.getTime();
                    // read tag.getTypeName()
                    tagTypeName = tag.getTypeName();
                    // read tag.getDescription()
                    java.lang.String tagDescription = tag.getDescription();
                    // toUpperCase() with no argument uses the JVM's default locale.
                    if (tagDescription != null) {
                        // read tag.getDescription().toUpperCase()
                        tvTagNameAndroidStringTagDescriptionToUpperCase = tagDescription.toUpperCase();
                    }
                }
            // Records which isMine branch was taken in the local copy of the flags only;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x6L) != 0) {
                if(isMineTag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isMineTag ? View.VISIBLE : View.GONE
                isMineTagViewVisibleViewGone = ((isMineTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All tag-driven updates run together under 0x6, so setting showIcon alone leaves the
        // texts, the group and the icon image as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivTagVisibility, tagVisibilityResource);
            this.mboundView5.setVisibility(isMineTagViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, tvTagNameAndroidStringTagDescriptionToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagTime, tagTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagType, tagTypeName);
        }
        // Applied after loadResource, so showIcon decides whether the icon is visible whatever
        // resource was just loaded.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivTagVisibility.setVisibility(ivTagVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showIcon
        flag 1 (0x2L): tag
        flag 2 (0x4L): null
        flag 5 (0x20L): tag.isMine() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): tag.isMine() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
