/*
 * Fills the update dialog's texts from the isUrgent flag. setIsUrgent stores the flag, sets a
 * dirty bit and requests a rebind. executeBindings then picks one of two resource strings each for
 * the discard button, the title and the message. No LiveData is observed, so a new value arrives
 * only through setIsUrgent or setVariable.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_update has no expression, so it is found by ID into slot 4 rather than by tag, and
        // its tag is not cleared below.
        sViewsWithIds.put(R.id.btn_update, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings fills five slots: the root at 0, the three tagged views at 1–3, and
        // btn_update at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (FontoButton) bindings[3]
                , (FontoButton) bindings[4]
                , (FontoTextView) bindings[2]
                , (FontoTextView) bindings[1]
        );
        this.btnDiskard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDialogMess.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the texts are set even if setIsUrgent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough because executeBindings tests mask 0x3, which includes it.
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
        // Only variable id 28 is handled. A non-Boolean value throws ClassCastException at the
        // cast, and any other id returns false.
        if (28 == variableId) {
            setIsUrgent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsUrgent(@Nullable Boolean IsUrgent) {
        // The flag is stored before the dirty bit is set, so the scheduled pass reads the new
        // value.
        this.mIsUrgent = IsUrgent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setIsUrgent that arrives during this
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUrgent = mIsUrgent;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUrgent = false;
        java.lang.String isUrgentBtnDiskardAndroidStringDialogBtnCancelBtnDiskardAndroidStringDialogBtnLater = null;
        java.lang.String isUrgentTvDialogTitleAndroidStringUpdateTitleRequiredTvDialogTitleAndroidStringEmptyString = null;
        java.lang.String isUrgentTvDialogMessAndroidStringUpdateRequiredTvDialogMessAndroidStringUpdateAvailable = null;

        // Example: isUrgent true gives dialog_btn_cancel, update_title_required and
        // update_required; false or null gives dialog_btn_later, empty_string and
        // update_available.
        if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isUrgent)
            androidxDatabindingViewDataBindingSafeUnboxIsUrgent = androidx.databinding.ViewDataBinding.safeUnbox(isUrgent);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsUrgent) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

            // read isUrgent ? @string/dialog_btn_cancel : @string/dialog_btn_later
            isUrgentBtnDiskardAndroidStringDialogBtnCancelBtnDiskardAndroidStringDialogBtnLater = btnDiskard.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxIsUrgent) ? (R.string.dialog_btn_cancel) : (R.string.dialog_btn_later));
            // read isUrgent ? @string/update_title_required : @string/empty_string
            isUrgentTvDialogTitleAndroidStringUpdateTitleRequiredTvDialogTitleAndroidStringEmptyString = tvDialogTitle.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxIsUrgent) ? (R.string.update_title_required) : (R.string.empty_string));
            // read isUrgent ? @string/update_required : @string/update_available
            isUrgentTvDialogMessAndroidStringUpdateRequiredTvDialogMessAndroidStringUpdateAvailable = tvDialogMess.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxIsUrgent) ? (R.string.update_required) : (R.string.update_available));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are set together on every pass, because each depends only on the
            // same flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDiskard, isUrgentBtnDiskardAndroidStringDialogBtnCancelBtnDiskardAndroidStringDialogBtnLater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogMess, isUrgentTvDialogMessAndroidStringUpdateRequiredTvDialogMessAndroidStringUpdateAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, isUrgentTvDialogTitleAndroidStringUpdateTitleRequiredTvDialogTitleAndroidStringEmptyString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isUrgent
        flag 1 (0x2L): null
        flags 2, 4, 6 (0x4L, 0x10L, 0x40L): isUrgent is false
        flags 3, 5, 7 (0x8L, 0x20L, 0x80L): isUrgent is true
    flag mapping end*/
}
