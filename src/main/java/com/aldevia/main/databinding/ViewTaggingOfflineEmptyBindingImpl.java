/*
 * Concrete binding for view_tagging_offline_empty with no variables and no expressions. The
 * constructor collects the root and three tagged children in one pass over the view tree, hands
 * the children to the parent constructor, and keeps the root as a private field. A single dirty
 * flag lets the data binding lifecycle report pending work. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public class ViewTaggingOfflineEmptyBindingImpl extends ViewTaggingOfflineEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills; slot 0 is kept for the root, so
        // four slots are requested below: the root plus three children.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tags_empty_icon, 1);
        sViewsWithIds.put(R.id.tv_tags_empty_desc, 2);
        sViewsWithIds.put(R.id.bt_tags_empty_create, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1, meaning every bit is dirty; the constructor's invalidateAll narrows it to 1,
     * and 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public ViewTaggingOfflineEmptyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewTaggingOfflineEmptyBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Array slots do not follow parameter order: the button sits in slot 3, the icon in 1 and
        // the description in 2, as set in the table above.
        super(bindingComponent, root, 0, (FontoTextView) bindings[3], (AppCompatImageView) bindings[1], (FontoTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag, then setRootTag records this binding on the root so
        // later lookups on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A long write is not guaranteed atomic in Java, so each access to dirtyFlags happens
            // under the same lock on this.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: every ID returns true and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views need updating; clearing the flag is the only effect, so hasPendingBindings
            // returns false afterwards until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }
}
