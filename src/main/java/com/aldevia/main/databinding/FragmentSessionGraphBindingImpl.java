/*
 * Concrete binding for the statistics fragment layout that pushes a SessionGraphListAdapter into
 * the stats RecyclerView. The adapter arrives through setAdapter, or through setVariable with id
 * 3, which marks flag 0x1; invalidateAll marks flag 0x2; executeBindings snapshots and clears the
 * flags under the lock and, when either is set, hands the stored adapter, possibly null, to
 * rvStats. The empty-state text view is only located by id and is not written here.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the statistics tab. The adapter variable is set on the stats list.
 */
public class FragmentSessionGraphBindingImpl extends FragmentSessionGraphBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is found by id because the text has no expression; rvStats at slot 1 is found by
        // its binding tag, so only its tag is cleared below.
        sViewsWithIds.put(R.id.tv_stats_empty, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSessionGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSessionGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStats.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false; a value of another type throws ClassCastException at the
        // cast.
        if (3 == variableId) {
            setAdapter((com.aldevia.main.adapters.session.SessionGraphListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.aldevia.main.adapters.session.SessionGraphListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 3, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(3);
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
        com.aldevia.main.adapters.session.SessionGraphListAdapter adapter = mAdapter;
        // Mask 0x3 covers both flags: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the adapter is set again; after setAdapter alone 0x1 & 0x3 = 1 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvStats.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
