/*
 * Concrete binding for dialog_settings_chooser, whose root is a ConstraintLayout. mapBindings
 * places the root in slot 0 and uses sViewsWithIds to put the title in slot 1 and the list in slot
 * 2. The private constructor then hands those slots to the parent in its list-then-title order. No
 * variables or observed fields exist, so binding only sets and clears one dirty bit.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public class DialogSettingsChooserBindingImpl extends DialogSettingsChooserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots. Slot 0 is left for the root, which mapBindings fills
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDialogTitle, 1);
        sViewsWithIds.put(R.id.rv_dialog_body, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogSettingsChooserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 must equal the highest index in sViewsWithIds plus one: the root
        // plus two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogSettingsChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swaps the order on purpose: slot 2 (rv_dialog_body) goes to the RecyclerView parameter
        // and slot 1 (tvDialogTitle) goes to the text parameter, matching the parent constructor's
        // signature.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (FontoTextView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag, which mapBindings used to identify it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists, and executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
